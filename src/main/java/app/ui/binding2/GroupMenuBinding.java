/*
 * Binds a menu-group layout whose LinearLayout root holds an add link, two cards, a RecyclerView
 * and a title, and exposes each as a final field. inflate adds the view to a parent only when
 * asked, then calls bind. bind resolves the five children in order and throws naming the first
 * absent one. The one-argument inflate covers callers with no parent at hand.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GroupMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView addUserLink;

  public final CardView buttonAdd;

  public final CardView cardContainer;

  public final RecyclerView list;

  public final TextView menuTitle;

  /**
   * Private, so every instance comes from bind with all five views non-null; buttonAdd and
   * cardContainer are both CardView, so swapping them in bind's call would still compile.
   */
  private GroupMenuBinding(LinearLayout rootView, ImageView addUserLink, CardView buttonAdd,
      CardView cardContainer, RecyclerView list, TextView menuTitle) {
    this.rootView = rootView;
    this.addUserLink = addUserLink;
    this.buttonAdd = buttonAdd;
    this.cardContainer = cardContainer;
    this.list = list;
    this.menuTitle = menuTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // Looks up every child view by ID; throws naming the first one that is missing.
  public static GroupMenuBinding bind(View rootView) {
    // Example: with add_user_link and button_add found but card_container missing, viewId stays at
    // card_container when the exception message is built.
    int viewId;
    viewId = ViewIds.add_user_link;
    ImageView addUserLink = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
    if (addUserLink != null) {
      viewId = ViewIds.button_add;
      CardView buttonAdd = (CardView) ViewBindings.findChildViewById(rootView, viewId);
      if (buttonAdd != null) {
        viewId = ViewIds.card_container;
        CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardContainer != null) {
          viewId = ViewIds.list;
          // Returned without an adapter or layout manager; the caller supplies both.
          RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
          if (list != null) {
            viewId = ViewIds.menu_title;
            TextView menuTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (menuTitle != null) {
              // The root is cast to LinearLayout only after all five children exist; a different
              // root type gives ClassCastException.
              return new GroupMenuBinding((LinearLayout) rootView, addUserLink, buttonAdd, cardContainer, list, menuTitle);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Passes a null root and no attachment, so the inflated view gets no parent-derived layout
   * params and stays detached until the caller adds it.
   */
  public static GroupMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forced to false so view is this layout's root; root must be non-null when
    // attachToRoot is true.
    View view = inflater.inflate(LayoutIds.item_group_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
