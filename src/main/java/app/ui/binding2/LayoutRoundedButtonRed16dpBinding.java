/*
 * Binds layout_rounded_button_red_16dp, a FrameLayout root wrapping one required AppCompatButton
 * with id btn_action. Both inflate overloads end in bind. bind returns the holder when the button
 * is found and otherwise throws a NullPointerException naming btn_action.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LayoutRoundedButtonRed16dpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  private LayoutRoundedButtonRed16dpBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and never attaches, so the root gets no layout params from its
   * layout_ attributes until the caller adds it to a container.
   */
  @NonNull
  public static LayoutRoundedButtonRed16dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundedButtonRed16dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_rounded_button_red_16dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundedButtonRed16dpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // There is only one lookup, so a break here leaves id at btn_action, and the error names that
    // id.
    missingId: {
      id = ViewIds.btn_action;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new LayoutRoundedButtonRed16dpBinding((FrameLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
