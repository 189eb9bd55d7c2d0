/*
 * Binds the layout_asset_selection_list layout, a searchable item list screen. It has a search bar
 * with text input, clear, scan and search buttons, and start and end action containers. It also
 * has three progress indicators, a list with a message text and container, an overlay, and title,
 * cancel and other-action texts. inflate builds the tree from that resource and passes the root to
 * bind. bind checks nineteen child ids in order and stops at the first missing one with a
 * NullPointerException that names it. Otherwise it fills every final field in one constructor
 * call.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCyreTorListBinding implements ViewBinding {
  /**
   * The layout root from getRoot. It is separate from outerContainer, which is found as a child by
   * its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainerEnd;

  @NonNull
  public final LinearLayout actionContainerStart;

  /**
   * One of three separate progress bars; listProgress and searchProgress are the others.
   */
  @NonNull
  public final ProgressBar autoSearchProgress;

  @NonNull
  public final ImageView btnClearSearch;

  /**
   * Both btnScan and btnSearch are LinearLayouts, not Button views.
   */
  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FrameLayout itemListContainer;

  /**
   * A text shown inside the list area, held apart from the RecyclerView itemList.
   */
  @NonNull
  public final TextView itemListMessage;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * A ConstraintLayout child found under outer_container, not the root, even though the root is
   * also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout outerContainer;

  /**
   * A FrameLayout looked up under overlay_container; bind requires it like every other field.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ProgressBar searchProgress;

  /**
   * The only editable field in this binding.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOtherAction;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all nineteen lookups have returned non-null views.
   */
  private LayoutCyreTorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainerEnd, @NonNull LinearLayout actionContainerStart,
      @NonNull ProgressBar autoSearchProgress, @NonNull ImageView btnClearSearch,
      @NonNull LinearLayout btnScan, @NonNull LinearLayout btnSearch,
      @NonNull RecyclerView itemList, @NonNull FrameLayout itemListContainer,
      @NonNull TextView itemListMessage, @NonNull ProgressBar listProgress,
      @NonNull LinearLayout mainContainer, @NonNull ConstraintLayout outerContainer,
      @NonNull FrameLayout overlayContainer, @NonNull ConstraintLayout searchBarContainer,
      @NonNull ProgressBar searchProgress, @NonNull EditText searchText,
      @NonNull TextView textCancel, @NonNull TextView textOtherAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionContainerEnd = actionContainerEnd;
    this.actionContainerStart = actionContainerStart;
    this.autoSearchProgress = autoSearchProgress;
    this.btnClearSearch = btnClearSearch;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.itemList = itemList;
    this.itemListContainer = itemListContainer;
    this.itemListMessage = itemListMessage;
    this.listProgress = listProgress;
    this.mainContainer = mainContainer;
    this.outerContainer = outerContainer;
    this.overlayContainer = overlayContainer;
    this.searchBarContainer = searchBarContainer;
    this.searchProgress = searchProgress;
    this.searchText = searchText;
    this.textCancel = textCancel;
    this.textOtherAction = textOtherAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCyreTorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_asset_selection_list. false is passed so the call returns the layout root
    // itself. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_asset_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the same order as the fields are declared. The first null one stops the method.
   * Example: if btn_scan is missing, the five lookups before it succeed, id holds the btn_scan id
   * at the break, and the message names btn_scan. The later lookups never run.
   */
  @NonNull
  public static LayoutCyreTorListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Every break leaves this labeled block with id still set to the lookup that just failed.
    missingId: {
      id = ViewIds.action_container_end;
      LinearLayout actionContainerEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionContainerEnd == null) {
        break missingId;
      }

      id = ViewIds.action_container_start;
      LinearLayout actionContainerStart = ViewBindings.findChildViewById(rootView, id);
      if (actionContainerStart == null) {
        break missingId;
      }

      id = ViewIds.auto_search_progress;
      ProgressBar autoSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (autoSearchProgress == null) {
        break missingId;
      }

      id = ViewIds.btn_clear_search;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = ViewIds.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The list and its container are separate required views. Removing either from the layout
      // makes bind throw.
      id = ViewIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.item_list_container;
      FrameLayout itemListContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemListContainer == null) {
        break missingId;
      }

      id = ViewIds.item_list_message;
      TextView itemListMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemListMessage == null) {
        break missingId;
      }

      id = ViewIds.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Found like any other child. Its ConstraintLayout type matches the root's, but it is a
      // different view.
      id = ViewIds.outer_container;
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = ViewIds.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = ViewIds.search_bar_container;
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = ViewIds.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = ViewIds.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = ViewIds.text_other_action;
      TextView textOtherAction = ViewBindings.findChildViewById(rootView, id);
      if (textOtherAction == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, no break is left and the block always returns.
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
      // missing-id message is not used in that case.
      return new LayoutCyreTorListBinding((ConstraintLayout) rootView, actionContainerEnd,
          actionContainerStart, autoSearchProgress, btnClearSearch, btnScan, btnSearch, itemList,
          itemListContainer, itemListMessage, listProgress, mainContainer, outerContainer,
          overlayContainer, searchBarContainer, searchProgress, searchText, textCancel,
          textOtherAction, title);
    }
    // Only a break reaches this line. The message carries the full resource name of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
