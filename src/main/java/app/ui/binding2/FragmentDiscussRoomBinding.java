/*
 * Binds the discussion-room layout, whose root is a CoordinatorLayout, into one object holding
 * typed references to its chat and participant lists, message input, recording controls,
 * floating-message cards and three included bottom sheets. inflate loads the layout and then calls
 * bind; bind looks up each child in a fixed order, wraps each of the three included sheets in its
 * own CommandBotBinding, and passes everything to the private constructor. The object keeps only
 * these references and no other state. A missing child stops binding at once with an exception
 * that names the child's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vanniktech.emoji.EmojiEditText;
import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Only bind creates instances, so every public field is set exactly once and refers to a view
 * found under the same root.
 */
public final class FragmentDiscussRoomBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as CoordinatorLayout instead
   * of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is one of four RecyclerView fields here; none gets an adapter or layout manager from this
   * class, so the caller must supply both before any of them shows rows.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  @NonNull
  public final LinearLayout attachmentState;

  @NonNull
  public final LinearLayout botState;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final MaterialCardView chatContainer;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final LinearLayout closeIconContainer;

  @NonNull
  public final LinearLayout containerAttachment;

  @NonNull
  public final LinearLayout containerMention;

  @NonNull
  public final LinearLayout containerMessageRecipient;

  @NonNull
  public final ConstraintLayout containerRecordState;

  @NonNull
  public final LinearLayout deleteState;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final LinearLayout emojiState;

  /**
   * Typed as the expandable-layout library's class, so the layout must declare that exact class
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final ExpandableLayout expandableDetail;

  @NonNull
  public final FloatingActionButton fabShow;

  @NonNull
  public final CardView floatingMessageCardContainer;

  @NonNull
  public final LinearLayout floatingMessageContainer;

  @NonNull
  public final CardView floatingMessageListContainer;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icRecord;

  /**
   * Held as a nested binding, not a raw view: the sheet's own children are reached through this
   * CommandBotBinding's fields. The three sheet fields share one type but are separate instances
   * bound to three different include roots, so changing one does not touch the others.
   */
  @NonNull
  public final CommandBotBinding includedBottomSheet;

  @NonNull
  public final CommandBotBinding includedBottomSheetReaction;

  @NonNull
  public final CommandBotBinding includedBottomSheetReply;

  @NonNull
  public final CardView lockRecordState;

  /**
   * Typed as the emoji library's EmojiEditText, so a plain EditText declared under this ID would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final EmojiEditText messageEditText;

  @NonNull
  public final LinearLayout micState;

  @NonNull
  public final RecyclerView nestedListDetailRecycler;

  @NonNull
  public final LinearLayout nonActiveCaption;

  @NonNull
  public final RecyclerView participantRecycler;

  /**
   * Typed as the loading-indicator library's view; bind requires that class under this ID.
   */
  @NonNull
  public final AVLoadingIndicatorView recordIndicator;

  @NonNull
  public final CardView recordState;

  @NonNull
  public final LinearLayout sendState;

  @NonNull
  public final MaterialCardView sendVn;

  @NonNull
  public final TextView showHideText;

  @NonNull
  public final LinearLayout takePhotoState;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancelRecord;

  @NonNull
  public final TextView tvMessageTarget;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSlideToCancel;

  /**
   * Exposed only as View, so any view class satisfies the lookup, and callers get no type-specific
   * methods without their own cast.
   */
  @NonNull
  public final View view16;

  @NonNull
  public final TextView warningText;

  /**
   * Assigns each reference as passed and performs no checks; bind is the only caller and has
   * already located every view, including the three nested sheet bindings.
   */
  private FragmentDiscussRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView attachmentRecycler, @NonNull LinearLayout attachmentState,
      @NonNull LinearLayout botState, @NonNull CardView cardView15,
      @NonNull MaterialCardView chatContainer, @NonNull RecyclerView chatRecycler,
      @NonNull LinearLayout closeIconContainer, @NonNull LinearLayout containerAttachment,
      @NonNull LinearLayout containerMention, @NonNull LinearLayout containerMessageRecipient,
      @NonNull ConstraintLayout containerRecordState, @NonNull LinearLayout deleteState,
      @NonNull ImageView emojiIcon, @NonNull LinearLayout emojiState,
      @NonNull ExpandableLayout expandableDetail, @NonNull FloatingActionButton fabShow,
      @NonNull CardView floatingMessageCardContainer,
      @NonNull LinearLayout floatingMessageContainer,
      @NonNull CardView floatingMessageListContainer, @NonNull ImageView icChevron,
      @NonNull ImageView icDelete, @NonNull ImageView icRecord,
      @NonNull CommandBotBinding includedBottomSheet,
      @NonNull CommandBotBinding includedBottomSheetReaction,
      @NonNull CommandBotBinding includedBottomSheetReply, @NonNull CardView lockRecordState,
      @NonNull EmojiEditText messageEditText, @NonNull LinearLayout micState,
      @NonNull RecyclerView nestedListDetailRecycler, @NonNull LinearLayout nonActiveCaption,
      @NonNull RecyclerView participantRecycler, @NonNull AVLoadingIndicatorView recordIndicator,
      @NonNull CardView recordState, @NonNull LinearLayout sendState,
      @NonNull MaterialCardView sendVn, @NonNull TextView showHideText,
      @NonNull LinearLayout takePhotoState, @NonNull TextView title,
      @NonNull TextView tvCancelRecord, @NonNull TextView tvMessageTarget,
      @NonNull TextView tvRecordTime, @NonNull TextView tvSlideToCancel, @NonNull View view16,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.attachmentRecycler = attachmentRecycler;
    this.attachmentState = attachmentState;
    this.botState = botState;
    this.cardView15 = cardView15;
    this.chatContainer = chatContainer;
    this.chatRecycler = chatRecycler;
    this.closeIconContainer = closeIconContainer;
    this.containerAttachment = containerAttachment;
    this.containerMention = containerMention;
    this.containerMessageRecipient = containerMessageRecipient;
    this.containerRecordState = containerRecordState;
    this.deleteState = deleteState;
    this.emojiIcon = emojiIcon;
    this.emojiState = emojiState;
    this.expandableDetail = expandableDetail;
    this.fabShow = fabShow;
    this.floatingMessageCardContainer = floatingMessageCardContainer;
    this.floatingMessageContainer = floatingMessageContainer;
    this.floatingMessageListContainer = floatingMessageListContainer;
    this.icChevron = icChevron;
    this.icDelete = icDelete;
    this.icRecord = icRecord;
    this.includedBottomSheet = includedBottomSheet;
    this.includedBottomSheetReaction = includedBottomSheetReaction;
    this.includedBottomSheetReply = includedBottomSheetReply;
    this.lockRecordState = lockRecordState;
    this.messageEditText = messageEditText;
    this.micState = micState;
    this.nestedListDetailRecycler = nestedListDetailRecycler;
    this.nonActiveCaption = nonActiveCaption;
    this.participantRecycler = participantRecycler;
    this.recordIndicator = recordIndicator;
    this.recordState = recordState;
    this.sendState = sendState;
    this.sendVn = sendVn;
    this.showHideText = showHideText;
    this.takePhotoState = takePhotoState;
    this.title = title;
    this.tvCancelRecord = tvCancelRecord;
    this.tvMessageTarget = tvMessageTarget;
    this.tvRecordTime = tvRecordTime;
    this.tvSlideToCancel = tvSlideToCancel;
    this.view16 = view16;
    this.warningText = warningText;
  }

  /**
   * Returns the same root handed to bind, so attaching or detaching it moves every bound child
   * together.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This layout offers only the three-argument form, so callers must state the parent, which may
   * be null, and the attach flag explicitly.
   */
  @NonNull
  public static FragmentDiscussRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attach stays
    // false here and any attach happens below, before binding.
    View root = inflater.inflate(LayoutIds.fragment_discuss_room, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since it is dereferenced without a
      // check.
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so the result is the same
    // in both cases.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in a fixed order and returns a fully populated
   * binding, or throws before any object exists.
   */
  @NonNull
  public static FragmentDiscussRoomBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it still holds
    // the failing ID; every break skips the return and lands on the throw. Example: if
    // attachment_recycler and attachment_state are found but bot_state is not, id equals
    // ViewIds.bot_state at the break and the message names that resource.
    missingId: {
      id = ViewIds.attachment_recycler;
      // findChildViewById returns a generic result, so each assignment casts to the declared type;
      // a child with the right ID but the wrong class fails with ClassCastException, not with the
      // missing-view message below.
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = ViewIds.attachment_state;
      LinearLayout attachmentState = ViewBindings.findChildViewById(rootView, id);
      if (attachmentState == null) {
        break missingId;
      }

      id = ViewIds.bot_state;
      LinearLayout botState = ViewBindings.findChildViewById(rootView, id);
      if (botState == null) {
        break missingId;
      }

      id = ViewIds.cardView15;
      CardView cardView15 = ViewBindings.findChildViewById(rootView, id);
      if (cardView15 == null) {
        break missingId;
      }

      id = ViewIds.chat_container;
      MaterialCardView chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = ViewIds.chat_recycler;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = ViewIds.close_icon_container;
      LinearLayout closeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeIconContainer == null) {
        break missingId;
      }

      id = ViewIds.container_attachment;
      LinearLayout containerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachment == null) {
        break missingId;
      }

      id = ViewIds.container_mention;
      LinearLayout containerMention = ViewBindings.findChildViewById(rootView, id);
      if (containerMention == null) {
        break missingId;
      }

      id = ViewIds.container_message_recipient;
      LinearLayout containerMessageRecipient = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageRecipient == null) {
        break missingId;
      }

      id = ViewIds.container_record_state;
      ConstraintLayout containerRecordState = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordState == null) {
        break missingId;
      }

      id = ViewIds.delete_state;
      LinearLayout deleteState = ViewBindings.findChildViewById(rootView, id);
      if (deleteState == null) {
        break missingId;
      }

      id = ViewIds.emoji_icon;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = ViewIds.emoji_state;
      LinearLayout emojiState = ViewBindings.findChildViewById(rootView, id);
      if (emojiState == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = ViewIds.fab_show;
      FloatingActionButton fabShow = ViewBindings.findChildViewById(rootView, id);
      if (fabShow == null) {
        break missingId;
      }

      id = ViewIds.floating_message_card_container;
      CardView floatingMessageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingMessageCardContainer == null) {
        break missingId;
      }

      id = ViewIds.floating_message_container;
      LinearLayout floatingMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.floating_message_list_container;
      CardView floatingMessageListContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingMessageListContainer == null) {
        break missingId;
      }

      id = ViewIds.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = ViewIds.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = ViewIds.ic_record;
      ImageView icRecord = ViewBindings.findChildViewById(rootView, id);
      if (icRecord == null) {
        break missingId;
      }

      // Each include is first found as a plain View, and only that root is checked for null here;
      // the children inside the sheet are left to CommandBotBinding.bind on the next line.
      id = ViewIds.included_bottom_sheet;
      View includedBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the next lookup.
      CommandBotBinding binding_includedBottomSheet = CommandBotBinding.bind(includedBottomSheet);

      // Same pattern with a different ID, giving a second, independent CommandBotBinding for the
      // reaction sheet.
      id = ViewIds.included_bottom_sheet_reaction;
      View includedBottomSheetReaction = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomSheetReaction == null) {
        break missingId;
      }
      CommandBotBinding binding_includedBottomSheetReaction = CommandBotBinding.bind(includedBottomSheetReaction);

      // Third independent CommandBotBinding, bound to the reply sheet's root.
      id = ViewIds.included_bottom_sheet_reply;
      View includedBottomSheetReply = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomSheetReply == null) {
        break missingId;
      }
      CommandBotBinding binding_includedBottomSheetReply = CommandBotBinding.bind(includedBottomSheetReply);

      id = ViewIds.lock_record_state;
      CardView lockRecordState = ViewBindings.findChildViewById(rootView, id);
      if (lockRecordState == null) {
        break missingId;
      }

      id = ViewIds.message_edit_text;
      EmojiEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = ViewIds.mic_state;
      LinearLayout micState = ViewBindings.findChildViewById(rootView, id);
      if (micState == null) {
        break missingId;
      }

      id = ViewIds.nested_list_detail_recycler;
      RecyclerView nestedListDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedListDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.non_active_caption;
      LinearLayout nonActiveCaption = ViewBindings.findChildViewById(rootView, id);
      if (nonActiveCaption == null) {
        break missingId;
      }

      id = ViewIds.participant_recycler;
      RecyclerView participantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (participantRecycler == null) {
        break missingId;
      }

      id = ViewIds.record_indicator;
      AVLoadingIndicatorView recordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicator == null) {
        break missingId;
      }

      id = ViewIds.record_state;
      CardView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      id = ViewIds.send_state;
      LinearLayout sendState = ViewBindings.findChildViewById(rootView, id);
      if (sendState == null) {
        break missingId;
      }

      id = ViewIds.send_vn;
      MaterialCardView sendVn = ViewBindings.findChildViewById(rootView, id);
      if (sendVn == null) {
        break missingId;
      }

      id = ViewIds.show_hide_text;
      TextView showHideText = ViewBindings.findChildViewById(rootView, id);
      if (showHideText == null) {
        break missingId;
      }

      id = ViewIds.take_photo_state;
      LinearLayout takePhotoState = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoState == null) {
        break missingId;
      }

      // The lookup searches under rootView, so the ID only needs to identify one view within this
      // tree.
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_record;
      TextView tvCancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_message_target;
      TextView tvMessageTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTarget == null) {
        break missingId;
      }

      id = ViewIds.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = ViewIds.tv_slide_to_cancel;
      TextView tvSlideToCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideToCancel == null) {
        break missingId;
      }

      // Looked up as a plain View, so this check fails only when the ID is absent, never on the
      // view's class.
      id = ViewIds.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = ViewIds.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout; no earlier step checks its type, so another
      // root class fails here with ClassCastException. The three sheet arguments are the nested
      // binding objects, not the raw include views found above.
      return new FragmentDiscussRoomBinding((CoordinatorLayout) rootView, attachmentRecycler,
          attachmentState, botState, cardView15, chatContainer, chatRecycler, closeIconContainer,
          containerAttachment, containerMention, containerMessageRecipient, containerRecordState,
          deleteState, emojiIcon, emojiState, expandableDetail, fabShow, floatingMessageCardContainer,
          floatingMessageContainer, floatingMessageListContainer, icChevron, icDelete, icRecord,
          binding_includedBottomSheet, binding_includedBottomSheetReaction,
          binding_includedBottomSheetReply, lockRecordState, messageEditText, micState,
          nestedListDetailRecycler, nonActiveCaption, participantRecycler, recordIndicator,
          recordState, sendState, sendVn, showHideText, takePhotoState, title, tvCancelRecord,
          tvMessageTarget, tvRecordTime, tvSlideToCancel, view16, warningText);
    }
    // getResourceName turns the failing integer ID into its package-qualified name, so the message
    // shows which layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
