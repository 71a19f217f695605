/*
 * Binds the large card's text layout, which holds four TextViews: primary and secondary titles, a
 * date-time line and an info line. inflate adds the layout's views into the given parent and binds
 * that parent. So the parent acts as the root. bind finds the four TextViews by ID and fails on
 * the first absent one.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;

/** View binding of sge_tickets_event_tickets_large_card_view_text.xml. */
public final class SgeTicketsEventTicketsLargeCardViewTextBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; the binding keeps it and hands it
   * back from getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textTitlePrimary;

  @NonNull
  public final TextView textTitleSecondary;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textInfo;

  private SgeTicketsEventTicketsLargeCardViewTextBinding(@NonNull View rootView, @NonNull TextView textTitlePrimary, @NonNull TextView textTitleSecondary, @NonNull TextView textDatetime, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.textDatetime = textDatetime;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardViewTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so the null case is rejected explicitly with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_event_tickets_large_card_view_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardViewTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, titles first; id is updated before each one, so after a break
    // the error names the first missing view.
    missingId: {
      id = R.id.text_title_primary;
      TextView textTitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_title_secondary;
      TextView textTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSecondary == null) {
        break missingId;
      }

      id = R.id.text_datetime;
      TextView textDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, which is what lets every field be
      // @NonNull.
      return new SgeTicketsEventTicketsLargeCardViewTextBinding(rootView, textTitlePrimary, textTitleSecondary, textDatetime, textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
