/*
 * Binds a bottom-sheet layout holding a tab strip, a ViewPager2 and an empty-state section to
 * typed fields. The empty-state section is exposed as its own EmptyStateBinding, created by
 * passing the found child to that class's bind. inflate builds the tree and calls bind, which
 * checks the three IDs in order and throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.SpannableTabLayout;

public final class TabbedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. Its root is the child found under empty_view.
   */
  @NonNull
  public final EmptyStateBinding emptyView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SpannableTabLayout tabLayout;

  private TabbedBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding emptyView, @NonNull ViewPager2 pager,
      @NonNull SpannableTabLayout tabLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.bottom_sheet_tabbed_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // A missing ID breaks out with id holding it. If empty_view is absent, the message names it
    // before the other two IDs are tried.
    missingId: {
      id = ViewIds.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the other two lookups. Anything this call throws is not caught here, so it
      // propagates before pager and tabLayout are checked.
      EmptyStateBinding binding_emptyView = EmptyStateBinding.bind(emptyView);

      id = ViewIds.rv;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SpannableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TabbedBottomSheetBinding((ConstraintLayout) rootView, binding_emptyView, pager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
