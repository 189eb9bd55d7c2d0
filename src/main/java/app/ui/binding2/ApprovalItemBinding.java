/*
 * Holds direct references to the approval list item's views so callers reach them through fields
 * instead of repeated lookups. The static inflate method inflates the layout, optionally adds it
 * to a parent, and hands the new tree to bind. bind looks up each required child by its ID in a
 * fixed order and calls the private constructor only after all of them are found. If any lookup
 * fails, no binding is built and a NullPointerException naming the missing resource is thrown.
 * Every field is final, so a binding never changes after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind or inflate, because the constructor is private. Each instance is
 * tied to the one view tree it was bound to and keeps its references even if that tree later
 * changes.
 */
public final class ApprovalItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so the layout's root must be a MaterialCardView.
   */
  private final MaterialCardView rootCard;

  public final LinearLayout approvalAction;

  public final AppCompatImageView assetPropsChevron;

  /**
   * The chevron, LinearLayout and ExpandableLayout sharing the asset_props prefix are looked up
   * separately, and bind requires all three. Removing any one of them from the layout makes
   * binding of the whole item fail.
   */
  public final LinearLayout assetPropsExpandable;

  public final ExpandableLayout assetPropsExpandableContent;

  public final CardView cardView18;

  public final RecyclerView categoryRejectionRecycler;

  public final CheckBox checkbox;

  /**
   * Bound from the ID named content, not from an ID matching this field's name.
   */
  public final NestedScrollView contentScroll;

  public final TextView countItem;

  public final MaterialCardView editButton;

  public final MaterialCardView editHistory;

  public final LinearLayout evidenceContainer;

  public final AppCompatImageView evidencePictureChevron;

  public final LinearLayout evidencePictureExpandable;

  public final ExpandableLayout evidencePictureExpandableContent;

  public final RecyclerView evidencePictureRecycler;

  /**
   * A separate ExpandableLayout under the ID expandable_layout, apart from the per-section ones,
   * and bind requires it as well.
   */
  public final ExpandableLayout expandableLayout;

  public final AppCompatImageView generalInfoChevron;

  public final LinearLayout generalInfoExpandable;

  public final ExpandableLayout generalInfoExpandableContent;

  public final RecyclerView generalInfoRecycler;

  public final TextView generalLabel;

  public final AppCompatImageView historyChevron;

  public final LinearLayout historyContainer;

  public final LinearLayout historyExpandable;

  public final ExpandableLayout historyExpandableContent;

  public final RecyclerView historyRecycler;

  public final AppCompatImageView icon;

  public final CardView iconContainer;

  public final ImageView iconLabel;

  public final MaterialCardView listAdditionalInfo2Container;

  public final TextView listAdditionalInfo2Text;

  public final MaterialCardView listAdditionalInfoContainer;

  public final TextView listAdditionalInfoText;

  /**
   * Same object as rootCard: bind passes the cast rootView for both, so either field reaches the
   * card. This one is public, while rootCard is reached only through getRoot.
   */
  public final MaterialCardView rootCardRef;

  public final TextView mainInfo;

  public final TextView note;

  public final TextView noteLabel;

  public final AppCompatImageView pictureChevron;

  public final LinearLayout pictureExpandable;

  public final ExpandableLayout pictureExpandableContent;

  public final RecyclerView pictureRecycler;

  public final RecyclerView propsRecycler;

  public final CardView rejectNoteContainer;

  public final ConstraintLayout rejectionCategoryContainer;

  public final LinearLayout rejectionCategoryExpandable;

  public final ExpandableLayout rejectionCategoryExpandableContent;

  public final TextView rejectionCategoryLabel;

  public final AppCompatImageView rejectionCategoryLabelChevron;

  public final TextView subInfo;

  public final TextView textEdit;

  public final TextView textHistory;

  /**
   * Only stores its arguments and performs no lookup or null check, so the guarantee that no field
   * is null comes entirely from bind checking each value first. The arguments are positional and
   * many share a type, so swapping two of the same type would still compile but would bind the
   * wrong views.
   */
  private ApprovalItemBinding(MaterialCardView rootCard, LinearLayout approvalAction,
      AppCompatImageView assetPropsChevron, LinearLayout assetPropsExpandable,
      ExpandableLayout assetPropsExpandableContent, CardView cardView18,
      RecyclerView categoryRejectionRecycler, CheckBox checkbox, NestedScrollView contentScroll,
      TextView countItem, MaterialCardView editButton, MaterialCardView editHistory,
      LinearLayout evidenceContainer, AppCompatImageView evidencePictureChevron,
      LinearLayout evidencePictureExpandable, ExpandableLayout evidencePictureExpandableContent,
      RecyclerView evidencePictureRecycler, ExpandableLayout expandableLayout,
      AppCompatImageView generalInfoChevron, LinearLayout generalInfoExpandable,
      ExpandableLayout generalInfoExpandableContent, RecyclerView generalInfoRecycler,
      TextView generalLabel, AppCompatImageView historyChevron, LinearLayout historyContainer,
      LinearLayout historyExpandable, ExpandableLayout historyExpandableContent,
      RecyclerView historyRecycler, AppCompatImageView icon, CardView iconContainer,
      ImageView iconLabel, MaterialCardView listAdditionalInfo2Container,
      TextView listAdditionalInfo2Text, MaterialCardView listAdditionalInfoContainer,
      TextView listAdditionalInfoText, MaterialCardView rootCardRef, TextView mainInfo, TextView note,
      TextView noteLabel, AppCompatImageView pictureChevron, LinearLayout pictureExpandable,
      ExpandableLayout pictureExpandableContent, RecyclerView pictureRecycler,
      RecyclerView propsRecycler, CardView rejectNoteContainer,
      ConstraintLayout rejectionCategoryContainer, LinearLayout rejectionCategoryExpandable,
      ExpandableLayout rejectionCategoryExpandableContent, TextView rejectionCategoryLabel,
      AppCompatImageView rejectionCategoryLabelChevron, TextView subInfo, TextView textEdit,
      TextView textHistory) {
    // No assignment reads another field, so the order of these assignments has no effect.
    this.rootCard = rootCard;
    this.approvalAction = approvalAction;
    this.assetPropsChevron = assetPropsChevron;
    this.assetPropsExpandable = assetPropsExpandable;
    this.assetPropsExpandableContent = assetPropsExpandableContent;
    this.cardView18 = cardView18;
    this.categoryRejectionRecycler = categoryRejectionRecycler;
    this.checkbox = checkbox;
    this.contentScroll = contentScroll;
    this.countItem = countItem;
    this.editButton = editButton;
    this.editHistory = editHistory;
    this.evidenceContainer = evidenceContainer;
    this.evidencePictureChevron = evidencePictureChevron;
    this.evidencePictureExpandable = evidencePictureExpandable;
    this.evidencePictureExpandableContent = evidencePictureExpandableContent;
    this.evidencePictureRecycler = evidencePictureRecycler;
    this.expandableLayout = expandableLayout;
    this.generalInfoChevron = generalInfoChevron;
    this.generalInfoExpandable = generalInfoExpandable;
    this.generalInfoExpandableContent = generalInfoExpandableContent;
    this.generalInfoRecycler = generalInfoRecycler;
    this.generalLabel = generalLabel;
    this.historyChevron = historyChevron;
    this.historyContainer = historyContainer;
    this.historyExpandable = historyExpandable;
    this.historyExpandableContent = historyExpandableContent;
    this.historyRecycler = historyRecycler;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.iconLabel = iconLabel;
    this.listAdditionalInfo2Container = listAdditionalInfo2Container;
    this.listAdditionalInfo2Text = listAdditionalInfo2Text;
    this.listAdditionalInfoContainer = listAdditionalInfoContainer;
    this.listAdditionalInfoText = listAdditionalInfoText;
    this.rootCardRef = rootCardRef;
    this.mainInfo = mainInfo;
    this.note = note;
    this.noteLabel = noteLabel;
    this.pictureChevron = pictureChevron;
    this.pictureExpandable = pictureExpandable;
    this.pictureExpandableContent = pictureExpandableContent;
    this.pictureRecycler = pictureRecycler;
    this.propsRecycler = propsRecycler;
    this.rejectNoteContainer = rejectNoteContainer;
    this.rejectionCategoryContainer = rejectionCategoryContainer;
    this.rejectionCategoryExpandable = rejectionCategoryExpandable;
    this.rejectionCategoryExpandableContent = rejectionCategoryExpandableContent;
    this.rejectionCategoryLabel = rejectionCategoryLabel;
    this.rejectionCategoryLabelChevron = rejectionCategoryLabelChevron;
    this.subInfo = subInfo;
    this.textEdit = textEdit;
    this.textHistory = textHistory;
  }

  /**
   * Satisfies ViewBinding by returning the card stored from bind's rootView. The return type is
   * narrowed to MaterialCardView so callers need no cast.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates the approval list layout and returns its binding. The layout is always inflated with
   * attachToRoot false, so LayoutInflater returns the layout's own root rather than parent, which
   * is what bind needs. With attachToParent false, parent only supplies layout parameters and may
   * be null. With it true, parent must not be null because addView is called on it.
   */
  public static ApprovalItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_approval_list, parent, false);
    // Adding the view here by hand, instead of through the inflater, keeps the returned view equal
    // to the item root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a MaterialCardView containing a view for each
   * ID below. Views are resolved in the order written, and the first absent one stops the search.
   * Each call returns a new binding, so binding the same tree twice gives two objects referring to
   * the same views.
   */
  public static ApprovalItemBinding bind(View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // A labeled block replaces nested ifs: each failed lookup breaks out of it and skips the
    // constructor call. Control then falls to the error path below, with id still holding the ID
    // that was just tried. The return inside the block is the only way out without an exception.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it names exactly the view that
      // failed. For example, if approval_action is present but asset_props_chevron is not, the
      // message names asset_props_chevron.
      id = ViewIds.approval_action;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // result is cast to the declared local type. A view of another class under this ID therefore
      // throws ClassCastException here instead of taking the missing-ID path.
      LinearLayout approvalAction = ViewBindings.findChildViewById(rootView, id);
      if (approvalAction == null) {
        break missingId;
      }

      id = ViewIds.asset_props_chevron;
      AppCompatImageView assetPropsChevron = ViewBindings.findChildViewById(rootView, id);
      if (assetPropsChevron == null) {
        break missingId;
      }

      id = ViewIds.asset_props_expandable;
      LinearLayout assetPropsExpandable = ViewBindings.findChildViewById(rootView, id);
      if (assetPropsExpandable == null) {
        break missingId;
      }

      id = ViewIds.asset_props_expandable_content;
      ExpandableLayout assetPropsExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (assetPropsExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.cardView18;
      CardView cardView18 = ViewBindings.findChildViewById(rootView, id);
      if (cardView18 == null) {
        break missingId;
      }

      id = ViewIds.category_rejection_recycler;
      RecyclerView categoryRejectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRejectionRecycler == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The ID looked up here is content while the field is contentScroll, so a failure here is
      // reported under content.
      id = ViewIds.content;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ViewIds.count_item;
      TextView countItem = ViewBindings.findChildViewById(rootView, id);
      if (countItem == null) {
        break missingId;
      }

      id = ViewIds.edit_button;
      MaterialCardView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ViewIds.edit_history;
      MaterialCardView editHistory = ViewBindings.findChildViewById(rootView, id);
      if (editHistory == null) {
        break missingId;
      }

      id = ViewIds.evidence_container;
      LinearLayout evidenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (evidenceContainer == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_chevron;
      AppCompatImageView evidencePictureChevron = ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureChevron == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_expandable;
      LinearLayout evidencePictureExpandable = ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureExpandable == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_expandable_content;
      ExpandableLayout evidencePictureExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_recycler;
      RecyclerView evidencePictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureRecycler == null) {
        break missingId;
      }

      id = ViewIds.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = ViewIds.general_info_chevron;
      AppCompatImageView generalInfoChevron = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoChevron == null) {
        break missingId;
      }

      id = ViewIds.general_info_expandable;
      LinearLayout generalInfoExpandable = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandable == null) {
        break missingId;
      }

      id = ViewIds.general_info_expandable_content;
      ExpandableLayout generalInfoExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.general_info_recycler;
      RecyclerView generalInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.general_label;
      TextView generalLabel = ViewBindings.findChildViewById(rootView, id);
      if (generalLabel == null) {
        break missingId;
      }

      id = ViewIds.history_chevron;
      AppCompatImageView historyChevron = ViewBindings.findChildViewById(rootView, id);
      if (historyChevron == null) {
        break missingId;
      }

      id = ViewIds.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = ViewIds.history_expandable;
      LinearLayout historyExpandable = ViewBindings.findChildViewById(rootView, id);
      if (historyExpandable == null) {
        break missingId;
      }

      id = ViewIds.history_expandable_content;
      ExpandableLayout historyExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (historyExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_label;
      ImageView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info2_container;
      MaterialCardView listAdditionalInfo2Container = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfo2Container == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info2_text;
      TextView listAdditionalInfo2Text = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfo2Text == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info_container;
      MaterialCardView listAdditionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info_text;
      TextView listAdditionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoText == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused. The cast runs only after the earlier lookups
      // have succeeded and leaves id unchanged. A root of another class therefore fails here with
      // ClassCastException, not with the missing-ID exception.
      MaterialCardView rootCardRef = (MaterialCardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = ViewIds.picture_chevron;
      AppCompatImageView pictureChevron = ViewBindings.findChildViewById(rootView, id);
      if (pictureChevron == null) {
        break missingId;
      }

      id = ViewIds.picture_expandable;
      LinearLayout pictureExpandable = ViewBindings.findChildViewById(rootView, id);
      if (pictureExpandable == null) {
        break missingId;
      }

      id = ViewIds.picture_expandable_content;
      ExpandableLayout pictureExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (pictureExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = ViewIds.props_recycler;
      RecyclerView propsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propsRecycler == null) {
        break missingId;
      }

      id = ViewIds.reject_note_container;
      CardView rejectNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_container;
      ConstraintLayout rejectionCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_expandable;
      LinearLayout rejectionCategoryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryExpandable == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_expandable_content;
      ExpandableLayout rejectionCategoryExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_label;
      TextView rejectionCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryLabel == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_label_chevron;
      AppCompatImageView rejectionCategoryLabelChevron = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryLabelChevron == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = ViewIds.text_edit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = ViewIds.text_history;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no argument is null. rootView is cast
      // again for the rootCard parameter, which gives the same object as rootCardRef.
      return new ApprovalItemBinding((MaterialCardView) rootView, approvalAction, assetPropsChevron,
          assetPropsExpandable, assetPropsExpandableContent, cardView18, categoryRejectionRecycler,
          checkbox, contentScroll, countItem, editButton, editHistory, evidenceContainer,
          evidencePictureChevron, evidencePictureExpandable, evidencePictureExpandableContent,
          evidencePictureRecycler, expandableLayout, generalInfoChevron, generalInfoExpandable,
          generalInfoExpandableContent, generalInfoRecycler, generalLabel, historyChevron,
          historyContainer, historyExpandable, historyExpandableContent, historyRecycler, icon,
          iconContainer, iconLabel, listAdditionalInfo2Container, listAdditionalInfo2Text,
          listAdditionalInfoContainer, listAdditionalInfoText, rootCardRef, mainInfo, note,
          noteLabel, pictureChevron, pictureExpandable, pictureExpandableContent, pictureRecycler,
          propsRecycler, rejectNoteContainer, rejectionCategoryContainer, rejectionCategoryExpandable,
          rejectionCategoryExpandableContent, rejectionCategoryLabel, rejectionCategoryLabelChevron,
          subInfo, textEdit, textHistory);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message. If these resources do not know the ID, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Callers that want to handle a missing layout view have
    // to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
