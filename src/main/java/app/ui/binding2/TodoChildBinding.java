package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TodoChildBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * divider is kept as a plain View, so its ID may belong to any widget type; every other child is
   * cast and would throw ClassCastException if the layout used an unrelated type.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final ImageView favoriteIndicator;

  @androidx.annotation.NonNull
  public final LinearLayout favoriteIndicatorContainer;

  @androidx.annotation.NonNull
  public final ImageView iconMenu;

  @androidx.annotation.NonNull
  public final LinearLayout iconMenuContainer;

  @androidx.annotation.NonNull
  public final TextView listCounter;

  @androidx.annotation.NonNull
  public final LinearLayout listCounterContainer;

  /**
   * bind casts the loading_indicator view to the imported AVLoadingIndicatorView type, so the
   * layout must use that widget or a subclass of it.
   */
  @androidx.annotation.NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @androidx.annotation.NonNull
  public final TextView menuCaption;

  @androidx.annotation.NonNull
  public final TextView menuTitle;

  @androidx.annotation.NonNull
  public final LinearLayout rightIconContainer;

  private TodoChildBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull ImageView favoriteIndicator,
      @androidx.annotation.NonNull LinearLayout favoriteIndicatorContainer,
      @androidx.annotation.NonNull ImageView iconMenu,
      @androidx.annotation.NonNull LinearLayout iconMenuContainer,
      @androidx.annotation.NonNull TextView listCounter,
      @androidx.annotation.NonNull LinearLayout listCounterContainer,
      @androidx.annotation.NonNull AVLoadingIndicatorView loadingIndicator,
      @androidx.annotation.NonNull TextView menuCaption, @androidx.annotation.NonNull TextView menuTitle,
      @androidx.annotation.NonNull LinearLayout rightIconContainer) {
    this.root = root;
    this.divider = divider;
    this.favoriteIndicator = favoriteIndicator;
    this.favoriteIndicatorContainer = favoriteIndicatorContainer;
    this.iconMenu = iconMenu;
    this.iconMenuContainer = iconMenuContainer;
    this.listCounter = listCounter;
    this.listCounterContainer = listCounterContainer;
    this.loadingIndicator = loadingIndicator;
    this.menuCaption = menuCaption;
    this.menuTitle = menuTitle;
    this.rightIconContainer = rightIconContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TodoChildBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout root that bind casts; parent may be
    // null only when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(LayoutIds.item_todo_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TodoChildBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is assigned before each of the eleven lookups and left unchanged on break, so the
    // exception reports the earliest missing child in this order; a layout lacking both menu_title
    // and list_counter reports list_counter, which is checked earlier.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.favorite_indicator;
      ImageView favoriteIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndicator == null) {
        break missingId;
      }

      // favorite_indicator, icon_menu and list_counter are each looked up before their containers,
      // so if an element and its container are both missing, the element's ID is the one reported.
      id = ViewIds.favorite_indicator_container;
      LinearLayout favoriteIndicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_menu;
      ImageView iconMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = ViewIds.icon_menu_container;
      LinearLayout iconMenuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconMenuContainer == null) {
        break missingId;
      }

      id = ViewIds.list_counter;
      TextView listCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCounter == null) {
        break missingId;
      }

      id = ViewIds.list_counter_container;
      LinearLayout listCounterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listCounterContainer == null) {
        break missingId;
      }

      id = ViewIds.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ViewIds.menu_caption;
      TextView menuCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      id = ViewIds.menu_title;
      TextView menuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = ViewIds.right_icon_container;
      LinearLayout rightIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, such as the four
      // LinearLayout containers, so a swap would still compile but assign the wrong view.
      return new TodoChildBinding((RelativeLayout) rootView, divider, favoriteIndicator,
          favoriteIndicatorContainer, iconMenu, iconMenuContainer, listCounter,
          listCounterContainer, loadingIndicator, menuCaption, menuTitle, rightIconContainer);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
