/*
 * Binds the list dialog layout. It has a header with an icon and a title, and a search bar with a
 * text field, a search button and progress indicators. It also holds a list area with a
 * RecyclerView, a message text and its own progress bar, plus negative and positive action buttons
 * with their captions. inflate produces the view tree, and bind resolves all twenty-one children
 * in a fixed order. bind leaves its labeled block at the first ID it cannot find and throws with
 * that ID's resource name. A successful bind yields one instance whose fields all reference views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind and cast there, so the layout's top
   * element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout actionButtonContainer;

  /**
   * Each action is held twice: the CardView here and its caption TextView further down, each found
   * under its own ID. The layout must define both for each action, or bind throws.
   */
  @NonNull
  public final CardView actionButtonNegative;

  @NonNull
  public final CardView actionButtonPositive;

  /**
   * Three distinct ProgressBar fields exist, autoSearchProgress, listProgress and searchProgress,
   * each resolved by its own ID. The layout must define all three even if a screen shows only one.
   */
  @NonNull
  public final ProgressBar autoSearchProgress;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final TextView buttonTextNegative;

  @NonNull
  public final TextView buttonTextPositive;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * The FrameLayout, the RecyclerView and the message TextView are looked up independently. bind
   * does not check that the list or the message actually sits inside this container.
   */
  @NonNull
  public final FrameLayout itemListContainer;

  @NonNull
  public final TextView itemListMessage;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Found by ID below the root and so a separate object from root. The child lookup skips the root
   * view itself, so the root cannot serve as this container.
   */
  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final LinearLayout searchActionContainer;

  @NonNull
  public final RelativeLayout searchBarContainer;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final EditText searchText;

  /**
   * Private, so instances only come from bind once every lookup has succeeded. The twenty-two
   * parameters are positional and many share a type, so adding a view means changing the field,
   * this signature and the call in bind in the same order.
   */
  private DialogListBinding(@NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull CardView actionButtonNegative,
      @NonNull CardView actionButtonPositive, @NonNull ProgressBar autoSearchProgress,
      @NonNull ImageView bgPic, @NonNull LinearLayout btnSearch,
      @NonNull TextView buttonTextNegative, @NonNull TextView buttonTextPositive,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogTitle,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView itemList,
      @NonNull FrameLayout itemListContainer, @NonNull TextView itemListMessage,
      @NonNull ProgressBar listProgress, @NonNull LinearLayout mainContainer,
      @NonNull ConstraintLayout outerContainer, @NonNull LinearLayout searchActionContainer,
      @NonNull RelativeLayout searchBarContainer, @NonNull ProgressBar searchProgress,
      @NonNull EditText searchText) {
    this.root = root;
    this.actionButtonContainer = actionButtonContainer;
    this.actionButtonNegative = actionButtonNegative;
    this.actionButtonPositive = actionButtonPositive;
    this.autoSearchProgress = autoSearchProgress;
    this.bgPic = bgPic;
    this.btnSearch = btnSearch;
    this.buttonTextNegative = buttonTextNegative;
    this.buttonTextPositive = buttonTextPositive;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.headerContainer = headerContainer;
    this.itemList = itemList;
    this.itemListContainer = itemListContainer;
    this.itemListMessage = itemListMessage;
    this.listProgress = listProgress;
    this.mainContainer = mainContainer;
    this.outerContainer = outerContainer;
    this.searchActionContainer = searchActionContainer;
    this.searchBarContainer = searchBarContainer;
    this.searchProgress = searchProgress;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so inflate returns the dialog's own root. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of this block, so id names the
    // view that was missing. For example, if bg_pic is absent, the first four lookups succeed, id
    // holds ViewIds.bg_pic at the break, and the later sixteen lookups never run.
    missingId: {
      id = ViewIds.action_button_container;
      ConstraintLayout actionButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.action_button_negative;
      CardView actionButtonNegative = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonNegative == null) {
        break missingId;
      }

      id = ViewIds.action_button_positive;
      CardView actionButtonPositive = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonPositive == null) {
        break missingId;
      }

      id = ViewIds.auto_search_progress;
      ProgressBar autoSearchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (autoSearchProgress == null) {
        break missingId;
      }

      id = ViewIds.bg_pic;
      ImageView bgPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = ViewIds.btn_search;
      LinearLayout btnSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ViewIds.button_text_negative;
      TextView buttonTextNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTextNegative == null) {
        break missingId;
      }

      id = ViewIds.button_text_positive;
      TextView buttonTextPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTextPositive == null) {
        break missingId;
      }

      id = ViewIds.dialog_icon;
      ImageView dialogIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.item_list_container;
      FrameLayout itemListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemListContainer == null) {
        break missingId;
      }

      id = ViewIds.item_list_message;
      TextView itemListMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemListMessage == null) {
        break missingId;
      }

      id = ViewIds.list_progress;
      ProgressBar listProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.outer_container;
      ConstraintLayout outerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = ViewIds.search_action_container;
      LinearLayout searchActionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchActionContainer == null) {
        break missingId;
      }

      id = ViewIds.search_bar_container;
      RelativeLayout searchBarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = ViewIds.search_progress;
      ProgressBar searchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. buttonTextNegative and
      // buttonTextPositive are both TextView, and the three ProgressBars share a type too, so a
      // swap here compiles but wires the wrong view to a field.
      return new DialogListBinding((CoordinatorLayout) rootView, actionButtonContainer,
          actionButtonNegative, actionButtonPositive, autoSearchProgress, bgPic, btnSearch,
          buttonTextNegative, buttonTextPositive, dialogIcon, dialogTitle, headerContainer, itemList,
          itemListContainer, itemListMessage, listProgress, mainContainer, outerContainer,
          searchActionContainer, searchBarContainer, searchProgress, searchText);
    }
    // The resource name makes the message readable, ending in id/bg_pic in the example above. Only
    // one missing view is reported per failure, so adding it back may expose the next one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
