/*
 * Static setter for GalroTroTextInputLayout's injected logger; the private constructor keeps the
 * class from being instantiated.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.contract.Logger;

/**
 * Sets the injected fields of GalroTroTextInputLayout.
 */
public final class GalroTroTextInputLayout_MembersInjector {
  private GalroTroTextInputLayout_MembersInjector() {
  }

  public static void injectLogger(GalroTroTextInputLayout instance, Logger logger) {
    instance.logger = logger;
  }

}
