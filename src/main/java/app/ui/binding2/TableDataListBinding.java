/*
 * Binds the table data list screen. Its ConstraintLayout root holds a page information text, a
 * title text, a RecyclerView inside a SwipeRefreshLayout, and two included layouts for the error
 * and shimmer states. inflate builds the tree and passes it to bind. bind resolves the children in
 * order and throws at the first missing id. The two included layouts are handed to their own
 * binding classes, so this binding exposes nested bindings rather than raw views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("all")
public final class TableDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its views are reached through this object's own fields.
   */
  @NonNull
  public final ErrorVisualizationBinding errorContainer;

  @NonNull
  public final TextView pageInformation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerLayoutBinding shimmerGeneralList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleTest;

  private TableDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorVisualizationBinding errorContainer, @NonNull TextView pageInformation,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerLayoutBinding shimmerGeneralList,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView titleTest) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.pageInformation = pageInformation;
    this.recyclerView = recyclerView;
    this.shimmerGeneralList = shimmerGeneralList;
    this.swipeContainer = swipeContainer;
    this.titleTest = titleTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent-derived layout parameters until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the screen root rather than the parent; parent, when given,
    // only supplies layout parameters before the optional addView.
    View root = inflater.inflate(LayoutIds.fragment_table_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableDataListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included error layout is found under the id error_visualization_container, which
      // differs from the field name errorContainer.
      id = ViewIds.error_visualization_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The found view is bound right away, before the remaining lookups. A failure inside
      // ErrorVisualizationBinding.bind propagates from here, and the page information and later
      // lookups never run.
      ErrorVisualizationBinding binding_errorContainer = ErrorVisualizationBinding.bind(errorContainer);

      id = ViewIds.page_information;
      TextView pageInformation = ViewBindings.findChildViewById(rootView, id);
      if (pageInformation == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_general_list;
      // Looked up as a plain View because ShimmerLayoutBinding.bind, not this class, checks its
      // type and contents.
      View shimmerGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGeneralList == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_shimmerGeneralList = ShimmerLayoutBinding.bind(shimmerGeneralList);

      id = ViewIds.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = ViewIds.title_test;
      TextView titleTest = ViewBindings.findChildViewById(rootView, id);
      if (titleTest == null) {
        break missingId;
      }

      // The nested binding objects are stored in place of the raw included views, and the cast
      // requires the root to be a ConstraintLayout.
      return new TableDataListBinding((ConstraintLayout) rootView, binding_errorContainer,
          pageInformation, recyclerView, binding_shimmerGeneralList, swipeContainer, titleTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
