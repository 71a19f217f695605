/*
 * Binds the screen built from axs_sell_choose_card_fragment: a FrameLayout root holding a banner,
 * a content LinearLayout, an explanation text, a RecyclerView, a nested loadable-screen layout and
 * a review-listing button. inflate creates the views and delegates to bind, which looks up each
 * child by id in a fixed order and builds the binding only once all six are found. The loader
 * child is itself wrapped by AxsTemplateSimpleLoadableScreenBinding.bind, so the views inside it
 * must be present too. Every field is final and set once in the constructor, so the binding keeps
 * the same view references for its whole life.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;

/**
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsSellChooseCardFragmentBinding
 * for use with view binding.
 */
public final class AxsSellChooseCardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSBanner axsChooseCreditCardBanner;

  @NonNull
  public final LinearLayout axsChooseCreditCardContent;

  @NonNull
  public final TextView axsChooseCreditCardExplanation;

  @NonNull
  public final RecyclerView axsChooseCreditCardList;

  /**
   * Holds a nested binding, not a view; the loader's own views are reached through its fields and
   * its root through getRoot.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsChooseCreditCardLoader;

  @NonNull
  public final Button axsChooseCreditCardReviewListingBtn;

  private AxsSellChooseCardFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AXSBanner axsChooseCreditCardBanner,
      @NonNull LinearLayout axsChooseCreditCardContent,
      @NonNull TextView axsChooseCreditCardExplanation,
      @NonNull RecyclerView axsChooseCreditCardList,
      @NonNull AxsTemplateSimpleLoadableScreenBinding axsChooseCreditCardLoader,
      @NonNull Button axsChooseCreditCardReviewListingBtn) {
    this.rootView = rootView;
    this.axsChooseCreditCardBanner = axsChooseCreditCardBanner;
    this.axsChooseCreditCardContent = axsChooseCreditCardContent;
    this.axsChooseCreditCardExplanation = axsChooseCreditCardExplanation;
    this.axsChooseCreditCardList = axsChooseCreditCardList;
    this.axsChooseCreditCardLoader = axsChooseCreditCardLoader;
    this.axsChooseCreditCardReviewListingBtn = axsChooseCreditCardReviewListingBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsSellChooseCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsSellChooseCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and the returned view is
    // this layout's root; passing true would return parent instead. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.axs_sell_choose_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsSellChooseCardFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.axsChooseCreditCardBanner;
      AXSBanner axsChooseCreditCardBanner = rootView.findViewById(id);
      if (axsChooseCreditCardBanner == null) {
        break missingId;
      }

      id = R.id.axsChooseCreditCardContent;
      LinearLayout axsChooseCreditCardContent = rootView.findViewById(id);
      if (axsChooseCreditCardContent == null) {
        break missingId;
      }

      id = R.id.axsChooseCreditCardExplanation;
      TextView axsChooseCreditCardExplanation = rootView.findViewById(id);
      if (axsChooseCreditCardExplanation == null) {
        break missingId;
      }

      id = R.id.axsChooseCreditCardList;
      RecyclerView axsChooseCreditCardList = rootView.findViewById(id);
      if (axsChooseCreditCardList == null) {
        break missingId;
      }

      id = R.id.axsChooseCreditCardLoader;
      // Looked up as a plain View because it is wrapped in its own binding class below rather than
      // stored as a widget type.
      View axsChooseCreditCardLoader = rootView.findViewById(id);
      if (axsChooseCreditCardLoader == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException naming one of the loader's ids, so
      // the review button is only looked up after the loader is fully bound.
      AxsTemplateSimpleLoadableScreenBinding binding_axsChooseCreditCardLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsChooseCreditCardLoader);

      id = R.id.axsChooseCreditCardReviewListingBtn;
      Button axsChooseCreditCardReviewListingBtn = rootView.findViewById(id);
      if (axsChooseCreditCardReviewListingBtn == null) {
        break missingId;
      }

      return new AxsSellChooseCardFragmentBinding((FrameLayout) rootView, axsChooseCreditCardBanner,
          axsChooseCreditCardContent, axsChooseCreditCardExplanation, axsChooseCreditCardList,
          binding_axsChooseCreditCardLoader, axsChooseCreditCardReviewListingBtn);
    }
    // Example: if the list is absent, id still holds R.id.axsChooseCreditCardList when the block
    // is left, so the message ends with that entry's resource name, of the form
    // package:id/axsChooseCreditCardList; the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
