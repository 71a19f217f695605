/*
 * Holds typed references to three child views of the sge_action_header layout: an ImageView, a
 * GalroTroContentLoadingProgressBar and a GalroTroTextView. inflate places the layout inside a
 * required parent and then binds against that parent, so getRoot returns the parent itself. bind
 * looks up each child by id in turn and throws a NullPointerException that names the first id it
 * cannot find.
 */
package com.galrotro.android.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeActionHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressAction;

  @NonNull
  public final GalroTroTextView textAction;

  private SgeActionHeaderBinding(@NonNull View rootView, @NonNull ImageView imageAction,
                                 @NonNull GalroTroContentLoadingProgressBar progressAction,
                                 @NonNull GalroTroTextView textAction) {
    this.rootView = rootView;
    this.imageAction = imageAction;
    this.progressAction = progressAction;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is caught here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the parent is the view that bind searches and keeps as root.
    inflater.inflate(R.layout.sge_action_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeActionHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the view currently sought. If a lookup fails, the break leaves the
    // labeled block with that id still set, and the shared error path reports it. For example, if
    // image_action is found but progress_action is not, the message names progress_action.
    int id;
    missingId: {
      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.progress_action;
      GalroTroContentLoadingProgressBar progressAction = ViewBindings.findChildViewById(rootView, id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.text_action;
      GalroTroTextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      return new SgeActionHeaderBinding(rootView, imageAction, progressAction, textAction);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
