/*
 * Gives typed access to the views of one card layout. inflate builds the view tree and passes it
 * to bind, which finds the image view and both text views by ID and keeps them, with the root, in
 * final fields. The root must itself be a MaterialCardView. It is stored twice: as the private
 * root that getRoot returns and as the public card field. If any required child is missing, bind
 * throws and no partial binding is created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSlidableInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSlidableInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialCardView card,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlidableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout parameters.
    // Attaching the view, if the caller asked for it, is done separately on the next lines.
    View root = inflater.inflate(LayoutIds.item_slidable_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlidableInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID most recently searched for, so breaking out of this block leaves the
    // missing ID in id for the message below. For example, if subtitle is absent, title is never
    // searched and the message names subtitle.
    missingId: {
      id = ViewIds.appCompatImageView2;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSlidableInfoBinding((MaterialCardView) rootView, appCompatImageView, card,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
