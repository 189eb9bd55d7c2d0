/*
 * Wraps a dialog layout whose root is a CardView, giving final fields for its six children: a
 * button, a content frame, two texts, an image and a plain view. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind, which resolves the children in
 * order and throws on the first absent one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogWithHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView; bind casts the given view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final View hooker;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textTitle;

  private DialogWithHeaderBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull FrameLayout containerContent,
      @NonNull View hooker, @NonNull ImageView imageClose, @NonNull TextView textAction,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.containerContent = containerContent;
    this.hooker = hooker;
    this.imageClose = imageClose;
    this.textAction = textAction;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached and without parent layout parameters; the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when asked, happens by addView below, and a true
    // flag with a null parent fails there.
    View root = inflater.inflate(LayoutIds.dialog_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break at any step leaves id set to the view that was not found and jumps to the error code
    // below the block.
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // This lookup uses the id named containerContent, spelled unlike the snake_case ids around
      // it; the layout must declare a view with exactly that id.
      id = ViewIds.containerContent;
      FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = ViewIds.hooker;
      View hooker = ViewBindings.findChildViewById(rootView, id);
      if (hooker == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogWithHeaderBinding((CardView) rootView, buttonConfirm, containerContent,
          hooker, imageClose, textAction, textTitle);
    }
    // Reached only by a break; the full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
