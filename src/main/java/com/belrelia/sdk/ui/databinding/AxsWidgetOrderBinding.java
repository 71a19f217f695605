/*
 * Binds the order widget layout by inflating it straight into a container supplied by the caller,
 * and that container then serves as the binding's root. Unlike the other bindings here, inflate
 * requires a parent and takes no attach flag: the inflater adds the layout's views to parent, and
 * bind then searches parent for the seven required views. bind can also be called on any view tree
 * that already holds those ids. It stops at the first missing id and throws a NullPointerException
 * that names it.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSEventView;

public final class AxsWidgetOrderBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the caller's container, whose class this binding
     * does not fix; bind makes no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AXSEventView axsOrderEvent;

    @NonNull
    public final TextView axsOrderEventStatus;

    @NonNull
    public final TextView axsOrderHint;

    @NonNull
    public final TextView axsOrderOutlineTicketsCount;

    @NonNull
    public final TextView axsOrderTicketsCount;

    @NonNull
    public final FrameLayout axsOrderTicketsCountGroup;

    @NonNull
    public final TextView axsOrderTicketsState;

    private AxsWidgetOrderBinding(@NonNull View rootView, @NonNull AXSEventView axsOrderEvent,
            @NonNull TextView axsOrderEventStatus, @NonNull TextView axsOrderHint,
            @NonNull TextView axsOrderOutlineTicketsCount, @NonNull TextView axsOrderTicketsCount,
            @NonNull FrameLayout axsOrderTicketsCountGroup, @NonNull TextView axsOrderTicketsState) {
        this.rootView = rootView;
        this.axsOrderEvent = axsOrderEvent;
        this.axsOrderEventStatus = axsOrderEventStatus;
        this.axsOrderHint = axsOrderHint;
        this.axsOrderOutlineTicketsCount = axsOrderOutlineTicketsCount;
        this.axsOrderTicketsCount = axsOrderTicketsCount;
        this.axsOrderTicketsCountGroup = axsOrderTicketsCountGroup;
        this.axsOrderTicketsState = axsOrderTicketsState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsWidgetOrderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The null check runs before any inflation, so a null parent fails with the message
        // "parent" and never reaches the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so after this call they
        // are children of parent. Calling inflate twice on the same parent adds a second copy, and
        // bind then matches one of the duplicated ids.
        inflater.inflate(R.layout.axs_widget_order, parent);
        // bind receives parent, not the inflated layout, so getRoot returns the caller's
        // container.
        return bind(parent);
    }

    /**
     * The checks run in this order: event view, event status, hint, outline count, count, count
     * group, state. For example, with the hint missing, the exception names axsOrderHint, and the
     * four later ids are not searched for.
     */
    @NonNull
    public static AxsWidgetOrderBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.axsOrderEvent;
            AXSEventView axsOrderEvent = rootView.findViewById(id);
            if (axsOrderEvent == null) {
                break missingId;
            }

            id = R.id.axsOrderEventStatus;
            TextView axsOrderEventStatus = rootView.findViewById(id);
            if (axsOrderEventStatus == null) {
                break missingId;
            }

            id = R.id.axsOrderHint;
            TextView axsOrderHint = rootView.findViewById(id);
            if (axsOrderHint == null) {
                break missingId;
            }

            id = R.id.axsOrderOutlineTicketsCount;
            TextView axsOrderOutlineTicketsCount = rootView.findViewById(id);
            if (axsOrderOutlineTicketsCount == null) {
                break missingId;
            }

            id = R.id.axsOrderTicketsCount;
            TextView axsOrderTicketsCount = rootView.findViewById(id);
            if (axsOrderTicketsCount == null) {
                break missingId;
            }

            id = R.id.axsOrderTicketsCountGroup;
            FrameLayout axsOrderTicketsCountGroup = rootView.findViewById(id);
            if (axsOrderTicketsCountGroup == null) {
                break missingId;
            }

            id = R.id.axsOrderTicketsState;
            TextView axsOrderTicketsState = rootView.findViewById(id);
            if (axsOrderTicketsState == null) {
                break missingId;
            }

            // rootView is passed through uncast, so any View type is accepted once the seven
            // lookups succeed.
            return new AxsWidgetOrderBinding(rootView, axsOrderEvent, axsOrderEventStatus, axsOrderHint,
                    axsOrderOutlineTicketsCount, axsOrderTicketsCount, axsOrderTicketsCountGroup,
                    axsOrderTicketsState);
        }
        // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved
        // in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
