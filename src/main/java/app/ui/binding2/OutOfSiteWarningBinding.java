/*
 * Binds the layout LayoutIds.fragment_out_of_site_warning, whose root must be a ConstraintLayout.
 * inflate loads it unattached, adds it to a parent on request, and hands the root to bind. bind
 * looks up three children in order and throws with the resource name of the first one that is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class OutOfSiteWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass
   * for the assignment in bind to succeed. actionReloadGps has the same requirement.
   */
  @NonNull
  public final ConstraintLayout actionMissmatchCoordinate;

  @NonNull
  public final ConstraintLayout actionReloadGps;

  /**
   * A FrameLayout container; the holder puts nothing into it.
   */
  @NonNull
  public final FrameLayout mapView;

  private OutOfSiteWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionMissmatchCoordinate,
      @NonNull ConstraintLayout actionReloadGps, @NonNull FrameLayout mapView) {
    this.rootView = rootView;
    this.actionMissmatchCoordinate = actionMissmatchCoordinate;
    this.actionReloadGps = actionReloadGps;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutOfSiteWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutOfSiteWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_out_of_site_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutOfSiteWarningBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = ViewIds.action_missmatch_coordinate;
      ConstraintLayout actionMissmatchCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (actionMissmatchCoordinate == null) {
        break missingId;
      }

      id = ViewIds.action_reload_gps;
      ConstraintLayout actionReloadGps = ViewBindings.findChildViewById(rootView, id);
      if (actionReloadGps == null) {
        break missingId;
      }

      id = ViewIds.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only if all three lookups found views. The root cast throws ClassCastException if
      // the root is of any other type.
      return new OutOfSiteWarningBinding((ConstraintLayout) rootView, actionMissmatchCoordinate,
          actionReloadGps, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
