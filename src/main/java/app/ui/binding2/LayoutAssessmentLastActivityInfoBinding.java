/*
 * Binds a card made of an alert area and an included last-activity section. bind casts the root to
 * CardView first, then requires the alert container, message and title views. Next it finds the
 * included section as a plain view and wraps it in its own LastActivityBinding. inflate only
 * creates the tree and delegates to bind, so both entry points apply the same checks. Any missing
 * child makes bind throw, so no partial binding is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAssessmentLastActivityInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout alertContent;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  /**
   * This field holds a nested binding rather than a view. Its root is the included layout found
   * under last_activity_detail.
   */
  @NonNull
  public final LastActivityBinding lastActivityDetail;

  private LayoutAssessmentLastActivityInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull LinearLayout alertContent,
      @NonNull TextView alertMessage, @NonNull TextView alertTitle,
      @NonNull LastActivityBinding lastActivityDetail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.alertContent = alertContent;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.lastActivityDetail = lastActivityDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssessmentLastActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_assessment_last_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssessmentLastActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-ID message. cardView and rootView refer to the
      // same object.
      CardView cardView = (CardView) rootView;

      id = ViewIds.alert_content;
      LinearLayout alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = ViewIds.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = ViewIds.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = ViewIds.last_activity_detail;
      View lastActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityDetail == null) {
        break missingId;
      }
      // The nested binding is built only after the included view has been found. Anything
      // LastActivityBinding.bind throws passes straight out of this method.
      LastActivityBinding binding_lastActivityDetail = LastActivityBinding.bind(lastActivityDetail);

      return new LayoutAssessmentLastActivityInfoBinding((CardView) rootView, cardView, alertContent,
          alertMessage, alertTitle, binding_lastActivityDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
