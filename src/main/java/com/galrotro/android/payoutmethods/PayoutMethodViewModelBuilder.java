/*
 * Chaining builder for the Epoxy model of a payout method row. Each call sets one model property
 * and returns the builder, so a row can be declared in a single expression inside an Epoxy build
 * block, where EpoxyBuildScope limits which builder's methods are in scope.
 */
package com.galrotro.android.payoutmethods;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFundingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@EpoxyBuildScope
public interface PayoutMethodViewModelBuilder
{
    PayoutMethodViewModelBuilder body(String body);

    /**
     * The click and edit callbacks receive the funding type, a string and the payout method, and
     * return Unit so that Kotlin lambdas can be passed directly.
     */
    PayoutMethodViewModelBuilder clickListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener);

    PayoutMethodViewModelBuilder editListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener);

    PayoutMethodViewModelBuilder editable(boolean editable);

    /**
     * Every id overload sets the model id, which must be unique among the models in the same list
     * so Epoxy can diff and recycle rows; the key and number variants are hashed into that id.
     */
    PayoutMethodViewModelBuilder id(long id);

    PayoutMethodViewModelBuilder id(long id1, long id2);

    PayoutMethodViewModelBuilder id(CharSequence key);

    PayoutMethodViewModelBuilder id(CharSequence key, long id);

    PayoutMethodViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PayoutMethodViewModelBuilder id(Number... ids);

    PayoutMethodViewModelBuilder imageLoader(SgImageLoader imageLoader);

    PayoutMethodViewModelBuilder imageUrl(String imageUrl);

    PayoutMethodViewModelBuilder key(String key);

    /**
     * The bind, unbind and visibility listeners receive the concrete PayoutMethodViewModel_ and
     * the PayoutMethodView it is attached to.
     */
    PayoutMethodViewModelBuilder onBind(OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onUnbind(OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder payoutMethod(PayoutMethod payoutMethod);

    PayoutMethodViewModelBuilder payoutMethodFundingType(PayoutMethodFundingType payoutMethodFundingType);

    PayoutMethodViewModelBuilder selectedPayout(boolean selectedPayout);

    PayoutMethodViewModelBuilder selectionEnabled(boolean selectionEnabled);

    PayoutMethodViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    PayoutMethodViewModelBuilder title(String title);
}
