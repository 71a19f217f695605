/*
 * Assigns a BaseGalroTroFragment's logger field directly; the class has only static members and
 * cannot be instantiated.
 */
package com.galrotro.android.ui;

import com.galrotro.android.contract.Logger;

/**
 * Sets the injected fields of BaseGalroTroFragment.
 */
public final class BaseGalroTroFragment_MembersInjector {
  private BaseGalroTroFragment_MembersInjector() {
  }

  public static void injectLogger(BaseGalroTroFragment<?, ?> instance, Logger logger) {
    instance.logger = logger;
  }

}
