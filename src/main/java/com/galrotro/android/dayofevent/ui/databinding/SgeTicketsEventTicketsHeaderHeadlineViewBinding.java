package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;

/** View binding of sge_tickets_event_tickets_header_headline_view.xml. */
public final class SgeTicketsEventTicketsHeaderHeadlineViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind was called with; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final LinearLayout availableOfflineGroup;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadText;

  private SgeTicketsEventTicketsHeaderHeadlineViewBinding(@NonNull View rootView, @NonNull TextView headlineText, @NonNull LinearLayout availableOfflineGroup, @NonNull ImageView downloadIcon, @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.availableOfflineGroup = availableOfflineGroup;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsHeaderHeadlineViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to a non-null parent and returns that parent, so
    // its result is not kept and bind works on parent instead.
    inflater.inflate(R.layout.sge_tickets_event_tickets_header_headline_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsHeaderHeadlineViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor; id then still holds the ID of the lookup that
    // returned null. For example, a missing download_icon is reported even though headline_text
    // and available_offline_group were found.
    missingId: {
      id = R.id.headline_text;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.available_offline_group;
      LinearLayout availableOfflineGroup = ViewBindings.findChildViewById(rootView, id);
      if (availableOfflineGroup == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsHeaderHeadlineViewBinding(rootView, headlineText, availableOfflineGroup, downloadIcon, downloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
