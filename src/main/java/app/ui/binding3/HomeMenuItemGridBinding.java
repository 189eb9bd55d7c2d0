/*
 * Binds one home menu grid item from layout_home_menu_item_grid: a CardView, an
 * AppCompatImageView, a TextView and a TextViewPlus under a LinearLayout root. inflate inflates
 * the layout, optionally adds it to parent and passes the root to bind. bind searches for the four
 * children in order and throws, naming the first id it cannot find, before any instance exists.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.commons.view.TextViewPlus;

public final class HomeMenuItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: homeMenuItemIcon maps to card_homeMenuItemIcon,
   * homeMenuItemInitial to text_homeMenuItemInitial, and title to text_title. Only the lookups in
   * bind tie each field to its id.
   */
  @NonNull
  public final CardView homeMenuItemIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView homeMenuItemInitial;

  @NonNull
  public final TextViewPlus title;

  private HomeMenuItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull CardView homeMenuItemIcon, @NonNull AppCompatImageView icon,
      @NonNull TextView homeMenuItemInitial, @NonNull TextViewPlus title) {
    this.rootView = rootView;
    this.homeMenuItemIcon = homeMenuItemIcon;
    this.icon = icon;
    this.homeMenuItemInitial = homeMenuItemInitial;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root while still taking layout params
    // from parent. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.layout_home_menu_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = ResourceIds.card_homeMenuItemIcon;
      CardView homeMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuItemIcon == null) {
        break missingId;
      }

      // The id is the bare name icon, so the first descendant carrying it under the root is the
      // one bound.
      id = ResourceIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.text_homeMenuItemInitial;
      TextView homeMenuItemInitial = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuItemInitial == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextViewPlus title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new HomeMenuItemGridBinding((LinearLayout) rootView, homeMenuItemIcon, icon,
          homeMenuItemInitial, title);
    }
    // Names the id of the failed lookup, for example card_homeMenuItemIcon when the card is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
