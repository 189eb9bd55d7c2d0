/*
 * Gives typed access to the views of the fragment_clock_in layout, which it can either inflate
 * itself or bind to an existing view tree. Both inflate overloads end in bind, which resolves each
 * required child in a fixed order and throws an exception naming the first one that is missing.
 * Four of the children are included sub-layouts. For each of these, bind finds the included root
 * view and wraps it in its own nested binding, so those fields expose bindings rather than raw
 * views. Every field is set once in the private constructor and never reassigned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.HorizontalChipGroup;

public final class ClockInBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalChipGroup chipGroup;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final LinearLayout totalContainer;

  /**
   * A ConstraintLayout Group, which switches the visibility of the views it references together
   * instead of containing them as children.
   */
  @NonNull
  public final Group dateContainer;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final RecyclerView eventRecyclerView;

  /**
   * Nested binding for an included layout. Its inner views are reached through it, and its getRoot
   * gives the included root view.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final ShimmerBinding shimmerLayoutDate;

  @NonNull
  public final ShimmerLayoutBinding2 shimmerLayoutFull;

  @NonNull
  public final ShimmerBinding2 shimmerLayoutModule;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group titleContainer;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noDataSubtitleText;

  /**
   * Private: only bind creates instances, and it does so after its null checks.
   */
  private ClockInBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull HorizontalChipGroup chipGroup, @NonNull LinearLayout messageContainer,
      @NonNull LinearLayout totalContainer, @NonNull Group dateContainer,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView dateRecyclerView,
      @NonNull RecyclerView eventRecyclerView, @NonNull ShimmerLayoutBinding shimmerLayout,
      @NonNull ShimmerBinding shimmerLayoutDate, @NonNull ShimmerLayoutBinding2 shimmerLayoutFull,
      @NonNull ShimmerBinding2 shimmerLayoutModule, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull Group titleContainer, @NonNull TextView totalItem,
      @NonNull TextView noDataText, @NonNull TextView noDataSubtitleText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.messageContainer = messageContainer;
    this.totalContainer = totalContainer;
    this.dateContainer = dateContainer;
    this.mainContent = mainContent;
    this.dateRecyclerView = dateRecyclerView;
    this.eventRecyclerView = eventRecyclerView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutDate = shimmerLayoutDate;
    this.shimmerLayoutFull = shimmerLayoutFull;
    this.shimmerLayoutModule = shimmerLayoutModule;
    this.dateText = dateText;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.totalItem = totalItem;
    this.noDataText = noDataText;
    this.noDataSubtitleText = noDataSubtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container and placing it is left to the caller.
   */
  @NonNull
  public static ClockInBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching is done explicitly below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.fragment_clock_in, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; when it is false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInBinding2 bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw after this block; only the return inside the block
    // ends the method normally.
    missingId: {
      // The lookup result is cast to the declared type at this line, so a view that has this id
      // but another class throws ClassCastException.
      id = ViewIds.chip_group_container;
      HorizontalChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_total;
      LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = ViewIds.date_container;
      Group dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.rv_date;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.rv_event;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_layout;
      // Included layouts are first found as plain View because only their presence is checked
      // here; the typed wrapping happens in the nested bind call that follows.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; the views inside
      // the include are resolved by that binding's bind, not here.
      ShimmerLayoutBinding binding_shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayout);

      id = ViewIds.shimmer_layout_date;
      View shimmerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutDate == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmerLayoutDate = ShimmerBinding.bind(shimmerLayoutDate);

      id = ViewIds.shimmer_layout_full;
      View shimmerLayoutFull = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFull == null) {
        break missingId;
      }
      ShimmerLayoutBinding2 binding_shimmerLayoutFull = ShimmerLayoutBinding2.bind(shimmerLayoutFull);

      id = ViewIds.shimmer_layout_module;
      View shimmerLayoutModule = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutModule == null) {
        break missingId;
      }
      ShimmerBinding2 binding_shimmerLayoutModule = ShimmerBinding2.bind(shimmerLayoutModule);

      id = ViewIds.text_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      Group titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.total_item;
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data_subtitle;
      TextView noDataSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubtitleText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. A different root type throws ClassCastException only
      // after all seventeen child lookups have succeeded.
      return new ClockInBinding2((CoordinatorLayout) rootView, chipGroup, messageContainer,
          totalContainer, dateContainer, mainContent, dateRecyclerView, eventRecyclerView,
          binding_shimmerLayout, binding_shimmerLayoutDate, binding_shimmerLayoutFull,
          binding_shimmerLayoutModule, dateText, titleText, titleContainer, totalItem, noDataText,
          noDataSubtitleText);
    }
    // Reached only by a break. id still holds the id of the lookup that failed: for example
    // shimmer_layout_date, if that include is absent while every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
