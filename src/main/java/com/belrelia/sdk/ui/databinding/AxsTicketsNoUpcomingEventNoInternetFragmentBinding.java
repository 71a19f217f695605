/*
 * Binds the axs_tickets_no_upcoming_event_no_internet_fragment layout, which exposes no child
 * views, so the binding holds only its ScrollView root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsTicketsNoUpcomingEventNoInternetFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Private, so the single way to build one is bind, after its null check.
     */
    private AxsTicketsNoUpcomingEventNoInternetFragmentBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventNoInternetFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventNoInternetFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ScrollView itself; addView below
        // attaches it when asked.
        View root = inflater.inflate(R.layout.axs_tickets_no_upcoming_event_no_internet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventNoInternetFragmentBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this check gives a null root a named
        // NullPointerException instead of passing null into the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ScrollView.
        return new AxsTicketsNoUpcomingEventNoInternetFragmentBinding((ScrollView) rootView);
    }
}
