/*
 * Holds a static setter that writes the given analytics object into a bank entry screen's injected
 * field. The private constructor keeps the class from being instantiated.
 */
package com.galrotro.android.payoutmethods;

/**
 * Sets the bank entry screen's injected field.
 */
public final class PayoutMethodBankEntryFragment_MembersInjector {
    private PayoutMethodBankEntryFragment_MembersInjector() {
    }

    public static void injectAnalytics(PayoutMethodBankEntryFragment instance, PayoutMethodUiAnalytics analytics) {
        instance.analytics = analytics;
    }
}
