/*
 * Gives typed access to the barcode asset search layout: an alert card with a title and a message,
 * a barcode text field, a barcode image and a nested last-activity section. inflate creates the
 * view and hands it to bind. bind checks each child in turn, binds the nested section through
 * LastActivityBinding.bind, and builds the object only when everything is found. A missing child
 * stops the lookups and raises a NullPointerException naming its resource.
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

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ViewIds;

public final class SearchAssetByBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not to a child: bind assigns the cast rootView, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView alertContainer;

  @NonNull
  public final LinearLayout alertContent;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MaterialEditText edittextBarcode;

  @NonNull
  public final ImageView imageBarcode;

  /**
   * Stores the binding for the included section rather than its raw view, so the section's views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LastActivityBinding lastActivityDetail;

  private SearchAssetByBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView alertContainer,
      @NonNull LinearLayout alertContent, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle, @NonNull MaterialEditText edittextBarcode,
      @NonNull ImageView imageBarcode, @NonNull LastActivityBinding lastActivityDetail) {
    this.rootView = rootView;
    this.container = container;
    this.alertContainer = alertContainer;
    this.alertContent = alertContent;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.edittextBarcode = edittextBarcode;
    this.imageBarcode = imageBarcode;
    this.lastActivityDetail = lastActivityDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static SearchAssetByBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAssetByBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_search_asset_by_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAssetByBarcodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is needed for container, so it cannot trigger the missing-view error; the cast
      // throws ClassCastException at once if the root is not a ConstraintLayout, before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.alert_container;
      CardView alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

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

      id = ViewIds.edittext_barcode;
      MaterialEditText edittextBarcode = ViewBindings.findChildViewById(rootView, id);
      if (edittextBarcode == null) {
        break missingId;
      }

      id = ViewIds.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = ViewIds.last_activity_detail;
      // Typed as a plain View because only its presence is checked here; LastActivityBinding.bind
      // then reads its children.
      View lastActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityDetail == null) {
        break missingId;
      }
      // Runs after the null check, so it always receives a non-null view; an exception thrown
      // inside it propagates from this call instead of going through this method's error path
      // below.
      LastActivityBinding binding_lastActivityDetail = LastActivityBinding.bind(lastActivityDetail);

      return new SearchAssetByBarcodeBinding((ConstraintLayout) rootView, container, alertContainer,
          alertContent, alertMessage, alertTitle, edittextBarcode, imageBarcode,
          binding_lastActivityDetail);
    }
    // Reached only through a break and names the first missing id, for example alert_title when
    // both alert_title and image_barcode are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
