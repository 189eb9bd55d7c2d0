/*
 * Binds a load-state list item under a FrameLayout root. It holds a retry area with its button and
 * a shimmer container with a placeholder RecyclerView. inflate builds the tree from its layout and
 * hands it to bind. bind requires all four views and throws on the first one that is absent.
 * Nothing in this class changes which of these views is visible; callers must handle that through
 * the public fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketLoadStateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonRetry;

  /**
   * bind checks the button before this wrapper, so if both are absent the error names
   * button_retry.
   */
  @NonNull
  public final LinearLayout containerRetryButton;

  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final RecyclerView recyclerTicketPlaceholderShimmer;

  private TicketLoadStateItemBinding(@NonNull FrameLayout rootView, @NonNull Button buttonRetry,
      @NonNull LinearLayout containerRetryButton,
      @NonNull ShimmerFrameLayout containerShimmer,
      @NonNull RecyclerView recyclerTicketPlaceholderShimmer) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.containerRetryButton = containerRetryButton;
    this.containerShimmer = containerShimmer;
    this.recyclerTicketPlaceholderShimmer = recyclerTicketPlaceholderShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketLoadStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for its layout params but is not attached. Attaching
    // happens below only when requested, and it requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ticket_load_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketLoadStateItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = ResourceIds.container_retryButton;
      LinearLayout containerRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (containerRetryButton == null) {
        break missingId;
      }

      id = ResourceIds.container_shimmer;
      ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      id = ResourceIds.recycler_ticketPlaceholderShimmer;
      // Last of the four lookups. Reaching the return below means the retry button, its wrapper,
      // the shimmer container and this list were all found.
      RecyclerView recyclerTicketPlaceholderShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicketPlaceholderShimmer == null) {
        break missingId;
      }

      return new TicketLoadStateItemBinding((FrameLayout) rootView, buttonRetry,
          containerRetryButton, containerShimmer, recyclerTicketPlaceholderShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
