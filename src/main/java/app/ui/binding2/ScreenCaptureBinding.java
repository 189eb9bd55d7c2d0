/*
 * Binds a layout rooted in a LinearLayout to typed fields. The layout holds an app bar with a
 * toolbar, a capture button, a hint text, a server-address text, a wireless indicator image, a
 * RecyclerView list, and two page containers, one for a connected state and one for a disconnected
 * state. inflate creates the tree from the activity layout and hands it to bind. bind resolves the
 * nine children in order and throws naming the first missing ID; otherwise it casts the root and
 * fills the final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ScreenCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button captureButton;

  /**
   * Filled from connected_devices_list.
   */
  @NonNull
  public final RecyclerView devicesList;

  /**
   * bind requires both connectedPage and disconnectedPage to exist in the tree. A page hidden with
   * GONE is still found, so hiding one does not break binding.
   */
  @NonNull
  public final RelativeLayout connectedPage;

  @NonNull
  public final LinearLayout disconnectedPage;

  @NonNull
  public final TextView screenCaptureHint;

  @NonNull
  public final TextView serverIpAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView wirelessIndicator;

  private ScreenCaptureBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button captureButton, @NonNull RecyclerView devicesList,
      @NonNull RelativeLayout connectedPage, @NonNull LinearLayout disconnectedPage,
      @NonNull TextView screenCaptureHint, @NonNull TextView serverIpAddress,
      @NonNull Toolbar toolbar, @NonNull ImageView wirelessIndicator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.captureButton = captureButton;
    this.devicesList = devicesList;
    this.connectedPage = connectedPage;
    this.disconnectedPage = disconnectedPage;
    this.screenCaptureHint = screenCaptureHint;
    this.serverIpAddress = serverIpAddress;
    this.toolbar = toolbar;
    this.wirelessIndicator = wirelessIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root element are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_desktop_screen_capture, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCaptureBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // The first ID whose lookup fails ends the block, and id is left holding it. For example, if
    // capture_button and toolbar are both missing, the message names capture_button.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.capture_button;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = ViewIds.connected_devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = ViewIds.connected_page;
      RelativeLayout connectedPage = ViewBindings.findChildViewById(rootView, id);
      if (connectedPage == null) {
        break missingId;
      }

      id = ViewIds.disconnected_page;
      LinearLayout disconnectedPage = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedPage == null) {
        break missingId;
      }

      id = ViewIds.screen_capture_hint;
      TextView screenCaptureHint = ViewBindings.findChildViewById(rootView, id);
      if (screenCaptureHint == null) {
        break missingId;
      }

      id = ViewIds.server_ip_address;
      TextView serverIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (serverIpAddress == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.wireless_indicator;
      ImageView wirelessIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wirelessIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ScreenCaptureBinding((LinearLayout) rootView, appBar, captureButton, devicesList,
          connectedPage, disconnectedPage, screenCaptureHint, serverIpAddress, toolbar,
          wirelessIndicator);
    }
    // Reached only by a break. It converts the failing numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
