/*
 * Binds the five required views of the fragment_review_form layout, whose root is a
 * RelativeLayout, to typed fields. inflate builds the tree and passes the root to bind. bind looks
 * each view up by ID in order and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding whose fields are all non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ReviewFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout approveButton;

  @NonNull
  public final TextView negativeLabel;

  @NonNull
  public final LinearLayout rejectButton;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final FrameLayout formContainer;

  private ReviewFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout approveButton, @NonNull TextView negativeLabel,
      @NonNull LinearLayout rejectButton, @NonNull LinearLayout actionContainer,
      @NonNull FrameLayout formContainer) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.negativeLabel = negativeLabel;
    this.rejectButton = rejectButton;
    this.actionContainer = actionContainer;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false makes the inflater return the layout root and not parent. The root
   * is then added by hand, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_review_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and a break stops them, so id names the first missing view. For
    // example, if button_reject is absent, container_action and form_container are not searched.
    missingId: {
      id = ViewIds.button_approve;
      LinearLayout approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = ViewIds.button_negative_label;
      // negativeLabel is the text inside a button, read from ID button_negative_label.
      TextView negativeLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeLabel == null) {
        break missingId;
      }

      id = ViewIds.button_reject;
      LinearLayout rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = ViewIds.container_action;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ViewIds.form_container;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the cast needs the root to be a
      // RelativeLayout.
      return new ReviewFormBinding((RelativeLayout) rootView, approveButton, negativeLabel,
          rejectButton, actionContainer, formContainer);
    }
    // Turns the ID still held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
