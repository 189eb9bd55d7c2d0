/*
 * Binds a loading layout rooted in a RelativeLayout that holds a RelativeLayout refresh control,
 * two plain views, a progress bar and two message texts. inflate builds the tree and calls bind.
 * bind looks up each child by resource ID in field order and returns a binding only when all six
 * are found; otherwise it throws, naming the first absent child.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoadingLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * btnRefresh is typed as a RelativeLayout rather than a Button, so the view with this ID must be
   * a RelativeLayout or bind fails with ClassCastException.
   */
  public final RelativeLayout btnRefresh;

  public final View ornament1;

  public final View ornament2;

  public final ProgressBar progress;

  public final TextView tvMessage1;

  public final TextView tvMessage2;

  private LoadingLayoutBinding(RelativeLayout rootView,
      RelativeLayout btnRefresh, View ornament1, View ornament2,
      ProgressBar progress, TextView tvMessage1, TextView tvMessage2) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ornament1 = ornament1;
    this.ornament2 = ornament2;
    this.progress = progress;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingLayoutBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.btn_refresh;
      RelativeLayout btnRefresh = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = ViewIds.ornament1;
      // ornament1 and ornament2 are read as plain Views without a cast, so only their presence is
      // checked.
      View ornament1 = ViewBindings.findChildViewById(rootView, id);
      if (ornament1 == null) {
        break missingId;
      }

      id = ViewIds.ornament2;
      View ornament2 = ViewBindings.findChildViewById(rootView, id);
      if (ornament2 == null) {
        break missingId;
      }

      // This uses the same ViewIds.progress constant that EmptyStateBinding looks up, so both
      // layouts use this ID name for their progress bar.
      id = ViewIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tv_message1;
      TextView tvMessage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = ViewIds.tv_message2;
      TextView tvMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((RelativeLayout) rootView, btnRefresh, ornament1, ornament2,
          progress, tvMessage1, tvMessage2);
    }
    // Example: if btn_refresh and both ornament views are present but progress is missing, the
    // break leaves id at ViewIds.progress and the message names that resource; tv_message1 and
    // tv_message2 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
