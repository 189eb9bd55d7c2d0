/*
 * Binds the views of a bottom sheet header layout that is attached straight into a caller-supplied
 * parent. The header has a card action button with its text, a drag indicator card, an icon inside
 * a left card, title and subtitle texts, and a constraint Group. inflate attaches the layout to
 * the parent and then passes the parent to bind. bind looks up each child id in a fixed order and
 * builds the binding only when all eight are found. An instance holds view references and nothing
 * else.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class BottomSheetWithIconHeaderBinding implements ViewBinding {
  /**
   * The view handed to bind. When the binding comes from inflate, this is the caller's parent and
   * not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView leftIconContainer;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references; it does not
   * contain them the way a ViewGroup does.
   */
  @NonNull
  public final Group titleContainer;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * succeeded.
   */
  private BottomSheetWithIconHeaderBinding(@NonNull View rootView,
      @NonNull CardView actionButton, @NonNull TextView actionText,
      @NonNull CardView draggableIndicator, @NonNull AppCompatImageView icon,
      @NonNull CardView leftIconContainer, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull Group titleContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.draggableIndicator = draggableIndicator;
    this.icon = icon;
    this.leftIconContainer = leftIconContainer;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the descendants of rootView. For example, if the layout lacks both
   * action_text and icon, the exception names action_text because it is checked first.
   */
  @NonNull
  public static BottomSheetWithIconHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is written just before each lookup, so when the block is left early it still holds the id
    // that failed, and one error path serves all eight checks.
    missingId: {
      id = ViewIds.action_button;
      CardView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.left_icon_container;
      CardView leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = ViewIds.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      Group titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new BottomSheetWithIconHeaderBinding(rootView, actionButton, actionText,
          draggableIndicator, icon, leftIconContainer, textSubtitle, textTitle, titleContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller has to catch that type to
    // handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the other inflate methods in this package, this one has no attach flag: the parent is
   * required and the layout is always attached to it.
   */
  @NonNull
  public static BottomSheetWithIconHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so the parent is checked here before
    // the inflater uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so bind then searches the parent's
    // whole subtree, which can hold views besides this layout's.
    inflater.inflate(LayoutIds.flowui_layout_bottom_sheet_with_icon_header, parent);
    return bind(parent);
  }
}
