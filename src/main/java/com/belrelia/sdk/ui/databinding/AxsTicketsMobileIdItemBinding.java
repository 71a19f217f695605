/*
 * Binds the axs_tickets_mobile_id_item layout, whose only named child is an included details
 * sub-layout, and exposes it as a nested AxsTicketsBaseTicketDetailsItemBinding. Inflation hands
 * the root to bind, which finds the include by ID, wraps it and casts the root to FrameLayout. If
 * the include is absent, bind throws, naming its ID.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsTicketsMobileIdItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AxsTicketsBaseTicketDetailsItemBinding axsMobileIdItemDetails;

    /**
     * Private, so the only route to an instance is bind, after the include has been found.
     */
    private AxsTicketsMobileIdItemBinding(@NonNull FrameLayout rootView,
        @NonNull AxsTicketsBaseTicketDetailsItemBinding axsMobileIdItemDetails) {
        this.rootView = rootView;
        this.axsMobileIdItemDetails = axsMobileIdItemDetails;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsMobileIdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsMobileIdItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent only shapes the root's layout params here; attaching happens below, so that
        // bind gets the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.axs_tickets_mobile_id_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AxsTicketsMobileIdItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.axsMobileIdItemDetails;
            View axsMobileIdItemDetails = rootView.findViewById(id);
            if (axsMobileIdItemDetails == null) {
                break missingId;
            }
            // The nested bind receives the found include view, not rootView.
            AxsTicketsBaseTicketDetailsItemBinding binding_axsMobileIdItemDetails = AxsTicketsBaseTicketDetailsItemBinding.bind(axsMobileIdItemDetails);

            return new AxsTicketsMobileIdItemBinding((FrameLayout) rootView,
                binding_axsMobileIdItemDetails);
        }
        // With a single lookup, id here can only be R.id.axsMobileIdItemDetails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
