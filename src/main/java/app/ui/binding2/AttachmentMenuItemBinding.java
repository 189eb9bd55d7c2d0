/*
 * Gives typed access to the views of the attachment menu item layout. inflate builds the layout
 * from LayoutIds.item_attachment_menu and passes its root to bind. bind finds four child views by
 * ID and stores them, together with the root, through the private constructor. If any child is
 * missing, binding stops with an exception that names its ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttachmentMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView circleContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView menuCaption;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Refers to the same RelativeLayout as rootView, giving callers a public field for the root
   * alongside getRoot.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  private AttachmentMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView circleContainer, @NonNull ConstraintLayout constraintContainer,
      @NonNull TextView menuCaption, @NonNull ImageView menuIcon,
      @NonNull RelativeLayout containerRoot) {
    this.rootView = rootView;
    this.circleContainer = circleContainer;
    this.constraintContainer = constraintContainer;
    this.menuCaption = menuCaption;
    this.menuIcon = menuIcon;
    this.containerRoot = containerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so root is the item view itself, while the
    // parent still supplies the layout parameters.
    View root = inflater.inflate(LayoutIds.item_attachment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.circle_container;
      CardView circleContainer = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.menu_caption;
      TextView menuCaption = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      id = ViewIds.menu_icon;
      ImageView menuIcon = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // Obtained by casting instead of by lookup, because ViewBindings.findChildViewById searches
      // only the children of rootView and never matches rootView itself.
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      return new AttachmentMenuItemBinding((RelativeLayout) rootView, circleContainer,
          constraintContainer, menuCaption, menuIcon, containerRoot);
    }
    // For example, if menu_icon is absent, id holds ViewIds.menu_icon and the message ends with
    // its full resource name of the form "package:id/menu_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
