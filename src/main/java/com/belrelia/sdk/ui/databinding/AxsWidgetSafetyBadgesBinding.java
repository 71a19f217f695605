/*
 * Binds the safety badges layout: a ConstraintLayout root holding a title, a description, a
 * ViewPager2 list with a RecyclerViewPagerIndicator, and a LinkTextView message. inflate builds
 * the root, optionally adds it to a parent, and passes it to bind. bind resolves all five views in
 * declaration order before calling the private constructor. The first absent id ends the lookups
 * with a NullPointerException that carries that id's resource name. Adapters, text, and any link
 * between the pager and the indicator are not set up here.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;

public final class AxsWidgetSafetyBadgesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView axsSafetyBadgesDescription;

    @NonNull
    public final RecyclerViewPagerIndicator axsSafetyBadgesIndicator;

    /**
     * ViewPager2 is held only as a reference; this class attaches no adapter, so the pager shows
     * no pages until one is set.
     */
    @NonNull
    public final ViewPager2 axsSafetyBadgesList;

    @NonNull
    public final TextView axsSafetyBadgesTitle;

    /**
     * Typed as LinkTextView, so a plain TextView under this id in the layout would fail the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final LinkTextView axsSafetyBadgesVaccinationRequirementMessage;

    private AxsWidgetSafetyBadgesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView axsSafetyBadgesDescription,
            @NonNull RecyclerViewPagerIndicator axsSafetyBadgesIndicator, @NonNull ViewPager2 axsSafetyBadgesList,
            @NonNull TextView axsSafetyBadgesTitle,
            @NonNull LinkTextView axsSafetyBadgesVaccinationRequirementMessage) {
        this.rootView = rootView;
        this.axsSafetyBadgesDescription = axsSafetyBadgesDescription;
        this.axsSafetyBadgesIndicator = axsSafetyBadgesIndicator;
        this.axsSafetyBadgesList = axsSafetyBadgesList;
        this.axsSafetyBadgesTitle = axsSafetyBadgesTitle;
        this.axsSafetyBadgesVaccinationRequirementMessage = axsSafetyBadgesVaccinationRequirementMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is not attached.
     */
    @NonNull
    public static AxsWidgetSafetyBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies only the layout params during inflation. The root is added through addView
     * only when attachToParent is true, and parent must be non-null in that case.
     */
    @NonNull
    public static AxsWidgetSafetyBadgesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.axs_widget_safety_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches from the inflated root rather than from parent, so getRoot returns this
        // layout and not the container.
        return bind(root);
    }

    /**
     * For example, if only the vaccination message is absent, four lookups succeed, id is left at
     * R.id.axsSafetyBadgesVaccinationRequirementMessage, and the exception names it.
     */
    @NonNull
    public static AxsWidgetSafetyBadgesBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.axsSafetyBadgesDescription;
            TextView axsSafetyBadgesDescription = rootView.findViewById(id);
            if (axsSafetyBadgesDescription == null) {
                break missingId;
            }

            id = R.id.axsSafetyBadgesIndicator;
            RecyclerViewPagerIndicator axsSafetyBadgesIndicator = rootView.findViewById(id);
            if (axsSafetyBadgesIndicator == null) {
                break missingId;
            }

            id = R.id.axsSafetyBadgesList;
            ViewPager2 axsSafetyBadgesList = rootView.findViewById(id);
            if (axsSafetyBadgesList == null) {
                break missingId;
            }

            id = R.id.axsSafetyBadgesTitle;
            TextView axsSafetyBadgesTitle = rootView.findViewById(id);
            if (axsSafetyBadgesTitle == null) {
                break missingId;
            }

            id = R.id.axsSafetyBadgesVaccinationRequirementMessage;
            LinkTextView axsSafetyBadgesVaccinationRequirementMessage = rootView.findViewById(id);
            if (axsSafetyBadgesVaccinationRequirementMessage == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after every lookup has passed; a root of
            // another type throws ClassCastException here.
            return new AxsWidgetSafetyBadgesBinding((ConstraintLayout) rootView, axsSafetyBadgesDescription,
                    axsSafetyBadgesIndicator, axsSafetyBadgesList, axsSafetyBadgesTitle,
                    axsSafetyBadgesVaccinationRequirementMessage);
        }
        // The full package:type/entry name replaces the raw int id, so the message identifies
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
