/*
 * Static setters that assign the dialog fragment's four injected fields, one method per field:
 * analytics, the event tickets repository, the custom tabs controller and the authenticated
 * redirector. The private constructor keeps the class from being instantiated. The fragment
 * declares these fields lateinit, so any one left unset throws when it is first read.
 */
package com.galrotro.android.dayofevent.orderstatus;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.utilities.chrome.CustomTabsController;

/**
 * Sets the injected fields of BaseOrderStatusDetailsDialogFragment.
 */
public final class BaseOrderStatusDetailsDialogFragment_MembersInjector {
  private BaseOrderStatusDetailsDialogFragment_MembersInjector() {
  }

  /**
   * analytics must be set before onCreateDialog, because it reports onDetailsShown there.
   */
  public static void injectAnalytics(BaseOrderStatusDetailsDialogFragment instance, OrderStatusAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventTicketsRepository(BaseOrderStatusDetailsDialogFragment instance, EventTicketsRepository eventTicketsRepository) {
    instance.eventTicketsRepository = eventTicketsRepository;
  }

  public static void injectCustomTabsController(BaseOrderStatusDetailsDialogFragment instance, CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectAuthenticatedRedirector(BaseOrderStatusDetailsDialogFragment instance, AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

}
