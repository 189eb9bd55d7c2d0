/*
 * Binds a form field layout: a RelativeLayout root containing a container, a MaterialEditText,
 * generate and scan images, a progress bar and a hint text. inflate builds the views and passes
 * them to bind. bind finds each child in order and throws, naming the first one that is missing.
 * The root is reachable both through getRoot and through the layout field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GeneratableFieldFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView, cast once for this field and again when the constructor is called.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final ImageView generateImage;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView hintText;

  private GeneratableFieldFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull LinearLayout container,
      @NonNull MaterialEditText editText, @NonNull ImageView generateImage,
      @NonNull ImageView scanImage, @NonNull ProgressBar progressBar,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.layout = layout;
    this.container = container;
    this.editText = editText;
    this.generateImage = generateImage;
    this.scanImage = scanImage;
    this.progressBar = progressBar;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneratableFieldFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation drops the root's layout attributes from the layout file, so a caller
    // adding the view later should supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratableFieldFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated root rather than the parent, which bind
    // needs; any attachment is done by hand below.
    View root = inflater.inflate(LayoutIds.layout_generatable_field_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneratableFieldFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The root cast runs inside the labelled block but before any lookup, so a
      // non-RelativeLayout root throws ClassCastException rather than the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      // The order of lookups fixes which id is reported: if both edittext_field and text_hint are
      // absent, only edittext_field is named.
      id = ViewIds.container_field;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.edittext_field;
      MaterialEditText editText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.image_generate;
      ImageView generateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (generateImage == null) {
        break missingId;
      }

      id = ViewIds.image_scan;
      ImageView scanImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = ViewIds.progressbar_generate_sn;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.text_hint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new GeneratableFieldFormBinding((RelativeLayout) rootView, layout, container, editText,
          generateImage, scanImage, progressBar, hintText);
    }
    // Only a break from the block reaches here, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
