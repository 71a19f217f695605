/*
 * Ties the swaps explainer layout to its title, markdown body and learn-more button. Both inflate
 * methods funnel into bind, which finds the three views under the root in a fixed order and fails
 * on the first one that is missing.
 */
package com.galrotro.android.swaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.swaps.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

/** View binding of fragment_swaps_explainer.xml. */
public final class FragmentSwapsExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MarkdownTextViewLayout body;

  @NonNull
  public final Button buttonLearnMore;

  private FragmentSwapsExplainerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull MarkdownTextViewLayout body, @NonNull Button buttonLearnMore) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.buttonLearnMore = buttonLearnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapsExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapsExplainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params while
    // the binding still gets the layout's own root; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_swaps_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapsExplainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        // id keeps the last lookup tried: if title is found but body is not, the break leaves id
        // at R.id.body and the message names body.
        break missingId;
      }

      id = R.id.body;
      MarkdownTextViewLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_learn_more;
      Button buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new FragmentSwapsExplainerBinding((ConstraintLayout) rootView, title, body, buttonLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
