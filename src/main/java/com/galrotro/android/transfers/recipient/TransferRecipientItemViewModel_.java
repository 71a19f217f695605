/*
 * Describes one suggested recipient row for an Epoxy list: it holds the recipient and the function
 * to call when the row is clicked, and bind hands both to a view built in code. Equality compares
 * recipients by value, but listeners only by whether one is set. So a row whose only change is a
 * new listener counts as unchanged and is not rebound.
 */
package com.galrotro.android.transfers.recipient;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Epoxy model of {@link TransferRecipientItemView}: binds its recipient and click listener.
 */
public class TransferRecipientItemViewModel_ extends EpoxyModel<TransferRecipientItemView> {
    private Recipient recipient;
    private Function1<? super Recipient, Unit> clickListener;

    public TransferRecipientItemViewModel_ recipient(Recipient recipient) {
        // onMutation runs Epoxy's check against changing a model after it has been added to a
        // list.
        onMutation();
        this.recipient = recipient;
        return this;
    }

    public TransferRecipientItemViewModel_ clickListener(Function1<? super Recipient, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public TransferRecipientItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferRecipientItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Type 1 keeps these rows apart from parsed rows (2) and headers (3) when views are
        // recycled.
        return 1;
    }

    @Override
    public View buildView(ViewGroup parent) {
        TransferRecipientItemView view = new TransferRecipientItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TransferRecipientItemView view) {
        super.bind(view);
        view.setRecipient(recipient);
        // clickListener must be set before bind: the method reference evaluates it at once and
        // throws on null.
        view.setClickListener(clickListener::invoke);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TransferRecipientItemViewModel_) || !super.equals(o)) return false;
        TransferRecipientItemViewModel_ that = (TransferRecipientItemViewModel_) o;
        // Recipients are compared by value, with null equal only to null; listeners count as equal
        // when both are set or both are null.
        return (recipient == null ? that.recipient == null : recipient.equals(that.recipient))
            && ((clickListener == null) == (that.clickListener == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (recipient != null ? recipient.hashCode() : 0);
        // Matches equals: a set listener adds 1 whatever function it is, so hashes agree wherever
        // equals does.
        return 31 * result + (clickListener != null ? 1 : 0);
    }
}
