/*
 * Binds the views of LayoutIds.fragment_dashboard_group, whose root is a SwipeRefreshLayout. bind
 * looks up the recycler, the scroll container and the text view in that order, and reuses the root
 * as swipeRefresh. The first missing child ends binding with a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentDashboardGroupBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView dashboardGroupRecycler;

  /**
   * This is the same object as the private rootView; bind assigns the root here instead of
   * searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView testText;

  private FragmentDashboardGroupBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView dashboardGroupRecycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView testText) {
    this.rootView = rootView;
    this.dashboardGroupRecycler = dashboardGroupRecycler;
    this.swipeRefresh = swipeRefresh;
    this.scrollContainer = scrollContainer;
    this.testText = testText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps the parent's layout
   * parameters while letting the caller decide whether to attach. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentDashboardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_dashboard_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.dashboard_group_recycler;
      RecyclerView dashboardGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGroupRecycler == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id still names dashboard_group_recycler. A root of
      // another type throws ClassCastException here, before scroll_container and test_text are
      // checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.test_text;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      return new FragmentDashboardGroupBinding((SwipeRefreshLayout) rootView,
          dashboardGroupRecycler, swipeRefresh, scrollContainer, testText);
    }
    // Reached only through a break; the message carries the full resource name of the id assigned
    // last, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
