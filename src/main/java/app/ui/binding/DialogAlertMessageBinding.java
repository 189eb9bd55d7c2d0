/*
 * Gives typed access to the thirteen child views of the alert message dialog layout: its cancel,
 * close and confirm buttons, title and message text, illustration image, two progress indicators
 * of different classes, a divider, a draggable indicator card, a constraint Group, and left and
 * right guidelines. inflate turns the layout resource into a view tree and passes it to bind. bind
 * looks each view up by id in declaration order and constructs the binding only when all thirteen
 * are present. If one is absent, bind throws a NullPointerException carrying that id's resource
 * name. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlertMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton buttonCancel;

  public final AppCompatButton buttonClose;

  public final AppCompatButton buttonConfirm;

  public final View divider;

  public final CardView draggableIndicator;

  /**
   * A ConstraintLayout Group helps control its referenced views and is not drawn itself. It is
   * still a required lookup, so a layout without it fails bind.
   */
  public final Group groupConfirmButton;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ImageView imageIllustration;

  /**
   * progressBar is a CircularProgressBar from an outside library, while progressBar2 is the
   * platform ProgressBar. Both must be present for bind to succeed.
   */
  public final CircularProgressBar progressBar;

  public final ProgressBar progressBar2;

  public final TextView textMessage;

  public final TextView textTitle;

  private DialogAlertMessageBinding(ConstraintLayout rootView,
      AppCompatButton buttonCancel, AppCompatButton buttonClose,
      AppCompatButton buttonConfirm, View divider,
      CardView draggableIndicator, Group groupConfirmButton,
      Guideline guidelineLeft, Guideline guidelineRight,
      ImageView imageIllustration, CircularProgressBar progressBar,
      ProgressBar progressBar2, TextView textMessage,
      TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.divider = divider;
    this.draggableIndicator = draggableIndicator;
    this.groupConfirmButton = groupConfirmButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageIllustration = imageIllustration;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAlertMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent, if given, only supplies layout params. The
    // explicit addView then attaches it on request, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAlertMessageBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the same order as the constructor arguments. For example, a layout missing
    // both buttonClose and textTitle reports only the close button's id, because the first failure
    // breaks out of the block.
    missingId: {
      id = ViewIds.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.button_close;
      AppCompatButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.group_confirm_button;
      Group groupConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (groupConfirmButton == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      ImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Binding any other root
      // throws ClassCastException after all lookups succeed.
      return new DialogAlertMessageBinding((ConstraintLayout) rootView, buttonCancel, buttonClose,
          buttonConfirm, divider, draggableIndicator, groupConfirmButton, guidelineLeft,
          guidelineRight, imageIllustration, progressBar, progressBar2, textMessage, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
