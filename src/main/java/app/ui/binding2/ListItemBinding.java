/*
 * Binds the views of a list row whose root is a RelativeLayout to typed fields. Unlike the other
 * bindings here it offers only bind, so the caller must already have the row inflated and pass its
 * root. bind searches for ten child ids in a fixed order and throws a NullPointerException naming
 * the first missing one. Otherwise it builds the binding. No field aliases the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteIndicator;

  @NonNull
  public final LinearLayout favoriteIndicatorContainer;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final LinearLayout iconMenuContainer;

  @NonNull
  public final TextView listCounter;

  @NonNull
  public final LinearLayout listCounterContainer;

  @NonNull
  public final TextView menuCaption;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final LinearLayout rightIconContainer;

  /**
   * Private; bind calls it only after all ten lookups have returned non-null views.
   */
  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView favoriteIndicator, @NonNull LinearLayout favoriteIndicatorContainer,
      @NonNull ImageView iconMenu, @NonNull LinearLayout iconMenuContainer,
      @NonNull TextView listCounter, @NonNull LinearLayout listCounterContainer,
      @NonNull TextView menuCaption, @NonNull TextView menuTitle,
      @NonNull LinearLayout rightIconContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.favoriteIndicator = favoriteIndicator;
    this.favoriteIndicatorContainer = favoriteIndicatorContainer;
    this.iconMenu = iconMenu;
    this.iconMenuContainer = iconMenuContainer;
    this.listCounter = listCounter;
    this.listCounterContainer = listCounterContainer;
    this.menuCaption = menuCaption;
    this.menuTitle = menuTitle;
    this.rightIconContainer = rightIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout, but it is cast only at construction, after all ten lookups.
   * A wrongly typed root with every child present therefore fails with ClassCastException at the
   * return.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when no view below the root has the id, which sends control
      // to the throw.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite_indicator;
      ImageView favoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndicator == null) {
        break missingId;
      }

      id = R.id.favorite_indicator_container;
      LinearLayout favoriteIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.icon_menu_container;
      LinearLayout iconMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuContainer == null) {
        break missingId;
      }

      id = R.id.list_counter;
      TextView listCounter = ViewBindings.findChildViewById(rootView, id);
      if (listCounter == null) {
        break missingId;
      }

      id = R.id.list_counter_container;
      LinearLayout listCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (listCounterContainer == null) {
        break missingId;
      }

      id = R.id.menu_caption;
      TextView menuCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.right_icon_container;
      LinearLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      // The cast root is kept privately and exposed through getRoot with its narrowed
      // RelativeLayout type.
      return new ListItemBinding((RelativeLayout) rootView, divider, favoriteIndicator,
          favoriteIndicatorContainer, iconMenu, iconMenuContainer, listCounter, listCounterContainer,
          menuCaption, menuTitle, rightIconContainer);
    }
    // For example, if divider through list_counter_container are all found but menu_caption is
    // not, id holds menu_caption's id and the message names it; menu_title and
    // right_icon_container are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
