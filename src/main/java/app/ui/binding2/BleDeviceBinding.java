/*
 * Keeps typed references to the two text views of a device row, one for the MAC text and one for
 * the name text, under a LinearLayout root. inflate builds the row from layout_ble_device and
 * passes it to bind. bind looks up each child by id and either returns the binding or throws with
 * the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMac;

  @NonNull
  public final TextView btName;

  private BleDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView btMac,
      @NonNull TextView btName) {
    this.rootView = rootView;
    this.btMac = btMac;
    this.btName = btName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but parent still supplies its
    // layout params. Attaching happens below only when asked, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.text_bt_mac;
      TextView btMac = ViewBindings.findChildViewById(rootView, id);
      if (btMac == null) {
        break missingId;
      }

      id = ViewIds.text_bt_name;
      TextView btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      return new BleDeviceBinding((LinearLayout) rootView, btMac, btName);
    }
    // Reached only through a break, when id still holds the lookup that returned null. The MAC id
    // is checked before the name id, so if both are missing the message names the MAC id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
