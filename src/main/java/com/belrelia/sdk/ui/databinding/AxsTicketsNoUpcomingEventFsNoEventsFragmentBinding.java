/*
 * Binds the four named views of the axs_tickets_no_upcoming_event_fs_no_events_fragment layout,
 * whose root is a LinearLayout, to final fields: a home image, a last-updated text, a see-all
 * button and an AXSFlashUserInfo. inflate builds the tree and passes its root to bind. bind looks
 * the views up in that order and returns an instance only when all four exist; otherwise it throws
 * with the first missing ID.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSFlashUserInfo;

public final class AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView axsNoUpcomingEventsFsNoEventsHome;

    @NonNull
    public final TextView axsNoUpcomingEventsFsNoEventsLastUpdated;

    @NonNull
    public final Button axsNoUpcomingEventsFsNoEventsSeeAllBtn;

    @NonNull
    public final AXSFlashUserInfo axsNoUpcomingEventsFsNoEventsUserInfo;

    /**
     * Private, so only bind creates instances, after its null checks.
     */
    private AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView axsNoUpcomingEventsFsNoEventsHome,
        @NonNull TextView axsNoUpcomingEventsFsNoEventsLastUpdated,
        @NonNull Button axsNoUpcomingEventsFsNoEventsSeeAllBtn,
        @NonNull AXSFlashUserInfo axsNoUpcomingEventsFsNoEventsUserInfo) {
        this.rootView = rootView;
        this.axsNoUpcomingEventsFsNoEventsHome = axsNoUpcomingEventsFsNoEventsHome;
        this.axsNoUpcomingEventsFsNoEventsLastUpdated = axsNoUpcomingEventsFsNoEventsLastUpdated;
        this.axsNoUpcomingEventsFsNoEventsSeeAllBtn = axsNoUpcomingEventsFsNoEventsSeeAllBtn;
        this.axsNoUpcomingEventsFsNoEventsUserInfo = axsNoUpcomingEventsFsNoEventsUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        // No parent is given, so root layout attributes that need a parent are not applied, and
        // the view stays detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, which keeps root as the LinearLayout that bind
        // casts.
        View root = inflater.inflate(R.layout.axs_tickets_no_upcoming_event_fs_no_events_fragment, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // If the home image is found but the button is not, id has moved on to
            // R.id.axsNoUpcomingEventsFsNoEventsSeeAllBtn by the time of the break, so the message
            // names the button.
            id = R.id.axsNoUpcomingEventsFsNoEventsHome;
            ImageView axsNoUpcomingEventsFsNoEventsHome = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoEventsHome == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoEventsLastUpdated;
            TextView axsNoUpcomingEventsFsNoEventsLastUpdated = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoEventsLastUpdated == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoEventsSeeAllBtn;
            Button axsNoUpcomingEventsFsNoEventsSeeAllBtn = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoEventsSeeAllBtn == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoEventsUserInfo;
            AXSFlashUserInfo axsNoUpcomingEventsFsNoEventsUserInfo = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoEventsUserInfo == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups pass; a root of another type
            // throws ClassCastException here.
            return new AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding((LinearLayout) rootView,
                axsNoUpcomingEventsFsNoEventsHome, axsNoUpcomingEventsFsNoEventsLastUpdated,
                axsNoUpcomingEventsFsNoEventsSeeAllBtn, axsNoUpcomingEventsFsNoEventsUserInfo);
        }
        // getResourceName gives a 'package:id/name' string, which is appended to the fixed message
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
