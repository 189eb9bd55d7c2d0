/*
 * Holds typed references to the views of one inflated dialog layout: a header container, an image,
 * a progress bar, a RecyclerView and two text views. Both inflate overloads build the view tree
 * and pass it to bind. bind can also wrap a tree inflated elsewhere. bind looks up each required
 * child by ID and builds the binding only when all are present. The constructor is private and
 * only bind calls it, so every instance holds non-null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BleScanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final ImageView imageBt;

  @NonNull
  public final ProgressBar scanningProgress;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private BleScanDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerHeader, @NonNull ImageView imageBt,
      @NonNull ProgressBar scanningProgress, @NonNull RecyclerView deviceList,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.imageBt = imageBt;
    this.scanningProgress = scanningProgress;
    this.deviceList = deviceList;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleScanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleScanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the returned root is
    // the layout itself and not the parent. Passing parent still lets the root's layout params be
    // built. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ble_scan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleScanDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    // Lookups run in the order below: if image_bt and text_title are both absent, only image_bt is
    // reported.
    int id;
    missingId: {
      id = ViewIds.container_header;
      RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.image_bt;
      ImageView imageBt = ViewBindings.findChildViewById(rootView, id);
      if (imageBt == null) {
        break missingId;
      }

      id = ViewIds.progressbar_scanning_bt;
      ProgressBar scanningProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanningProgress == null) {
        break missingId;
      }

      id = ViewIds.recylerview_bt_device;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BleScanDialogBinding((LinearLayout) rootView, containerHeader, imageBt,
          scanningProgress, deviceList, message, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
