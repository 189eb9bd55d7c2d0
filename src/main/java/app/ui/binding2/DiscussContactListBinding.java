/*
 * Wraps the view tree of the contact-list layout and holds typed references to nine of its child
 * views, so callers reach them through final fields instead of repeated lookups. Either inflate
 * overload builds the tree from LayoutIds.activity_discuss_contact_list and hands its root to
 * bind. bind resolves every child by ID in a fixed order and only then calls the private
 * constructor; it can also be used alone on a tree that already exists. The fields are set once
 * and never reassigned, so a binding stays tied to the one tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DiscussContactListBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot, whose return type is narrowed to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView boxShadow;

  @NonNull
  public final Button testButton;

  @NonNull
  public final RecyclerView contactListRecycler;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private DiscussContactListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView boxShadow, @NonNull Button testButton,
      @NonNull RecyclerView contactListRecycler, @NonNull NestedScrollView mainContainer,
      @NonNull MaterialCardView searchContainer, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxShadow = boxShadow;
    this.testButton = testButton;
    this.contactListRecycler = contactListRecycler;
    this.mainContainer = mainContainer;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is not attached anywhere and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. A parent, when given, still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.activity_discuss_contact_list, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID last looked up, so a break leaves it naming the first absent view.
    // Lookups run in this order and the first miss stops the search: if appbar is found but
    // box_shadow is not, id stays ViewIds.box_shadow.
    missingId: {
      id = ViewIds.appbar;
      // findChildViewById returns null rather than throwing when the ID is absent, and that null
      // is what triggers each break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.box_shadow;
      CardView boxShadow = ViewBindings.findChildViewById(rootView, id);
      if (boxShadow == null) {
        break missingId;
      }

      id = ViewIds.button_test;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = ViewIds.contact_list_recycler;
      RecyclerView contactListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactListRecycler == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      MaterialCardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new DiscussContactListBinding((CoordinatorLayout) rootView, appBar, boxShadow,
          testButton, contactListRecycler, mainContainer, searchContainer, searchEditText,
          searchIcon, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
