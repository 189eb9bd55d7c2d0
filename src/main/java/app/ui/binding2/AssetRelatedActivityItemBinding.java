/*
 * Gives typed access to the five required child views of one list-item layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by ID in a fixed order and
 * either returns a binding with every field set, or throws an exception naming the first ID it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AssetRelatedActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final CardView deleteButton;

  @NonNull
  public final LinearLayout destinationContainer;

  @NonNull
  public final TextView destinationSite;

  @NonNull
  public final ImageView icon;

  private AssetRelatedActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityName, @NonNull CardView deleteButton,
      @NonNull LinearLayout destinationContainer, @NonNull TextView destinationSite,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.deleteButton = deleteButton;
    this.destinationContainer = destinationContainer;
    this.destinationSite = destinationSite;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the layout's own layout parameters for its root are
   * not applied; use the three-argument overload when the item goes into a container.
   */
  @NonNull
  public static AssetRelatedActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetRelatedActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters, and
    // attaching happens separately below. That means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_asset_related_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetRelatedActivityItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A lookup that returns null breaks out while id still holds that lookup's ID. If both
    // delete_button and icon are missing, the error names delete_button, because the checks stop
    // at the first miss.
    missingId: {
      id = ViewIds.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = ViewIds.delete_button;
      CardView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.destination_container;
      LinearLayout destinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainer == null) {
        break missingId;
      }

      id = ViewIds.destination_site;
      TextView destinationSite = ViewBindings.findChildViewById(rootView, id);
      if (destinationSite == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type throws ClassCastException
      // here, not the missing-view error.
      return new AssetRelatedActivityItemBinding((LinearLayout) rootView, activityName, deleteButton,
          destinationContainer, destinationSite, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
