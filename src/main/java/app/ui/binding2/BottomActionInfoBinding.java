/*
 * Gives typed access to four children of an already inflated layout whose root is a LinearLayout:
 * a button, a container, an info icon and an info text. bind looks the children up by ID, in
 * alphabetical order of their resource names, and builds the binding only if every one is found.
 * If one is absent, bind throws, naming the first absent ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class BottomActionInfoBinding implements ViewBinding {
  /**
   * Root handed to bind, kept as the LinearLayout it was cast to so getRoot returns that concrete
   * type.
   */
  private final LinearLayout rootView;

  public final AppCompatButton actionButton;

  public final ConstraintLayout actionContainer;

  public final ImageView infoIcon;

  public final TextView infoText;

  private BottomActionInfoBinding(LinearLayout rootView, AppCompatButton actionButton,
      ConstraintLayout actionContainer, ImageView infoIcon, TextView infoText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
  }

  @Override
  
  public LinearLayout getRoot() {
    return rootView;
  }


  /**
   * Precondition: rootView must hold all four IDs below it and must itself be a LinearLayout. The
   * cast runs only after every lookup succeeds, so a missing child is reported before a wrong root
   * type.
   */
  public static BottomActionInfoBinding bind(View rootView) {
    int id;
    // Each break skips the return and leaves id set to the ID just tried. Example: if btn_action
    // is found but container_bottom_action_button is not, the message names
    // container_bottom_action_button, and img_ic_info and text_btn_info are never checked.
    missingId: {
      id = ViewIds.btn_action;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.container_bottom_action_button;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ViewIds.img_ic_info;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = ViewIds.text_btn_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new BottomActionInfoBinding((LinearLayout) rootView, actionButton, actionContainer,
          infoIcon, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
