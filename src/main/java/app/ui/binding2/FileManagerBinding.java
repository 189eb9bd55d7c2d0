/*
 * Binds the file manager screen, rooted at a CoordinatorLayout, to typed references for its
 * toolbars, search and selection controls, move panel, file and folder-path lists, and placeholder
 * views. inflate builds the tree and hands its root to bind, which fetches every required child in
 * a fixed order and stops at the first one that is absent. The shimmer child is wrapped by
 * SkeletonCardsBinding.bind, so this binding holds a nested binding instead of a plain view. A
 * caller gets either a fully populated object or an exception, and no field is left null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FileManagerBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it by casting the view it was given, so that view must be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final LinearLayout backStateMultipleSelect;

  @NonNull
  public final TextView cancelMoveButton;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ConstraintLayout moveFileContainer;

  @NonNull
  public final LinearLayout deleteSelected;

  @NonNull
  public final LinearLayout downloadSelected;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding built from the view with ID layout_shimmer, not that view itself.
   */
  @NonNull
  public final SkeletonCardsBinding shimmerLayout;

  /**
   * Found through more2_container, a different ID from moreContainer's more_container. Each view
   * has a single ID, so these two fields never refer to the same view.
   */
  @NonNull
  public final LinearLayout more2Container;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final LinearLayout moveSelected;

  @NonNull
  public final RecyclerView fileListView;

  @NonNull
  public final RecyclerView folderPathView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView selectedItemCountText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView totalItemText;

  /**
   * This field and the two toolbar fields that follow are all required. Each is found through its
   * own ID: toolbar, toolbar_search_mode and toolbar_selection_mode.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout searchModeToolbar;

  @NonNull
  public final ConstraintLayout selectionModeToolbar;

  @NonNull
  public final TextView noDataText;

  /**
   * Takes the root plus 29 child references in the order bind resolves them. It does no checks of
   * its own, and its only caller is bind, which has already null-tested every reference.
   */
  private FileManagerBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull LinearLayout backSearchState, @NonNull LinearLayout backStateMultipleSelect,
      @NonNull TextView cancelMoveButton, @NonNull TextView moveButton,
      @NonNull LinearLayout messageContainer, @NonNull ConstraintLayout moveFileContainer,
      @NonNull LinearLayout deleteSelected, @NonNull LinearLayout downloadSelected,
      @NonNull AppCompatEditText searchEdit, @NonNull LinearLayout filterContainer,
      @NonNull ImageView fileIcon, @NonNull ImageView imageView,
      @NonNull SkeletonCardsBinding shimmerLayout, @NonNull LinearLayout more2Container,
      @NonNull LinearLayout moreContainer, @NonNull LinearLayout moveSelected,
      @NonNull RecyclerView fileListView, @NonNull RecyclerView folderPathView,
      @NonNull LinearLayout searchContainer, @NonNull TextView selectedItemCountText,
      @NonNull TextView subtitle, @NonNull TextView totalItemText,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout searchModeToolbar,
      @NonNull ConstraintLayout selectionModeToolbar, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.backStateMultipleSelect = backStateMultipleSelect;
    this.cancelMoveButton = cancelMoveButton;
    this.moveButton = moveButton;
    this.messageContainer = messageContainer;
    this.moveFileContainer = moveFileContainer;
    this.deleteSelected = deleteSelected;
    this.downloadSelected = downloadSelected;
    this.searchEdit = searchEdit;
    this.filterContainer = filterContainer;
    this.fileIcon = fileIcon;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
    this.more2Container = more2Container;
    this.moreContainer = moreContainer;
    this.moveSelected = moveSelected;
    this.fileListView = fileListView;
    this.folderPathView = folderPathView;
    this.searchContainer = searchContainer;
    this.selectedItemCountText = selectedItemCountText;
    this.subtitle = subtitle;
    this.totalItemText = totalItemText;
    this.toolbar = toolbar;
    this.searchModeToolbar = searchModeToolbar;
    this.selectionModeToolbar = selectionModeToolbar;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent. It passes a null parent with no attachment, so
   * the inflater has no parent from which to build LayoutParams for the root.
   */
  @NonNull
  public static FileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is requested separately below so the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(LayoutIds.activity_file_manager, parent, false);
    // parent is @Nullable here, so passing true together with a null parent fails at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so when a lookup returns null the break
      // leaves id naming that view. For example, a layout without btn_move breaks with id equal to
      // ViewIds.btn_move, and the message below names that resource.
      id = ViewIds.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = ViewIds.back_state_multiple_select;
      LinearLayout backStateMultipleSelect = ViewBindings.findChildViewById(rootView, id);
      if (backStateMultipleSelect == null) {
        break missingId;
      }

      id = ViewIds.btn_cancel_move;
      TextView cancelMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelMoveButton == null) {
        break missingId;
      }

      id = ViewIds.btn_move;
      TextView moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_move_file;
      ConstraintLayout moveFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (moveFileContainer == null) {
        break missingId;
      }

      id = ViewIds.delete_selected;
      LinearLayout deleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelected == null) {
        break missingId;
      }

      id = ViewIds.download_selected;
      LinearLayout downloadSelected = ViewBindings.findChildViewById(rootView, id);
      if (downloadSelected == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here.
      // SkeletonCardsBinding.bind then binds its contents.
      id = ViewIds.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Anything thrown by this call leaves bind directly and skips the resource-name report at
      // the end. The lookups that follow run only if it returns normally.
      SkeletonCardsBinding shimmerLayout = SkeletonCardsBinding.bind(layoutShimmer);

      id = ViewIds.more2_container;
      LinearLayout more2Container = ViewBindings.findChildViewById(rootView, id);
      if (more2Container == null) {
        break missingId;
      }

      id = ViewIds.more_container;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = ViewIds.move_selected;
      LinearLayout moveSelected = ViewBindings.findChildViewById(rootView, id);
      if (moveSelected == null) {
        break missingId;
      }

      // Both RecyclerViews are required. If the file list and the folder path are both absent, the
      // file list is reported, because it is checked first.
      id = ViewIds.rv_file_list;
      RecyclerView fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = ViewIds.rv_folder_path;
      RecyclerView folderPathView = ViewBindings.findChildViewById(rootView, id);
      if (folderPathView == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.selected_item_count_text;
      TextView selectedItemCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCountText == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.text_total_item;
      TextView totalItemText = ViewBindings.findChildViewById(rootView, id);
      if (totalItemText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout searchModeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchModeToolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_selection_mode;
      ConstraintLayout selectionModeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionModeToolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The CoordinatorLayout cast runs after them, so
      // a root of the wrong type still does every lookup before throwing ClassCastException.
      return new FileManagerBinding((CoordinatorLayout) rootView, actionBarTitle, appBar,
          backIconContainer, backSearchState, backStateMultipleSelect, cancelMoveButton, moveButton,
          messageContainer, moveFileContainer, deleteSelected, downloadSelected, searchEdit,
          filterContainer, fileIcon, imageView, shimmerLayout, more2Container, moreContainer,
          moveSelected, fileListView, folderPathView, searchContainer, selectedItemCountText,
          subtitle, totalItemText, toolbar, searchModeToolbar, selectionModeToolbar, noDataText);
    }
    // Reached only by a break, so id holds the first missing view's ID. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
