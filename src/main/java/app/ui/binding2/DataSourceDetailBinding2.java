/*
 * Binds the item_data_source_detail2 layout: a ConstraintLayout root with an icon card and image,
 * title and subtitle containers, a divider line, and four text views for title, subtitle, message
 * and date. inflate produces the tree and passes it to bind, which requires all nine children and
 * throws for the first one missing. The result gives getRoot for placement and public fields for
 * filling in content.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DataSourceDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final LinearLayout containerSubtitle;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Typed as plain View, so any view class with the line_divider id satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DataSourceDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerIcon, @NonNull LinearLayout containerSubtitle,
      @NonNull LinearLayout containerTitle, @NonNull ImageView imageIcon,
      @NonNull View lineDivider, @NonNull ConstraintLayout root, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.containerSubtitle = containerSubtitle;
    this.containerTitle = containerTitle;
    this.imageIcon = imageIcon;
    this.lineDivider = lineDivider;
    this.root = root;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSourceDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root, which bind needs, while the
    // parent still supplies layout params; attaching happens below.
    View root = inflater.inflate(LayoutIds.item_data_source_detail2, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, as addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSourceDetailBinding2 bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.container_subtitle;
      LinearLayout containerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (containerSubtitle == null) {
        break missingId;
      }

      id = ViewIds.container_title;
      // A LinearLayout here, though container_title is cast to ConstraintLayout in
      // item_apps_menu_group. Each binding uses the type its own layout declares for the shared
      // id.
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      // With View as the target type this assignment cannot fail a cast; only a missing id breaks
      // out.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The cast comes after five successful lookups, so a root of the wrong type throws
      // ClassCastException only once those children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and root receive the same cast object, keeping getRoot and the public root field
      // in step.
      return new DataSourceDetailBinding2((ConstraintLayout) rootView, containerIcon,
          containerSubtitle, containerTitle, imageIcon, lineDivider, root, tvDate, tvMessage,
          tvSubtitle, tvTitle);
    }
    // For example, if every view through tv_message is found but tv_subtitle is not, id holds
    // tv_subtitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
