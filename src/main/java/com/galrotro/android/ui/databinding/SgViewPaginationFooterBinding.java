/*
 * Binds layout sg_view_pagination_footer to typed fields for its seven required views, among them
 * an error image, a loading bar, an error text and two buttons. inflate attaches the layout to a
 * parent and passes the parent to bind, which looks each view up by id in order and returns the
 * binding, or throws for the first id it cannot find.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;

/** View binding of sg_view_pagination_footer.xml. */
public final class SgViewPaginationFooterBinding implements ViewBinding {
  /**
   * After inflate this is the parent given to it, because bind is called on that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final LinearLayout layoutTextAndButtons;

  @NonNull
  public final TextView textError;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  /**
   * Private; bind calls it only when all seven lookups succeeded, so no field holds null.
   */
  private SgViewPaginationFooterBinding(@NonNull View rootView, @NonNull FrameLayout layoutIcon, @NonNull ImageView imageError, @NonNull ContentLoadingProgressBar progressLoading, @NonNull LinearLayout layoutTextAndButtons, @NonNull TextView textError, @NonNull Button buttonOne, @NonNull Button buttonTwo) {
    this.rootView = rootView;
    this.layoutIcon = layoutIcon;
    this.imageError = imageError;
    this.progressLoading = progressLoading;
    this.layoutTextAndButtons = layoutTextAndButtons;
    this.textError = textError;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPaginationFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent, which is why
    // bind is handed parent.
    inflater.inflate(R.layout.sg_view_pagination_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewPaginationFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup; on failure the break jumps past the return with
    // that id kept, so a missing button_two leaves id at R.id.button_two after the first six views
    // were found.
    missingId: {
      id = R.id.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ContentLoadingProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.layout_text_and_buttons;
      LinearLayout layoutTextAndButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAndButtons == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.button_one;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      return new SgViewPaginationFooterBinding(rootView, layoutIcon, imageError, progressLoading, layoutTextAndButtons, textError, buttonOne, buttonTwo);
    }
    // getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
