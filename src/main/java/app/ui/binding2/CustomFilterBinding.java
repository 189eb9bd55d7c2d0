/*
 * Gives typed access to the activity_custom_filter layout, which holds a toolbar and a search-mode
 * toolbar, a search field, a list, an empty-result message area and a refresh button. Both inflate
 * overloads create the view tree without letting the inflater attach it and then hand the root to
 * bind. bind looks up eighteen views by id in a fixed order and builds one object from them and
 * the root, with final fields. The shimmer_layout entry is different: it is found as a plain View
 * and wrapped in its own ShimmerBinding6, so that field holds a nested binding rather than a view.
 * If any lookup fails, no object is built and bind throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CustomFilterBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; getRoot returns it with its concrete
   * ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final RelativeLayout containerMessage;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reloadIconContainer;

  @NonNull
  public final LinearLayout saveIconContainer;

  @NonNull
  public final CardView searchBar;

  /**
   * Not a view but a nested binding, produced by ShimmerBinding6.bind from the view whose id is
   * shimmer_layout.
   */
  @NonNull
  public final ShimmerBinding6 shimmerLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  private CustomFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull LinearLayout backSearchState, @NonNull Button btnRefresh,
      @NonNull RelativeLayout containerMessage, @NonNull ImageView emptyResultIllustration,
      @NonNull TextView emptyResultMessage, @NonNull TextView emptyResultTitle,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivActionSearch,
      @NonNull LinearLayout moreOptionContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout reloadIconContainer, @NonNull LinearLayout saveIconContainer,
      @NonNull CardView searchBar, @NonNull ShimmerBinding6 shimmerLayout,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarSearchMode) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.btnRefresh = btnRefresh;
    this.containerMessage = containerMessage;
    this.emptyResultIllustration = emptyResultIllustration;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.etSearch = etSearch;
    this.ivActionSearch = ivActionSearch;
    this.moreOptionContainer = moreOptionContainer;
    this.recyclerView = recyclerView;
    this.reloadIconContainer = reloadIconContainer;
    this.saveIconContainer = saveIconContainer;
    this.searchBar = searchBar;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout_ attributes on the root are not turned into layout params, and
   * nothing is attached. Callers that will add the root to a known container themselves should use
   * the three-argument form instead.
   */
  @NonNull
  public static CustomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach. The optional
    // addView below does the attaching, so bind is handed the root and not the parent.
    View root = inflater.inflate(LayoutIds.activity_custom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Any missing view breaks to the code after the
    // block and skips the constructor, so a partly filled binding is never returned.
    missingId: {
      // Lookups run in field order and stop at the first missing view. With action_bar_title
      // present and appbar absent, id holds ViewIds.appbar at the break, and the message names
      // that resource even if later views are also missing.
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

      id = ViewIds.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      RelativeLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = ViewIds.empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      // The id resource is named recyclerView, unlike the snake_case ids around it; the lookup
      // uses that name as it stands.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.reload_icon_container;
      LinearLayout reloadIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (reloadIconContainer == null) {
        break missingId;
      }

      id = ViewIds.save_icon_container;
      LinearLayout saveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveIconContainer == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.shimmer_layout;
      // Fetched as a plain View, because only ShimmerBinding6.bind below uses it. A null still
      // takes the missing-id path, but an exception raised inside that nested bind propagates out
      // of this method directly, without the missing-id message.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Runs before the two toolbar lookups, so a failure in the nested binding surfaces before
      // toolbar and toolbar_search_mode are checked.
      ShimmerBinding6 binding_shimmerLayout = ShimmerBinding6.bind(shimmerLayout);

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes a ConstraintLayout root;
      // another root type throws ClassCastException here.
      return new CustomFilterBinding((ConstraintLayout) rootView, actionBarTitle, appBar,
          backIconContainer, backSearchState, btnRefresh, containerMessage,
          emptyResultIllustration, emptyResultMessage, emptyResultTitle, etSearch, ivActionSearch,
          moreOptionContainer, recyclerView, reloadIconContainer, saveIconContainer, searchBar,
          binding_shimmerLayout, toolbar, toolbarSearchMode);
    }
    // getResourceName converts the numeric id kept from the failed step into its readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
