/*
 * Binds one custom tab item whose ConstraintLayout root is exposed twice, through getRoot and as
 * the container field. Alongside it are a content LinearLayout, a menu icon, a menu title and an
 * inner tab ConstraintLayout. inflate creates the item and defers to bind, which finds four
 * children by id and takes the container from the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SimpleCustomTabLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout content;

  public final ConstraintLayout container;

  public final ImageView menuIcon;

  public final TextView menuTitle;

  public final ConstraintLayout tabContainer;

  private SimpleCustomTabLayoutBinding(ConstraintLayout rootView,
      LinearLayout content, ConstraintLayout container,
      ImageView menuIcon, TextView menuTitle,
      ConstraintLayout tabContainer) {
    this.rootView = rootView;
    this.content = content;
    this.container = container;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
    this.tabContainer = tabContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SimpleCustomTabLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. When attachToParent is true
    // the item is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_simple_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleCustomTabLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.content;
      // content is looked up before the root is cast, so a layout missing content reports that id
      // even when the root has the wrong type.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException after content was found but before menu_icon is
      // searched.
      id = ViewIds.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = ViewIds.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = ViewIds.tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // container fills both the root and the container field, so getRoot() and container return
      // the same object, and a change made through either affects the whole item.
      return new SimpleCustomTabLayoutBinding(container, content, container,
          menuIcon, menuTitle, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
