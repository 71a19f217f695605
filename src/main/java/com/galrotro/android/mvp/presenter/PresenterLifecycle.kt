package com.galrotro.android.mvp.presenter

/**
 * A presenter is STARTED while bound to its view, else STOPPED.
 */
enum class PresenterLifecycle {
    STARTED,
    STOPPED
}
