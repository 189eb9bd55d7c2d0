/*
 * Binds the activity_site_maintenance_check_fragment layout, whose RelativeLayout root is bound
 * together with seven typed child views: a message image, title and subtitle, a check container
 * and scroll view, a fragment container and a message layout. inflate builds the tree and hands it
 * to bind, which finds the seven children by id and constructs the binding only if every lookup
 * succeeds. A binding therefore never holds a null field; a layout that lacks one of the ids makes
 * bind throw instead.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/** A View Binding class for the {@code R.layout.activity_site_maintenance_check_fragment} layout file. */
public final class ActivitySiteMaintenanceCheckFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final LinearLayout checkContainer;

  @NonNull
  public final ScrollView checkScroll;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout messageLayout;

  private ActivitySiteMaintenanceCheckFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageMessage, @NonNull TextView messageSubtitle,
      @NonNull TextView messageTitle, @NonNull LinearLayout checkContainer,
      @NonNull ScrollView checkScroll, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.imageMessage = imageMessage;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
    this.checkContainer = checkContainer;
    this.checkScroll = checkScroll;
    this.fragmentContainer = fragmentContainer;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteMaintenanceCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteMaintenanceCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps both overloads on one path
    // into bind. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_site_maintenance_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteMaintenanceCheckFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // The ids carry several prefixes (activity_my_task, activity_ne_info, full_screen,
      // message_layout). Only the id matters to the lookup, so each must exist inside this
      // layout's tree.
      id = ViewIds.activity_my_task_image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = ViewIds.activity_ne_info_message_subtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.activity_ne_info_message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_check_container;
      LinearLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_check_scroll;
      ScrollView checkScroll = ViewBindings.findChildViewById(rootView, id);
      if (checkScroll == null) {
        break missingId;
      }

      id = ViewIds.full_screen_fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast throws a
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivitySiteMaintenanceCheckFragmentBinding((RelativeLayout) rootView, imageMessage,
          messageSubtitle, messageTitle, checkContainer, checkScroll, fragmentContainer,
          messageLayout);
    }
    // For example, if the title view is absent, id still equals activity_ne_info_message_title,
    // and getResourceName turns it into the name the message shows. An id unknown to the resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
