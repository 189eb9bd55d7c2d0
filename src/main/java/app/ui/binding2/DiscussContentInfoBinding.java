/*
 * Binds the activity_discuss_content_info layout: a CoordinatorLayout root plus sixteen child
 * views, including an app bar with a collapsing toolbar, a nested scroll container and three
 * RecyclerViews with their labels and cards. inflate builds the tree and passes the root to bind,
 * which resolves each child by id in a fixed order and stops at the first one not found. A binding
 * is either complete, with every public field non-null, or never created. Field order, constructor
 * parameter order and lookup order differ here, so changes must match positions in the constructor
 * call rather than the field order.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscussContentInfoBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final View bgOverlay;

  /**
   * Declared second among the fields, but filled from ViewIds.view17, the last lookup in bind, and
   * passed as the constructor's final argument.
   */
  public final View bottomView;

  public final SubtitleCollapsingToolbarLayout collapseToolbar;

  public final TextView deliveredLabel;

  public final CardView deliveredList;

  public final RecyclerView deliveredRecycler;

  /**
   * Filled from ViewIds.divider2.
   */
  public final View dividerView;

  public final ImageView imageDiscussion;

  public final RecyclerView messageInfoRecycler;

  public final TextView readByLabel;

  public final TextView readByRemainingLabel;

  public final CardView readListContainer;

  public final RecyclerView readListRecycler;

  public final NestedScrollView scrollContainer;

  public final Toolbar toolbar;

  /**
   * bottomView comes last in this parameter list, after toolbar. Three parameters are plain View
   * and three are RecyclerView, so passing them in the wrong slots compiles but binds the wrong
   * views.
   */
  private DiscussContentInfoBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, View bgOverlay,
      SubtitleCollapsingToolbarLayout collapseToolbar, TextView deliveredLabel,
      CardView deliveredList, RecyclerView deliveredRecycler,
      View dividerView, ImageView imageDiscussion,
      RecyclerView messageInfoRecycler, TextView readByLabel,
      TextView readByRemainingLabel, CardView readListContainer,
      RecyclerView readListRecycler, NestedScrollView scrollContainer,
      Toolbar toolbar, View bottomView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgOverlay = bgOverlay;
    this.collapseToolbar = collapseToolbar;
    this.deliveredLabel = deliveredLabel;
    this.deliveredList = deliveredList;
    this.deliveredRecycler = deliveredRecycler;
    this.dividerView = dividerView;
    this.imageDiscussion = imageDiscussion;
    this.messageInfoRecycler = messageInfoRecycler;
    this.readByLabel = readByLabel;
    this.readByRemainingLabel = readByRemainingLabel;
    this.readListContainer = readListContainer;
    this.readListRecycler = readListRecycler;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.bottomView = bottomView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DiscussContentInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiscussContentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_discuss_content_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscussContentInfoBinding bind(View rootView) {
    // On a missing child view, break out and report the id that failed.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.bg_overlay;
      View bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = ViewIds.collapse_toolbar;
      // The cast to SubtitleCollapsingToolbarLayout happens at this assignment, so a view of
      // another class under collapse_toolbar throws ClassCastException instead of reaching the
      // missing-view path.
      SubtitleCollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = ViewIds.delivered_label;
      TextView deliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLabel == null) {
        break missingId;
      }

      id = ViewIds.delivered_list;
      CardView deliveredList = ViewBindings.findChildViewById(rootView, id);
      if (deliveredList == null) {
        break missingId;
      }

      id = ViewIds.delivered_recycler;
      RecyclerView deliveredRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deliveredRecycler == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.image_discussion;
      ImageView imageDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (imageDiscussion == null) {
        break missingId;
      }

      id = ViewIds.messageInfoRecycler;
      RecyclerView messageInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.read_by_label;
      TextView readByLabel = ViewBindings.findChildViewById(rootView, id);
      if (readByLabel == null) {
        break missingId;
      }

      id = ViewIds.read_by_remaining_label;
      TextView readByRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (readByRemainingLabel == null) {
        break missingId;
      }

      id = ViewIds.read_list_container;
      CardView readListContainer = ViewBindings.findChildViewById(rootView, id);
      if (readListContainer == null) {
        break missingId;
      }

      id = ViewIds.read_list_recycler;
      RecyclerView readListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (readListRecycler == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // NotificationSettingBinding binds the same ViewIds.toolbar as a ConstraintLayout. Here the
      // view found must be an androidx Toolbar, or this assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view17;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast to CoordinatorLayout here,
      // so a root of another type fails with ClassCastException after the child checks.
      return new DiscussContentInfoBinding((CoordinatorLayout) rootView, appBar, bgOverlay,
          collapseToolbar, deliveredLabel, deliveredList, deliveredRecycler, dividerView,
          imageDiscussion, messageInfoRecycler, readByLabel, readByRemainingLabel,
          readListContainer, readListRecycler, scrollContainer, toolbar, bottomView);
    }
    // id holds the first id, in lookup order, that was not found; with read_by_label and toolbar
    // both missing, the message names read_by_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
