/*
 * Binds a form block component layout: header, title, extra info, body container, button row and a
 * corner action button, all held in typed public fields. inflate builds the tree from the
 * component_form_block_v2 layout and then defers to bind. bind checks seven children in a fixed
 * order, stops at the first one absent and throws with its resource name. A binding exists only
 * when every child was found, so no field is ever null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ComponentFormBlockBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot. bind casts the incoming root to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockAdditionalInfo;

  @NonNull
  public final LinearLayout blockContainer;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final Button bottomRightBtnActionCorner;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RelativeLayout outerContainer;

  private ComponentFormBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockAdditionalInfo, @NonNull LinearLayout blockContainer,
      @NonNull TextView blockTitle, @NonNull Button bottomRightBtnActionCorner,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout headerContainer,
      @NonNull RelativeLayout outerContainer) {
    this.rootView = rootView;
    this.blockAdditionalInfo = blockAdditionalInfo;
    this.blockContainer = blockContainer;
    this.blockTitle = blockTitle;
    this.bottomRightBtnActionCorner = bottomRightBtnActionCorner;
    this.buttonContainer = buttonContainer;
    this.headerContainer = headerContainer;
    this.outerContainer = outerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFormBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree comes from the v2 block layout, not from a layout named after this class.
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.component_form_block_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFormBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run in declaration order. If both block_title and header_container were absent,
    // block_title would be reported, because it is checked first and the block is left at once.
    missingId: {
      id = ViewIds.block_additional_info;
      TextView blockAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockAdditionalInfo == null) {
        break missingId;
      }

      id = ViewIds.block_container;
      LinearLayout blockContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockContainer == null) {
        break missingId;
      }

      id = ViewIds.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = ViewIds.bottom_right_btn_action_corner;
      Button bottomRightBtnActionCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBtnActionCorner == null) {
        break missingId;
      }

      id = ViewIds.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      // headerContainer is typed ConstraintLayout while the other containers are LinearLayout or
      // RelativeLayout, so the layout's view classes must match these declarations.
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.outer_container;
      RelativeLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must itself be a LinearLayout or
      // the cast throws.
      return new ComponentFormBlockBinding((LinearLayout) rootView, blockAdditionalInfo,
          blockContainer, blockTitle, bottomRightBtnActionCorner, buttonContainer, headerContainer,
          outerContainer);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
