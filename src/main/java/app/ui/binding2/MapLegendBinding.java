/*
 * Binds the two views of item_map_legend, an indicator view and a name label, to typed fields.
 * inflate builds the layout, and bind checks both ids, throwing with the name of whichever is
 * missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class MapLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View labelIndicatorMedium;

  @NonNull
  public final TextView labelNameMedium;

  private MapLegendBinding(@NonNull ConstraintLayout rootView, @NonNull View labelIndicatorMedium,
      @NonNull TextView labelNameMedium) {
    this.rootView = rootView;
    this.labelIndicatorMedium = labelIndicatorMedium;
    this.labelNameMedium = labelNameMedium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLegendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView attaches the root afterwards only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.item_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLegendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.label_indicator_medium;
      View labelIndicatorMedium = ViewBindings.findChildViewById(rootView, id);
      if (labelIndicatorMedium == null) {
        break missingId;
      }

      id = R.id.label_name_medium;
      TextView labelNameMedium = ViewBindings.findChildViewById(rootView, id);
      if (labelNameMedium == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout fails after both
      // lookups succeed.
      return new MapLegendBinding((ConstraintLayout) rootView, labelIndicatorMedium,
          labelNameMedium);
    }
    // For example, if label_indicator_medium is missing, id still holds it and label_name_medium
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
