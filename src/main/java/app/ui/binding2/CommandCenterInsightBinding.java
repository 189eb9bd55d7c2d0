/*
 * Maps the item layout for a command center insight card onto eleven typed, final fields. inflate
 * builds the layout detached, adds it to the parent only on request, and passes it to bind. bind
 * looks up each child by id in declaration order and builds the holder only when all are present.
 * Otherwise it throws with the name of the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CommandCenterInsightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final LinearLayout containerActionCheckAll;

  @NonNull
  public final LinearLayout containerActionClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconContainer;

  /**
   * Typed as a plain View, so any view class at the icon_divider id satisfies bind.
   */
  @NonNull
  public final View iconDivider;

  /**
   * Typed as MaterialCardView, while AssetCellBinding expects a CardView at the same
   * main_container id. This layout must provide the Material subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments unchanged; bind passes them in the same order as its lookups.
   */
  private CommandCenterInsightBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView chevronIcon, @NonNull LinearLayout containerActionCheckAll,
      @NonNull LinearLayout containerActionClose, @NonNull ImageView icon,
      @NonNull CardView iconContainer, @NonNull View iconDivider,
      @NonNull MaterialCardView mainContainer, @NonNull TextView mainInfo,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chevronIcon = chevronIcon;
    this.containerActionCheckAll = containerActionCheckAll;
    this.containerActionClose = containerActionClose;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.iconDivider = iconDivider;
    this.mainContainer = mainContainer;
    this.mainInfo = mainInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandCenterInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false as the third argument makes inflate return the new root itself rather than the parent.
    View root = inflater.inflate(LayoutIds.item_command_center_insight, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches descendants of rootView, so the root itself cannot satisfy any of
   * these ids. id is assigned just before each lookup to record which view a break refers to.
   */
  @NonNull
  public static CommandCenterInsightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Normal completion returns from inside the block. Control leaves it only through break, so
    // the code after it handles every missing view in one place.
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = ViewIds.container_action_check_all;
      LinearLayout containerActionCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (containerActionCheckAll == null) {
        break missingId;
      }

      id = ViewIds.container_action_close;
      LinearLayout containerActionClose = ViewBindings.findChildViewById(rootView, id);
      if (containerActionClose == null) {
        break missingId;
      }

      // The icon id name also appears in AssetCellBinding. Lookups are limited to this root's
      // subtree, so the same id in another layout does not interfere.
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_divider;
      View iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have already passed.
      return new CommandCenterInsightBinding((LinearLayout) rootView, checkbox, chevronIcon,
          containerActionCheckAll, containerActionClose, icon, iconContainer, iconDivider,
          mainContainer, mainInfo, subtitle, title);
    }
    // The numeric id is turned into its resource name so that the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
