/*
 * A Dagger Factory that supplies a BarcodeRenderer. get() takes a Rect and a CrashReporter from
 * its two providers and passes them to BarcodeModule.Companion's provider method. Preconditions
 * rejects a null result with a NullPointerException, so callers never receive null. The static
 * create() and provider method let a component wire this binding either through Provider objects
 * or directly with values it already holds.
 */
package com.galrotro.barcode.dagger;

import android.graphics.Rect;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory implements Factory<BarcodeRenderer> {
  private final Provider<Rect> rectProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    this.rectProvider = rectProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public BarcodeRenderer get() {
    // Both providers are queried anew on every get(), so a new Rect reaches each renderer unless
    // the Rect provider itself returns a shared instance.
    return provideBarcodeRenderer$barcode_release(rectProvider.get(), crashReporterProvider.get());
  }

  public static BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory create(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    return new BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory(rectProvider, crashReporterProvider);
  }

  /**
   * This static form is for callers that already hold both dependencies, and it applies the same
   * null check as get().
   */
  public static BarcodeRenderer provideBarcodeRenderer$barcode_release(Rect rect,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeRenderer$barcode_release(rect, crashReporter));
  }
}
