/*
 * Turns an inflated barcode selection item into one object whose fields give typed access to its
 * card, content layout, progress bar, selection indicator and two text views. inflate builds the
 * view tree from LayoutIds.item_barcode_selection and hands it to bind. bind looks up each child
 * by id in a fixed order and constructs the binding only after all five are found. The root fills
 * both rootView and cardView, so those two fields hold the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BarcodeSelectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView. bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final TextView barcodeValidation;

  private BarcodeSelectionItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout content, @NonNull ProgressBar progressBar,
      @NonNull ImageView selectedIndicator, @NonNull TextView barcodeNumber,
      @NonNull TextView barcodeValidation) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.progressBar = progressBar;
    this.selectedIndicator = selectedIndicator;
    this.barcodeNumber = barcodeNumber;
    this.barcodeValidation = barcodeValidation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout params. It is
    // attached afterwards by addView when asked, and bind runs either way.
    View root = inflater.inflate(LayoutIds.item_barcode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeSelectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a CardView throws ClassCastException before
      // any lookup. findChildViewById only searches the root's children, which is why the root is
      // cast directly.
      CardView cardView = (CardView) rootView;

      id = ViewIds.content;
      // findChildViewById takes its return type from the assignment. A view with this id but of
      // another class throws ClassCastException here instead of breaking out.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.progress_barcode;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_barcode_number;
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_barcode_validation;
      TextView barcodeValidation = ViewBindings.findChildViewById(rootView, id);
      if (barcodeValidation == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so none of the @NonNull fields is null.
      return new BarcodeSelectionItemBinding((CardView) rootView, cardView, content, progressBar,
          selectedIndicator, barcodeNumber, barcodeValidation);
    }
    // id is set before each lookup, so here it still holds the one that failed. For example, if
    // progress_barcode is absent, the break leaves id at ViewIds.progress_barcode and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
