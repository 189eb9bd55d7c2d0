/*
 * Binds the activity_discussion_room layout to typed fields for the chat screen's app bar,
 * toolbar, input row, recycler and state containers. inflate creates the tree without attaching it
 * early, adds it to the parent only on request, and then calls bind. bind checks each id in a
 * fixed order and stops at the first one it cannot find. Three included sections are each wrapped
 * in their own CommandBotBinding rather than kept as plain views. The result holds only views
 * found non-null, with a CoordinatorLayout as the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.vanniktech.emoji.EmojiEditText;
import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscussionRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout attachmentState;

  @NonNull
  public final LinearLayout backState;

  @NonNull
  public final LinearLayout botState;

  @NonNull
  public final AVLoadingIndicatorView bugIndicatorAvloading;

  @NonNull
  public final RelativeLayout bugIndicatorIcon;

  @NonNull
  public final MaterialCardView chatContainer;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final LinearLayout emojiState;

  /**
   * Holds a nested binding, not a view. It is built from the view found under
   * included_bottom_sheet.
   */
  @NonNull
  public final CommandBotBinding includedBottomSheet;

  /**
   * A second CommandBotBinding of the same type, built from the view with the
   * included_bottom_sheet_reaction id.
   */
  @NonNull
  public final CommandBotBinding includedBottomSheetReaction;

  /**
   * A third CommandBotBinding, built from the included_bottom_sheet_reply view. Each of the three
   * wraps a different subtree.
   */
  @NonNull
  public final CommandBotBinding includedBottomSheetReply;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final EmojiEditText messageEditText;

  @NonNull
  public final LinearLayout optionState;

  @NonNull
  public final LinearLayout sendState;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout takePhotoState;

  @NonNull
  public final TextView title;

  /**
   * Private constructor: the only caller is bind, which passes each argument only after its null
   * check has passed.
   */
  private DiscussionRoomBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout attachmentState, @NonNull LinearLayout backState,
      @NonNull LinearLayout botState, @NonNull AVLoadingIndicatorView bugIndicatorAvloading,
      @NonNull RelativeLayout bugIndicatorIcon, @NonNull MaterialCardView chatContainer,
      @NonNull RecyclerView chatRecycler, @NonNull ImageView emojiIcon,
      @NonNull LinearLayout emojiState, @NonNull CommandBotBinding includedBottomSheet,
      @NonNull CommandBotBinding includedBottomSheetReaction,
      @NonNull CommandBotBinding includedBottomSheetReply,
      @NonNull ConstraintLayout mainContainer, @NonNull ConstraintLayout mainToolbar,
      @NonNull EmojiEditText messageEditText, @NonNull LinearLayout optionState,
      @NonNull LinearLayout sendState, @NonNull TextView subTitle,
      @NonNull LinearLayout takePhotoState, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attachmentState = attachmentState;
    this.backState = backState;
    this.botState = botState;
    this.bugIndicatorAvloading = bugIndicatorAvloading;
    this.bugIndicatorIcon = bugIndicatorIcon;
    this.chatContainer = chatContainer;
    this.chatRecycler = chatRecycler;
    this.emojiIcon = emojiIcon;
    this.emojiState = emojiState;
    this.includedBottomSheet = includedBottomSheet;
    this.includedBottomSheetReaction = includedBottomSheetReaction;
    this.includedBottomSheetReply = includedBottomSheetReply;
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
    this.messageEditText = messageEditText;
    this.optionState = optionState;
    this.sendState = sendState;
    this.subTitle = subTitle;
    this.takePhotoState = takePhotoState;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation and attachment as two
    // steps. If attachToParent is true with a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_discussion_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionRoomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id. For example, if chat_container is found but chat_recycler is not, id
    // is left as chat_recycler, every later lookup is skipped, and the exception names
    // chat_recycler.
    missingId: {
      // The id is appbar, while the field is named appBar.
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.attachment_state;
      LinearLayout attachmentState = ViewBindings.findChildViewById(rootView, id);
      if (attachmentState == null) {
        break missingId;
      }

      id = ViewIds.back_state;
      LinearLayout backState = ViewBindings.findChildViewById(rootView, id);
      if (backState == null) {
        break missingId;
      }

      id = ViewIds.bot_state;
      LinearLayout botState = ViewBindings.findChildViewById(rootView, id);
      if (botState == null) {
        break missingId;
      }

      id = ViewIds.bug_indicator_avloading;
      AVLoadingIndicatorView bugIndicatorAvloading = ViewBindings.findChildViewById(rootView, id);
      if (bugIndicatorAvloading == null) {
        break missingId;
      }

      id = ViewIds.bug_indicator_icon;
      RelativeLayout bugIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugIndicatorIcon == null) {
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

      // The null check runs before CommandBotBinding.bind, so a missing include is reported under
      // its own id.
      id = ViewIds.included_bottom_sheet;
      View includedBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built straight away, before the remaining ids are checked.
      CommandBotBinding binding_includedBottomSheet = CommandBotBinding.bind(includedBottomSheet);

      id = ViewIds.included_bottom_sheet_reaction;
      View includedBottomSheetReaction = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomSheetReaction == null) {
        break missingId;
      }
      CommandBotBinding binding_includedBottomSheetReaction = CommandBotBinding.bind(includedBottomSheetReaction);

      id = ViewIds.included_bottom_sheet_reply;
      View includedBottomSheetReply = ViewBindings.findChildViewById(rootView, id);
      if (includedBottomSheetReply == null) {
        break missingId;
      }
      CommandBotBinding binding_includedBottomSheetReply = CommandBotBinding.bind(includedBottomSheetReply);

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.main_toolbar;
      ConstraintLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = ViewIds.message_edit_text;
      EmojiEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = ViewIds.option_state;
      LinearLayout optionState = ViewBindings.findChildViewById(rootView, id);
      if (optionState == null) {
        break missingId;
      }

      id = ViewIds.send_state;
      LinearLayout sendState = ViewBindings.findChildViewById(rootView, id);
      if (sendState == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.take_photo_state;
      LinearLayout takePhotoState = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoState == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all twenty-one lookups have succeeded. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new DiscussionRoomBinding((CoordinatorLayout) rootView, appBar, attachmentState,
          backState, botState, bugIndicatorAvloading, bugIndicatorIcon, chatContainer, chatRecycler,
          emojiIcon, emojiState, binding_includedBottomSheet, binding_includedBottomSheetReaction,
          binding_includedBottomSheetReply, mainContainer, mainToolbar, messageEditText,
          optionState, sendState, subTitle, takePhotoState, title);
    }
    // Turns the int id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
