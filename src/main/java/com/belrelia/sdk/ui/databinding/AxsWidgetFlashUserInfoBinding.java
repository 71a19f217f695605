/*
 * Binds the views of the user-info layout for Flash tickets, which has a branding row and a user
 * row. A caller either inflates the layout into a parent through inflate or hands an already-built
 * view to bind. bind looks up eight views by id and fails on the first one it can't find. When all
 * eight are found, it passes them to the private constructor, which stores them in public final
 * fields for the caller to use.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsWidgetFlashUserInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the parent group,
   * not a view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout axsFlashUserInfoBrandingGroup;

  @NonNull
  public final ImageButton axsFlashUserInfoBrandingHelpBtn;

  @NonNull
  public final TextView axsFlashUserInfoBrandingLogoTitle;

  @NonNull
  public final LinearLayout axsFlashUserInfoGroup;

  @NonNull
  public final ImageButton axsFlashUserInfoHelpBtn;

  @NonNull
  public final ImageView axsFlashUserInfoInitials;

  @NonNull
  public final TextView axsFlashUserInfoTitle;

  @NonNull
  public final TextView axsFlashUserInfoUserName;

  /**
   * Only bind calls this, and only after every view has been found, so none of the fields is ever
   * null.
   */
  private AxsWidgetFlashUserInfoBinding(@NonNull View rootView, @NonNull LinearLayout axsFlashUserInfoBrandingGroup, @NonNull ImageButton axsFlashUserInfoBrandingHelpBtn, @NonNull TextView axsFlashUserInfoBrandingLogoTitle, @NonNull LinearLayout axsFlashUserInfoGroup, @NonNull ImageButton axsFlashUserInfoHelpBtn, @NonNull ImageView axsFlashUserInfoInitials, @NonNull TextView axsFlashUserInfoTitle, @NonNull TextView axsFlashUserInfoUserName) {
    this.rootView = rootView;
    this.axsFlashUserInfoBrandingGroup = axsFlashUserInfoBrandingGroup;
    this.axsFlashUserInfoBrandingHelpBtn = axsFlashUserInfoBrandingHelpBtn;
    this.axsFlashUserInfoBrandingLogoTitle = axsFlashUserInfoBrandingLogoTitle;
    this.axsFlashUserInfoGroup = axsFlashUserInfoGroup;
    this.axsFlashUserInfoHelpBtn = axsFlashUserInfoHelpBtn;
    this.axsFlashUserInfoInitials = axsFlashUserInfoInitials;
    this.axsFlashUserInfoTitle = axsFlashUserInfoTitle;
    this.axsFlashUserInfoUserName = axsFlashUserInfoUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWidgetFlashUserInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.axs_widget_flash_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static AxsWidgetFlashUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last id that was looked up. If the block below breaks out, the error message
    // after it names that view.
    int id;
    // Each lookup that returns null breaks out of this labeled block, and the views after it are
    // not searched. For example, if the title view is missing, the five views before it were
    // found, the user-name view is never looked up, and the exception names axsFlashUserInfoTitle.
    missingId: {
      id = R.id.axsFlashUserInfoBrandingGroup;
      LinearLayout axsFlashUserInfoBrandingGroup = rootView.findViewById(id);
      if (axsFlashUserInfoBrandingGroup == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoBrandingHelpBtn;
      ImageButton axsFlashUserInfoBrandingHelpBtn = rootView.findViewById(id);
      if (axsFlashUserInfoBrandingHelpBtn == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoBrandingLogoTitle;
      TextView axsFlashUserInfoBrandingLogoTitle = rootView.findViewById(id);
      if (axsFlashUserInfoBrandingLogoTitle == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoGroup;
      LinearLayout axsFlashUserInfoGroup = rootView.findViewById(id);
      if (axsFlashUserInfoGroup == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoHelpBtn;
      ImageButton axsFlashUserInfoHelpBtn = rootView.findViewById(id);
      if (axsFlashUserInfoHelpBtn == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoInitials;
      ImageView axsFlashUserInfoInitials = rootView.findViewById(id);
      if (axsFlashUserInfoInitials == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoTitle;
      TextView axsFlashUserInfoTitle = rootView.findViewById(id);
      if (axsFlashUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.axsFlashUserInfoUserName;
      TextView axsFlashUserInfoUserName = rootView.findViewById(id);
      if (axsFlashUserInfoUserName == null) {
        break missingId;
      }

      return new AxsWidgetFlashUserInfoBinding(rootView, axsFlashUserInfoBrandingGroup, axsFlashUserInfoBrandingHelpBtn, axsFlashUserInfoBrandingLogoTitle, axsFlashUserInfoGroup, axsFlashUserInfoHelpBtn, axsFlashUserInfoInitials, axsFlashUserInfoTitle, axsFlashUserInfoUserName);
    }
    // getResourceName turns the numeric id into its resource name, so the message can be read
    // without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
