/*
 * Creates view models for screens, with one Repository shared per factory.
 */
package com.britetro.goldplustv.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.britetro.goldplustv.data.Repository;
import com.britetro.goldplustv.ui.home.HomeViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Repository repository;

    public ViewModelFactory(Context context) {
        repository = new Repository(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and every request yields a HomeViewModel, so asking for any other
        // class fails at the caller's cast.
        return (T) new HomeViewModel(repository);
    }
}
