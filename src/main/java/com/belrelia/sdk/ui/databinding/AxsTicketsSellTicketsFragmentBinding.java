/*
 * Binds the axs_tickets_sell_tickets_fragment layout, a FrameLayout root with fifteen required
 * child views, to typed final fields. Both inflate overloads end in bind. bind looks up every
 * child by ID in a fixed sequence and, only when all fifteen are present, passes them to the
 * private constructor in that same order. The first absent ID stops the sequence and becomes a
 * NullPointerException message. The class sets no adapters, listeners or text on the views; it
 * only exposes them, plus the root through getRoot.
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
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner;
import com.belrelia.sdk.ui.template.AXSEventView;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsTicketsSellTicketsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout axsSellTicketsContent;

  /**
   * This FrameLayout is a child found by ID, distinct from the root FrameLayout. Both share a
   * type, so they are told apart only by which field is used.
   */
  @NonNull
  public final FrameLayout axsSellTicketsConversionProgress;

  @NonNull
  public final AXSEventView axsSellTicketsEvent;

  /**
   * ExtendSpinner is the module's own widget. This field and the split-type spinner share that
   * type and are distinguished only by their IDs.
   */
  @NonNull
  public final ExtendSpinner axsSellTicketsExpirationTypeSpinner;

  /**
   * bind only finds this RecyclerView. It gets no adapter or layout manager here, and it shows no
   * items until both are supplied.
   */
  @NonNull
  public final RecyclerView axsSellTicketsList;

  @NonNull
  public final LinearLayout axsSellTicketsListGroup;

  /**
   * A TextInputLayout wraps the actual input. The typed text is reached through its getEditText,
   * not through this field directly.
   */
  @NonNull
  public final TextInputLayout axsSellTicketsMessage;

  @NonNull
  public final Button axsSellTicketsNextBtn;

  @NonNull
  public final LinearLayout axsSellTicketsOptionsGroup;

  /**
   * Like the message field, this is the wrapping TextInputLayout, not the text field itself.
   */
  @NonNull
  public final TextInputLayout axsSellTicketsPrice;

  @NonNull
  public final TextView axsSellTicketsPriceRange;

  @NonNull
  public final ExtendSpinner axsSellTicketsSplitTypeSpinner;

  @NonNull
  public final TextView axsSellTicketsStepOne;

  @NonNull
  public final TextView axsSellTicketsStepOneDescription;

  @NonNull
  public final TextView axsSellTicketsStepTwo;

  /**
   * The parameter order matches the lookup order in bind. Several parameters share a type, so
   * swapping two arguments of the same type would still compile but wire the wrong views.
   */
  private AxsTicketsSellTicketsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout axsSellTicketsContent,
      @NonNull FrameLayout axsSellTicketsConversionProgress,
      @NonNull AXSEventView axsSellTicketsEvent,
      @NonNull ExtendSpinner axsSellTicketsExpirationTypeSpinner,
      @NonNull RecyclerView axsSellTicketsList, @NonNull LinearLayout axsSellTicketsListGroup,
      @NonNull TextInputLayout axsSellTicketsMessage, @NonNull Button axsSellTicketsNextBtn,
      @NonNull LinearLayout axsSellTicketsOptionsGroup, @NonNull TextInputLayout axsSellTicketsPrice,
      @NonNull TextView axsSellTicketsPriceRange,
      @NonNull ExtendSpinner axsSellTicketsSplitTypeSpinner, @NonNull TextView axsSellTicketsStepOne,
      @NonNull TextView axsSellTicketsStepOneDescription,
      @NonNull TextView axsSellTicketsStepTwo) {
    this.rootView = rootView;
    this.axsSellTicketsContent = axsSellTicketsContent;
    this.axsSellTicketsConversionProgress = axsSellTicketsConversionProgress;
    this.axsSellTicketsEvent = axsSellTicketsEvent;
    this.axsSellTicketsExpirationTypeSpinner = axsSellTicketsExpirationTypeSpinner;
    this.axsSellTicketsList = axsSellTicketsList;
    this.axsSellTicketsListGroup = axsSellTicketsListGroup;
    this.axsSellTicketsMessage = axsSellTicketsMessage;
    this.axsSellTicketsNextBtn = axsSellTicketsNextBtn;
    this.axsSellTicketsOptionsGroup = axsSellTicketsOptionsGroup;
    this.axsSellTicketsPrice = axsSellTicketsPrice;
    this.axsSellTicketsPriceRange = axsSellTicketsPriceRange;
    this.axsSellTicketsSplitTypeSpinner = axsSellTicketsSplitTypeSpinner;
    this.axsSellTicketsStepOne = axsSellTicketsStepOne;
    this.axsSellTicketsStepOneDescription = axsSellTicketsStepOneDescription;
    this.axsSellTicketsStepTwo = axsSellTicketsStepTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsSellTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsSellTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Adding the root happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_tickets_sell_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsSellTicketsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the latest of the fifteen lookups. If, say, both the price range text and the
    // next button are missing, the button is looked up earlier, so its break fires first and only
    // R.id.axsSellTicketsNextBtn is reported.
    missingId: {
      id = R.id.axsSellTicketsContent;
      LinearLayout axsSellTicketsContent = rootView.findViewById(id);
      if (axsSellTicketsContent == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsConversionProgress;
      FrameLayout axsSellTicketsConversionProgress = rootView.findViewById(id);
      if (axsSellTicketsConversionProgress == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsEvent;
      AXSEventView axsSellTicketsEvent = rootView.findViewById(id);
      if (axsSellTicketsEvent == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsExpirationTypeSpinner;
      ExtendSpinner axsSellTicketsExpirationTypeSpinner = rootView.findViewById(id);
      if (axsSellTicketsExpirationTypeSpinner == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsList;
      RecyclerView axsSellTicketsList = rootView.findViewById(id);
      if (axsSellTicketsList == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsListGroup;
      LinearLayout axsSellTicketsListGroup = rootView.findViewById(id);
      if (axsSellTicketsListGroup == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsMessage;
      TextInputLayout axsSellTicketsMessage = rootView.findViewById(id);
      if (axsSellTicketsMessage == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsNextBtn;
      Button axsSellTicketsNextBtn = rootView.findViewById(id);
      if (axsSellTicketsNextBtn == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsOptionsGroup;
      LinearLayout axsSellTicketsOptionsGroup = rootView.findViewById(id);
      if (axsSellTicketsOptionsGroup == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsPrice;
      TextInputLayout axsSellTicketsPrice = rootView.findViewById(id);
      if (axsSellTicketsPrice == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsPriceRange;
      TextView axsSellTicketsPriceRange = rootView.findViewById(id);
      if (axsSellTicketsPriceRange == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsSplitTypeSpinner;
      ExtendSpinner axsSellTicketsSplitTypeSpinner = rootView.findViewById(id);
      if (axsSellTicketsSplitTypeSpinner == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsStepOne;
      TextView axsSellTicketsStepOne = rootView.findViewById(id);
      if (axsSellTicketsStepOne == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsStepOneDescription;
      TextView axsSellTicketsStepOneDescription = rootView.findViewById(id);
      if (axsSellTicketsStepOneDescription == null) {
        break missingId;
      }

      id = R.id.axsSellTicketsStepTwo;
      TextView axsSellTicketsStepTwo = rootView.findViewById(id);
      if (axsSellTicketsStepTwo == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after every child was found. A wrong root
      // type therefore surfaces as ClassCastException, not as a missing-ID error.
      return new AxsTicketsSellTicketsFragmentBinding((FrameLayout) rootView,
          axsSellTicketsContent, axsSellTicketsConversionProgress, axsSellTicketsEvent,
          axsSellTicketsExpirationTypeSpinner, axsSellTicketsList, axsSellTicketsListGroup,
          axsSellTicketsMessage, axsSellTicketsNextBtn, axsSellTicketsOptionsGroup,
          axsSellTicketsPrice, axsSellTicketsPriceRange, axsSellTicketsSplitTypeSpinner,
          axsSellTicketsStepOne, axsSellTicketsStepOneDescription, axsSellTicketsStepTwo);
    }
    // Reached only through a break. The resource name follows the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
