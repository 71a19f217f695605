/*
 * Epoxy model that builds a SupportContactMethodItemView in code and pushes a contact method and a
 * listener into it. The setters record values, bind hands both to the view, and unbind drops only
 * the listener; equals and hashCode decide when Epoxy treats two models as the same content.
 */
package com.galrotro.android.support.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.support.platform.ContactMethod;

/**
 * The Epoxy model of {@link SupportContactMethodItemView}: binds its contact method and listener,
 * then calls onChanged.
 */
public class SupportContactMethodItemViewModel_ extends EpoxyModel<SupportContactMethodItemView> {
    private ContactMethod contactMethod;
    private SupportContactMethodItemView.Listener listener;

    public SupportContactMethodItemViewModel_ contactMethod(ContactMethod contactMethod) {
        // onMutation runs before the field changes so EpoxyModel can check that this model may
        // still be changed.
        onMutation();
        this.contactMethod = contactMethod;
        return this;
    }

    public SupportContactMethodItemViewModel_ listener(SupportContactMethodItemView.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public SupportContactMethodItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to give.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        SupportContactMethodItemView view = new SupportContactMethodItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(SupportContactMethodItemView view) {
        super.bind(view);
        // Both setters run before onChanged so it sees the new contact method and listener
        // together.
        view.setContactMethod(contactMethod);
        view.setListener(listener);
        view.onChanged();
    }

    @Override
    public void unbind(SupportContactMethodItemView view) {
        super.unbind(view);
        // Clearing the listener keeps a recycled view from calling this model's listener; the
        // contact method stays until the next bind.
        view.setListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SupportContactMethodItemViewModel_) || !super.equals(o)) return false;
        SupportContactMethodItemViewModel_ that = (SupportContactMethodItemViewModel_) o;
        // The listener counts only by being present: two models with different non-null listeners
        // are equal, and hashCode uses 1 or 0 to match.
        return (contactMethod == null ? that.contactMethod == null : contactMethod.equals(that.contactMethod))
            && ((listener == null) == (that.listener == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (contactMethod != null ? contactMethod.hashCode() : 0);
        return 31 * result + (listener != null ? 1 : 0);
    }
}
