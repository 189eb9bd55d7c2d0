/*
 * Collects the controls of the task filter panel under a RelativeLayout root: a reset action, a
 * category Spinner, the filter's LinearLayout, a title row with its text, and a NestedScrollView.
 * inflate builds the layout and passes it to bind. bind checks all six IDs in a fixed order and
 * fails on the first one it cannot find, so a returned binding has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MyTaskFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionReset;

  @NonNull
  public final Spinner categoryFilterSpinner;

  /**
   * Resolved from ViewIds.activity_my_task_filter, not from an ID matching the field name; the
   * spinner likewise comes from ViewIds.activity_my_task_category_filter.
   */
  @NonNull
  public final LinearLayout taskFilterLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textTitle;

  private MyTaskFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionReset,
      @NonNull Spinner categoryFilterSpinner, @NonNull LinearLayout taskFilterLayout,
      @NonNull LinearLayout titleContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionReset = actionReset;
    this.categoryFilterSpinner = categoryFilterSpinner;
    this.taskFilterLayout = taskFilterLayout;
    this.titleContainer = titleContainer;
    this.scrollView = scrollView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent, then adds the
    // view only on request. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_my_task_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskFilterBinding bind(@NonNull View rootView) {
    int id;
    // The order of the six lookups decides which ID is reported when several are missing. With
    // both scrollView and text_title absent, the block stops at scrollView and the message names
    // only that one.
    missingId: {
      id = ViewIds.action_reset;
      TextView actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_category_filter;
      Spinner categoryFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterSpinner == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_filter;
      LinearLayout taskFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.container_title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found; a root of
      // another type throws ClassCastException at this point.
      return new MyTaskFilterBinding((RelativeLayout) rootView, actionReset, categoryFilterSpinner,
          taskFilterLayout, titleContainer, scrollView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
