/*
 * Holds typed references to the ten child views of the order status header layout and to the root
 * they were found under. inflate attaches the layout into the given parent and then binds against
 * that parent, so the parent becomes the root. bind looks up each id in turn and builds the
 * binding only when every view is present. At the first missing id the lookup stops and throws a
 * NullPointerException naming that id's resource.
 */
package com.galrotro.android.dayofevent.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.orderstatus.R;

/** View binding of sg_order_status_header.xml. */
public final class SgOrderStatusHeaderBinding implements ViewBinding {
  /**
   * The view the children were looked up under. When the binding comes from inflate, this is the
   * parent that was passed in, not a newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewClickTarget;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ImageView imageDetails;

  @NonNull
  public final TextView textTitlePrimary;

  @NonNull
  public final TextView textTitleSecondary;

  @NonNull
  public final TextView textMessagePrimary;

  @NonNull
  public final TextView textMessageSecondary;

  @NonNull
  public final View viewDividerOpen;

  @NonNull
  public final RecyclerView recyclerImportantItems;

  /**
   * Private, so a binding can only come from bind or inflate, which have already checked that
   * every view exists.
   */
  private SgOrderStatusHeaderBinding(@NonNull View rootView, @NonNull View viewClickTarget, @NonNull ImageView imageStatus, @NonNull TextView textStatus, @NonNull ImageView imageDetails, @NonNull TextView textTitlePrimary, @NonNull TextView textTitleSecondary, @NonNull TextView textMessagePrimary, @NonNull TextView textMessageSecondary, @NonNull View viewDividerOpen, @NonNull RecyclerView recyclerImportantItems) {
    this.rootView = rootView;
    this.viewClickTarget = viewClickTarget;
    this.imageStatus = imageStatus;
    this.textStatus = textStatus;
    this.imageDetails = imageDetails;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.textMessagePrimary = textMessagePrimary;
    this.textMessageSecondary = textMessageSecondary;
    this.viewDividerOpen = viewDividerOpen;
    this.recyclerImportantItems = recyclerImportantItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgOrderStatusHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time for Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.sg_order_status_header, parent);
    // bind searches from parent, so the header's views are found among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static SgOrderStatusHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the missing view's
    // id, so a single error path below serves all ten lookups.
    missingId: {
      id = R.id.view_click_target;
      // ViewBindings.findChildViewById searches under the root's children, so the root's own id
      // never matches.
      View viewClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewClickTarget == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.image_details;
      ImageView imageDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDetails == null) {
        break missingId;
      }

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

      id = R.id.text_message_primary;
      TextView textMessagePrimary = ViewBindings.findChildViewById(rootView, id);
      if (textMessagePrimary == null) {
        break missingId;
      }

      id = R.id.text_message_secondary;
      TextView textMessageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSecondary == null) {
        break missingId;
      }

      id = R.id.view_divider_open;
      View viewDividerOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOpen == null) {
        break missingId;
      }

      id = R.id.recycler_important_items;
      RecyclerView recyclerImportantItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImportantItems == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups found a view, so every field of the binding
      // is non-null.
      return new SgOrderStatusHeaderBinding(rootView, viewClickTarget, imageStatus, textStatus, imageDetails, textTitlePrimary, textTitleSecondary, textMessagePrimary, textMessageSecondary, viewDividerOpen, recyclerImportantItems);
    }
    // getResourceName returns a name in the form package:id/entry. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if text_status is absent, the first four lookups succeed, the message names
    // text_status, and the remaining six lookups are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
