package id.mit.ineom.m.android.cymelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding.ErrorStateBinding;
import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/** The 2D location view: the web view of the site plan, its loading overlay, shimmer and error state. */
public final class CymelioFragmentTwoDimensionLocationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final View overlayPageBlack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoadingMessage;

  @NonNull
  public final WebView webView;

  private CymelioFragmentTwoDimensionLocationViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull ErrorStateBinding errorState,
      @NonNull View overlayPageBlack, @NonNull ProgressBar progressBar,
      @NonNull TextView textLoadingMessage, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.errorState = errorState;
    this.overlayPageBlack = overlayPageBlack;
    this.progressBar = progressBar;
    this.textLoadingMessage = textLoadingMessage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CymelioFragmentTwoDimensionLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CymelioFragmentTwoDimensionLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_fragment_two_dimension_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CymelioFragmentTwoDimensionLocationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_shimmer;
      ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }
      id = ViewIds.container_failed;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorState = ErrorStateBinding.bind(errorState);
      id = ViewIds.overlay_page_black;
      View overlayPageBlack = ViewBindings.findChildViewById(rootView, id);
      if (overlayPageBlack == null) {
        break missingId;
      }
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.text_loading_message;
      TextView textLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingMessage == null) {
        break missingId;
      }
      id = ViewIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new CymelioFragmentTwoDimensionLocationViewBinding((FrameLayout) rootView, containerShimmer,
          binding_errorState, overlayPageBlack, progressBar, textLoadingMessage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
