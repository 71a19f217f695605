/*
 * Binds one row of the card-choice list: a LinearLayout root with a radio button, a title text and
 * a card-type image. inflate creates the row from axs_sell_choose_card_list_item and passes its
 * root to bind. bind resolves the three children by id and throws a NullPointerException naming
 * the first one that is absent. Each binding instance belongs to one inflated row and keeps that
 * row's views in final fields.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsSellChooseCardListItemBinding
 * for use with view binding.
 */
public final class AxsSellChooseCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton axsListItemCreditCardRadioBtn;

  @NonNull
  public final TextView axsListItemCreditCardTitle;

  @NonNull
  public final ImageView axsListItemCreditCardTypeImg;

  private AxsSellChooseCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton axsListItemCreditCardRadioBtn,
      @NonNull TextView axsListItemCreditCardTitle,
      @NonNull ImageView axsListItemCreditCardTypeImg) {
    this.rootView = rootView;
    this.axsListItemCreditCardRadioBtn = axsListItemCreditCardRadioBtn;
    this.axsListItemCreditCardTitle = axsListItemCreditCardTitle;
    this.axsListItemCreditCardTypeImg = axsListItemCreditCardTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsSellChooseCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsSellChooseCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row's own root as the returned view while still using
    // parent for layout params. When attachToParent is true, addView adds the row, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.axs_sell_choose_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsSellChooseCardListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // The checks run radio button, then title, then image, so if the radio button and the image
      // are both absent the error names the radio button's id.
      id = R.id.axsListItemCreditCardRadioBtn;
      RadioButton axsListItemCreditCardRadioBtn = rootView.findViewById(id);
      if (axsListItemCreditCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.axsListItemCreditCardTitle;
      TextView axsListItemCreditCardTitle = rootView.findViewById(id);
      if (axsListItemCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.axsListItemCreditCardTypeImg;
      ImageView axsListItemCreditCardTypeImg = rootView.findViewById(id);
      if (axsListItemCreditCardTypeImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new AxsSellChooseCardListItemBinding((LinearLayout) rootView,
          axsListItemCreditCardRadioBtn, axsListItemCreditCardTitle, axsListItemCreditCardTypeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
