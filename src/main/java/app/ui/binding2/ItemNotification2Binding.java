/*
 * Exposes the views of the item_notification2 layout as typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up eighteen children by id in a fixed order and uses the
 * root ConstraintLayout itself as contentLayout. The constructor runs only when every lookup
 * succeeds, so each field of a built binding is non-null. The first id that cannot be found ends
 * in a NullPointerException that names it. Fields are final and set once, tying each binding to a
 * single view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemNotification2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  /**
   * Bound from attachment_icon. iconAttachment below comes from the separate id icon_attachment,
   * so the two fields refer to different views.
   */
  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final CardView chipsNotificationAttachment;

  @NonNull
  public final CardView chipsNotificationCategory;

  @NonNull
  public final CardView chipsNotificationCreator;

  /**
   * This is not a separate child: bind passes the same root view here as it passes for root, so
   * both fields reference one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout containerAttachment;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final ImageView iconAttachment;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Typed as a plain View, so a view of any class with the line_divider id satisfies this lookup.
   */
  @NonNull
  public final View lineDivider;

  /**
   * bind only locates this RecyclerView; it sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView notificationTagRecycler;

  @NonNull
  public final TextView textNotificationCategory;

  @NonNull
  public final TextView textNotificationCreator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemNotification2Binding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout additionalInfoContainer, @NonNull ImageView attachmentIcon,
      @NonNull TextView attachmentText, @NonNull CardView chipsNotificationAttachment,
      @NonNull CardView chipsNotificationCategory, @NonNull CardView chipsNotificationCreator,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout containerAttachment,
      @NonNull CardView containerIcon, @NonNull ImageView iconAttachment,
      @NonNull ImageView imageIcon, @NonNull View lineDivider,
      @NonNull RecyclerView notificationTagRecycler, @NonNull TextView textNotificationCategory,
      @NonNull TextView textNotificationCreator, @NonNull TextView tvDate,
      @NonNull TextView tvGroupCount, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.root = root;
    this.additionalInfoContainer = additionalInfoContainer;
    this.attachmentIcon = attachmentIcon;
    this.attachmentText = attachmentText;
    this.chipsNotificationAttachment = chipsNotificationAttachment;
    this.chipsNotificationCategory = chipsNotificationCategory;
    this.chipsNotificationCreator = chipsNotificationCreator;
    this.contentLayout = contentLayout;
    this.containerAttachment = containerAttachment;
    this.containerIcon = containerIcon;
    this.iconAttachment = iconAttachment;
    this.imageIcon = imageIcon;
    this.lineDivider = lineDivider;
    this.notificationTagRecycler = notificationTagRecycler;
    this.textNotificationCategory = textNotificationCategory;
    this.textNotificationCreator = textNotificationCreator;
    this.tvDate = tvDate;
    this.tvGroupCount = tvGroupCount;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * This is the same object held in contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params, because attachToRoot is false. The
    // following step adds the root itself, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotification2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so it always names the lookup that broke out of this
    // block. For example, if every view up to tv_group_count is found and tv_message is not, the
    // message names tv_message, and tv_title is never searched.
    missingId: {
      id = ViewIds.additional_info_container;
      LinearLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = ViewIds.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = ViewIds.chips_notification_attachment;
      CardView chipsNotificationAttachment = ViewBindings.findChildViewById(rootView, id);
      if (chipsNotificationAttachment == null) {
        break missingId;
      }

      id = ViewIds.chips_notification_category;
      CardView chipsNotificationCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipsNotificationCategory == null) {
        break missingId;
      }

      id = ViewIds.chips_notification_creator;
      CardView chipsNotificationCreator = ViewBindings.findChildViewById(rootView, id);
      if (chipsNotificationCreator == null) {
        break missingId;
      }

      // No id is assigned here because rootView itself is used rather than a child. If rootView is
      // not a ConstraintLayout, this cast throws ClassCastException before container_attachment or
      // any later view is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.container_attachment;
      LinearLayout containerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachment == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.icon_attachment;
      ImageView iconAttachment = ViewBindings.findChildViewById(rootView, id);
      if (iconAttachment == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.notification_tag_recycler;
      RecyclerView notificationTagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationTagRecycler == null) {
        break missingId;
      }

      id = ViewIds.text_notification_category;
      TextView textNotificationCategory = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCategory == null) {
        break missingId;
      }

      id = ViewIds.text_notification_creator;
      TextView textNotificationCreator = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCreator == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and contentLayout receive the same
      // reference.
      return new ItemNotification2Binding((ConstraintLayout) rootView, additionalInfoContainer,
          attachmentIcon, attachmentText, chipsNotificationAttachment, chipsNotificationCategory,
          chipsNotificationCreator, contentLayout, containerAttachment, containerIcon,
          iconAttachment, imageIcon, lineDivider, notificationTagRecycler, textNotificationCategory,
          textNotificationCreator, tvDate, tvGroupCount, tvMessage, tvTitle);
    }
    // This line is reached only through a break, so id holds a real view id from ViewIds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
