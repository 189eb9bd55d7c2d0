/*
 * Holds typed references to a layout made of a card, a ShimmerFrameLayout, a RecyclerView and a
 * ProgressBar. The inflate overloads inflate the layout and hand its root to bind. Bind finds the
 * four children in order and throws a NullPointerException naming the first id it cannot resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class OptionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the layout must declare that class under
   * container_shimmer or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final RecyclerView menuContainer;

  @NonNull
  public final ProgressBar progressBar;

  private OptionMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull RecyclerView menuContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.shimmerContainer = shimmerContainer;
    this.menuContainer = menuContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, and a non-null parent only supplies layout params
    // here.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_option_menu, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so the message below names that first missing
    // view.
    missingId: {
      id = ViewIds.cardView17;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.container_shimmer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = ViewIds.menu_container;
      RecyclerView menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // progress_bar is also used by the printer discovery binding; each lookup searches only its
      // own rootView.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast after every lookup has succeeded; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new OptionMenuBinding((ConstraintLayout) rootView, cardView, shimmerContainer,
          menuContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
