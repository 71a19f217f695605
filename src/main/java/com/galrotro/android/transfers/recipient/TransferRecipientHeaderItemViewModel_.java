/*
 * Describes one section title row for an Epoxy list. The title resource is the model's only state,
 * and it takes part in equals and hashCode, so Epoxy's diffing rebinds the row only when the title
 * or id differs. The view is built in code at full width and wrapped height, not inflated from a
 * layout.
 */
package com.galrotro.android.transfers.recipient;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;

/**
 * The Epoxy model of {@link TransferRecipientHeaderItemView}: binds its title.
 */
public class TransferRecipientHeaderItemViewModel_ extends EpoxyModel<TransferRecipientHeaderItemView> {
    @StringRes private int titleResId;

    public TransferRecipientHeaderItemViewModel_ titleResId(@StringRes int titleResId) {
        // onMutation runs Epoxy's check against changing a model after it has been added to a
        // list.
        onMutation();
        this.titleResId = titleResId;
        return this;
    }

    @Override
    public TransferRecipientHeaderItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferRecipientHeaderItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come only from buildView, so there is no layout to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Each row class has its own fixed type (3 here, 1 and 2 for the two recipient rows), so
        // recycled views are reused only by the same class.
        return 3;
    }

    @Override
    public View buildView(ViewGroup parent) {
        TransferRecipientHeaderItemView view = new TransferRecipientHeaderItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TransferRecipientHeaderItemView view) {
        super.bind(view);
        view.setTitleResId(titleResId);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TransferRecipientHeaderItemViewModel_) || !super.equals(o)) return false;
        return titleResId == ((TransferRecipientHeaderItemViewModel_) o).titleResId;
    }

    @Override
    public int hashCode() {
        // Matches equals: the same title and base state give the same hash.
        return 31 * super.hashCode() + titleResId;
    }
}
