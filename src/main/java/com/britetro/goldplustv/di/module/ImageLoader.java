/*
 * Loads an image from a URL into an ImageView. with, load and apply only record the URL and
 * options on a fresh instance, and the context is unused. into shows the placeholder, downloads
 * and decodes on a worker thread, then posts the bitmap back to the main thread, or the error
 * image when nothing decoded.
 */
package com.britetro.goldplustv.di.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.q.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    private String url;
    private f_2 options;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader apply(f_2 options) {
        this.options = options;
        return this;
    }

    /**
     * apply must come before this call because options is read at once and again on failure; call
     * it on the main thread, since the placeholder is set directly.
     */
    public void into(ImageView view) {
        view.setImageResource(options.placeholder);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
            }
            Bitmap image = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (image != null) {
                    view.setImageBitmap(image);
                } else {
                    view.setImageResource(options.error);
                }
            });
        }).start();
    }
}
