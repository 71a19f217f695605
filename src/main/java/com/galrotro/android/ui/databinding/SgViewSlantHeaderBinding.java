/*
 * Binds layout sg_view_slant_header to typed fields for eleven required views, several of them
 * this app's own view classes. inflate attaches the layout to a parent and calls bind on that
 * parent; bind finds each view by id in a fixed order and builds the binding, or throws naming the
 * first id it cannot find. The fields are final, so a binding stays tied to the views found when
 * it was made.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.view.brand.BrandActionsBar;
import com.galrotro.android.ui.view.brand.SlantView;

/** View binding of sg_view_slant_header.xml. */
public final class SgViewSlantHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind; coming from inflate, it is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ForegroundImageView imageHeader;

  @NonNull
  public final SlantView viewSlant;

  @NonNull
  public final BrandActionsBar layoutActions;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameCopy;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textSummaryCopy;

  @NonNull
  public final Space spaceBottom;

  /**
   * Only bind calls this, after all eleven lookups returned views, so every public field is
   * non-null.
   */
  private SgViewSlantHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout layoutHeader, @NonNull ForegroundImageView imageHeader, @NonNull SlantView viewSlant, @NonNull BrandActionsBar layoutActions, @NonNull FrameLayout layoutContent, @NonNull TextView textName, @NonNull TextView textNameCopy, @NonNull TextView textSubtitle, @NonNull TextView textSummary, @NonNull TextView textSummaryCopy, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.imageHeader = imageHeader;
    this.viewSlant = viewSlant;
    this.layoutActions = layoutActions;
    this.layoutContent = layoutContent;
    this.textName = textName;
    this.textNameCopy = textNameCopy;
    this.textSubtitle = textSubtitle;
    this.textSummary = textSummary;
    this.textSummaryCopy = textSummaryCopy;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent and binds parent, so the returned binding's root is the caller's own view
   * group.
   */
  @NonNull
  public static SgViewSlantHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A Java caller can still pass null despite @NonNull; it fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_slant_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewSlantHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this labelled block when it finds nothing,
    // leaving id at the missing view; for example, with text_name_copy absent, the lookups after
    // it are skipped and the message names text_name_copy.
    missingId: {
      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.image_header;
      // findChildViewById is generic, so its result is cast to ForegroundImageView on assignment;
      // a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      ForegroundImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.view_slant;
      SlantView viewSlant = ViewBindings.findChildViewById(rootView, id);
      if (viewSlant == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      BrandActionsBar layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_copy;
      TextView textNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (textNameCopy == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_summary_copy;
      TextView textSummaryCopy = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryCopy == null) {
        break missingId;
      }

      // The space is looked up like the other views, so it must be present too.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      return new SgViewSlantHeaderBinding(rootView, layoutHeader, imageHeader, viewSlant, layoutActions, layoutContent, textName, textNameCopy, textSubtitle, textSummary, textSummaryCopy, spaceBottom);
    }
    // getResourceName turns the stored int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
