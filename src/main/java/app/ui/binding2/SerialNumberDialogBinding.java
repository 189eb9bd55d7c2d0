/*
 * Binds the serial-number dialog layout: a ConstraintLayout root with a Lottie animation, a
 * RecyclerView list, two text views and a plain divider view. inflate builds the tree and passes
 * it to bind, which looks up five children by id in order and stops at the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SerialNumberDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id imageView29. Field names in this class do not repeat the layout ids, so the id
   * in an error message differs from the field name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView assetsList;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Kept as a plain View, so no cast can fail for it; only its presence is required.
   */
  @NonNull
  public final View divider;

  private SerialNumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView assetsList,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View divider) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.assetsList = assetsList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied, and the caller
    // must add the view and its params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerialNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the dialog root rather than the parent, which bind needs in
    // order to search its children.
    View root = inflater.inflate(LayoutIds.activity_physical_validate_serial_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerialNumberDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.imageView29;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.rv_assets;
      RecyclerView assetsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (assetsList == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.textView27;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.view17;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five views are found.
      return new SerialNumberDialogBinding((ConstraintLayout) rootView, animationView, assetsList,
          primaryText, secondaryText, divider);
    }
    // For example, a missing textView27 leaves id at ViewIds.textView27, so the message names that
    // entry even though the field is secondaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
