/*
 * Binds a small list row whose RelativeLayout root holds a decoration image and a title text.
 * inflate builds the row and bind checks both children by ID, throwing with the missing ID's name
 * before any binding is created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListChildItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDecoration;

  @NonNull
  public final TextView title;

  private ListChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDecoration, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageDecoration = imageDecoration;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row itself, then attaches only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a break reports the right name. If image_decoration is
    // absent, text_title is never checked.
    int id;
    missingId: {
      id = ViewIds.image_decoration;
      ImageView imageDecoration = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoration == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout.
      return new ListChildItemBinding((RelativeLayout) rootView, imageDecoration, title);
    }
    // The exception message carries the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
