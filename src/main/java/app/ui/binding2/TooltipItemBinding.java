package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TooltipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boldLabel;

  @NonNull
  public final TextView message;

  private TooltipItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boldLabel,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.boldLabel = boldLabel;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached. A non-null parent still shapes its layout
    // parameters, and the addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.item_simple_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup. If both views are missing,
    // bold_label is the one reported.
    missingId: {
      id = ViewIds.bold_label;
      TextView boldLabel = ViewBindings.findChildViewById(rootView, id);
      if (boldLabel == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TooltipItemBinding((ConstraintLayout) rootView, boldLabel, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
