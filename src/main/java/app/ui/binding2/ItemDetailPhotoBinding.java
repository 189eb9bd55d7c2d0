/*
 * Gives typed, non-null access to the eight child views of the detail photo item layout and to its
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes its root to
 * bind. bind checks each ID in turn, then either constructs the binding or throws an exception
 * naming the first ID it did not find. The binding holds no state beyond these references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyPlaceHolder;

  @NonNull
  public final ImageView imageAfter;

  @NonNull
  public final ImageView imageBefore;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * The card and its text are separate fields, and bind requires both; the text is found among all
   * the root's descendants, wherever it sits.
   */
  @NonNull
  public final MaterialCardView listAdditionalInfoContainer;

  @NonNull
  public final TextView listAdditionalInfoText;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ItemDetailPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View emptyPlaceHolder, @NonNull ImageView imageAfter,
      @NonNull ImageView imageBefore, @NonNull TextView label,
      @NonNull ConstraintLayout labelContainer,
      @NonNull MaterialCardView listAdditionalInfoContainer,
      @NonNull TextView listAdditionalInfoText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.imageAfter = imageAfter;
    this.imageBefore = imageBefore;
    this.label = label;
    this.labelContainer = labelContainer;
    this.listAdditionalInfoContainer = listAdditionalInfoContainer;
    this.listAdditionalInfoText = listAdditionalInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the root itself when asked; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ItemDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the cast at the return throws
   * ClassCastException, though every lookup has passed.
   */
  @NonNull
  public static ItemDetailPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Lookups run in field order, so when several views are missing, the earliest in this sequence
    // is reported; for example, arrow is reported before label.
    missingId: {
      id = ViewIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.empty_place_holder;
      View emptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      id = ViewIds.image_after;
      ImageView imageAfter = ViewBindings.findChildViewById(rootView, id);
      if (imageAfter == null) {
        break missingId;
      }

      id = ViewIds.image_before;
      ImageView imageBefore = ViewBindings.findChildViewById(rootView, id);
      if (imageBefore == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.label_container;
      ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info_container;
      MaterialCardView listAdditionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info_text;
      TextView listAdditionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoText == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new ItemDetailPhotoBinding((ConstraintLayout) rootView, arrow, emptyPlaceHolder,
          imageAfter, imageBefore, label, labelContainer, listAdditionalInfoContainer,
          listAdditionalInfoText);
    }
    // Turns the ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
