/*
 * A Dagger Factory that supplies a BarcodeImageLoader. get() takes a BarcodeRenderer from its
 * provider and passes it to BarcodeModule.Companion's request-handler method, which builds the
 * loader. The static provider method wraps that call in Preconditions, so a null from the module
 * becomes a NullPointerException instead of an injected null.
 */
package com.galrotro.barcode.dagger;

import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory implements Factory<BarcodeImageLoader> {
  private final Provider<BarcodeRenderer> barcodeRendererProvider;

  public BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    this.barcodeRendererProvider = barcodeRendererProvider;
  }

  @Override
  public BarcodeImageLoader get() {
    // The renderer provider is asked again on each call, so sharing a renderer between loaders
    // depends on how that provider is bound.
    return provideBarcodeRequestHandler$barcode_release(barcodeRendererProvider.get());
  }

  public static BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory create(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    return new BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory(barcodeRendererProvider);
  }

  /**
   * Callers that already have a renderer can use this directly and skip the Provider wrapper.
   */
  public static BarcodeImageLoader provideBarcodeRequestHandler$barcode_release(BarcodeRenderer barcodeRenderer) {
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeRequestHandler$barcode_release(barcodeRenderer));
  }
}
