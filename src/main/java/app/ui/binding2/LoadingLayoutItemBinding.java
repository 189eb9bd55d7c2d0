/*
 * Binds loading_layout_item, a RelativeLayout root with six required children: a RelativeLayout
 * used as a refresh control, two plain View ornaments, a progress bar and two message text views.
 * inflate builds the view and passes it to bind. bind finds each child by id in a fixed order and
 * builds the holder only when all are present; the first absent child is named in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LoadingLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The refresh control is held as a RelativeLayout, so any click handling is set through View
   * listeners on it.
   */
  @NonNull
  public final RelativeLayout refreshButton;

  /**
   * topOrnament is looked up by id ornament1, and bottomOrnament below by ornament2.
   */
  @NonNull
  public final View topOrnament;

  @NonNull
  public final View bottomOrnament;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView primaryMessage;

  @NonNull
  public final TextView secondaryMessage;

  private LoadingLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout refreshButton, @NonNull View topOrnament,
      @NonNull View bottomOrnament, @NonNull ProgressBar progressBar,
      @NonNull TextView primaryMessage, @NonNull TextView secondaryMessage) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.topOrnament = topOrnament;
    this.bottomOrnament = bottomOrnament;
    this.progressBar = progressBar;
    this.primaryMessage = primaryMessage;
    this.secondaryMessage = secondaryMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does so on request and then requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.loading_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup. For example, if progress is absent, the message names
    // progress, and tv_message1 and tv_message2 are not checked.
    missingId: {
      id = ViewIds.btn_refresh;
      RelativeLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.ornament1;
      View topOrnament = ViewBindings.findChildViewById(rootView, id);
      if (topOrnament == null) {
        break missingId;
      }

      id = ViewIds.ornament2;
      View bottomOrnament = ViewBindings.findChildViewById(rootView, id);
      if (bottomOrnament == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_message1;
      TextView primaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message2;
      TextView secondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LoadingLayoutItemBinding((RelativeLayout) rootView, refreshButton, topOrnament,
          bottomOrnament, progressBar, primaryMessage, secondaryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
