/*
 * An Epoxy model that holds the display data and two callbacks for one PayoutMethodView and builds
 * that view in code. bind copies every property onto the view and then calls onChanged. Each
 * setter calls onMutation before assigning, which lets Epoxy reject changes to a model after it
 * has been added to a controller. equals and hashCode compare the data but only whether each
 * listener is set. So two models that differ only in a new lambda are equal, and Epoxy does not
 * rebind for that.
 */
package com.galrotro.android.payoutmethods;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFundingType;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The Epoxy model of {@link PayoutMethodView}: sets its properties, then calls onChanged.
 */
public class PayoutMethodViewModel_ extends EpoxyModel<PayoutMethodView> {
    private String key;
    private String title;
    private String body;
    private String imageUrl;
    private SgImageLoader imageLoader;
    private PayoutMethod payoutMethod;
    private PayoutMethodFundingType payoutMethodFundingType;
    private boolean selectedPayout;
    /**
     * Defaults to true, unlike the other flags, so a model that never sets it is bound as
     * selection-enabled.
     */
    private boolean selectionEnabled = true;
    private boolean editable;
    /**
     * Takes the funding type, a string and the payout method. bind adapts it to the view's own
     * listener type.
     */
    private Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener;
    private Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener;

    public PayoutMethodViewModel_ key(String key) {
        onMutation();
        this.key = key;
        return this;
    }

    public PayoutMethodViewModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public PayoutMethodViewModel_ body(String body) {
        onMutation();
        this.body = body;
        return this;
    }

    public PayoutMethodViewModel_ imageUrl(String imageUrl) {
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public PayoutMethodViewModel_ imageLoader(SgImageLoader imageLoader) {
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public PayoutMethodViewModel_ payoutMethod(PayoutMethod payoutMethod) {
        onMutation();
        this.payoutMethod = payoutMethod;
        return this;
    }

    public PayoutMethodViewModel_ payoutMethodFundingType(PayoutMethodFundingType payoutMethodFundingType) {
        onMutation();
        this.payoutMethodFundingType = payoutMethodFundingType;
        return this;
    }

    public PayoutMethodViewModel_ selectedPayout(boolean selectedPayout) {
        onMutation();
        this.selectedPayout = selectedPayout;
        return this;
    }

    public PayoutMethodViewModel_ selectionEnabled(boolean selectionEnabled) {
        onMutation();
        this.selectionEnabled = selectionEnabled;
        return this;
    }

    public PayoutMethodViewModel_ editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public PayoutMethodViewModel_ clickListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public PayoutMethodViewModel_ editListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener) {
        onMutation();
        this.editListener = editListener;
        return this;
    }

    /**
     * Overridden only to return this type, so the id can be chained with the setters.
     */
    @Override
    public PayoutMethodViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because buildView creates the view in code, so Epoxy never needs a layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed view type shared by every instance of this model, which lets Epoxy recycle their
        // views for one another.
        return 4;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PayoutMethodView view = new PayoutMethodView(parent.getContext());
        // Full width and content height; margin layout params leave room for margins set by the
        // parent.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(PayoutMethodView view) {
        super.bind(view);
        view.setKey(key);
        view.setTitle(title);
        view.setBody(body);
        view.setImageUrl(imageUrl);
        view.setImageLoader(imageLoader);
        view.setPayoutMethod(payoutMethod);
        view.setPayoutMethodFundingType(payoutMethodFundingType);
        view.setSelectedPayout(selectedPayout);
        view.setSelectionEnabled(selectionEnabled);
        view.setEditable(editable);
        // The method reference wraps the stored Function3 in the view's listener type. A null
        // listener stays null, so the view gets none.
        view.setClickListener(clickListener == null ? null : clickListener::invoke);
        view.setEditListener(editListener == null ? null : editListener::invoke);
        // Called last, after every property is set, so the view can update from the complete set
        // at once.
        view.onChanged();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // super.equals checks the base model's own fields, such as the id.
        if (!(o instanceof PayoutMethodViewModel_) || !super.equals(o)) return false;
        PayoutMethodViewModel_ that = (PayoutMethodViewModel_) o;
        // Listeners count only as set or unset, matching the two flags added in hashCode.
        return Objects.equals(key, that.key) && Objects.equals(title, that.title)
            && Objects.equals(body, that.body) && Objects.equals(imageUrl, that.imageUrl)
            && Objects.equals(payoutMethod, that.payoutMethod) && payoutMethodFundingType == that.payoutMethodFundingType
            && selectedPayout == that.selectedPayout && selectionEnabled == that.selectionEnabled && editable == that.editable
            && (clickListener == null) == (that.clickListener == null) && (editListener == null) == (that.editListener == null);
    }

    @Override
    public int hashCode() {
        int result = 31 * super.hashCode() + Objects.hash(key, title, body, imageUrl, payoutMethod, payoutMethodFundingType, selectedPayout, selectionEnabled, editable);
        // Adds 1 for a click listener and 2 for an edit listener, so the four set/unset cases give
        // 0 to 3. Example: only an edit listener set gives 31 * result + 2.
        return 31 * result + (clickListener != null ? 1 : 0) + (editListener != null ? 2 : 0);
    }
}
