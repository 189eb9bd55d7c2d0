/*
 * Binds the item_empty_result layout, a MaterialCardView root holding an icon card, an icon, a
 * caption and title/subtitle texts. inflate builds the tree and passes its root to bind. bind
 * looks up the five required children in order and either constructs the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class EmptyResultItemBinding implements ViewBinding {
  /**
   * getRoot() returns this field typed as MaterialCardView. bind obtains it by casting the
   * supplied root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final TextView notFoundCaption;

  @NonNull
  public final ImageView notFoundIcon;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private EmptyResultItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView iconContainer, @NonNull TextView notFoundCaption,
      @NonNull ImageView notFoundIcon, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.notFoundCaption = notFoundCaption;
    this.notFoundIcon = notFoundIcon;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually below. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_empty_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyResultItemBinding bind(@NonNull View rootView) {
    // Each check sets id before searching, so a break leaves id pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.icon_container;
      CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.not_found_caption;
      TextView notFoundCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundCaption == null) {
        break missingId;
      }

      id = ViewIds.not_found_icon;
      ImageView notFoundIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundIcon == null) {
        break missingId;
      }

      // These two lookups use the same summary_subtitle and summary_title IDs as the bar chart
      // item binding. The search is rooted at this binding's own view, so each binding finds its
      // own copies.
      id = ViewIds.summary_subtitle;
      TextView summarySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView summaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root of another class fails here
      // with ClassCastException.
      return new EmptyResultItemBinding((MaterialCardView) rootView, iconContainer, notFoundCaption,
          notFoundIcon, summarySubtitle, summaryTitle);
    }
    // For example, if not_found_icon is missing, id equals ViewIds.not_found_icon and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
