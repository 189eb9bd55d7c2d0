/*
 * Binds an already inflated dialog layout whose root is a ConstraintLayout, giving typed fields
 * for its header, icon, caption, list and text views. The static bind method resolves six children
 * in a fixed order and throws an exception naming the first one that is missing. The contentLayout
 * field needs no lookup because it is the root itself. Instances come only from bind, so the
 * caller supplies the inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView dialogCaption;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The same object as rootView and as the value of getRoot, so any change made through either
   * reference affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerContainer;

  @NonNull
  public final TextView extraText;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonText,
      @NonNull TextView dialogCaption, @NonNull AppCompatImageView dialogIcon,
      @NonNull LinearLayout headerContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerContainer, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.dialogCaption = dialogCaption;
    this.dialogIcon = dialogIcon;
    this.headerContainer = headerContainer;
    this.contentLayout = contentLayout;
    this.recyclerContainer = recyclerContainer;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.dialog_caption;
      TextView dialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaption == null) {
        break missingId;
      }

      id = ViewIds.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is not updated. If the root is
      // not a ConstraintLayout, this throws ClassCastException here, after four lookups have
      // succeeded and before the last two run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.rv_container;
      RecyclerView recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = ViewIds.textView29;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as contentLayout.
      return new DialogBinding((ConstraintLayout) rootView, buttonText, dialogCaption, dialogIcon,
          headerContainer, contentLayout, recyclerContainer, extraText);
    }
    // Reached only through a break, so id always names one of the six looked-up views, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
