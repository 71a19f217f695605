/*
 * Static setters that write the auth controller, scheduler factory and analytics into the info
 * entry fragment's @Inject fields. Each one only assigns the given object, so the order of calls
 * doesn't matter. The private constructor prevents instances.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

/**
 * Sets the info entry screen's injected fields.
 */
public final class PayoutMethodInfoEntryFragment_MembersInjector {
    private PayoutMethodInfoEntryFragment_MembersInjector() {
    }

    public static void injectAuthController(PayoutMethodInfoEntryFragment instance, AuthController authController) {
        instance.authController = authController;
    }

    public static void injectRxSched(PayoutMethodInfoEntryFragment instance, RxSchedulerFactory rxSched) {
        instance.rxSched = rxSched;
    }

    public static void injectAnalytics(PayoutMethodInfoEntryFragment instance, PayoutMethodUiAnalytics analytics) {
        instance.analytics = analytics;
    }
}
