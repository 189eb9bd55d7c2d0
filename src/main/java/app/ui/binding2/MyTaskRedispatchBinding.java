/*
 * Gives typed access to the activity_my_task_redispatch_layout layout: two Spinners, each paired
 * with a title TextView, one pair for a role and one for a user, inside a ScrollView root. inflate
 * creates the view tree and passes its root to bind. bind finds the four views by id in field
 * order and builds one object with final fields. When a view is absent, bind throws a
 * NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MyTaskRedispatchBinding implements ViewBinding {
  /**
   * The layout's root, cast to ScrollView in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner activityMyTaskRole;

  @NonNull
  public final Spinner activityMyTaskUser;

  @NonNull
  public final TextView textTitleRole;

  @NonNull
  public final TextView textTitleUser;

  private MyTaskRedispatchBinding(@NonNull ScrollView rootView,
      @NonNull Spinner activityMyTaskRole, @NonNull Spinner activityMyTaskUser,
      @NonNull TextView textTitleRole, @NonNull TextView textTitleUser) {
    this.rootView = rootView;
    this.activityMyTaskRole = activityMyTaskRole;
    this.activityMyTaskUser = activityMyTaskUser;
    this.textTitleRole = textTitleRole;
    this.textTitleUser = textTitleUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskRedispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from the root's XML layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskRedispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps the inflater build layout params but is not attached to here; the addView below
    // does that, so bind always gets the inflated root.
    View root = inflater.inflate(LayoutIds.activity_my_task_redispatch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskRedispatchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a null breaks out with id naming the missing view.
    // For example, with both spinners found but text_title_role absent, the message names
    // text_title_role and text_title_user is never searched.
    missingId: {
      id = ViewIds.activity_my_task_role;
      Spinner activityMyTaskRole = ViewBindings.findChildViewById(rootView, id);
      if (activityMyTaskRole == null) {
        break missingId;
      }

      id = ViewIds.activity_my_task_user;
      Spinner activityMyTaskUser = ViewBindings.findChildViewById(rootView, id);
      if (activityMyTaskUser == null) {
        break missingId;
      }

      id = ViewIds.text_title_role;
      TextView textTitleRole = ViewBindings.findChildViewById(rootView, id);
      if (textTitleRole == null) {
        break missingId;
      }

      id = ViewIds.text_title_user;
      TextView textTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (textTitleUser == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other type throws ClassCastException after the four
      // lookups passed.
      return new MyTaskRedispatchBinding((ScrollView) rootView, activityMyTaskRole,
          activityMyTaskUser, textTitleRole, textTitleUser);
    }
    // Reached only after a break; getResourceName turns the held id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
