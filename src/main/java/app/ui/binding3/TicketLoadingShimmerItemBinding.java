/*
 * Binds a placeholder item made of five FrameLayout blocks under a ConstraintLayout root. inflate
 * builds the tree from its layout resource and passes it to bind. bind looks up block1 through
 * block5 in numeric order and throws on the first one that is absent. Otherwise it stores all five
 * through the private constructor, and callers reach each block through its public field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketLoadingShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout block1;

  @NonNull
  public final FrameLayout block2;

  @NonNull
  public final FrameLayout block3;

  @NonNull
  public final FrameLayout block4;

  @NonNull
  public final FrameLayout block5;

  private TicketLoadingShimmerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout block1, @NonNull FrameLayout block2,
      @NonNull FrameLayout block3, @NonNull FrameLayout block4,
      @NonNull FrameLayout block5) {
    this.rootView = rootView;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.block5 = block5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketLoadingShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The manual addView below runs only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.layout_ticket_loading_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketLoadingShimmerItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Trace with block4 missing: the ids for block1 to block3 resolve, id is set to block4, and
    // its lookup returns null. The break skips block5, so the message names block4 even if block5
    // is also missing.
    missingId: {
      id = ResourceIds.block1;
      FrameLayout block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = ResourceIds.block2;
      FrameLayout block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = ResourceIds.block3;
      FrameLayout block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = ResourceIds.block4;
      FrameLayout block4 = ViewBindings.findChildViewById(rootView, id);
      if (block4 == null) {
        break missingId;
      }

      id = ResourceIds.block5;
      FrameLayout block5 = ViewBindings.findChildViewById(rootView, id);
      if (block5 == null) {
        break missingId;
      }

      // The root cast is the last step, after all five blocks are found. A root of another type
      // throws ClassCastException here.
      return new TicketLoadingShimmerItemBinding((ConstraintLayout) rootView, block1, block2, block3,
          block4, block5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
