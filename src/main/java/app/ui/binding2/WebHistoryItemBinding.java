/*
 * Binds one history list row whose ConstraintLayout root holds an icon in a CardView, a container
 * for further options, and caption and title texts. inflate builds the row and hands it to bind.
 * bind takes the root as container, then looks up the four children in order, throwing with the
 * name of the first missing ID.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes both from the root view, so it refers to the whole row.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView title;

  private WebHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView iconContainer,
      @NonNull ImageView imageIcon, @NonNull LinearLayout moreOptionContainer,
      @NonNull TextView caption, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.iconContainer = iconContainer;
    this.imageIcon = imageIcon;
    this.moreOptionContainer = moreOptionContainer;
    this.caption = caption;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row root, then attaches only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_web_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebHistoryItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, and every break follows an assignment, so the message below
    // always has an ID to resolve.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException at
      // once, even if child views are also missing. It needs no id because this step cannot take
      // the missing-view path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.container_icon;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Checked last, so a row missing both tv_caption and tv_title reports only tv_caption.
      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container. Both fields hold the same
      // ConstraintLayout.
      return new WebHistoryItemBinding((ConstraintLayout) rootView, container, iconContainer,
          imageIcon, moreOptionContainer, caption, title);
    }
    // getResourceName gives the full package:type/entry name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
