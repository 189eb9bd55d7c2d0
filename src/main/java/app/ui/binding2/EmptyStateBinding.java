/*
 * Gives typed access to an already inflated empty-state view whose root is a ConstraintLayout
 * holding an image, a progress bar and three text views. There is no inflate method, so callers
 * must pass an existing view to bind. bind looks up each child by resource ID and throws if any of
 * them is absent.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * rootLayout is the root view itself, cast to ConstraintLayout, so it and getRoot() return the
   * same object.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView imgEmpty;

  public final ProgressBar progress;

  public final TextView tvEmptySubtitle;

  public final TextView tvEmptyTitle;

  public final TextView tvMessage;

  private EmptyStateBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, ImageView imgEmpty,
      ProgressBar progress, TextView tvEmptySubtitle,
      TextView tvEmptyTitle, TextView tvMessage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgEmpty = imgEmpty;
    this.progress = progress;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.img_empty;
      ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_subtitle;
      TextView tvEmptySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_title;
      TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, rootLayout, imgEmpty, progress,
          tvEmptySubtitle, tvEmptyTitle, tvMessage);
    }
    // getResourceName turns the ID left in id into a readable package:type/entry name, so the
    // message says which child was missing; for example, if only the last lookup failed, it names
    // the tv_message entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
