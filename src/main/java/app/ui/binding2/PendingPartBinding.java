/*
 * Binds the pending-part list item, whose root is a MaterialCardView, to eight required child
 * views: two ImageViews, two LinearLayouts and four TextViews. inflate only builds the tree and
 * defers to bind. bind looks each view up under its own id in declaration order and aborts at the
 * first gap by throwing with that id's resource name. Several ids differ from the field names, so
 * layout edits must keep the exact ids that bind uses.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout item_pending_part_activity.xml
 */
public final class PendingPartBinding implements ViewBinding {
  /**
   * Held as the concrete card type so getRoot can return MaterialCardView, narrowing the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final TextView partName;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView status;

  private PendingPartBinding(@NonNull MaterialCardView root, @NonNull ImageView iconBottom,
      @NonNull LinearLayout indicatorLayout, @NonNull ImageView indicator,
      @NonNull LinearLayout containerStatus, @NonNull TextView barcodeNumber,
      @NonNull TextView partName, @NonNull TextView serialNumber, @NonNull TextView status) {
    this.root = root;
    this.iconBottom = iconBottom;
    this.indicatorLayout = indicatorLayout;
    this.indicator = indicator;
    this.containerStatus = containerStatus;
    this.barcodeNumber = barcodeNumber;
    this.partName = partName;
    this.serialNumber = serialNumber;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static PendingPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself, which bind needs as its root;
    // attaching, when requested, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(LayoutIds.item_pending_part_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingPartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it searched,
    // skipping the constructor and reaching the throw.
    missingId: {
      id = ViewIds.activity_physical_check_icon_bottom;
      // Field names do not match the ids: iconBottom comes from
      // activity_physical_check_icon_bottom, indicatorLayout from
      // activity_physical_check_icon_indicator_layout, and the four texts from
      // text_part_barcode_number, text_part_name, text_part_serial_number and text_status.
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_icon_indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.container_status;
      LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = ViewIds.text_part_barcode_number;
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView partName = ViewBindings.findChildViewById(rootView, id);
      if (partName == null) {
        break missingId;
      }

      id = ViewIds.text_part_serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = ViewIds.text_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a MaterialCardView.
      return new PendingPartBinding((MaterialCardView) rootView, iconBottom, indicatorLayout,
          indicator, containerStatus, barcodeNumber, partName, serialNumber, status);
    }
    // Builds the message inline from the last id tried; for example, a missing status text reports
    // the resource name of ViewIds.text_status.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
