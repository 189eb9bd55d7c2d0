/*
 * Binds the dialog_table_data_detail layout, a CoordinatorLayout root with 11 required
 * descendants. These include two RecyclerViews, a header with icon, title and caption, dividers
 * and a nested scroll container. inflate builds the tree, can attach it to a parent, and hands the
 * root to bind. bind finds each ID in a fixed order and throws with the resource name of the first
 * one missing, so a returned instance has every field set. The binding installs no adapters and
 * sets no text; callers must do that on the exposed views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Offers only the three-argument inflate; callers without a parent pass null and false explicitly.
 */
public final class TableDataDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Typed as a plain View, as is headerContainerDivider, so only View methods such as visibility
   * and background are available on it.
   */
  @NonNull
  public final View actionDivider;

  @NonNull
  public final RecyclerView actionRecycler;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CardView containerIcon;

  /**
   * One of two RecyclerViews, the other being actionRecycler. Each needs its own adapter and
   * layout manager set by callers before it shows anything.
   */
  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * A CardView, like containerIcon. It is a separate view from the header and from the scroll
   * container.
   */
  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final View headerContainerDivider;

  @NonNull
  public final ImageView imageIcon;

  /**
   * A NestedScrollView nested inside the tree. It is not the root, which is the CoordinatorLayout
   * returned by getRoot().
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView title;

  private TableDataDetailBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull View actionDivider, @NonNull RecyclerView actionRecycler, @NonNull TextView caption,
      @NonNull CardView containerIcon, @NonNull RecyclerView detailRecycler,
      @NonNull CardView draggableIndicator, @NonNull LinearLayout headerContainer,
      @NonNull View headerContainerDivider, @NonNull ImageView imageIcon,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.actionDivider = actionDivider;
    this.actionRecycler = actionRecycler;
    this.caption = caption;
    this.containerIcon = containerIcon;
    this.detailRecycler = detailRecycler;
    this.draggableIndicator = draggableIndicator;
    this.headerContainer = headerContainer;
    this.headerContainerDivider = headerContainerDivider;
    this.imageIcon = imageIcon;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TableDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not parent, is returned and passed to bind.
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.dialog_table_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableDataDetailBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order, action_divider first and title last. Example: if only
    // image_icon is missing, eight lookups succeed, the ninth breaks, and the message names
    // image_icon.
    missingId: {
      id = ViewIds.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = ViewIds.action_recycler;
      RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionRecycler == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.header_container_divider;
      View headerContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerDivider == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's top element to
      // be a CoordinatorLayout; otherwise ClassCastException is thrown here.
      return new TableDataDetailBinding((CoordinatorLayout) rootView, actionDivider, actionRecycler,
          caption, containerIcon, detailRecycler, draggableIndicator, headerContainer,
          headerContainerDivider, imageIcon, scrollContainer, title);
    }
    // id holds the ID that failed, because the block exits right after that lookup.
    // getResourceName converts it to package:type/entry form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
