/*
 * Holds typed references to the views of one home menu row so callers can set them without
 * repeated lookups. Callers either call inflate, which creates the view tree and passes it to
 * bind, or call bind directly on a row that already exists, such as a recycled one. bind resolves
 * each child by id in a fixed order. It either returns a binding with every reference set or
 * throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_child_home_menu} layout. */
public final class ChildHomeMenuItemBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ic_chevron id, not by an id named chevron.
   */
  public final ImageView chevron;

  public final CardView iconContainer;

  public final TextView initialMenu;

  public final View lineDivider;

  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public final ImageView childLabelIcon;

  public final TextView childLabelMainInfo;

  public final LinearLayout childLabelTotal;

  public final TextView groupMainInfo;

  public final ImageView menuIcon;

  public final TextView menuLabel;

  public final TextView totalItem;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the view arguments
   * is null.
   */
  private ChildHomeMenuItemBinding(@NonNull ConstraintLayout rootView, ImageView chevron,
      CardView iconContainer, TextView initialMenu, View lineDivider,
      AVLoadingIndicatorView loadingIndicator, @NonNull ConstraintLayout contentLayout,
      ImageView childLabelIcon, TextView childLabelMainInfo, LinearLayout childLabelTotal,
      TextView groupMainInfo, ImageView menuIcon, TextView menuLabel, TextView totalItem) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.iconContainer = iconContainer;
    this.initialMenu = initialMenu;
    this.lineDivider = lineDivider;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.childLabelIcon = childLabelIcon;
    this.childLabelMainInfo = childLabelMainInfo;
    this.childLabelTotal = childLabelTotal;
    this.groupMainInfo = groupMainInfo;
    this.menuIcon = menuIcon;
    this.menuLabel = menuLabel;
    this.totalItem = totalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root. The row is added by hand only when asked, so RecyclerView adapters, whose list
    // attaches rows itself, can use the same path.
    View root = inflater.inflate(LayoutIds.item_child_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a child view is absent the exception is thrown with
    // the row already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ChildHomeMenuItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. Definite assignment holds because every break follows an assignment.
    int id;
    // Any failed lookup leaves this block early, skipping the return and reaching the throw below.
    missingId: {
      id = ViewIds.ic_chevron;
      // findChildViewById searches the root's descendants rather than the root itself, so the
      // root's own id never matches. The cast throws ClassCastException if the view under this id
      // has another type.
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.initial_menu;
      TextView initialMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initialMenu == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This cast sets no id, so a ClassCastException here comes from the root's type, not from an
      // absent child.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.menu_child_label_icon;
      ImageView childLabelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childLabelIcon == null) {
        break missingId;
      }

      id = ViewIds.menu_child_label_main_info;
      TextView childLabelMainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (childLabelMainInfo == null) {
        break missingId;
      }

      id = ViewIds.menu_child_label_total;
      LinearLayout childLabelTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (childLabelTotal == null) {
        break missingId;
      }

      id = ViewIds.menu_group_main_info;
      TextView groupMainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupMainInfo == null) {
        break missingId;
      }

      id = ViewIds.menu_icon;
      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = ViewIds.menu_label;
      TextView menuLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      id = ViewIds.total_item;
      TextView totalItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      // The root is cast once more for the private field; it is the same object as contentLayout.
      return new ChildHomeMenuItemBinding((ConstraintLayout) rootView, chevron, iconContainer,
          initialMenu, lineDivider, loadingIndicator, contentLayout, childLabelIcon,
          childLabelMainInfo, childLabelTotal, groupMainInfo, menuIcon, menuLabel, totalItem);
    }
    // getResourceName turns the failed id into its package:id/entry form for the message, for
    // example a name ending in id/menu_label when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
