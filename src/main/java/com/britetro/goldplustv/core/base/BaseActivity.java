/*
 * Base for screens whose onCreate sets the layout from getLayoutId and then calls createViewModel;
 * subclasses supply both and may call createBinding for a view binding.
 */
package com.britetro.goldplustv.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<B, VM extends ViewModel> extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        createViewModel();
    }

    protected B createBinding() {
        try {
            // B is read from the first type argument of the direct superclass, so this works only
            // in a class that directly extends BaseActivity with a concrete binding type. Its
            // static bind(View) receives the content view, so setContentView must have run first.
            return (B) ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getMethod("bind", View.class).invoke(null, findViewById(android.R.id.content));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    public abstract int getNavigationIndex();
}
