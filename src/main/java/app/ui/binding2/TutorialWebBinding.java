/*
 * Binds the activity_tutorial_web layout to typed fields for the screen's app bar, two toolbars
 * (normal and search mode), search input, find next/prev actions, match count text, loading bar
 * and a WebView. inflate creates the tree, attaches it only if asked, and then calls bind. bind
 * checks fourteen ids in a fixed order and either returns a binding with every field set or throws
 * naming the first id it could not find. The root is a CoordinatorLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionFindNext;

  @NonNull
  public final LinearLayout actionFindPrev;

  /**
   * Bound from the appbar id; the field is named appBar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final FrameLayout docViewerContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final MaterialProgressBar loadingBar;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTotalMatch;

  @NonNull
  public final WebView webViewContainer;

  /**
   * Private: instances come only from bind, once every lookup has returned a non-null view.
   */
  private TutorialWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionFindNext, @NonNull LinearLayout actionFindPrev,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull LinearLayout backSearchState, @NonNull FrameLayout docViewerContainer,
      @NonNull AppCompatEditText etSearch, @NonNull MaterialProgressBar loadingBar,
      @NonNull LinearLayout moreOptionContainer, @NonNull ConstraintLayout toolbar,
      @NonNull ConstraintLayout toolbarSearchMode, @NonNull TextView toolbarTitle,
      @NonNull TextView tvTotalMatch, @NonNull WebView webViewContainer) {
    this.rootView = rootView;
    this.actionFindNext = actionFindNext;
    this.actionFindPrev = actionFindPrev;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.docViewerContainer = docViewerContainer;
    this.etSearch = etSearch;
    this.loadingBar = loadingBar;
    this.moreOptionContainer = moreOptionContainer;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarTitle = toolbarTitle;
    this.tvTotalMatch = tvTotalMatch;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, where a
    // null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_tutorial_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialWebBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup first stores its id, so after a break id still holds the id that failed. For
    // example, if et_search exists but loading_bar does not, id is left as loading_bar, the
    // lookups from more_option_container onward are skipped, and the message names loading_bar.
    missingId: {
      id = ViewIds.action_find_next;
      LinearLayout actionFindNext = ViewBindings.findChildViewById(rootView, id);
      if (actionFindNext == null) {
        break missingId;
      }

      id = ViewIds.action_find_prev;
      LinearLayout actionFindPrev = ViewBindings.findChildViewById(rootView, id);
      if (actionFindPrev == null) {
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

      id = ViewIds.doc_viewer_container;
      FrameLayout docViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (docViewerContainer == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.loading_bar;
      MaterialProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      // toolbar and toolbarSearchMode are looked up separately, and both must be present for bind
      // to succeed.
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

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_match;
      TextView tvTotalMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMatch == null) {
        break missingId;
      }

      // Looked up last, so if it is missing, all thirteen earlier views were found.
      id = ViewIds.web_view_container;
      WebView webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new TutorialWebBinding((CoordinatorLayout) rootView, actionFindNext, actionFindPrev,
          appBar, backIconContainer, backSearchState, docViewerContainer, etSearch, loadingBar,
          moreOptionContainer, toolbar, toolbarSearchMode, toolbarTitle, tvTotalMatch,
          webViewContainer);
    }
    // Converts the failed int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
