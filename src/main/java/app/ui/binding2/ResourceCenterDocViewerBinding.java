/*
 * Binds fragment_resource_center_doc_viewer, rooted at a ConstraintLayout, to eleven typed
 * children. These include an app bar with a Toolbar, a SwipeRefreshLayout, a FrameLayout that
 * holds the PDF viewer and an empty-state layout. A bottom toolbar carries hint text and approve,
 * reject, download and share buttons. inflate produces the tree and passes it to bind. bind looks
 * up the children in order and builds the binding only when all are found, throwing on the first
 * gap otherwise.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ResourceCenterDocViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The approve, download, reject and share buttons are typed as LinearLayout, not Button. Any
   * View accepts a click listener, but Button-specific methods are not available on them.
   */
  @NonNull
  public final LinearLayout approveButton;

  @NonNull
  public final RelativeLayout bottomToolbar;

  @NonNull
  public final TextView bottomToolbarHint;

  @NonNull
  public final LinearLayout downloadButton;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A FrameLayout container for the PDF viewer; only container methods are available on it.
   */
  @NonNull
  public final FrameLayout pdfViewerContainer;

  /**
   * refreshLayout is a SwipeRefreshLayout, so refresh callbacks and the spinner state are
   * controlled through this field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rejectButton;

  @NonNull
  public final LinearLayout shareButton;

  /**
   * Unlike the share dialog and media list bindings, this toolbar is the AppCompat Toolbar widget
   * itself.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances are created only by bind after all eleven lookups succeed.
   */
  private ResourceCenterDocViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout approveButton,
      @NonNull RelativeLayout bottomToolbar, @NonNull TextView bottomToolbarHint,
      @NonNull LinearLayout downloadButton, @NonNull LinearLayout emptyLayout,
      @NonNull FrameLayout pdfViewerContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout rejectButton, @NonNull LinearLayout shareButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.approveButton = approveButton;
    this.bottomToolbar = bottomToolbar;
    this.bottomToolbarHint = bottomToolbarHint;
    this.downloadButton = downloadButton;
    this.emptyLayout = emptyLayout;
    this.pdfViewerContainer = pdfViewerContainer;
    this.refreshLayout = refreshLayout;
    this.rejectButton = rejectButton;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceCenterDocViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater use parent only for layout params. The root is added
    // to parent afterwards when requested, and that requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_resource_center_doc_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceCenterDocViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups follow the field order. Once one returns null, the remaining views are not
      // searched.
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.approve_button;
      LinearLayout approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = ViewIds.bottom_toolbar;
      RelativeLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = ViewIds.bottom_toolbar_hint;
      TextView bottomToolbarHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarHint == null) {
        break missingId;
      }

      id = ViewIds.download_button;
      LinearLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.pdf_viewer_container;
      FrameLayout pdfViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerContainer == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.reject_button;
      LinearLayout rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = ViewIds.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a view that is not a ConstraintLayout.
      return new ResourceCenterDocViewerBinding((ConstraintLayout) rootView, appBar, approveButton,
          bottomToolbar, bottomToolbarHint, downloadButton, emptyLayout, pdfViewerContainer,
          refreshLayout, rejectButton, shareButton, toolbar);
    }
    // Example: if appbar, approve_button and bottom_toolbar are found but bottom_toolbar_hint is
    // not, id remains ViewIds.bottom_toolbar_hint. That resource name is what the exception
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
