package com.galrotro.android.ui;

/**
 * A screen or activity that holds a dependency component for the screens inside it.
 */
public interface ComponentProvider {
    Object getComponent();
}
