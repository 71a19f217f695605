/*
 * Static setters that store a crash reporter, a barcode image loader and a secure-entry feature
 * provider into an EventTicketMsv's fields.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeImageLoader;

/**
 * Sets the ticket barcode view's injected fields.
 */
public final class EventTicketMsv_MembersInjector {
  private EventTicketMsv_MembersInjector() {
  }

  /**
   * Each setter only assigns its own field; nothing checks the value or requires the setters to
   * run in any order.
   */
  public static void injectCrashReporter(EventTicketMsv instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectBarcodeRequestHandler(EventTicketMsv instance, BarcodeImageLoader barcodeRequestHandler) {
    instance.barcodeRequestHandler = barcodeRequestHandler;
  }

  public static void injectSecureEntryFeature(EventTicketMsv instance, SecureEntryFeatureProvider secureEntryFeature) {
    instance.secureEntryFeature = secureEntryFeature;
  }
}
