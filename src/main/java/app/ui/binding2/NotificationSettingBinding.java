/*
 * Binds the activity_notification_setting layout to a ConstraintLayout root and seven children: an
 * app bar, a title, back and save icon containers, a progress bar, a RecyclerView and a toolbar
 * container. inflate creates the views and passes the root to bind. bind finds each child by id in
 * a fixed order and throws on the first one that is absent, so a returned binding never has a null
 * field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionBarTitle;

  public final AppBarLayout appbar;

  public final LinearLayout backIconContainer;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final LinearLayout saveIconContainer;

  /**
   * This is a ConstraintLayout, not a Toolbar widget, even though it uses ViewIds.toolbar; in this
   * layout the view under that id must be a ConstraintLayout.
   */
  public final ConstraintLayout toolbar;

  private NotificationSettingBinding(ConstraintLayout rootView,
      TextView actionBarTitle, AppBarLayout appbar,
      LinearLayout backIconContainer, ProgressBar progressBar,
      RecyclerView recyclerView, LinearLayout saveIconContainer,
      ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveIconContainer = saveIconContainer;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The root is added to parent below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationSettingBinding bind(View rootView) {
    // On a missing child view, break out and report the id that failed.
    int id;
    missingId: {
      // Only the first missing id in this order is reported; with both appbar and toolbar absent,
      // the message names appbar.
      id = ViewIds.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.save_icon_container;
      LinearLayout saveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveIconContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The assignment casts the found view to ConstraintLayout; any other type under this id
      // throws ClassCastException before the binding is built.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NotificationSettingBinding((ConstraintLayout) rootView, actionBarTitle, appbar,
          backIconContainer, progressBar, recyclerView, saveIconContainer, toolbar);
    }
    // id is the value set just before the failing lookup; getResourceName renders it as its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
