/*
 * Wraps the create-meeting form layout so callers reach each of its views through a typed final
 * field instead of repeated id lookups. inflate builds the view tree from
 * LayoutIds.fragment_create_meeting, optionally adds it to a parent, then hands the tree to bind.
 * bind looks up every required child by id in a fixed order and constructs the binding only when
 * all 21 are present. Otherwise it stops at the first absent one and throws naming that id. The
 * resulting object only holds view references and keeps no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Every public field is final and set once by the private constructor. Only bind calls that
 * constructor, after its null checks, so a constructed instance never holds a null view reference.
 */
public final class CreateMeetingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to LinearLayout before
   * construction, so the root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final ConstraintLayout containerAddParticipant;

  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final ConstraintLayout containerDate;

  @NonNull
  public final LinearLayout endDateFilerContainer;

  @NonNull
  public final MaterialAutoCompleteTextView endDateFilterValue;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final MaterialAutoCompleteTextView inputLocation;

  @NonNull
  public final AppCompatEditText inputTitle;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final LinearLayout saveIconContainer;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final MaterialAutoCompleteTextView startDateFilterValue;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns arguments to the matching fields by position. Several parameters share a type, such as
   * the three MaterialAutoCompleteTextView ones and the six TextView ones, so swapping two of them
   * in the bind call would still compile and wire the wrong view to a field.
   */
  private CreateMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull ConstraintLayout containerAddParticipant,
      @NonNull CardView containerAvatar, @NonNull ConstraintLayout containerDate,
      @NonNull LinearLayout endDateFilerContainer,
      @NonNull MaterialAutoCompleteTextView endDateFilterValue, @NonNull TextView endDateLabel,
      @NonNull MaterialAutoCompleteTextView inputLocation, @NonNull AppCompatEditText inputTitle,
      @NonNull TextView locationLabel, @NonNull TextView memberLabel,
      @NonNull LinearLayout moreOptionContainer, @NonNull LinearLayout saveIconContainer,
      @NonNull LinearLayout startDateContainer,
      @NonNull MaterialAutoCompleteTextView startDateFilterValue, @NonNull TextView startDateLabel,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.containerAddParticipant = containerAddParticipant;
    this.containerAvatar = containerAvatar;
    this.containerDate = containerDate;
    this.endDateFilerContainer = endDateFilerContainer;
    this.endDateFilterValue = endDateFilterValue;
    this.endDateLabel = endDateLabel;
    this.inputLocation = inputLocation;
    this.inputTitle = inputTitle;
    this.locationLabel = locationLabel;
    this.memberLabel = memberLabel;
    this.moreOptionContainer = moreOptionContainer;
    this.saveIconContainer = saveIconContainer;
    this.startDateContainer = startDateContainer;
    this.startDateFilterValue = startDateFilterValue;
    this.startDateLabel = startDateLabel;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  /**
   * Returns the exact view bind received, which is the top of the inflated tree when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the create-meeting layout and binds it. parent may be null only when attachToParent
   * is false, since attaching calls parent.addView directly.
   */
  @NonNull
  public static CreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own top view
    // rather than parent. A non-null parent still lets the inflater build layout params for that
    // top view.
    View root = inflater.inflate(LayoutIds.fragment_create_meeting, parent, false);
    // Attaching is done by hand after inflation, so the view added to parent is the same object
    // that bind then receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that removes or
    // renames one of these views surfaces here at inflate time.
    return bind(root);
  }

  /**
   * Resolves each required child in the same order as the fields. id is declared outside the
   * labeled block so that, after a break, it still holds the id of the lookup that failed.
   */
  @NonNull
  public static CreateMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw below. The block cannot
    // end normally because its last statement is a return.
    missingId: {
      // Example: if action_bar_title is found but appbar is not, id already holds ViewIds.appbar
      // when the break happens. The exception then names appbar, and no later lookup runs.
      id = ViewIds.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.container_add_participant;
      ConstraintLayout containerAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (containerAddParticipant == null) {
        break missingId;
      }

      id = ViewIds.container_avatar;
      CardView containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = ViewIds.container_date;
      ConstraintLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = ViewIds.end_date_filer_container;
      LinearLayout endDateFilerContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateFilerContainer == null) {
        break missingId;
      }

      id = ViewIds.end_date_filter_value;
      MaterialAutoCompleteTextView endDateFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateFilterValue == null) {
        break missingId;
      }

      id = ViewIds.end_date_label;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = ViewIds.input_location;
      MaterialAutoCompleteTextView inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = ViewIds.input_title;
      AppCompatEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = ViewIds.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = ViewIds.member_label;
      TextView memberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberLabel == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.save_icon_container;
      LinearLayout saveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveIconContainer == null) {
        break missingId;
      }

      id = ViewIds.start_date_container;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = ViewIds.start_date_filter_value;
      MaterialAutoCompleteTextView startDateFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateFilterValue == null) {
        break missingId;
      }

      id = ViewIds.start_date_label;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // LinearLayout, even when every child id was found.
      return new CreateMeetingBinding((LinearLayout) rootView, actionBarTitle, appBar,
          backIconContainer, containerAddParticipant, containerAvatar, containerDate,
          endDateFilerContainer, endDateFilterValue, endDateLabel, inputLocation, inputTitle,
          locationLabel, memberLabel, moreOptionContainer, saveIconContainer, startDateContainer,
          startDateFilterValue, startDateLabel, tabs, toolbar, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This line is reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix and thrown as a NullPointerException, so a
    // layout that lost a required view fails at binding time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
