/*
 * Gives typed, direct access to the views of the sales-balance screen layout. Both inflate
 * overloads build the view tree from the layout resource and hand its root to bind. bind finds
 * each required child by id, in field order, and only when every one is present passes them to the
 * private constructor. The loader entry is wrapped in its own
 * AxsTemplateSimpleLoadableScreenBinding rather than kept as a bare view. A missing child makes
 * bind throw a NullPointerException naming the first absent id, so a caller never receives a
 * partly filled binding.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView;
import com.belrelia.sdk.ui.template.AXSBanner;

/**
 * An instance of {@link ViewBinding} is a type that contains a {@link View} hierarchy
 * reference for a corresponding layout resource file that can be used to reference the views
 * therefrom in a null-safe and type-safe manner.
 */
public final class AxsAccountBankSalesBalanceFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; bind fills it by casting the
   * given root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView axsSalesBalanceAccountsBalance;

  @NonNull
  public final Button axsSalesBalanceAccountsCancelBtn;

  @NonNull
  public final Button axsSalesBalanceAccountsEditBtn;

  @NonNull
  public final TextView axsSalesBalanceAccountsLabel;

  @NonNull
  public final RecyclerView axsSalesBalanceAccountsList;

  @NonNull
  public final AXSBanner axsSalesBalanceBanner;

  @NonNull
  public final LinearLayout axsSalesBalanceContent;

  @NonNull
  public final Button axsSalesBalanceDeleteAccountsBtn;

  @NonNull
  public final DoubleTextLayout axsSalesBalanceEmail;

  /**
   * Nested binding for an included layout. The view found under the loader id becomes that
   * binding's root, and its own children are reached through it.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsSalesBalanceLoader;

  @NonNull
  public final ConstraintLayout axsSalesBalanceManageableAccountsGroup;

  @NonNull
  public final Button axsSalesBalanceTransferBtn;

  @NonNull
  public final LinearLayout axsSalesBalanceUnmanageableAccountsGroup;

  @NonNull
  public final LinkTextView axsSalesBalanceUnmanageableMessage;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private AxsAccountBankSalesBalanceFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView axsSalesBalanceAccountsBalance,
      @NonNull Button axsSalesBalanceAccountsCancelBtn,
      @NonNull Button axsSalesBalanceAccountsEditBtn,
      @NonNull TextView axsSalesBalanceAccountsLabel,
      @NonNull RecyclerView axsSalesBalanceAccountsList, @NonNull AXSBanner axsSalesBalanceBanner,
      @NonNull LinearLayout axsSalesBalanceContent,
      @NonNull Button axsSalesBalanceDeleteAccountsBtn,
      @NonNull DoubleTextLayout axsSalesBalanceEmail,
      @NonNull AxsTemplateSimpleLoadableScreenBinding axsSalesBalanceLoader,
      @NonNull ConstraintLayout axsSalesBalanceManageableAccountsGroup,
      @NonNull Button axsSalesBalanceTransferBtn,
      @NonNull LinearLayout axsSalesBalanceUnmanageableAccountsGroup,
      @NonNull LinkTextView axsSalesBalanceUnmanageableMessage) {
    this.rootView = rootView;
    this.axsSalesBalanceAccountsBalance = axsSalesBalanceAccountsBalance;
    this.axsSalesBalanceAccountsCancelBtn = axsSalesBalanceAccountsCancelBtn;
    this.axsSalesBalanceAccountsEditBtn = axsSalesBalanceAccountsEditBtn;
    this.axsSalesBalanceAccountsLabel = axsSalesBalanceAccountsLabel;
    this.axsSalesBalanceAccountsList = axsSalesBalanceAccountsList;
    this.axsSalesBalanceBanner = axsSalesBalanceBanner;
    this.axsSalesBalanceContent = axsSalesBalanceContent;
    this.axsSalesBalanceDeleteAccountsBtn = axsSalesBalanceDeleteAccountsBtn;
    this.axsSalesBalanceEmail = axsSalesBalanceEmail;
    this.axsSalesBalanceLoader = axsSalesBalanceLoader;
    this.axsSalesBalanceManageableAccountsGroup = axsSalesBalanceManageableAccountsGroup;
    this.axsSalesBalanceTransferBtn = axsSalesBalanceTransferBtn;
    this.axsSalesBalanceUnmanageableAccountsGroup = axsSalesBalanceUnmanageableAccountsGroup;
    this.axsSalesBalanceUnmanageableMessage = axsSalesBalanceUnmanageableMessage;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container until one adds it.
   */
  @NonNull
  public static AxsAccountBankSalesBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root's layout params are built
   * for it; attaching is always left to the addView call here. If attachToParent is true, parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static AxsAccountBankSalesBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_account_bank_sales_balance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated tree, for example one a fragment inflated itself; findViewById
   * searches the root and all its descendants.
   */
  @NonNull
  public static AxsAccountBankSalesBalanceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: every break skips the return and lands on the throw below, with id still set
    // to the lookup that failed. For example, if the first four views exist but the list is
    // absent, id equals R.id.axsSalesBalanceAccountsList at the break.
    missingId: {
      // id is assigned before each lookup, so the error path always reports the view just searched
      // for.
      id = R.id.axsSalesBalanceAccountsBalance;
      TextView axsSalesBalanceAccountsBalance = rootView.findViewById(id);
      if (axsSalesBalanceAccountsBalance == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceAccountsCancelBtn;
      Button axsSalesBalanceAccountsCancelBtn = rootView.findViewById(id);
      if (axsSalesBalanceAccountsCancelBtn == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceAccountsEditBtn;
      Button axsSalesBalanceAccountsEditBtn = rootView.findViewById(id);
      if (axsSalesBalanceAccountsEditBtn == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceAccountsLabel;
      TextView axsSalesBalanceAccountsLabel = rootView.findViewById(id);
      if (axsSalesBalanceAccountsLabel == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceAccountsList;
      RecyclerView axsSalesBalanceAccountsList = rootView.findViewById(id);
      if (axsSalesBalanceAccountsList == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceBanner;
      AXSBanner axsSalesBalanceBanner = rootView.findViewById(id);
      if (axsSalesBalanceBanner == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceContent;
      LinearLayout axsSalesBalanceContent = rootView.findViewById(id);
      if (axsSalesBalanceContent == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceDeleteAccountsBtn;
      Button axsSalesBalanceDeleteAccountsBtn = rootView.findViewById(id);
      if (axsSalesBalanceDeleteAccountsBtn == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceEmail;
      DoubleTextLayout axsSalesBalanceEmail = rootView.findViewById(id);
      if (axsSalesBalanceEmail == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceLoader;
      // Found as a plain View, because the included layout's root type is checked by the nested
      // binding, not here.
      View axsSalesBalanceLoader = rootView.findViewById(id);
      if (axsSalesBalanceLoader == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. A child missing inside the included layout
      // is therefore reported by it first, even if views further down this method are also absent.
      AxsTemplateSimpleLoadableScreenBinding binding_axsSalesBalanceLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsSalesBalanceLoader);

      id = R.id.axsSalesBalanceManageableAccountsGroup;
      ConstraintLayout axsSalesBalanceManageableAccountsGroup = rootView.findViewById(id);
      if (axsSalesBalanceManageableAccountsGroup == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceTransferBtn;
      Button axsSalesBalanceTransferBtn = rootView.findViewById(id);
      if (axsSalesBalanceTransferBtn == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceUnmanageableAccountsGroup;
      LinearLayout axsSalesBalanceUnmanageableAccountsGroup = rootView.findViewById(id);
      if (axsSalesBalanceUnmanageableAccountsGroup == null) {
        break missingId;
      }

      id = R.id.axsSalesBalanceUnmanageableMessage;
      LinkTextView axsSalesBalanceUnmanageableMessage = rootView.findViewById(id);
      if (axsSalesBalanceUnmanageableMessage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to FrameLayout here, so a
      // root of another type fails with ClassCastException rather than the missing-view error.
      return new AxsAccountBankSalesBalanceFragmentBinding((FrameLayout) rootView,
          axsSalesBalanceAccountsBalance, axsSalesBalanceAccountsCancelBtn,
          axsSalesBalanceAccountsEditBtn, axsSalesBalanceAccountsLabel, axsSalesBalanceAccountsList,
          axsSalesBalanceBanner, axsSalesBalanceContent, axsSalesBalanceDeleteAccountsBtn,
          axsSalesBalanceEmail, binding_axsSalesBalanceLoader,
          axsSalesBalanceManageableAccountsGroup, axsSalesBalanceTransferBtn,
          axsSalesBalanceUnmanageableAccountsGroup, axsSalesBalanceUnmanageableMessage);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
