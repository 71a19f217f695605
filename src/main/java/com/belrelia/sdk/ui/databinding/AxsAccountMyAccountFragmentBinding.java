/*
 * Binds the my-account layout to typed view references. Both inflate overloads load the layout and
 * hand its root to bind, which looks up twenty-four views by id in a fixed order. It then passes
 * them, with the root cast to LinearLayout, to the private constructor. The first lookup that
 * returns null ends the search, and bind throws a NullPointerException naming that id's resource.
 * A binding object therefore exists only when every view was found, and callers read the final
 * fields from then on.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ShimmerView;
import com.belrelia.sdk.ui.template.AXSBanner;

/**
 * The constructor is private and bind is its only caller, so every instance has passed bind's
 * checks.
 */
public final class AxsAccountMyAccountFragmentBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and it is exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup that bind has already
   * checked for null. Callers can therefore use the fields without null checks.
   */
  @NonNull
  public final LinearLayout axsMyAccountAbout;

  @NonNull
  public final TextView axsMyAccountAppSettingsLabel;

  @NonNull
  public final LinearLayout axsMyAccountAppearance;

  @NonNull
  public final LinearLayout axsMyAccountAuthorizedHeader;

  @NonNull
  public final ShimmerView axsMyAccountBalanceRoot;

  @NonNull
  public final AXSBanner axsMyAccountBanner;

  @NonNull
  public final ScrollView axsMyAccountContentGroup;

  @NonNull
  public final LinearLayout axsMyAccountContentGroupRoot;

  @NonNull
  public final LinearLayout axsMyAccountCustomize;

  @NonNull
  public final TextView axsMyAccountCustomizeLabel;

  @NonNull
  public final LinearLayout axsMyAccountInfo;

  @NonNull
  public final LinearLayout axsMyAccountNoFsAuthorizedHeader;

  @NonNull
  public final TextView axsMyAccountNoFsProfileEmail;

  @NonNull
  public final ImageView axsMyAccountNoFsProfileIcon;

  @NonNull
  public final TextView axsMyAccountNoFsProfileName;

  @NonNull
  public final LinearLayout axsMyAccountOrderHistory;

  @NonNull
  public final ImageView axsMyAccountProfileIcon;

  @NonNull
  public final LinearLayout axsMyAccountSalesBalance;

  @NonNull
  public final TextView axsMyAccountSalesBalanceValue;

  @NonNull
  public final Button axsMyAccountSignInBtn;

  @NonNull
  public final Button axsMyAccountSignUpBtn;

  @NonNull
  public final LinearLayout axsMyAccountSupport;

  @NonNull
  public final LinearLayout axsMyAccountUnauthorizedHeader;

  @NonNull
  public final TextView axsMyAccountUserName;

  /**
   * The constructor only stores references and does no lookups or checks, because bind has already
   * resolved and null-checked each argument before calling it.
   */
  private AxsAccountMyAccountFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout axsMyAccountAbout, @NonNull TextView axsMyAccountAppSettingsLabel, @NonNull LinearLayout axsMyAccountAppearance, @NonNull LinearLayout axsMyAccountAuthorizedHeader, @NonNull ShimmerView axsMyAccountBalanceRoot, @NonNull AXSBanner axsMyAccountBanner, @NonNull ScrollView axsMyAccountContentGroup, @NonNull LinearLayout axsMyAccountContentGroupRoot, @NonNull LinearLayout axsMyAccountCustomize, @NonNull TextView axsMyAccountCustomizeLabel, @NonNull LinearLayout axsMyAccountInfo, @NonNull LinearLayout axsMyAccountNoFsAuthorizedHeader, @NonNull TextView axsMyAccountNoFsProfileEmail, @NonNull ImageView axsMyAccountNoFsProfileIcon, @NonNull TextView axsMyAccountNoFsProfileName, @NonNull LinearLayout axsMyAccountOrderHistory, @NonNull ImageView axsMyAccountProfileIcon, @NonNull LinearLayout axsMyAccountSalesBalance, @NonNull TextView axsMyAccountSalesBalanceValue, @NonNull Button axsMyAccountSignInBtn, @NonNull Button axsMyAccountSignUpBtn, @NonNull LinearLayout axsMyAccountSupport, @NonNull LinearLayout axsMyAccountUnauthorizedHeader, @NonNull TextView axsMyAccountUserName) {
    this.rootView = rootView;
    this.axsMyAccountAbout = axsMyAccountAbout;
    this.axsMyAccountAppSettingsLabel = axsMyAccountAppSettingsLabel;
    this.axsMyAccountAppearance = axsMyAccountAppearance;
    this.axsMyAccountAuthorizedHeader = axsMyAccountAuthorizedHeader;
    this.axsMyAccountBalanceRoot = axsMyAccountBalanceRoot;
    this.axsMyAccountBanner = axsMyAccountBanner;
    this.axsMyAccountContentGroup = axsMyAccountContentGroup;
    this.axsMyAccountContentGroupRoot = axsMyAccountContentGroupRoot;
    this.axsMyAccountCustomize = axsMyAccountCustomize;
    this.axsMyAccountCustomizeLabel = axsMyAccountCustomizeLabel;
    this.axsMyAccountInfo = axsMyAccountInfo;
    this.axsMyAccountNoFsAuthorizedHeader = axsMyAccountNoFsAuthorizedHeader;
    this.axsMyAccountNoFsProfileEmail = axsMyAccountNoFsProfileEmail;
    this.axsMyAccountNoFsProfileIcon = axsMyAccountNoFsProfileIcon;
    this.axsMyAccountNoFsProfileName = axsMyAccountNoFsProfileName;
    this.axsMyAccountOrderHistory = axsMyAccountOrderHistory;
    this.axsMyAccountProfileIcon = axsMyAccountProfileIcon;
    this.axsMyAccountSalesBalance = axsMyAccountSalesBalance;
    this.axsMyAccountSalesBalanceValue = axsMyAccountSalesBalanceValue;
    this.axsMyAccountSignInBtn = axsMyAccountSignInBtn;
    this.axsMyAccountSignUpBtn = axsMyAccountSignUpBtn;
    this.axsMyAccountSupport = axsMyAccountSupport;
    this.axsMyAccountUnauthorizedHeader = axsMyAccountUnauthorizedHeader;
    this.axsMyAccountUserName = axsMyAccountUserName;
  }

  /**
   * Returns the root as a LinearLayout, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout parameters declared on the root element are not resolved
   * against any container, and nothing is attached. The caller adds the root itself.
   */
  @NonNull
  public static AxsAccountMyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout parameters from that parent. Attaching, if
   * asked for, is a separate addView after inflation.
   */
  @NonNull
  public static AxsAccountMyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. bind needs that
    // root to search for ids and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.axs_account_my_account_fragment, parent, false);
    // When attachToParent is true, parent must be non-null. The root is appended to parent's
    // children before bind runs, so a missing id throws with the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in field order, and findViewById returns the
   * first view it meets with that id.
   */
  @NonNull
  public static AxsAccountMyAccountFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each search so that, when the block is left
    // by break, it still names the view that was not found.
    int id;
    // This labelled block works as a forward jump. A failed lookup breaks out to the error path,
    // and success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.axsMyAccountAbout;
      // findViewById's return type is inferred from the variable. A view of another class under
      // this id throws ClassCastException at this assignment, instead of being treated as missing.
      LinearLayout axsMyAccountAbout = rootView.findViewById(id);
      if (axsMyAccountAbout == null) {
        break missingId;
      }

      id = R.id.axsMyAccountAppSettingsLabel;
      TextView axsMyAccountAppSettingsLabel = rootView.findViewById(id);
      if (axsMyAccountAppSettingsLabel == null) {
        break missingId;
      }

      id = R.id.axsMyAccountAppearance;
      LinearLayout axsMyAccountAppearance = rootView.findViewById(id);
      if (axsMyAccountAppearance == null) {
        break missingId;
      }

      id = R.id.axsMyAccountAuthorizedHeader;
      LinearLayout axsMyAccountAuthorizedHeader = rootView.findViewById(id);
      if (axsMyAccountAuthorizedHeader == null) {
        break missingId;
      }

      // Example: if the layout lacked axsMyAccountBalanceRoot, the first four lookups succeed and
      // id is set to that view's id. The null check then breaks out, and the message ends with the
      // resource name in the form package:id/axsMyAccountBalanceRoot.
      id = R.id.axsMyAccountBalanceRoot;
      ShimmerView axsMyAccountBalanceRoot = rootView.findViewById(id);
      if (axsMyAccountBalanceRoot == null) {
        break missingId;
      }

      id = R.id.axsMyAccountBanner;
      AXSBanner axsMyAccountBanner = rootView.findViewById(id);
      if (axsMyAccountBanner == null) {
        break missingId;
      }

      id = R.id.axsMyAccountContentGroup;
      ScrollView axsMyAccountContentGroup = rootView.findViewById(id);
      if (axsMyAccountContentGroup == null) {
        break missingId;
      }

      id = R.id.axsMyAccountContentGroupRoot;
      LinearLayout axsMyAccountContentGroupRoot = rootView.findViewById(id);
      if (axsMyAccountContentGroupRoot == null) {
        break missingId;
      }

      id = R.id.axsMyAccountCustomize;
      LinearLayout axsMyAccountCustomize = rootView.findViewById(id);
      if (axsMyAccountCustomize == null) {
        break missingId;
      }

      id = R.id.axsMyAccountCustomizeLabel;
      TextView axsMyAccountCustomizeLabel = rootView.findViewById(id);
      if (axsMyAccountCustomizeLabel == null) {
        break missingId;
      }

      id = R.id.axsMyAccountInfo;
      LinearLayout axsMyAccountInfo = rootView.findViewById(id);
      if (axsMyAccountInfo == null) {
        break missingId;
      }

      id = R.id.axsMyAccountNoFsAuthorizedHeader;
      LinearLayout axsMyAccountNoFsAuthorizedHeader = rootView.findViewById(id);
      if (axsMyAccountNoFsAuthorizedHeader == null) {
        break missingId;
      }

      id = R.id.axsMyAccountNoFsProfileEmail;
      TextView axsMyAccountNoFsProfileEmail = rootView.findViewById(id);
      if (axsMyAccountNoFsProfileEmail == null) {
        break missingId;
      }

      id = R.id.axsMyAccountNoFsProfileIcon;
      ImageView axsMyAccountNoFsProfileIcon = rootView.findViewById(id);
      if (axsMyAccountNoFsProfileIcon == null) {
        break missingId;
      }

      id = R.id.axsMyAccountNoFsProfileName;
      TextView axsMyAccountNoFsProfileName = rootView.findViewById(id);
      if (axsMyAccountNoFsProfileName == null) {
        break missingId;
      }

      id = R.id.axsMyAccountOrderHistory;
      LinearLayout axsMyAccountOrderHistory = rootView.findViewById(id);
      if (axsMyAccountOrderHistory == null) {
        break missingId;
      }

      id = R.id.axsMyAccountProfileIcon;
      ImageView axsMyAccountProfileIcon = rootView.findViewById(id);
      if (axsMyAccountProfileIcon == null) {
        break missingId;
      }

      id = R.id.axsMyAccountSalesBalance;
      LinearLayout axsMyAccountSalesBalance = rootView.findViewById(id);
      if (axsMyAccountSalesBalance == null) {
        break missingId;
      }

      id = R.id.axsMyAccountSalesBalanceValue;
      TextView axsMyAccountSalesBalanceValue = rootView.findViewById(id);
      if (axsMyAccountSalesBalanceValue == null) {
        break missingId;
      }

      id = R.id.axsMyAccountSignInBtn;
      Button axsMyAccountSignInBtn = rootView.findViewById(id);
      if (axsMyAccountSignInBtn == null) {
        break missingId;
      }

      id = R.id.axsMyAccountSignUpBtn;
      Button axsMyAccountSignUpBtn = rootView.findViewById(id);
      if (axsMyAccountSignUpBtn == null) {
        break missingId;
      }

      id = R.id.axsMyAccountSupport;
      LinearLayout axsMyAccountSupport = rootView.findViewById(id);
      if (axsMyAccountSupport == null) {
        break missingId;
      }

      id = R.id.axsMyAccountUnauthorizedHeader;
      LinearLayout axsMyAccountUnauthorizedHeader = rootView.findViewById(id);
      if (axsMyAccountUnauthorizedHeader == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four views were found.
      id = R.id.axsMyAccountUserName;
      TextView axsMyAccountUserName = rootView.findViewById(id);
      if (axsMyAccountUserName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other class throws
      // here even though every id was found. Arguments must follow the constructor's parameter
      // order. Many of them share a type, so swapping two LinearLayout arguments would compile but
      // bind the wrong views.
      return new AxsAccountMyAccountFragmentBinding((LinearLayout) rootView, axsMyAccountAbout, axsMyAccountAppSettingsLabel, axsMyAccountAppearance, axsMyAccountAuthorizedHeader, axsMyAccountBalanceRoot, axsMyAccountBanner, axsMyAccountContentGroup, axsMyAccountContentGroupRoot, axsMyAccountCustomize, axsMyAccountCustomizeLabel, axsMyAccountInfo, axsMyAccountNoFsAuthorizedHeader, axsMyAccountNoFsProfileEmail, axsMyAccountNoFsProfileIcon, axsMyAccountNoFsProfileName, axsMyAccountOrderHistory, axsMyAccountProfileIcon, axsMyAccountSalesBalance, axsMyAccountSalesBalanceValue, axsMyAccountSignInBtn, axsMyAccountSignUpBtn, axsMyAccountSupport, axsMyAccountUnauthorizedHeader, axsMyAccountUserName);
    }
    // This line is reached only through break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids fails at bind time rather than on the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
