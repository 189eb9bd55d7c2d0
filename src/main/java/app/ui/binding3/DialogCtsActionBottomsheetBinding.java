/*
 * Binds a layout whose root ConstraintLayout holds a title text, a right-hand action text, a frame
 * container, a barrier and a plain view, exposing each as a typed field. inflate builds the tree
 * and calls bind, which resolves the children by id in declaration order and stops at the first
 * missing one, reporting its resource name in a NullPointerException. The root is used twice: it
 * is stored as the private root and also exposed publicly as contentLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * View binding for the dialog_cts_action_bottomsheet layout.
 */
public final class DialogCtsActionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout containerDialog;

  @NonNull
  public final View dialogHooker;

  /**
   * Holds the same reference as rootView, so anything done through this field acts on the view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textActionButtonRight;

  @NonNull
  public final TextView textTitle;

  private DialogCtsActionBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout containerDialog, @NonNull View dialogHooker,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textActionButtonRight,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerDialog = containerDialog;
    this.dialogHooker = dialogHooker;
    this.contentLayout = contentLayout;
    this.textActionButtonRight = textActionButtonRight;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCtsActionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true requires a non-null parent because addView
    // is then called on it directly.
    View root = inflater.inflate(LayoutIds.dialog_cts_action_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCtsActionBottomsheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.container_dialog;
      FrameLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      id = ResourceIds.dialoghooker;
      View dialogHooker = ViewBindings.findChildViewById(rootView, id);
      if (dialogHooker == null) {
        break missingId;
      }

      // The root view also serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.text_actionButtonRight;
      TextView textActionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (textActionButtonRight == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogCtsActionBottomsheetBinding(contentLayout, barrier,
          containerDialog, dialogHooker, contentLayout, textActionButtonRight, textTitle);
    }
    // id still holds the value set just before the failed lookup; e.g. if barrier and
    // container_dialog resolve but dialoghooker does not, the message names the dialoghooker
    // resource and the text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
