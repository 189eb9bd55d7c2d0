/*
 * Wraps an inflated dialog action item so callers reach its card and text views through final
 * fields. inflate builds the tree and passes its root to bind. bind looks up both views and hands
 * them to the private constructor. A missing view ends bind with a NullPointerException, so a
 * returned binding never holds null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for R.layout.layout_dialog_action_menu_item.
 */
public final class DialogActionMenuItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView containerAction;

  @NonNull
  public final TextView textAction;

  private DialogActionMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView containerAction, @NonNull TextView textAction) {
    this.rootView = rootView;
    this.containerAction = containerAction;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching picks up its layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_dialog_action_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_action;
      CardView containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = ViewIds.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      return new DialogActionMenuItemBinding((FrameLayout) rootView, containerAction, textAction);
    }
    // id still holds the lookup that failed, because each step sets it before searching;
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
