/*
 * Holds typed references to a toolbar layout rooted at a ConstraintLayout: a back image, a
 * card-style save button and a title. Instances come only from bind. It finds the three children
 * in order and throws on the first one that is absent; otherwise it hands them to the private
 * constructor. The container field is the root view itself, as is the value of getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res2.ResourceIds;

public final class SaveToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final MaterialCardView saveButton;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout container;

  private SaveToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
      @NonNull MaterialCardView saveButton, @NonNull TextView textTitle,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.saveButton = saveButton;
    this.textTitle = textTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is image_back, save_button, text_title. id always names the view being sought,
    // so the exception after the block reports the first one that was not found.
    missingId: {
      id = ResourceIds.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = ResourceIds.save_button;
      MaterialCardView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after all three children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SaveToolbarBinding((ConstraintLayout) rootView, imageBack, saveButton, textTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
