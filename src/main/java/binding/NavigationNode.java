/*
 * Binds a ConstraintLayout root with one text view and one image view to typed fields. inflate
 * builds the layout detached, attaches it on request and passes the root to bind, which throws on
 * the first missing child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationNode implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breadCrumbsText;

  @NonNull
  public final ImageView icon;

  private NavigationNode(@NonNull ConstraintLayout rootView, @NonNull TextView breadCrumbsText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.breadCrumbsText = breadCrumbsText;
    this.icon = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationNode inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view; attaching is
    // left to the flag checked next.
    View root = inflater.inflate(LayoutIds.item_bread_crumbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationNode bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The text is checked before the icon, so when both are absent the message names
    // bread_crumbs_text.
    missingId: {
      id = ViewIds.bread_crumbs_text;
      TextView breadCrumbsText = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbsText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after both
      // children were found.
      return new NavigationNode((ConstraintLayout) rootView, breadCrumbsText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
