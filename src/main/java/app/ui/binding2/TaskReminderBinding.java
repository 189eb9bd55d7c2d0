/*
 * Binds a task-reminder dialog layout: a ConstraintLayout root with eleven required children,
 * including two NumberPickers, a SwitchMaterial, a TabLayout and several containers. Either
 * inflate overload produces the tree and delegates to bind. bind looks up each id in order and
 * constructs the instance only when every view is present. Otherwise it throws with the name of
 * the first missing id, so the public fields are never null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskReminderBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. It is a different view from
   * reminderDateRepeatContainer, even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  /**
   * Filled from the id container_reminder; the field name and the id use different word orders.
   */
  @NonNull
  public final FrameLayout reminderContainer;

  /**
   * This field and numberPicker are separate NumberPicker views, found under the ids
   * frequency_picker and number_picker.
   */
  @NonNull
  public final NumberPicker frequencyPicker;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelRepeatEvery;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final RelativeLayout reminderDateContainer;

  @NonNull
  public final ConstraintLayout reminderDateRepeatContainer;

  /**
   * Filled from the id switch_setting. bind requires that view to be a Material SwitchMaterial,
   * not a plain platform switch.
   */
  @NonNull
  public final SwitchMaterial settingSwitch;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so construction goes only through bind, which passes the arguments in this exact
   * order after checking each one for null.
   */
  private TaskReminderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonText,
      @NonNull FrameLayout reminderContainer, @NonNull NumberPicker frequencyPicker,
      @NonNull TextView label, @NonNull TextView labelRepeatEvery,
      @NonNull NumberPicker numberPicker, @NonNull TextView reminderDate,
      @NonNull RelativeLayout reminderDateContainer,
      @NonNull ConstraintLayout reminderDateRepeatContainer,
      @NonNull SwitchMaterial settingSwitch, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.reminderContainer = reminderContainer;
    this.frequencyPicker = frequencyPicker;
    this.label = label;
    this.labelRepeatEvery = labelRepeatEvery;
    this.numberPicker = numberPicker;
    this.reminderDate = reminderDate;
    this.reminderDateContainer = reminderDateContainer;
    this.reminderDateRepeatContainer = reminderDateRepeatContainer;
    this.settingSwitch = settingSwitch;
    this.tabs = tabs;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent-derived layout params
    // and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. If attachToParent is true, parent must not be null,
    // because it is added to parent directly afterwards.
    View root = inflater.inflate(LayoutIds.dialog_task_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskReminderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each lookup first stores its id in id, which the throw below depends on. A view of the
      // wrong class under an id fails with ClassCastException at the generic assignment instead.
      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.container_reminder;
      FrameLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = ViewIds.frequency_picker;
      NumberPicker frequencyPicker = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPicker == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.label_repeat_every;
      TextView labelRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (labelRepeatEvery == null) {
        break missingId;
      }

      id = ViewIds.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = ViewIds.reminder_date;
      TextView reminderDate = ViewBindings.findChildViewById(rootView, id);
      if (reminderDate == null) {
        break missingId;
      }

      id = ViewIds.reminder_date_container;
      RelativeLayout reminderDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderDateContainer == null) {
        break missingId;
      }

      id = ViewIds.reminder_date_repeat_container;
      // This nested ConstraintLayout is found by id like any other child. Only the root is
      // obtained by casting rootView.
      ConstraintLayout reminderDateRepeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderDateRepeatContainer == null) {
        break missingId;
      }

      id = ViewIds.switch_setting;
      SwitchMaterial settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      // This is the last check. Once it passes, all eleven children are present, and control
      // reaches the return without breaking.
      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new TaskReminderBinding((ConstraintLayout) rootView, buttonText, reminderContainer,
          frequencyPicker, label, labelRepeatEvery, numberPicker, reminderDate,
          reminderDateContainer, reminderDateRepeatContainer, settingSwitch, tabs);
    }
    // Reached only after a break. For example, a layout that has every child up to reminder_date
    // but lacks reminder_date_container leaves id equal to ViewIds.reminder_date_container. The
    // message then carries that resource name, and the later lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
