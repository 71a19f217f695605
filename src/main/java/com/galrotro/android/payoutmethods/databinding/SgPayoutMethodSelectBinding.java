/*
 * View binding for the payout method select layout. It inflates the layout and resolves its nine
 * child views by id into final fields. The included app bar is wrapped in its own binding. Callers
 * go through inflate or bind. bind looks up each id in field order and throws a
 * NullPointerException naming the first one missing, so a layout without a view fails when it is
 * bound rather than on first use.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgAppBarToolbarBinding;

/** View binding of sg_payout_method_select.xml. */
public final class SgPayoutMethodSelectBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout rather than a single view. It is built by
   * SgAppBarToolbarBinding.bind on the found child.
   */
  @NonNull
  public final SgAppBarToolbarBinding appBarLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDateOfBirth;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final ImageView editInfoMenu;

  @NonNull
  public final RecyclerView payoutsList;

  @NonNull
  public final Button usePayoutButton;

  /**
   * Private: instances come only from bind after every view has been found.
   */
  private SgPayoutMethodSelectBinding(@NonNull LinearLayout rootView, @NonNull SgAppBarToolbarBinding appBarLayout, @NonNull TextView error, @NonNull TextView textName, @NonNull TextView textDateOfBirth, @NonNull TextView textEmail, @NonNull TextView textAddress, @NonNull ImageView editInfoMenu, @NonNull RecyclerView payoutsList, @NonNull Button usePayoutButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.error = error;
    this.textName = textName;
    this.textDateOfBirth = textDateOfBirth;
    this.textEmail = textEmail;
    this.textAddress = textAddress;
    this.editInfoMenu = editInfoMenu;
    this.payoutsList = payoutsList;
    this.usePayoutButton = usePayoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgPayoutMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML layout params of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgPayoutMethodSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_payout_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgPayoutMethodSelectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out while id still holds the id just looked up. The
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The app bar is bound as soon as it is found, before the remaining lookups; its own bind
      // applies the same missing-view check.
      SgAppBarToolbarBinding binding_appBarLayout = SgAppBarToolbarBinding.bind(appBarLayout);

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_date_of_birth;
      TextView textDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textDateOfBirth == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.edit_info_menu;
      ImageView editInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (editInfoMenu == null) {
        break missingId;
      }

      id = R.id.payouts_list;
      RecyclerView payoutsList = ViewBindings.findChildViewById(rootView, id);
      if (payoutsList == null) {
        break missingId;
      }

      id = R.id.use_payout_button;
      Button usePayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (usePayoutButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new SgPayoutMethodSelectBinding((LinearLayout) rootView, binding_appBarLayout, error, textName, textDateOfBirth, textEmail, textAddress, editInfoMenu, payoutsList, usePayoutButton);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
