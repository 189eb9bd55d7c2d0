/*
 * Binds the bottom_more_menu layout, a CoordinatorLayout root whose children include a
 * RecyclerView, an empty-state group and several text views. A caller gets an instance from one of
 * the inflate overloads or by passing an already inflated root to bind. bind checks each child in
 * a fixed order, and only when all are present does it call the private constructor, so every
 * public field is non-null. The references are final and set once.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BottomMoreMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView captionBold;

  @NonNull
  public final RelativeLayout dialogButtonSubmit;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView imageIllustrationNoResult;

  @NonNull
  public final TextView menuCaption;

  @NonNull
  public final TextView menuCaption2;

  @NonNull
  public final LinearLayout recentOpenContainer;

  @NonNull
  public final RecyclerView recyclerviewMoreMenu;

  @NonNull
  public final TextView textDescription;

  /**
   * Private, reached only from bind, so no instance can hold a null view.
   */
  private BottomMoreMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView buttonText,
      @NonNull TextView captionBold, @NonNull RelativeLayout dialogButtonSubmit,
      @NonNull RelativeLayout emptyLayout, @NonNull ImageView imageIllustrationNoResult,
      @NonNull TextView menuCaption, @NonNull TextView menuCaption2,
      @NonNull LinearLayout recentOpenContainer, @NonNull RecyclerView recyclerviewMoreMenu,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.captionBold = captionBold;
    this.dialogButtonSubmit = dialogButtonSubmit;
    this.emptyLayout = emptyLayout;
    this.imageIllustrationNoResult = imageIllustrationNoResult;
    this.menuCaption = menuCaption;
    this.menuCaption2 = menuCaption2;
    this.recentOpenContainer = recentOpenContainer;
    this.recyclerviewMoreMenu = recyclerviewMoreMenu;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value as the layout's own root even when a parent
    // is given; the parent, if any, still sets the root's layout params.
    View root = inflater.inflate(LayoutIds.bottom_more_menu, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a CoordinatorLayout, with every id below among its
   * descendants.
   */
  @NonNull
  public static BottomMoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null result breaks out of this block with id still holding the missing id. For example,
    // if button_text and caption_bold are found but dialog_button_submit is not, id is
    // ViewIds.dialog_button_submit, the seven later lookups are skipped, and the exception names
    // that id.
    missingId: {
      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.caption_bold;
      TextView captionBold = ViewBindings.findChildViewById(rootView, id);
      if (captionBold == null) {
        break missingId;
      }

      id = ViewIds.dialog_button_submit;
      RelativeLayout dialogButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonSubmit == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.image_illustration_no_result;
      ImageView imageIllustrationNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustrationNoResult == null) {
        break missingId;
      }

      id = ViewIds.menu_caption;
      TextView menuCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      id = ViewIds.menu_caption2;
      TextView menuCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (menuCaption2 == null) {
        break missingId;
      }

      id = ViewIds.recent_open_container;
      LinearLayout recentOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentOpenContainer == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_more_menu;
      RecyclerView recyclerviewMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMoreMenu == null) {
        break missingId;
      }

      id = ViewIds.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new BottomMoreMenuBinding((CoordinatorLayout) rootView, buttonText, captionBold,
          dialogButtonSubmit, emptyLayout, imageIllustrationNoResult, menuCaption, menuCaption2,
          recentOpenContainer, recyclerviewMoreMenu, textDescription);
    }
    // getResourceName gives the full name of the id (package, type and entry), which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
