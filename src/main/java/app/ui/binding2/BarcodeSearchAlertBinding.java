/*
 * Binds the barcode search alert layout: a ConstraintLayout root holding an alert card with title
 * and message text, a barcode edit field, a barcode image and a nested last-activity section.
 * inflate builds the view tree and hands it to bind. bind looks up each child in a fixed order
 * and, for the nested section, hands the found view to LastActivityBinding.bind. The resulting
 * object only holds references. The root is exposed both through getRoot and through the public
 * layout field, and both point at the same view.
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

import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BarcodeSearchAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CardView alertCard;

  @NonNull
  public final LinearLayout alertContent;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MaterialEditText barcodeEditText;

  @NonNull
  public final ImageView barcodeImage;

  /**
   * Typed binding for the nested section, built from the view found under last_activity_detail
   * rather than kept as a plain view reference.
   */
  @NonNull
  public final LastActivityBinding lastActivityDetail;

  private BarcodeSearchAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CardView alertCard,
      @NonNull LinearLayout alertContent, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle, @NonNull MaterialEditText barcodeEditText,
      @NonNull ImageView barcodeImage, @NonNull LastActivityBinding lastActivityDetail) {
    this.rootView = rootView;
    this.layout = layout;
    this.alertCard = alertCard;
    this.alertContent = alertContent;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.barcodeEditText = barcodeEditText;
    this.barcodeImage = barcodeImage;
    this.lastActivityDetail = lastActivityDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeSearchAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the layout file get no parent
    // to generate params from, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeSearchAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the new root rather than the parent, so bind receives
    // the right view while a non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_search_ne_by_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeSearchAlertBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.alert_container;
      CardView alertCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      id = ViewIds.alert_content;
      LinearLayout alertContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = ViewIds.alert_message;
      TextView alertMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = ViewIds.alert_title;
      TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = ViewIds.edittext_barcode;
      MaterialEditText barcodeEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      id = ViewIds.image_barcode;
      ImageView barcodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = ViewIds.last_activity_detail;
      View lastActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityDetail == null) {
        break missingId;
      }
      // Reached only after every direct lookup above has succeeded, so the nested binding is
      // always built last.
      LastActivityBinding binding_lastActivityDetail = LastActivityBinding.bind(lastActivityDetail);

      return new BarcodeSearchAlertBinding((ConstraintLayout) rootView, layout, alertCard,
          alertContent, alertMessage, alertTitle, barcodeEditText, barcodeImage,
          binding_lastActivityDetail);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing alert_message leaves id at ViewIds.alert_message, and the message names that
    // resource. Views after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
