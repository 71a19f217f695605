/*
 * Holds typed references to the views of the mobile ID details layout, so callers can reach those
 * views without doing their own lookups. Callers get an instance from one of the inflate
 * overloads, which create the layout and hand its root to bind. They can also call bind directly
 * on a view tree that is already inflated. bind resolves every required id with findViewById and
 * only then calls the private constructor, so a built instance never holds a null field. The first
 * absent id stops the lookups and throws a NullPointerException that carries that id's resource
 * name.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;
import com.belrelia.sdk.ui.template.AXSFlashUserInfo;
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView;

public final class AxsWidgetMobileIdDetailsBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so
     * a root of any other type fails with ClassCastException, and no instance is built.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view reference is held here; this class sets no adapter or layout manager on the
     * list.
     */
    @NonNull
    public final RecyclerView axsMobileIdContentList;

    @NonNull
    public final TextView axsMobileIdFAQs;

    @NonNull
    public final ImageView axsMobileIdFAQsArrow;

    @NonNull
    public final TextView axsMobileIdRefundDeadline;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references in the layout, so those views can be shown or hidden together through this one
     * field.
     */
    @NonNull
    public final Group axsMobileIdRefundGroup;

    @NonNull
    public final TextView axsMobileIdRefundRequestBtn;

    @NonNull
    public final ImageView axsMobileIdRefundRequestBtnArrow;

    @NonNull
    public final ImageButton axsSaveToWalletBtn;

    @NonNull
    public final AXSMobileIdView axsUserMobileIdBarcode;

    @NonNull
    public final ImageView axsUserMobileIdBrandingBg;

    @NonNull
    public final LinearLayout axsUserMobileIdBrandingLogo;

    @NonNull
    public final ImageView axsUserMobileIdBrandingLogoHelp;

    @NonNull
    public final ConstraintLayout axsUserMobileIdContent;

    @NonNull
    public final Button axsUserMobileIdDonate;

    /**
     * Also a ConstraintLayout Group, so setting its visibility applies to all the views it
     * references rather than to one view.
     */
    @NonNull
    public final Group axsUserMobileIdDonateGroup;

    @NonNull
    public final TextView axsUserMobileIdDonateMsg;

    @NonNull
    public final AXSFlashUserInfo axsUserMobileIdHeader;

    @NonNull
    public final TextView axsUserMobileIdLastUpdated;

    /**
     * A ConstraintLayout Barrier takes its position from the edges of the views it references and
     * draws nothing itself; it is held here only as a reference.
     */
    @NonNull
    public final Barrier axsUserMobileIdOperationsBarrier;

    @NonNull
    public final RecyclerViewPagerIndicator axsUserMobileIdPagerIndicator;

    @NonNull
    public final DoubleTextLayout axsUserMobileIdSell;

    @NonNull
    public final ProgressBar axsUserMobileIdSellLoader;

    @NonNull
    public final DoubleTextLayout axsUserMobileIdTransfer;

    /**
     * Private, so instances come only from bind, which passes views it has already checked are
     * non-null; the constructor just stores them.
     */
    private AxsWidgetMobileIdDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView axsMobileIdContentList, @NonNull TextView axsMobileIdFAQs,
            @NonNull ImageView axsMobileIdFAQsArrow, @NonNull TextView axsMobileIdRefundDeadline,
            @NonNull Group axsMobileIdRefundGroup, @NonNull TextView axsMobileIdRefundRequestBtn,
            @NonNull ImageView axsMobileIdRefundRequestBtnArrow, @NonNull ImageButton axsSaveToWalletBtn,
            @NonNull AXSMobileIdView axsUserMobileIdBarcode, @NonNull ImageView axsUserMobileIdBrandingBg,
            @NonNull LinearLayout axsUserMobileIdBrandingLogo, @NonNull ImageView axsUserMobileIdBrandingLogoHelp,
            @NonNull ConstraintLayout axsUserMobileIdContent, @NonNull Button axsUserMobileIdDonate,
            @NonNull Group axsUserMobileIdDonateGroup, @NonNull TextView axsUserMobileIdDonateMsg,
            @NonNull AXSFlashUserInfo axsUserMobileIdHeader, @NonNull TextView axsUserMobileIdLastUpdated,
            @NonNull Barrier axsUserMobileIdOperationsBarrier,
            @NonNull RecyclerViewPagerIndicator axsUserMobileIdPagerIndicator,
            @NonNull DoubleTextLayout axsUserMobileIdSell, @NonNull ProgressBar axsUserMobileIdSellLoader,
            @NonNull DoubleTextLayout axsUserMobileIdTransfer) {
        this.rootView = rootView;
        this.axsMobileIdContentList = axsMobileIdContentList;
        this.axsMobileIdFAQs = axsMobileIdFAQs;
        this.axsMobileIdFAQsArrow = axsMobileIdFAQsArrow;
        this.axsMobileIdRefundDeadline = axsMobileIdRefundDeadline;
        this.axsMobileIdRefundGroup = axsMobileIdRefundGroup;
        this.axsMobileIdRefundRequestBtn = axsMobileIdRefundRequestBtn;
        this.axsMobileIdRefundRequestBtnArrow = axsMobileIdRefundRequestBtnArrow;
        this.axsSaveToWalletBtn = axsSaveToWalletBtn;
        this.axsUserMobileIdBarcode = axsUserMobileIdBarcode;
        this.axsUserMobileIdBrandingBg = axsUserMobileIdBrandingBg;
        this.axsUserMobileIdBrandingLogo = axsUserMobileIdBrandingLogo;
        this.axsUserMobileIdBrandingLogoHelp = axsUserMobileIdBrandingLogoHelp;
        this.axsUserMobileIdContent = axsUserMobileIdContent;
        this.axsUserMobileIdDonate = axsUserMobileIdDonate;
        this.axsUserMobileIdDonateGroup = axsUserMobileIdDonateGroup;
        this.axsUserMobileIdDonateMsg = axsUserMobileIdDonateMsg;
        this.axsUserMobileIdHeader = axsUserMobileIdHeader;
        this.axsUserMobileIdLastUpdated = axsUserMobileIdLastUpdated;
        this.axsUserMobileIdOperationsBarrier = axsUserMobileIdOperationsBarrier;
        this.axsUserMobileIdPagerIndicator = axsUserMobileIdPagerIndicator;
        this.axsUserMobileIdSell = axsUserMobileIdSell;
        this.axsUserMobileIdSellLoader = axsUserMobileIdSellLoader;
        this.axsUserMobileIdTransfer = axsUserMobileIdTransfer;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached, so the
     * caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AxsWidgetMobileIdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so that the root's layout params are built for the
     * parent's type; the attach flag given to inflate is always false. parent must be non-null
     * when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static AxsWidgetMobileIdDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.axs_widget_mobile_id_details, parent, false);
        // Attaching with addView, rather than through inflate's attach flag, keeps root pointing
        // at the inflated layout; with that flag set, inflate would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches from the inflated root, so the lookups behave the same whether or not it
        // was attached.
        return bind(root);
    }

    /**
     * Works on any view tree that contains these ids, including one inflated elsewhere.
     * findViewById searches rootView and its descendants, and the 23 ids are checked in the order
     * the fields are declared. For example, if the first three views are found but
     * axsMobileIdRefundDeadline is absent, id holds R.id.axsMobileIdRefundDeadline at the break,
     * and the remaining 19 ids are never looked up.
     */
    @NonNull
    public static AxsWidgetMobileIdDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        // The block ends in a return, so the only way control reaches the code after it is through
        // a break, which means a lookup has failed.
        missingId: {
            id = R.id.axsMobileIdContentList;
            // If an id occurs more than once under rootView, findViewById returns a single match,
            // so only one of those views is bound.
            RecyclerView axsMobileIdContentList = rootView.findViewById(id);
            if (axsMobileIdContentList == null) {
                break missingId;
            }

            id = R.id.axsMobileIdFAQs;
            TextView axsMobileIdFAQs = rootView.findViewById(id);
            if (axsMobileIdFAQs == null) {
                break missingId;
            }

            id = R.id.axsMobileIdFAQsArrow;
            ImageView axsMobileIdFAQsArrow = rootView.findViewById(id);
            if (axsMobileIdFAQsArrow == null) {
                break missingId;
            }

            id = R.id.axsMobileIdRefundDeadline;
            TextView axsMobileIdRefundDeadline = rootView.findViewById(id);
            if (axsMobileIdRefundDeadline == null) {
                break missingId;
            }

            id = R.id.axsMobileIdRefundGroup;
            Group axsMobileIdRefundGroup = rootView.findViewById(id);
            if (axsMobileIdRefundGroup == null) {
                break missingId;
            }

            id = R.id.axsMobileIdRefundRequestBtn;
            TextView axsMobileIdRefundRequestBtn = rootView.findViewById(id);
            if (axsMobileIdRefundRequestBtn == null) {
                break missingId;
            }

            id = R.id.axsMobileIdRefundRequestBtnArrow;
            ImageView axsMobileIdRefundRequestBtnArrow = rootView.findViewById(id);
            if (axsMobileIdRefundRequestBtnArrow == null) {
                break missingId;
            }

            id = R.id.axsSaveToWalletBtn;
            ImageButton axsSaveToWalletBtn = rootView.findViewById(id);
            if (axsSaveToWalletBtn == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdBarcode;
            // The found view is assigned to the declared type without a check. A view of an
            // unrelated class under this id therefore fails with ClassCastException, not with the
            // missing-view error.
            AXSMobileIdView axsUserMobileIdBarcode = rootView.findViewById(id);
            if (axsUserMobileIdBarcode == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdBrandingBg;
            ImageView axsUserMobileIdBrandingBg = rootView.findViewById(id);
            if (axsUserMobileIdBrandingBg == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdBrandingLogo;
            LinearLayout axsUserMobileIdBrandingLogo = rootView.findViewById(id);
            if (axsUserMobileIdBrandingLogo == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdBrandingLogoHelp;
            ImageView axsUserMobileIdBrandingLogoHelp = rootView.findViewById(id);
            if (axsUserMobileIdBrandingLogoHelp == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdContent;
            ConstraintLayout axsUserMobileIdContent = rootView.findViewById(id);
            if (axsUserMobileIdContent == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdDonate;
            Button axsUserMobileIdDonate = rootView.findViewById(id);
            if (axsUserMobileIdDonate == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdDonateGroup;
            Group axsUserMobileIdDonateGroup = rootView.findViewById(id);
            if (axsUserMobileIdDonateGroup == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdDonateMsg;
            TextView axsUserMobileIdDonateMsg = rootView.findViewById(id);
            if (axsUserMobileIdDonateMsg == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdHeader;
            AXSFlashUserInfo axsUserMobileIdHeader = rootView.findViewById(id);
            if (axsUserMobileIdHeader == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdLastUpdated;
            TextView axsUserMobileIdLastUpdated = rootView.findViewById(id);
            if (axsUserMobileIdLastUpdated == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdOperationsBarrier;
            Barrier axsUserMobileIdOperationsBarrier = rootView.findViewById(id);
            if (axsUserMobileIdOperationsBarrier == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdPagerIndicator;
            RecyclerViewPagerIndicator axsUserMobileIdPagerIndicator = rootView.findViewById(id);
            if (axsUserMobileIdPagerIndicator == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdSell;
            DoubleTextLayout axsUserMobileIdSell = rootView.findViewById(id);
            if (axsUserMobileIdSell == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdSellLoader;
            ProgressBar axsUserMobileIdSellLoader = rootView.findViewById(id);
            if (axsUserMobileIdSellLoader == null) {
                break missingId;
            }

            id = R.id.axsUserMobileIdTransfer;
            DoubleTextLayout axsUserMobileIdTransfer = rootView.findViewById(id);
            if (axsUserMobileIdTransfer == null) {
                break missingId;
            }

            // Reached only when all 23 lookups have succeeded. The LinearLayout cast happens here,
            // after the lookups, so a wrong root type is reported only once every id has been
            // found.
            return new AxsWidgetMobileIdDetailsBinding((LinearLayout) rootView, axsMobileIdContentList,
                    axsMobileIdFAQs, axsMobileIdFAQsArrow, axsMobileIdRefundDeadline, axsMobileIdRefundGroup,
                    axsMobileIdRefundRequestBtn, axsMobileIdRefundRequestBtnArrow, axsSaveToWalletBtn,
                    axsUserMobileIdBarcode, axsUserMobileIdBrandingBg, axsUserMobileIdBrandingLogo,
                    axsUserMobileIdBrandingLogoHelp, axsUserMobileIdContent, axsUserMobileIdDonate,
                    axsUserMobileIdDonateGroup, axsUserMobileIdDonateMsg, axsUserMobileIdHeader,
                    axsUserMobileIdLastUpdated, axsUserMobileIdOperationsBarrier, axsUserMobileIdPagerIndicator,
                    axsUserMobileIdSell, axsUserMobileIdSellLoader, axsUserMobileIdTransfer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than printing a number. It throws
        // Resources.NotFoundException instead if rootView's resources cannot resolve the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because later ids are never checked; a layout
        // lacking several views shows them one failure at a time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
