/*
 * Holds typed references to the asset_approval_fragment layout's app bar, search-mode toolbar, tab
 * container and tabs, spinner, title and view pager, so callers avoid repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. Bind resolves each child by
 * ID and only then calls the private constructor, so a binding exists only when every listed child
 * was found. The root must be a ConstraintLayout, because bind casts it during construction. All
 * fields are final and set once, so a binding describes one view tree for its whole life.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetApprovalFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout approveAllState;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final Spinner spinnerSelection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tablayoutContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private AssetApprovalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout approveAllState,
      @NonNull LinearLayout backSearchState, @NonNull Spinner spinnerSelection,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tablayoutContainer,
      @NonNull TextView title, @NonNull ConstraintLayout toolbarSearchMode,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.approveAllState = approveAllState;
    this.backSearchState = backSearchState;
    this.spinnerSelection = spinnerSelection;
    this.tabLayout = tabLayout;
    this.tablayoutContainer = tablayoutContainer;
    this.title = title;
    this.toolbarSearchMode = toolbarSearchMode;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root's layout
    // params can be built from it, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.asset_approval_fragment, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, otherwise addView here
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetApprovalFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the failing ID,
    // so the code after it knows which view was absent; for example, if appbar is found but
    // approve_all_state is not, id equals ViewIds.approve_all_state when the block exits.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.approve_all_state;
      LinearLayout approveAllState = ViewBindings.findChildViewById(rootView, id);
      if (approveAllState == null) {
        break missingId;
      }

      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = ViewIds.spinner_selection;
      Spinner spinnerSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelection == null) {
        break missingId;
      }

      id = ViewIds.tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tablayout_container;
      LinearLayout tablayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after all nine children were found.
      return new AssetApprovalFragmentBinding((ConstraintLayout) rootView, appbar, approveAllState,
          backSearchState, spinnerSelection, tabLayout, tablayoutContainer, title,
          toolbarSearchMode, viewpager);
    }
    // Reached only through a break; getResourceName turns the failing ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
