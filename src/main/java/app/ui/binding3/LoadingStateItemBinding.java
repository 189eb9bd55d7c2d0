/*
 * Gives typed access to layout_filter_loading_state_item, whose root is a FrameLayout, holding a
 * retry button, its LinearLayout container and a loading view wrapped in ShimmerBinding. inflate
 * passes the inflated root to bind. bind finds the three views in order and throws, naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/layout_filter_loading_state_item.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #retryButton} menunjuk ke <code>@+id/button_retry</code> (<code>android.widget.Button</code>).</li>
 *     <li>{@link #loadingView} menunjuk ke <code>@+id/container_loading</code> (<code>ShimmerBinding</code>).</li>
 *     <li>{@link #retryContainer} menunjuk ke <code>@+id/container_retryButton</code> (<code>android.widget.LinearLayout</code>).</li>
 * </ul>
 */
public final class LoadingStateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button retryButton;

  /**
   * ShimmerBinding.bind casts the container_loading view to ShimmerFrameLayout, so that view must
   * be one, and the resulting binding exposes it as both root and shimmerView.
   */
  @NonNull
  public final ShimmerBinding loadingView;

  @NonNull
  public final LinearLayout retryContainer;

  private LoadingStateItemBinding(@NonNull FrameLayout rootView, @NonNull Button retryButton,
      @NonNull ShimmerBinding loadingView, @NonNull LinearLayout retryContainer) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.loadingView = loadingView;
    this.retryContainer = retryContainer;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false so the call returns the layout root; when attachToParent
    // is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(LayoutIds.layout_filter_loading_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = ResourceIds.button_retry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.container_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Called only after the null check, so ShimmerBinding's own null guard is never triggered
      // from here.
      ShimmerBinding loadingViewBinding = ShimmerBinding.bind(loadingView);

      id = ResourceIds.container_retryButton;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      // Reached only if all three views were found; the cast requires a FrameLayout root.
      return new LoadingStateItemBinding((FrameLayout) rootView, retryButton, loadingViewBinding,
          retryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
