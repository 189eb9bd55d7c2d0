/*
 * Gives typed access to the views of the fragment_e_mom_task layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each of the thirteen required child
 * views by ID and then either wraps them with the root in a new instance or throws, naming the
 * first ID it could not find. Callers reach the root through getRoot and the children through the
 * public final fields, which are set once in the constructor and never reassigned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentEMomTaskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its static type is ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Held as a plain View, so any view class declared under draggable_indicator satisfies the
   * lookup.
   */
  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final TextInputEditText inputDesc;

  @NonNull
  public final TextInputEditText inputDueDate;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final TextInputLayout inputLayoutDueDate;

  @NonNull
  public final TextInputLayout inputLayoutPic;

  @NonNull
  public final TextInputEditText inputPic;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   * Three TextInputEditText and three TextInputLayout parameters sit side by side, and swapping
   * two of them in the call still compiles.
   */
  private FragmentEMomTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull LinearLayout backIconContainer,
      @NonNull AppCompatButton btnSave, @NonNull View draggableIndicator,
      @NonNull TextInputEditText inputDesc, @NonNull TextInputEditText inputDueDate,
      @NonNull TextInputLayout inputLayoutDesc, @NonNull TextInputLayout inputLayoutDueDate,
      @NonNull TextInputLayout inputLayoutPic, @NonNull TextInputEditText inputPic,
      @NonNull LinearLayout moreOptionContainer, @NonNull LinearLayout reminderContainer,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.backIconContainer = backIconContainer;
    this.btnSave = btnSave;
    this.draggableIndicator = draggableIndicator;
    this.inputDesc = inputDesc;
    this.inputDueDate = inputDueDate;
    this.inputLayoutDesc = inputLayoutDesc;
    this.inputLayoutDueDate = inputLayoutDueDate;
    this.inputLayoutPic = inputLayoutPic;
    this.inputPic = inputPic;
    this.moreOptionContainer = moreOptionContainer;
    this.reminderContainer = reminderContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEMomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.fragment_e_mom_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    // Runs after attaching. If a lookup fails, the exception is thrown while root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEMomTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first child view that is missing.
    int id;
    // A break from this labeled block skips the return below and falls through to the throw. id
    // then still holds the ID that failed.
    missingId: {
      // Lookups run in alphabetical order of ID name and stop at the first miss. If both
      // action_bar_title and btn_save are absent, only action_bar_title is reported.
      id = ViewIds.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.input_desc;
      TextInputEditText inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      id = ViewIds.input_due_date;
      TextInputEditText inputDueDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDueDate == null) {
        break missingId;
      }

      id = ViewIds.input_layout_desc;
      TextInputLayout inputLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDesc == null) {
        break missingId;
      }

      id = ViewIds.input_layout_due_date;
      TextInputLayout inputLayoutDueDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDueDate == null) {
        break missingId;
      }

      id = ViewIds.input_layout_pic;
      TextInputLayout inputLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPic == null) {
        break missingId;
      }

      id = ViewIds.input_pic;
      TextInputEditText inputPic = ViewBindings.findChildViewById(rootView, id);
      if (inputPic == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.reminder_container;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException rather than the missing-view error.
      return new FragmentEMomTaskBinding((ConstraintLayout) rootView, actionBarTitle,
          backIconContainer, btnSave, draggableIndicator, inputDesc, inputDueDate,
          inputLayoutDesc, inputLayoutDueDate, inputLayoutPic, inputPic, moreOptionContainer,
          reminderContainer, toolbar);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
