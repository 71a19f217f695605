package com.galrotro.android.mvp.presenter;

import androidx.annotation.Nullable;

import com.galrotro.android.mvp.view.UIView;

/**
 * A presenter holds its view between {@link #bind} and {@link #unbind}.
 */
public interface Presenter<View extends UIView> {

    void bind(View view);

    void unbind();

    @Nullable
    View getView();
}
