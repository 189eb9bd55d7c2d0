/*
 * Binds the task status-change form. It is a ScrollView root holding spinners for status and three
 * tier levels, three MaterialEditText fields for note, resolution and root cause, and the
 * LinearLayouts that group them. inflate builds the form and hands the root to bind. bind looks up
 * ten children in a fixed order and throws with the name of the first one it cannot find. On
 * success it returns an instance whose fields all reference views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTaskChangeStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ScrollView, so the layout must have one at
   * the top.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MaterialEditText noteChange;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final MaterialEditText resolutionChange;

  @NonNull
  public final LinearLayout resolvedLayout;

  @NonNull
  public final MaterialEditText rootCauseChange;

  @NonNull
  public final Spinner statusChange;

  /**
   * The three tier spinners share a type and are adjacent in the constructor and in bind's call,
   * so their order there alone decides which ID lands in which field.
   */
  @NonNull
  public final Spinner tier1Change;

  @NonNull
  public final Spinner tier2Change;

  @NonNull
  public final Spinner tier3Change;

  /**
   * Found under ViewIds.ll_status, unlike the other children, whose IDs share the activity_my_task
   * prefix. Renaming that ID in the layout means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Private, so a half-built binding cannot exist. The three MaterialEditText, three LinearLayout
   * and four Spinner parameters are matched purely by position.
   */
  private MyTaskChangeStatusBinding(@NonNull ScrollView root,
      @NonNull MaterialEditText noteChange, @NonNull LinearLayout noteLayout,
      @NonNull MaterialEditText resolutionChange, @NonNull LinearLayout resolvedLayout,
      @NonNull MaterialEditText rootCauseChange, @NonNull Spinner statusChange,
      @NonNull Spinner tier1Change, @NonNull Spinner tier2Change, @NonNull Spinner tier3Change,
      @NonNull LinearLayout statusLayout) {
    this.root = root;
    this.noteChange = noteChange;
    this.noteLayout = noteLayout;
    this.resolutionChange = resolutionChange;
    this.resolvedLayout = resolvedLayout;
    this.rootCauseChange = rootCauseChange;
    this.statusChange = statusChange;
    this.tier1Change = tier1Change;
    this.tier2Change = tier2Change;
    this.tier3Change = tier3Change;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MyTaskChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the caller places the returned ScrollView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the form's own root. A true attachToParent with a
    // null parent fails when addView is called.
    View root = inflater.inflate(LayoutIds.activity_my_task_change_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskChangeStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result leaves the block. For example, if
    // the tier 2 spinner is absent, the six lookups before it succeed and id holds
    // ViewIds.activity_my_task_tier_2_change. The remaining lookups are skipped and the error path
    // runs.
    missingId: {
      id = ViewIds.activity_my_task_note_change;
      MaterialEditText noteChange = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (noteChange == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_note_layout;
      LinearLayout noteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_resolution_change;
      MaterialEditText resolutionChange = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (resolutionChange == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_resolved_layout;
      LinearLayout resolvedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resolvedLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_root_cause_change;
      MaterialEditText rootCauseChange = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (rootCauseChange == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_status_change;
      Spinner statusChange = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (statusChange == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tier_1_change;
      Spinner tier1Change = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (tier1Change == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tier_2_change;
      Spinner tier2Change = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (tier2Change == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_tier_3_change;
      Spinner tier3Change = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (tier3Change == null) {
        break missingId;
      }

      id = ViewIds.ll_status;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The order of arguments must mirror the constructor. Swapping tier2Change and tier3Change,
      // or two of the MaterialEditText fields, would compile and silently cross-wire the form.
      return new MyTaskChangeStatusBinding((ScrollView) rootView, noteChange, noteLayout,
          resolutionChange, resolvedLayout, rootCauseChange, statusChange, tier1Change, tier2Change,
          tier3Change, statusLayout);
    }
    // The thrown message carries the resource name of the one missing view, ending in
    // id/activity_my_task_tier_2_change in the example above; later missing views go unreported
    // until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
