/*
 * Binds the layout LayoutIds.fragment_etsa_related_ticket. inflate loads it unattached, adds it to
 * a parent on request, and passes the root to bind. bind looks up five children in a fixed order
 * and stops at the first absent one, throwing with its resource name. Otherwise it casts the root
 * to RelativeLayout and builds the holder, which then only stores these references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class EtsaRelatedTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityMyTaskImageMessage;

  @NonNull
  public final TextView activityNeInfoMessageSubtitle;

  @NonNull
  public final TextView activityNeInfoMessageTitle;

  /**
   * Found under the id ViewIds.list, not under an id that matches the field name. A change to that
   * id in the layout must be matched in bind.
   */
  @NonNull
  public final AnimatedExpandableListView expandableList;

  @NonNull
  public final LinearLayout messageLayout;

  private EtsaRelatedTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityMyTaskImageMessage,
      @NonNull TextView activityNeInfoMessageSubtitle,
      @NonNull TextView activityNeInfoMessageTitle,
      @NonNull AnimatedExpandableListView expandableList, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.activityMyTaskImageMessage = activityMyTaskImageMessage;
    this.activityNeInfoMessageSubtitle = activityNeInfoMessageSubtitle;
    this.activityNeInfoMessageTitle = activityNeInfoMessageTitle;
    this.expandableList = expandableList;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtsaRelatedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtsaRelatedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back. Passing true for attachToParent
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(LayoutIds.fragment_etsa_related_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtsaRelatedTicketBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = ViewIds.activity_my_task_image_message;
      ImageView activityMyTaskImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityMyTaskImageMessage == null) {
        break missingId;
      }

      id = ViewIds.activity_ne_info_message_subtitle;
      TextView activityNeInfoMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (activityNeInfoMessageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.activity_ne_info_message_title;
      TextView activityNeInfoMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityNeInfoMessageTitle == null) {
        break missingId;
      }

      // The requested type is AnimatedExpandableListView, so the view under ViewIds.list must be
      // that class or a subclass. Any other class fails the assignment with ClassCastException
      // instead of the missing-view error.
      id = ViewIds.list;
      AnimatedExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = ViewIds.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      return new EtsaRelatedTicketBinding((RelativeLayout) rootView, activityMyTaskImageMessage,
          activityNeInfoMessageSubtitle, activityNeInfoMessageTitle, expandableList, messageLayout);
    }
    // Reached only through a break, when id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
