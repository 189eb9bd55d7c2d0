/*
 * Binds the views of item_custom_tab_layout to typed fields along the same inflate-then-bind path.
 * bind checks each child id in order, throws a NullPointerException naming the first missing id,
 * and otherwise builds the binding. The root must be a ConstraintLayout and is stored twice, as
 * the private root and as rootContainer.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class CustomTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Same object as getRoot's result. It is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final CardView menuSelectedIndicator;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ConstraintLayout tabContainer;

  private CustomTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView menuIcon,
      @NonNull CardView menuSelectedIndicator, @NonNull TextView menuTitle,
      @NonNull ConstraintLayout tabContainer) {
    this.rootView = rootView;
    this.content = content;
    this.rootContainer = rootContainer;
    this.menuIcon = menuIcon;
    this.menuSelectedIndicator = menuSelectedIndicator;
    this.menuTitle = menuTitle;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and, when asked, adds the root with addView, so bind
    // always runs on the new root.
    View root = inflater.inflate(R.layout.item_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast does no search. A root of another type fails here with ClassCastException before
      // menu_icon is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_selected_indicator;
      CardView menuSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // A separate ConstraintLayout found below the root, distinct from rootContainer.
      id = R.id.tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new CustomTabItemBinding((ConstraintLayout) rootView, content, rootContainer, menuIcon,
          menuSelectedIndicator, menuTitle, tabContainer);
    }
    // For example, if content and menu_icon are found but menu_selected_indicator is not, id holds
    // that indicator's id when the block is left, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
