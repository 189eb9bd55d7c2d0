/*
 * Binds the fragment_extend_recycler_base layout, rooted at a LinearLayout, to ten typed child
 * views, among them an ExpandableListView, an EditText, a CardView and several LinearLayouts and
 * TextViews. inflate creates the tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and stops at the first that is absent. Because the constructor is private and
 * only bind calls it, a binding exists only once every listed view has been found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ExtendRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Field names drop the activity_ prefix of their ids: clearSearch is bound from
   * activity_clear_search, and clearSearchContainer and partSearching follow the same pattern.
   */
  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final LinearLayout clearSearchContainer;

  @NonNull
  public final RelativeLayout partSearching;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final LinearLayout partListSearchBtn;

  @NonNull
  public final EditText partListSearchText;

  @NonNull
  public final CardView partListStickyHeader;

  /**
   * Argument order matches the field order and the order in which bind looks the views up, which
   * is also the order in which a missing id is reported.
   */
  private ExtendRecyclerBinding(@NonNull LinearLayout root, @NonNull ImageView clearSearch,
      @NonNull LinearLayout clearSearchContainer, @NonNull RelativeLayout partSearching,
      @NonNull TextView emptyContent, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTitle, @NonNull ExpandableListView listView,
      @NonNull LinearLayout partListSearchBtn, @NonNull EditText partListSearchText,
      @NonNull CardView partListStickyHeader) {
    this.root = root;
    this.clearSearch = clearSearch;
    this.clearSearchContainer = clearSearchContainer;
    this.partSearching = partSearching;
    this.emptyContent = emptyContent;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.listView = listView;
    this.partListSearchBtn = partListSearchBtn;
    this.partListSearchText = partListSearchText;
    this.partListStickyHeader = partListStickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtendRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still shapes the root's layout parameters; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_extend_recycler_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.activity_clear_search;
      // Each lookup searches only below rootView, so a matching id on the root itself would not be
      // found.
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = ViewIds.activity_clear_search_container;
      LinearLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_part_searching;
      RelativeLayout partSearching = ViewBindings.findChildViewById(rootView, id);
      if (partSearching == null) {
        break missingId;
      }

      id = ViewIds.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = ViewIds.list_view;
      // If the view with this id is not an ExpandableListView, the generic result is cast on
      // assignment and throws ClassCastException rather than breaking out.
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.part_list_search_btn;
      LinearLayout partListSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (partListSearchBtn == null) {
        break missingId;
      }

      id = ViewIds.part_list_search_text;
      EditText partListSearchText = ViewBindings.findChildViewById(rootView, id);
      if (partListSearchText == null) {
        break missingId;
      }

      id = ViewIds.part_list_sticky_header;
      CardView partListStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (partListStickyHeader == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ExtendRecyclerBinding((LinearLayout) rootView, clearSearch, clearSearchContainer, partSearching, emptyContent, emptyLayout, emptyTitle, listView, partListSearchBtn, partListSearchText, partListStickyHeader);
    }
    // Only reached via break; for example, if list_view and empty_title are both absent,
    // empty_title is checked first, so the message names it. getResourceName throws
    // Resources.NotFoundException instead if the id itself is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
