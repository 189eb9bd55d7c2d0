/*
 * Binds a layout whose root is a MaterialCardView to five required descendant views, including a
 * RecyclerView and two text views. inflate creates the tree and hands it to bind. bind resolves
 * each id in turn and either builds the instance or throws, naming the first id that is not found.
 * The returned object keeps those references for its lifetime.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogEventMarkerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RecyclerView rvDataProps;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, which guarantees that all five arguments were found.
   */
  private DialogEventMarkerBinding(@NonNull MaterialCardView rootView,
      @NonNull View draggableIndicator, @NonNull ImageView imgCross,
      @NonNull RecyclerView rvDataProps, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.draggableIndicator = draggableIndicator;
    this.imgCross = imgCross;
    this.rvDataProps = rvDataProps;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root whether or not it is later
    // attached. bind needs that root; with true, inflate would return the parent instead.
    View root = inflater.inflate(LayoutIds.fragment_dialog_event_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order draggable_indicator, img_cross, rv_data_props, subtitle, title. If
    // only title is missing, the first four succeed, id is left at title, and the error names it.
    missingId: {
      id = ViewIds.draggable_indicator;
      // draggable_indicator is taken as a plain View, so any view type at that id is accepted. The
      // other four must match their declared type, or the assignment throws ClassCastException.
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = ViewIds.rv_data_props;
      RecyclerView rvDataProps = ViewBindings.findChildViewById(rootView, id);
      if (rvDataProps == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogEventMarkerBinding((MaterialCardView) rootView, draggableIndicator, imgCross,
          rvDataProps, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
