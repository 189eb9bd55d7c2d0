/*
 * Holds typed references to the views of the item_apps_menu_group layout: a LinearLayout root with
 * a card, a title area, an icon container and image, a grid RecyclerView and a label. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and hands it to
 * bind. bind finds each required child by id. It either returns a binding whose fields all point
 * into that one tree, or throws naming the first id it could not find. Callers place the tree with
 * getRoot and fill it through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AppsMenuGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind casts the one root view into both fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView containerMenuItem;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView iconGrid;

  @NonNull
  public final RecyclerView rvGridMenu;

  @NonNull
  public final TextView tvLabel;

  private AppsMenuGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull CardView containerMenuItem, @NonNull ConstraintLayout containerTitle,
      @NonNull LinearLayout iconContainer, @NonNull ImageView iconGrid,
      @NonNull RecyclerView rvGridMenu, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.root = root;
    this.containerMenuItem = containerMenuItem;
    this.containerTitle = containerTitle;
    this.iconContainer = iconContainer;
    this.iconGrid = iconGrid;
    this.rvGridMenu = rvGridMenu;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The inflater
    // then returns the new root itself rather than the parent, which is the view bind needs. Any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(LayoutIds.item_apps_menu_group, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsMenuGroupBinding bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // The root is cast, not looked up by id, so a root that is not a LinearLayout throws
      // ClassCastException before any child lookup runs.
      LinearLayout root = (LinearLayout) rootView;

      id = ViewIds.container_menu_item;
      CardView containerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuItem == null) {
        break missingId;
      }

      id = ViewIds.container_title;
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_grid;
      ImageView iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = ViewIds.rv_grid_menu;
      RecyclerView rvGridMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvGridMenu == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AppsMenuGroupBinding((LinearLayout) rootView, root, containerMenuItem,
          containerTitle, iconContainer, iconGrid, rvGridMenu, tvLabel);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
