/*
 * Gives typed access to the eleven child views of the item_event_schedule layout under a
 * ConstraintLayout root. inflate builds the tree from the layout and passes its root to bind; bind
 * can also be called on a tree built elsewhere. bind finds each child by id in a fixed order and
 * builds the binding only when all eleven were found, otherwise it throws a NullPointerException
 * carrying the name of the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemEventScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date2;

  /**
   * A plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final ImageView icTime2;

  /**
   * Both this and scheduleTag are assigned from lookups typed as MaterialCardView, so the layout
   * must use that class, or a subclass, under main_container and schedule_tag, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final MaterialCardView scheduleTag;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private ItemEventScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull TextView date, @NonNull TextView date2, @NonNull View divider,
      @NonNull ImageView icTime, @NonNull ImageView icTime2,
      @NonNull MaterialCardView mainContainer, @NonNull MaterialCardView scheduleTag,
      @NonNull TextView textTag, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.date = date;
    this.date2 = date2;
    this.divider = divider;
    this.icTime = icTime;
    this.icTime2 = icTime2;
    this.mainContainer = mainContainer;
    this.scheduleTag = scheduleTag;
    this.textTag = textTag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent, while
    // the parent still supplies layout params. Attaching, if asked for, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_event_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventScheduleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. Example: with date2 absent, caption and date
    // are found, the third lookup breaks, and the exception names date2.
    missingId: {
      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_time;
      ImageView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = ViewIds.ic_time2;
      ImageView icTime2 = ViewBindings.findChildViewById(rootView, id);
      if (icTime2 == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.schedule_tag;
      MaterialCardView scheduleTag = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTag == null) {
        break missingId;
      }

      id = ViewIds.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another class throws
      // ClassCastException only after all children were found.
      return new ItemEventScheduleBinding((ConstraintLayout) rootView, caption, date, date2, divider,
          icTime, icTime2, mainContainer, scheduleTag, textTag, time, title);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
