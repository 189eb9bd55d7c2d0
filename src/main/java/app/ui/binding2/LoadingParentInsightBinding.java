/*
 * Binds the loading and error layout: an error message TextView, a retry TextView, and a progress
 * view wrapped in a nested InsightShimmerBinding2. inflate creates the layout and defers to bind.
 * bind resolves all three in order, hands the progress subtree to the nested binding, and returns
 * the bundle with the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LoadingParentInsightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView retryButton;

  /**
   * Result of InsightShimmerBinding2.bind applied to the view_progress child rather than to this
   * root.
   */
  @NonNull
  public final InsightShimmerBinding2 progressView;

  private LoadingParentInsightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMsg, @NonNull TextView retryButton,
      @NonNull InsightShimmerBinding2 progressView) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.retryButton = retryButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingParentInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_loading_parent_insight_command_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingParentInsightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = ViewIds.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // view_progress is first found as a plain View. Only after the null check is it passed to
      // the nested bind, so an absent view is reported here with this binding's message. Any
      // exception from the nested bind propagates out unchanged.
      id = ViewIds.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      InsightShimmerBinding2 progressView = InsightShimmerBinding2.bind(viewProgress);

      return new LoadingParentInsightBinding((ConstraintLayout) rootView, errorMsg, retryButton,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
