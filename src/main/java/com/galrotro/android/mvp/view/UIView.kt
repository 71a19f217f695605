package com.galrotro.android.mvp.view

/**
 * A view a [com.galrotro.android.mvp.presenter.Presenter] binds to.
 */
interface UIView
