/*
 * Binds the three children of R.layout.comp_location_status (an ImageView, a LinearLayout and a
 * TextView) to typed fields under a ConstraintLayout root. inflate builds the tree, attaches it
 * only on request and hands it to bind. bind looks the children up in order and throws a
 * NullPointerException naming the first ID it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

/**
 * All fields are set once in the private constructor, which only bind calls after every lookup has
 * succeeded.
 */
public final class LocationStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout locationStatus;

  @NonNull
  public final TextView locationStatusText;

  private LocationStatusBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout locationStatus, @NonNull TextView locationStatusText) {
    this.root = root;
    this.icon = icon;
    this.locationStatus = locationStatus;
    this.locationStatusText = locationStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.comp_location_status, parent, false);
    // parent is dereferenced when this is true, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run icon, location_status, location_status_text. A break leaves id on the one that
    // failed, so a layout missing both of the last two reports location_status.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.location_status;
      LinearLayout locationStatus = ViewBindings.findChildViewById(rootView, id);
      if (locationStatus == null) {
        break missingId;
      }

      id = R.id.location_status_text;
      TextView locationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (locationStatusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LocationStatusBinding((ConstraintLayout) rootView, icon, locationStatus,
          locationStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
