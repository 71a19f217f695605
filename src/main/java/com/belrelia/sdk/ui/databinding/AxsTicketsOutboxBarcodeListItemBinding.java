/*
 * Binds the axs_tickets_outbox_barcode_list_item layout, whose root is itself the only exposed
 * view, an ImageView. bind makes no lookup: it casts the root and stores it in both fields.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsTicketsOutboxBarcodeListItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * Refers to the same ImageView object as rootView, so getRoot() and this field are
     * interchangeable.
     */
    @NonNull
    public final ImageView axsOutboxListItemRenderedImage;

    private AxsTicketsOutboxBarcodeListItemBinding(@NonNull ImageView rootView,
        @NonNull ImageView axsOutboxListItemRenderedImage) {
        this.rootView = rootView;
        this.axsOutboxListItemRenderedImage = axsOutboxListItemRenderedImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsOutboxBarcodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsOutboxBarcodeListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the ImageView, not the parent; addView below attaches
        // it on request.
        View root = inflater.inflate(R.layout.axs_tickets_outbox_barcode_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AxsTicketsOutboxBarcodeListItemBinding bind(@NonNull View rootView) {
        // A null root fails here by name rather than later through the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as this field, so no ID lookup is made; a root that is not an
        // ImageView throws ClassCastException here.
        ImageView axsOutboxListItemRenderedImage = (ImageView) rootView;

        return new AxsTicketsOutboxBarcodeListItemBinding((ImageView) rootView,
            axsOutboxListItemRenderedImage);
    }
}
