/*
 * Binds one list-item layout, a LinearLayout root containing a card with name, brand, operation,
 * current RH and last-maintenance texts, plus a number badge and a selection indicator. inflate
 * creates the item from its layout resource, and bind resolves the nine required children in a
 * fixed order. The first child found missing stops the lookup and becomes the subject of the
 * exception. Callers therefore receive either a binding with every field set or no binding at all.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GensetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView currentRhText;

  @NonNull
  public final TextView lastMaintenanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operationText;

  /**
   * The badge container, kept apart from numberText so the container and its text are reachable
   * separately.
   */
  @NonNull
  public final LinearLayout numberIcon;

  @NonNull
  public final TextView numberText;

  /**
   * Required even though it only marks selection, so a layout variant without selected_indicator
   * fails to bind.
   */
  @NonNull
  public final ImageView selectedIndicator;

  /**
   * Receives references that bind has already null-checked. It only assigns them and does no
   * lookups of its own.
   */
  private GensetItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContainer,
      @NonNull TextView brandText, @NonNull TextView currentRhText,
      @NonNull TextView lastMaintenanceText, @NonNull TextView nameText,
      @NonNull TextView operationText, @NonNull LinearLayout numberIcon,
      @NonNull TextView numberText, @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.brandText = brandText;
    this.currentRhText = currentRhText;
    this.lastMaintenanceText = lastMaintenanceText;
    this.nameText = nameText;
    this.operationText = operationText;
    this.numberIcon = numberIcon;
    this.numberText = numberText;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GensetItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand so the inflater
    // returns the item root rather than the parent.
    View root = inflater.inflate(LayoutIds.layout_genset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GensetItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The card is checked first, so a layout that lacks every child reports cardview_container.
      id = ViewIds.cardview_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ViewIds.genset_brand;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = ViewIds.genset_current_rh;
      TextView currentRhText = ViewBindings.findChildViewById(rootView, id);
      if (currentRhText == null) {
        break missingId;
      }

      id = ViewIds.genset_last_maintenance_date;
      TextView lastMaintenanceText = ViewBindings.findChildViewById(rootView, id);
      if (lastMaintenanceText == null) {
        break missingId;
      }

      id = ViewIds.genset_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.genset_operation;
      TextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }

      id = ViewIds.number_icon;
      LinearLayout numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      id = ViewIds.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The LinearLayout cast happens here, after the
      // lookups.
      return new GensetItemBinding((LinearLayout) rootView, cardContainer, brandText,
          currentRhText, lastMaintenanceText, nameText, operationText, numberIcon, numberText,
          selectedIndicator);
    }
    // id still holds the ID tried by the last lookup, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
