/*
 * Binds the six named views of the axs_tickets_no_upcoming_event_fs_no_internet_fragment layout: a
 * banner, an AXSMobileIdView, a home image, a label, a pager indicator and an AXSFlashUserInfo.
 * Either inflate overload inflates the LinearLayout-rooted tree and hands it to bind. bind finds
 * each view by ID in that order and stops at the first absent one, throwing with its resource
 * name; otherwise it passes all six to the private constructor.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.belrelia.sdk.ui.template.AXSFlashUserInfo;
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView;

/**
 * Each field is final and points into the tree returned by getRoot, so an instance never changes
 * after bind builds it.
 */
public final class AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AXSBanner axsNoUpcomingEventsFsNoInternetBanner;

    /**
     * Declared as AXSMobileIdView, so the view under this ID must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AXSMobileIdView axsNoUpcomingEventsFsNoInternetBarcodes;

    @NonNull
    public final ImageView axsNoUpcomingEventsFsNoInternetHome;

    @NonNull
    public final TextView axsNoUpcomingEventsFsNoInternetLabel;

    /**
     * Also checked by the implicit cast of findViewById's generic result when bind assigns it.
     */
    @NonNull
    public final RecyclerViewPagerIndicator axsNoUpcomingEventsFsNoInternetPagerIndicator;

    @NonNull
    public final AXSFlashUserInfo axsNoUpcomingEventsFsNoInternetUserInfo;

    private AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull AXSBanner axsNoUpcomingEventsFsNoInternetBanner,
        @NonNull AXSMobileIdView axsNoUpcomingEventsFsNoInternetBarcodes,
        @NonNull ImageView axsNoUpcomingEventsFsNoInternetHome,
        @NonNull TextView axsNoUpcomingEventsFsNoInternetLabel,
        @NonNull RecyclerViewPagerIndicator axsNoUpcomingEventsFsNoInternetPagerIndicator,
        @NonNull AXSFlashUserInfo axsNoUpcomingEventsFsNoInternetUserInfo) {
        this.rootView = rootView;
        this.axsNoUpcomingEventsFsNoInternetBanner = axsNoUpcomingEventsFsNoInternetBanner;
        this.axsNoUpcomingEventsFsNoInternetBarcodes = axsNoUpcomingEventsFsNoInternetBarcodes;
        this.axsNoUpcomingEventsFsNoInternetHome = axsNoUpcomingEventsFsNoInternetHome;
        this.axsNoUpcomingEventsFsNoInternetLabel = axsNoUpcomingEventsFsNoInternetLabel;
        this.axsNoUpcomingEventsFsNoInternetPagerIndicator = axsNoUpcomingEventsFsNoInternetPagerIndicator;
        this.axsNoUpcomingEventsFsNoInternetUserInfo = axsNoUpcomingEventsFsNoInternetUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent size the root while inflate still
        // returns the layout's own root, which bind needs; the optional attach follows separately.
        View root = inflater.inflate(R.layout.axs_tickets_no_upcoming_event_fs_no_internet_fragment, parent, false);
        // parent is dereferenced only on this branch, so a null parent is fine when attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // The six checks are independent; their order only decides which ID is reported when
        // several are absent.
        missingId: {
            id = R.id.axsNoUpcomingEventsFsNoInternetBanner;
            AXSBanner axsNoUpcomingEventsFsNoInternetBanner = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoInternetBanner == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoInternetBarcodes;
            AXSMobileIdView axsNoUpcomingEventsFsNoInternetBarcodes = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoInternetBarcodes == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoInternetHome;
            ImageView axsNoUpcomingEventsFsNoInternetHome = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoInternetHome == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoInternetLabel;
            TextView axsNoUpcomingEventsFsNoInternetLabel = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoInternetLabel == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoInternetPagerIndicator;
            // Reached only if the banner, barcode view, home image and label were all found.
            RecyclerViewPagerIndicator axsNoUpcomingEventsFsNoInternetPagerIndicator = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoInternetPagerIndicator == null) {
                break missingId;
            }

            id = R.id.axsNoUpcomingEventsFsNoInternetUserInfo;
            AXSFlashUserInfo axsNoUpcomingEventsFsNoInternetUserInfo = rootView.findViewById(id);
            if (axsNoUpcomingEventsFsNoInternetUserInfo == null) {
                break missingId;
            }

            // All six locals are non-null here, matching the @NonNull fields.
            return new AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding((LinearLayout) rootView,
                axsNoUpcomingEventsFsNoInternetBanner, axsNoUpcomingEventsFsNoInternetBarcodes,
                axsNoUpcomingEventsFsNoInternetHome, axsNoUpcomingEventsFsNoInternetLabel,
                axsNoUpcomingEventsFsNoInternetPagerIndicator, axsNoUpcomingEventsFsNoInternetUserInfo);
        }
        // id still holds the ID whose lookup failed, because no assignment follows a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
