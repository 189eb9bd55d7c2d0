/*
 * Binds the item_grid_info layout, a RelativeLayout root holding two MaterialCardView children and
 * three TextViews. inflate builds the tree and passes it to bind. bind resolves each child by ID
 * in a fixed order and constructs the binding, or throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class GridInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * lineView and mainContainer are both cast to MaterialCardView in bind. The layout must declare
   * both IDs on that class or a subclass.
   */
  @NonNull
  public final MaterialCardView lineView;

  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private GridInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView lineView,
      @NonNull MaterialCardView mainContainer, @NonNull TextView mainInfo,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.mainContainer = mainContainer;
    this.mainInfo = mainInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attachment is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_grid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridInfoItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labelled block can name whichever view
    // was absent.
    int id;
    missingId: {
      id = ViewIds.line_view;
      MaterialCardView lineView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      MaterialCardView mainContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title is checked last, so it is reported only if every earlier child was found.
      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException even
      // though all children were found.
      return new GridInfoItemBinding((RelativeLayout) rootView, lineView, mainContainer, mainInfo,
          subtitle, title);
    }
    // For example, if subtitle is missing, id holds ViewIds.subtitle, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
