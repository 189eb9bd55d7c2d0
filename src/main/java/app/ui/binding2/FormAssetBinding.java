/*
 * Binds an asset form row rooted at a RelativeLayout: a header sub-binding, far and near photo
 * cards with their images and empty-state containers, a checkbox, and a button card with its text.
 * inflate creates the tree and passes it to bind. bind looks up fourteen children in fixed order
 * and wraps the header view in its own binding. It then either builds the binding or throws naming
 * the first id not found. The root is exposed twice, as getRoot() and as content.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class FormAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout containerAsset;

  @NonNull
  public final CardView containerFarPhoto;

  /**
   * Nested binding over the view with id container_header; that view's own children are reached
   * through this object, not as fields here.
   */
  @NonNull
  public final TextTitleBinding header;

  @NonNull
  public final CardView containerNearPhoto;

  @NonNull
  public final LinearLayout containerNoFar;

  @NonNull
  public final LinearLayout containerNoNear;

  /**
   * Found under the id frameLayout3, so renaming this field does not change which view bind looks
   * up.
   */
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView imageFar;

  @NonNull
  public final ImageView imageNear;

  /**
   * Found under the id linearLayout27.
   */
  @NonNull
  public final LinearLayout nearPhotoRow;

  /**
   * The root view itself, assigned by cast in bind rather than found by id; it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView neIndicator;

  @NonNull
  public final CardView viewButton;

  private FormAssetBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonText,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout containerAsset,
      @NonNull CardView containerFarPhoto, @NonNull TextTitleBinding header,
      @NonNull CardView containerNearPhoto, @NonNull LinearLayout containerNoFar,
      @NonNull LinearLayout containerNoNear, @NonNull FrameLayout imageFrame,
      @NonNull ImageView imageFar, @NonNull ImageView imageNear,
      @NonNull LinearLayout nearPhotoRow, @NonNull RelativeLayout content,
      @NonNull TextView neIndicator, @NonNull CardView viewButton) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.checkbox = checkbox;
    this.containerAsset = containerAsset;
    this.containerFarPhoto = containerFarPhoto;
    this.header = header;
    this.containerNearPhoto = containerNearPhoto;
    this.containerNoFar = containerNoFar;
    this.containerNoNear = containerNoNear;
    this.imageFrame = imageFrame;
    this.imageFar = imageFar;
    this.imageNear = imageNear;
    this.nearPhotoRow = nearPhotoRow;
    this.content = content;
    this.neIndicator = neIndicator;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root. When it is true the root is added to parent afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_form_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormAssetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container_asset;
      LinearLayout containerAsset = ViewBindings.findChildViewById(rootView, id);
      if (containerAsset == null) {
        break missingId;
      }

      id = R.id.container_far_photo;
      CardView containerFarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerFarPhoto == null) {
        break missingId;
      }

      // The header is found as a plain View and bound only after the null check, so a missing
      // container_header is reported by this method's own message.
      id = R.id.container_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Delegates to TextTitleBinding.bind; any exception that call throws propagates straight out
      // of this method instead of through the missingId path.
      TextTitleBinding header = TextTitleBinding.bind(headerView);

      id = R.id.container_near_photo;
      CardView containerNearPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerNearPhoto == null) {
        break missingId;
      }

      id = R.id.container_no_far;
      LinearLayout containerNoFar = ViewBindings.findChildViewById(rootView, id);
      if (containerNoFar == null) {
        break missingId;
      }

      id = R.id.container_no_near;
      LinearLayout containerNoNear = ViewBindings.findChildViewById(rootView, id);
      if (containerNoNear == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.image_far;
      ImageView imageFar = ViewBindings.findChildViewById(rootView, id);
      if (imageFar == null) {
        break missingId;
      }

      id = R.id.image_near;
      ImageView imageNear = ViewBindings.findChildViewById(rootView, id);
      if (imageNear == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout nearPhotoRow = ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoRow == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even if later children exist.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.ne_indicator;
      TextView neIndicator = ViewBindings.findChildViewById(rootView, id);
      if (neIndicator == null) {
        break missingId;
      }

      id = R.id.view_button;
      CardView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new FormAssetBinding((RelativeLayout) rootView, buttonText, checkbox, containerAsset,
          containerFarPhoto, header, containerNearPhoto, containerNoFar, containerNoNear, imageFrame,
          imageFar, imageNear, nearPhotoRow, content, neIndicator, viewButton);
    }
    // Reached only via break, with id naming the first child not found. For example, it names
    // container_no_near when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
