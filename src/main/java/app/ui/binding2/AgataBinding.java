/*
 * Holds typed references to ten child views of the activity_agata layout, found once so callers
 * need no repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The root must be a CoordinatorLayout, and
 * because only bind reaches the constructor, a returned binding holds no null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AgataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarSearchMode;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private AgataBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout containerMessage,
      @NonNull EditText etSearch, @NonNull ImageView imageMessage,
      @NonNull ImageView ivActionSearch, @NonNull CardView searchBar, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarSearchMode, @NonNull TextView tvNoData) {
    this.root = root;
    this.appbar = appbar;
    this.containerContent = containerContent;
    this.containerMessage = containerMessage;
    this.etSearch = etSearch;
    this.imageMessage = imageMessage;
    this.ivActionSearch = ivActionSearch;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static AgataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes in the XML have no parent to
    // resolve against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater so the parent still supplies layout parameters, then attaches
    // by hand below; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds.activity_agata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has this id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      LinearLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, rather
      // than giving the missing-view error.
      return new AgataBinding((CoordinatorLayout) rootView, appbar, containerContent, containerMessage, etSearch, imageMessage, ivActionSearch, searchBar, toolbar, toolbarSearchMode, tvNoData);
    }
    // Reached only through a break, so id holds the first missing one in check order: if both
    // appbar and toolbar are absent, id is still ViewIds.appbar and the message names appbar.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
