/*
 * Binds the dashboard footnote item, whose root is a ConstraintLayout holding an alert icon, a
 * title, the footnote text, an indicator view and a card. inflate inflates the layout, optionally
 * adds it to a parent, and calls bind. bind checks the five children in order and fails with the
 * resource name of the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardFootNoteBinding implements ViewBinding {
  private final ConstraintLayout root;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView footnoteText;

  /**
   * Typed as CardView, so the view with id illustration_image must be a card, and the cast below
   * fails for any other type.
   */
  @NonNull
  public final CardView illustrationImage;

  /**
   * Held as a plain View with no cast, so only its presence is checked.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  private DashboardFootNoteBinding(@NonNull ConstraintLayout root, @NonNull ImageView alertIcon,
      @NonNull TextView footnoteText, @NonNull CardView illustrationImage,
      @NonNull View indicator, @NonNull TextView title) {
    this.root = root;
    this.alertIcon = alertIcon;
    this.footnoteText = footnoteText;
    this.illustrationImage = illustrationImage;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardFootNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, and the root is added by the addView below
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_dashboard_foot_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFootNoteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The order decides which id is reported. With alert_icon and title both missing, the message
    // names alert_icon, because id is set to it first.
    missingId: {
      id = ViewIds.alert_icon;
      ImageView alertIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = ViewIds.footnote_text;
      TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      CardView illustrationImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new DashboardFootNoteBinding((ConstraintLayout) rootView, alertIcon, footnoteText,
          illustrationImage, indicator, title);
    }
    // Reached only through a break, so id is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
