/*
 * Resolves the views of the fragment_message_recipient layout into final typed fields held by one
 * object. inflate builds the layout from its resource and forwards the new root to bind; bind can
 * also be called directly on a root inflated elsewhere. bind looks up each required ID in order
 * and, only when all are present, passes them to the private constructor, so a returned instance
 * never has a null field. The first absent ID stops the lookups and is reported by name in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.SearchBarView;

/**
 * A view binding class for the layout "fragment_message_recipient".
 */
public final class MessageRecipientBinding implements ViewBinding {
  /**
   * Private root reference; getRoot exposes it with the narrower CoordinatorLayout type instead of
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The cast target in bind is an app-specific view class, so the layout must declare that class
   * or a subclass under search_bar or the cast fails.
   */
  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final ConstraintLayout sendToEveryone;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView titleParticipants;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewTag;

  /**
   * Private so only bind creates instances, after checking each argument; the parameter order must
   * stay aligned with the argument list at the end of bind.
   */
  private MessageRecipientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView containerAvatar, @NonNull TextView dialogTitle,
      @NonNull CardView draggableIndicator, @NonNull ImageView icSelected,
      @NonNull ImageView profileImage, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SearchBarView searchBar,
      @NonNull ConstraintLayout sendToEveryone, @NonNull RecyclerView tagRecyclerView,
      @NonNull TextView titleParticipants, @NonNull TextView titleTag, @NonNull TextView tvName,
      @NonNull TextView tvNewTag) {
    this.rootView = rootView;
    this.containerAvatar = containerAvatar;
    this.dialogTitle = dialogTitle;
    this.draggableIndicator = draggableIndicator;
    this.icSelected = icSelected;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.sendToEveryone = sendToEveryone;
    this.tagRecyclerView = tagRecyclerView;
    this.titleParticipants = titleParticipants;
    this.titleTag = titleTag;
    this.tvName = tvName;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the root exactly as supplied to bind or inflate, without detaching it from any
    // parent.
    return rootView;
  }

  @NonNull
  public static MessageRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attachToRoot false, so the add
    // below is the sole place the root gets attached.
    View root = inflater.inflate(LayoutIds.fragment_message_recipient, parent, false);
    if (attachToParent) {
      // parent may be null per its annotation, yet it is used here, so a true attachToParent needs
      // a non-null parent.
      parent.addView(root);
    }
    // Binding after attaching means a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MessageRecipientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Each failed lookup breaks out with id left at the failing ID; for example, if scroll_view is
    // absent, the first six views are found, id ends as ViewIds.scroll_view, and that name is
    // reported.
    missingId: {
      id = ViewIds.container_avatar;
      // The search covers views under rootView, and the result is cast, so a view of another class
      // with this ID throws ClassCastException rather than the missing-view message.
      CardView containerAvatar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.ic_selected;
      ImageView icSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = ViewIds.profile_image;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      SearchBarView searchBar = (SearchBarView) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.send_to_everyone;
      ConstraintLayout sendToEveryone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendToEveryone == null) {
        break missingId;
      }

      id = ViewIds.tag_recycler_view;
      RecyclerView tagRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.title_participants;
      TextView titleParticipants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleParticipants == null) {
        break missingId;
      }

      id = ViewIds.title_tag;
      TextView titleTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_new_tag;
      TextView tvNewTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // rootView is cast only after all fourteen children are found, so a root of another type
      // fails with ClassCastException only in that case.
      return new MessageRecipientBinding((CoordinatorLayout) rootView, containerAvatar, dialogTitle,
          draggableIndicator, icSelected, profileImage, recyclerView, scrollView, searchBar,
          sendToEveryone, tagRecyclerView, titleParticipants, titleTag, tvName, tvNewTag);
    }
    // Only a break reaches here; getResourceName maps the numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
