/*
 * Binds the views of the axs_tickets_mobile_id_fragment layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up ten views by ID in a fixed order, wraps two included sub-layouts in
 * their own binding classes, and passes everything to the private constructor. An instance exists
 * only once every required view is found; otherwise bind throws, naming the first absent ID.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.BottomSheetNestedScrollView;
import com.belrelia.sdk.ui.base.utils.widgets.FormConstraintCardView;
import com.belrelia.sdk.ui.base.utils.widgets.InsetsFrameLayout;
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView;
import com.belrelia.sdk.ui.template.AXSBanner;

/**
 * Every field is final and set once in the constructor, and each points at a view within the tree
 * returned by getRoot, so the object carries no state beyond that tree.
 */
public final class AxsTicketsMobileIdFragmentBinding implements ViewBinding {
    @NonNull
    private final InsetsFrameLayout rootView;

    @NonNull
    public final AXSBanner axsMobileIdBanner;

    @NonNull
    public final FrameLayout axsMobileIdBottomSheet;

    @NonNull
    public final FormConstraintCardView axsMobileIdContent;

    @NonNull
    public final FormConstraintCardView axsMobileIdContentBack;

    @NonNull
    public final LinkTextView axsMobileIdContentBackContent;

    @NonNull
    public final BottomSheetNestedScrollView axsMobileIdContentContainer;

    @NonNull
    public final ImageView axsMobileIdContentFlipBack;

    /**
     * Holds the binding that AxsGlobalLoaderFullscreenBinding.bind builds from the view with ID
     * axsMobileIdGlobalLoader, rather than that view itself.
     */
    @NonNull
    public final AxsGlobalLoaderFullscreenBinding axsMobileIdGlobalLoader;

    @NonNull
    public final AXSBanner axsMobileIdOrderStatusBanner;

    @NonNull
    public final AxsTicketsBaseTicketDetailsIncludeBinding axsMobileIdSharedContent;

    /**
     * Private so that instances come only from bind, which has checked each argument for null
     * before the call.
     */
    private AxsTicketsMobileIdFragmentBinding(@NonNull InsetsFrameLayout rootView,
        @NonNull AXSBanner axsMobileIdBanner, @NonNull FrameLayout axsMobileIdBottomSheet,
        @NonNull FormConstraintCardView axsMobileIdContent,
        @NonNull FormConstraintCardView axsMobileIdContentBack,
        @NonNull LinkTextView axsMobileIdContentBackContent,
        @NonNull BottomSheetNestedScrollView axsMobileIdContentContainer,
        @NonNull ImageView axsMobileIdContentFlipBack,
        @NonNull AxsGlobalLoaderFullscreenBinding axsMobileIdGlobalLoader,
        @NonNull AXSBanner axsMobileIdOrderStatusBanner,
        @NonNull AxsTicketsBaseTicketDetailsIncludeBinding axsMobileIdSharedContent) {
        this.rootView = rootView;
        this.axsMobileIdBanner = axsMobileIdBanner;
        this.axsMobileIdBottomSheet = axsMobileIdBottomSheet;
        this.axsMobileIdContent = axsMobileIdContent;
        this.axsMobileIdContentBack = axsMobileIdContentBack;
        this.axsMobileIdContentBackContent = axsMobileIdContentBackContent;
        this.axsMobileIdContentContainer = axsMobileIdContentContainer;
        this.axsMobileIdContentFlipBack = axsMobileIdContentFlipBack;
        this.axsMobileIdGlobalLoader = axsMobileIdGlobalLoader;
        this.axsMobileIdOrderStatusBanner = axsMobileIdOrderStatusBanner;
        this.axsMobileIdSharedContent = axsMobileIdSharedContent;
    }

    @Override
    @NonNull
    public InsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AxsTicketsMobileIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout attributes on the root that need a parent are not applied,
        // and the tree stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AxsTicketsMobileIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. root is then the layout's own top view, which bind needs, rather
        // than the parent that inflate returns when it attaches itself.
        View root = inflater.inflate(R.layout.axs_tickets_mobile_id_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree of this layout; rootView must be the layout's top view,
     * because it is cast rather than searched.
     */
    @NonNull
    public static AxsTicketsMobileIdFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // Lookups run in constructor order. If both axsMobileIdBanner and axsMobileIdContent
            // are absent, the error names only axsMobileIdBanner, because the first break ends the
            // search.
            id = R.id.axsMobileIdBanner;
            AXSBanner axsMobileIdBanner = rootView.findViewById(id);
            if (axsMobileIdBanner == null) {
                break missingId;
            }

            id = R.id.axsMobileIdBottomSheet;
            FrameLayout axsMobileIdBottomSheet = rootView.findViewById(id);
            if (axsMobileIdBottomSheet == null) {
                break missingId;
            }

            id = R.id.axsMobileIdContent;
            FormConstraintCardView axsMobileIdContent = rootView.findViewById(id);
            if (axsMobileIdContent == null) {
                break missingId;
            }

            id = R.id.axsMobileIdContentBack;
            FormConstraintCardView axsMobileIdContentBack = rootView.findViewById(id);
            if (axsMobileIdContentBack == null) {
                break missingId;
            }

            id = R.id.axsMobileIdContentBackContent;
            LinkTextView axsMobileIdContentBackContent = rootView.findViewById(id);
            if (axsMobileIdContentBackContent == null) {
                break missingId;
            }

            id = R.id.axsMobileIdContentContainer;
            BottomSheetNestedScrollView axsMobileIdContentContainer = rootView.findViewById(id);
            if (axsMobileIdContentContainer == null) {
                break missingId;
            }

            id = R.id.axsMobileIdContentFlipBack;
            ImageView axsMobileIdContentFlipBack = rootView.findViewById(id);
            if (axsMobileIdContentFlipBack == null) {
                break missingId;
            }

            id = R.id.axsMobileIdGlobalLoader;
            View axsMobileIdGlobalLoader = rootView.findViewById(id);
            if (axsMobileIdGlobalLoader == null) {
                break missingId;
            }
            // Reached only once the include view exists, so the nested bind always receives the
            // found view, never null.
            AxsGlobalLoaderFullscreenBinding binding_axsMobileIdGlobalLoader = AxsGlobalLoaderFullscreenBinding.bind(axsMobileIdGlobalLoader);

            id = R.id.axsMobileIdOrderStatusBanner;
            AXSBanner axsMobileIdOrderStatusBanner = rootView.findViewById(id);
            if (axsMobileIdOrderStatusBanner == null) {
                break missingId;
            }

            id = R.id.axsMobileIdSharedContent;
            View axsMobileIdSharedContent = rootView.findViewById(id);
            if (axsMobileIdSharedContent == null) {
                break missingId;
            }
            AxsTicketsBaseTicketDetailsIncludeBinding binding_axsMobileIdSharedContent = AxsTicketsBaseTicketDetailsIncludeBinding.bind(axsMobileIdSharedContent);

            // The cast comes after every lookup, so a missing view is reported before a wrong root
            // type would be.
            return new AxsTicketsMobileIdFragmentBinding((InsetsFrameLayout) rootView,
                axsMobileIdBanner, axsMobileIdBottomSheet, axsMobileIdContent,
                axsMobileIdContentBack, axsMobileIdContentBackContent,
                axsMobileIdContentContainer, axsMobileIdContentFlipBack,
                binding_axsMobileIdGlobalLoader, axsMobileIdOrderStatusBanner,
                binding_axsMobileIdSharedContent);
        }
        // Turns the numeric ID left by the break into its resource name. For example, a missing
        // axsMobileIdContent gives a message ending in ':id/axsMobileIdContent', preceded by the
        // package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
