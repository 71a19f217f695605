/*
 * Binds the axs_tickets_no_upcoming_event_no_events_fragment layout, a ScrollView root holding a
 * last-updated text and a see-all button, to final fields. inflate passes the new root to bind,
 * which requires both views by ID and throws, naming the first one it cannot find.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsTicketsNoUpcomingEventNoEventsFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView axsNoUpcomingEventsLastUpdated;

    @NonNull
    public final Button axsNoUpcomingEventsSeeAllBtn;

    /**
     * Private, so instances exist only once bind has found both views.
     */
    private AxsTicketsNoUpcomingEventNoEventsFragmentBinding(@NonNull ScrollView rootView,
        @NonNull TextView axsNoUpcomingEventsLastUpdated,
        @NonNull Button axsNoUpcomingEventsSeeAllBtn) {
        this.rootView = rootView;
        this.axsNoUpcomingEventsLastUpdated = axsNoUpcomingEventsLastUpdated;
        this.axsNoUpcomingEventsSeeAllBtn = axsNoUpcomingEventsSeeAllBtn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventNoEventsFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventNoEventsFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so root stays the ScrollView that bind casts rather
        // than the parent.
        View root = inflater.inflate(R.layout.axs_tickets_no_upcoming_event_no_events_fragment, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventNoEventsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.axsNoUpcomingEventsLastUpdated;
            TextView axsNoUpcomingEventsLastUpdated = rootView.findViewById(id);
            if (axsNoUpcomingEventsLastUpdated == null) {
                break missingId;
            }

            // If the text view was absent, the break above has already left the block, so this
            // lookup runs only after that one succeeded.
            id = R.id.axsNoUpcomingEventsSeeAllBtn;
            Button axsNoUpcomingEventsSeeAllBtn = rootView.findViewById(id);
            if (axsNoUpcomingEventsSeeAllBtn == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast even when both children exist.
            return new AxsTicketsNoUpcomingEventNoEventsFragmentBinding((ScrollView) rootView,
                axsNoUpcomingEventsLastUpdated, axsNoUpcomingEventsSeeAllBtn);
        }
        // For example, a missing button yields a message ending in
        // ':id/axsNoUpcomingEventsSeeAllBtn'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
