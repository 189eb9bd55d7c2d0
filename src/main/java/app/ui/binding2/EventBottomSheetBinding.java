/*
 * Binds the event bottom sheet layout, a ConstraintLayout holding a RecyclerView, a drag indicator
 * view and a SwipeRefreshLayout. There is only the three-argument inflate, and it takes a non-null
 * parent. It inflates without attaching, adds the root when asked, and hands it to bind, which
 * throws if any of the three ids is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class EventBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView dashboardRecycler;

  /**
   * Typed as plain View, so whatever widget sits under R.id.draggable_indicator passes the lookup
   * without a type check.
   */
  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private EventBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView dashboardRecycler, @NonNull View draggableIndicator,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.dashboardRecycler = dashboardRecycler;
    this.draggableIndicator = draggableIndicator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the sheet root, which bind casts; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_event_inside_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run dashboard_recycler, draggable_indicator, swipe_refresh; a break keeps the id of
    // the first one absent.
    missingId: {
      id = R.id.dashboard_recycler;
      RecyclerView dashboardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecycler == null) {
        break missingId;
      }

      id = R.id.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EventBottomSheetBinding((ConstraintLayout) rootView, dashboardRecycler,
          draggableIndicator, swipeRefresh);
    }
    // If only swipe_refresh is missing, the first two lookups pass and the message names
    // swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
