/*
 * Binds the item_material_edittext layout, a ConstraintLayout root holding an auto-complete input
 * from the materialedittext library together with a clip container, a clear image, a clip text and
 * a title. inflate builds the tree and passes it to bind; bind finds the five children by id in
 * order and constructs the binding only when all are present, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemMaterialEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clipTextContainer;

  /**
   * Assigned from a lookup typed as MaterialAutoCompleteTextView, so the view under edit_text must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView editText;

  @NonNull
  public final ImageView imageClearClip;

  @NonNull
  public final TextView textClip;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, after each of the five lookups succeeded.
   */
  private ItemMaterialEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clipTextContainer, @NonNull MaterialAutoCompleteTextView editText,
      @NonNull ImageView imageClearClip, @NonNull TextView textClip, @NonNull TextView title) {
    this.rootView = rootView;
    this.clipTextContainer = clipTextContainer;
    this.editText = editText;
    this.imageClearClip = imageClearClip;
    this.textClip = textClip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; addView below then attaches it
    // on request, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.item_material_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialEdittextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Example: if image_clear_clip is absent, clip_text_container and edit_text are found, the
    // third lookup breaks, and id holds image_clear_clip when the error is built.
    missingId: {
      id = ViewIds.clip_text_container;
      FrameLayout clipTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clipTextContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_text;
      MaterialAutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.image_clear_clip;
      ImageView imageClearClip = ViewBindings.findChildViewById(rootView, id);
      if (imageClearClip == null) {
        break missingId;
      }

      id = ViewIds.text_clip;
      TextView textClip = ViewBindings.findChildViewById(rootView, id);
      if (textClip == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMaterialEdittextBinding((ConstraintLayout) rootView, clipTextContainer,
          editText, imageClearClip, textClip, title);
    }
    // The id is turned into its resource name so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
