/*
 * Binds an event info layout that is inflated straight into a caller-supplied parent. The parent
 * becomes the binding's root, and no separate layout root is returned. The five TextViews for
 * date, day, description, time and title are then looked up under that parent, and the binding is
 * built only if all five are present.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsWidgetEventBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent was passed in, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView axsEventInfoDate;

  @NonNull
  public final TextView axsEventInfoDay;

  @NonNull
  public final TextView axsEventInfoDescription;

  @NonNull
  public final TextView axsEventInfoTime;

  @NonNull
  public final TextView axsEventInfoTitle;

  private AxsWidgetEventBinding(@NonNull View rootView, @NonNull TextView axsEventInfoDate, @NonNull TextView axsEventInfoDay, @NonNull TextView axsEventInfoDescription, @NonNull TextView axsEventInfoTime, @NonNull TextView axsEventInfoTitle) {
    this.rootView = rootView;
    this.axsEventInfoDate = axsEventInfoDate;
    this.axsEventInfoDay = axsEventInfoDay;
    this.axsEventInfoDescription = axsEventInfoDescription;
    this.axsEventInfoTime = axsEventInfoTime;
    this.axsEventInfoTitle = axsEventInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. A null parent throws a NullPointerException with the
   * message parent before anything is inflated.
   */
  @NonNull
  public static AxsWidgetEventBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the parent, so the lookups that
    // follow search the parent's whole subtree. A view already in the parent with one of these IDs
    // may be found instead of the new one.
    inflater.inflate(R.layout.axs_widget_event, parent);
    return bind(parent);
  }

  @NonNull
  public static AxsWidgetEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is date, day, description, time, title, and the first missing view is reported
    // by its resource name.
    missingId: {
      id = R.id.axsEventInfoDate;
      TextView axsEventInfoDate = rootView.findViewById(id);
      if (axsEventInfoDate == null) {
        break missingId;
      }

      id = R.id.axsEventInfoDay;
      TextView axsEventInfoDay = rootView.findViewById(id);
      if (axsEventInfoDay == null) {
        break missingId;
      }

      id = R.id.axsEventInfoDescription;
      TextView axsEventInfoDescription = rootView.findViewById(id);
      if (axsEventInfoDescription == null) {
        break missingId;
      }

      id = R.id.axsEventInfoTime;
      TextView axsEventInfoTime = rootView.findViewById(id);
      if (axsEventInfoTime == null) {
        break missingId;
      }

      id = R.id.axsEventInfoTitle;
      TextView axsEventInfoTitle = rootView.findViewById(id);
      if (axsEventInfoTitle == null) {
        break missingId;
      }

      return new AxsWidgetEventBinding(rootView, axsEventInfoDate, axsEventInfoDay, axsEventInfoDescription, axsEventInfoTime, axsEventInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
