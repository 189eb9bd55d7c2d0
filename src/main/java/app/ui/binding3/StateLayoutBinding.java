/*
 * Binds a FrameLayout-rooted layout that holds four children. Two are includes, each wrapped in
 * its own nested binding; the others are a ShimmerFrameLayout and a LinearLayout. inflate and
 * inflateInto create the tree from LayoutIds.acto_dialog_ticket_list_filter and hand it to bind.
 * bind fails with a NullPointerException naming the first missing child.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class StateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshErrorBinding emptyState;

  @NonNull
  public final RetryErrorBinding errorState;

  @NonNull
  public final ShimmerFrameLayout loadingState;

  @NonNull
  public final LinearLayout successContainer;

  private StateLayoutBinding(@NonNull FrameLayout rootView, @NonNull RefreshErrorBinding emptyState,
      @NonNull RetryErrorBinding errorState, @NonNull ShimmerFrameLayout loadingState,
      @NonNull LinearLayout successContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.successContainer = successContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflateInto with no parent and no attaching, so the root is inflated without
   * parent layout parameters.
   */
  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * When autoAdd is true, parent must be non-null, because addView is called on it after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static StateLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean autoAdd) {
    View root = inflater.inflate(LayoutIds.acto_dialog_ticket_list_filter, parent, false);
    if (autoAdd) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.container_empty;
      // Both includes are found as plain Views and wrapped right away by RefreshErrorBinding and
      // RetryErrorBinding. The emptyState and errorState fields hold those bindings, not the raw
      // views.
      View container_empty = ViewBindings.findChildViewById(rootView, id);
      if (container_empty == null) {
        break missingId;
      }
      RefreshErrorBinding binding_emptyState = RefreshErrorBinding.bind(container_empty);

      id = ResourceIds.container_error;
      View container_error = ViewBindings.findChildViewById(rootView, id);
      if (container_error == null) {
        break missingId;
      }
      RetryErrorBinding binding_errorState = RetryErrorBinding.bind(container_error);

      id = ResourceIds.container_loading;
      ShimmerFrameLayout loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = ResourceIds.container_success;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found.
      return new StateLayoutBinding((FrameLayout) rootView, binding_emptyState, binding_errorState,
          loadingState, successContainer);
    }
    // id still names the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
