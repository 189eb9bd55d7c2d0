/*
 * Binds an already inflated settings menu row. There is no inflate method, so a caller passes a
 * view that contains these ids. bind resolves eleven children by id in order, uses the root itself
 * as menuHolder, and throws naming the first id that yields no view. Only a full set of views
 * reaches the private constructor, so every public field is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class SettingsMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final LinearLayout iconMenuContainer;

  @NonNull
  public final ImageView ivActionArrow;

  @NonNull
  public final TextView menuCaption;

  /**
   * Same object as the root; the lookup under the menu_holder id fills menuHolder2 instead.
   */
  @NonNull
  public final LinearLayout menuHolder;

  /**
   * Found by searching below the root under the menu_holder id, so it is a descendant and a
   * different view from menuHolder.
   */
  @NonNull
  public final ConstraintLayout menuHolder2;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ShimmerFrameLayout newLabel;

  @NonNull
  public final LinearLayout rightIconContainer;

  /**
   * Arguments are positional. Three ImageViews, three TextViews and three LinearLayouts share
   * types, so the order here and in bind's final call must match or views are swapped without a
   * compile error.
   */
  private SettingsMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView extraIcon, @NonNull TextView extraText, @NonNull ImageView iconMenu,
      @NonNull LinearLayout iconMenuContainer, @NonNull ImageView ivActionArrow,
      @NonNull TextView menuCaption, @NonNull LinearLayout menuHolder,
      @NonNull ConstraintLayout menuHolder2, @NonNull TextView menuTitle,
      @NonNull ShimmerFrameLayout newLabel, @NonNull LinearLayout rightIconContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.extraIcon = extraIcon;
    this.extraText = extraText;
    this.iconMenu = iconMenu;
    this.iconMenuContainer = iconMenuContainer;
    this.ivActionArrow = ivActionArrow;
    this.menuCaption = menuCaption;
    this.menuHolder = menuHolder;
    this.menuHolder2 = menuHolder2;
    this.menuTitle = menuTitle;
    this.newLabel = newLabel;
    this.rightIconContainer = rightIconContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.extra_icon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = ViewIds.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = ViewIds.icon_menu_container;
      LinearLayout iconMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_action_arrow;
      ImageView ivActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow == null) {
        break missingId;
      }

      id = ViewIds.menu_caption;
      TextView menuCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById only searches
      // descendants. This cast runs before the remaining lookups, so a root that is not a
      // LinearLayout fails with ClassCastException even when later views are missing.
      LinearLayout menuHolder = (LinearLayout) rootView;

      // The result is cast implicitly at the assignment, so a view under this id that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      id = ViewIds.menu_holder;
      ConstraintLayout menuHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (menuHolder2 == null) {
        break missingId;
      }

      id = ViewIds.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = ViewIds.new_label;
      ShimmerFrameLayout newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = ViewIds.right_icon_container;
      LinearLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      return new SettingsMenuItemBinding((LinearLayout) rootView, divider, extraIcon, extraText,
          iconMenu, iconMenuContainer, ivActionArrow, menuCaption, menuHolder, menuHolder2,
          menuTitle, newLabel, rightIconContainer);
    }
    // For example, if only new_label is absent, the nine earlier lookups succeed, id holds
    // ViewIds.new_label at the break, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
