/*
 * Dagger members injector for PayoutMethodSelectFragment. It fills three fields, the logger
 * through the base fragment injector and the analytics and image loader directly, and it takes
 * each value from its provider on every injectMembers call.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodSelectFragment_MembersInjector implements MembersInjector<PayoutMethodSelectFragment> {
    private final Provider<Logger> loggerProvider;

    private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

    private final Provider<SgImageLoader> imageLoaderProvider;

    public PayoutMethodSelectFragment_MembersInjector(Provider<Logger> loggerProvider,
            Provider<PayoutMethodUiAnalytics> analyticsProvider,
            Provider<SgImageLoader> imageLoaderProvider) {
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Equivalent to the constructor; the three providers must be passed in the constructor's
     * order.
     */
    public static MembersInjector<PayoutMethodSelectFragment> create(
            Provider<Logger> loggerProvider, Provider<PayoutMethodUiAnalytics> analyticsProvider,
            Provider<SgImageLoader> imageLoaderProvider) {
        return new PayoutMethodSelectFragment_MembersInjector(loggerProvider, analyticsProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(PayoutMethodSelectFragment instance) {
        // The base class logger is set first, then this fragment's own fields, which must stay
        // non-private for the direct writes below to compile.
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Public static so a single dependency can be set without going through a provider.
     */
    public static void injectAnalytics(PayoutMethodSelectFragment instance,
            PayoutMethodUiAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectImageLoader(PayoutMethodSelectFragment instance,
            SgImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
