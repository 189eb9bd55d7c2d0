/*
 * Binds the item_list_review_item layout, whose root is a LinearLayout, to typed references for
 * each of its named child views. bind resolves every id under the root in one fixed sequence and
 * casts each result to its declared widget type. It either builds the binding from all of them or
 * stops at the first absent id and throws a NullPointerException naming it. inflate creates the
 * view tree without attaching it, optionally adds it to the parent, then calls bind. The class
 * only holds references; it sets no text, listeners or expansion state, so all of that is up to
 * its callers.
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

import com.google.android.material.card.MaterialCardView;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewItemBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts it to LinearLayout only after all children are found, so
   * a root of another type fails late with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, and bind reaches that
   * constructor only when each lookup returned non-null, so no field is null on a built binding.
   */
  public final LinearLayout advancedDetailContainer;

  /**
   * Part of one of several prefix groups (asset props, evidence picture, general info, history,
   * picture, rejection category), each pairing a chevron image with a LinearLayout and an
   * ExpandableLayout. This class links none of them, so any toggling between chevron and content
   * must be wired by callers.
   */
  public final AppCompatImageView assetPropsChevron;

  public final LinearLayout assetPropsExpandable;

  /**
   * ExpandableLayout comes from the cachapa expandablelayout library; the lookup casts to that
   * class, so the layout must declare it or a subclass under this id.
   */
  public final ExpandableLayout assetPropsExpandableContent;

  /**
   * Bound under category_rejection_recycler, whose word order is the reverse of the
   * rejection_category_* ids below; both spellings are used exactly as written.
   */
  public final RecyclerView categoryRejectionRecycler;

  /**
   * The lookup casts to CheckBox, so any other kind of button under this id fails the cast.
   */
  public final CheckBox checkbox;

  /**
   * Declared as ImageView rather than AppCompatImageView like the group chevrons; since
   * AppCompatImageView extends ImageView, this cast accepts either class.
   */
  public final ImageView chevronIcon;

  /**
   * Same type as its neighbour containerActionClose in field, parameter and lookup order, so a
   * swap between the two would still compile.
   */
  public final LinearLayout containerActionCheckAll;

  public final LinearLayout containerActionClose;

  /**
   * Unlike the prefixed groups, this ExpandableLayout has no chevron or LinearLayout of matching
   * name in this binding.
   */
  public final ExpandableLayout containerExpandable;

  /**
   * Typed as the androidx NestedScrollView, so the layout must use that class or a subclass under
   * the id content.
   */
  public final NestedScrollView content;

  /**
   * The TextView casts here and below also accept subclasses of TextView, so they check only the
   * base type.
   */
  public final TextView detailLabel;

  public final RecyclerView detailRecycler;

  /**
   * editButton and editHistory are both MaterialCardView and adjacent in the constructor, so
   * swapping their arguments would still compile and bind the wrong card.
   */
  public final MaterialCardView editButton;

  public final MaterialCardView editHistory;

  public final LinearLayout evidenceContainer;

  public final AppCompatImageView evidencePictureChevron;

  public final LinearLayout evidencePictureExpandable;

  public final ExpandableLayout evidencePictureExpandableContent;

  public final RecyclerView evidencePictureRecycler;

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

  public final ImageView icon;

  /**
   * iconContainer, mainContainer and rejectNoteContainer are androidx CardView while the edit
   * cards are MaterialCardView. MaterialCardView extends CardView, so these casts would also
   * accept a MaterialCardView, but the reverse does not hold.
   */
  public final CardView iconContainer;

  /**
   * iconDivider and lineDivider are plain View fields, so their lookups skip the cast and accept
   * any widget class under those ids.
   */
  public final View iconDivider;

  public final View lineDivider;

  public final CardView mainContainer;

  /**
   * Bound from ViewIds.main_info, the same constant NumberSummaryBinding uses; each binding
   * resolves it only under its own root, so the two layouts can share the id.
   */
  public final TextView mainInfo;

  public final TextView note;

  public final TextView noteLabel;

  public final AppCompatImageView pictureChevron;

  public final LinearLayout pictureExpandable;

  public final ExpandableLayout pictureExpandableContent;

  public final RecyclerView pictureRecycler;

  public final RecyclerView propsRecycler;

  public final CardView rejectNoteContainer;

  /**
   * The only ConstraintLayout child here; changing its XML type means changing this field, the
   * constructor parameter and the cast in bind together.
   */
  public final ConstraintLayout rejectionCategoryContainer;

  public final LinearLayout rejectionCategoryExpandable;

  public final ExpandableLayout rejectionCategoryExpandableContent;

  public final TextView rejectionCategoryLabel;

  public final AppCompatImageView rejectionCategoryLabelChevron;

  /**
   * subtitle, textEdit, textHistory and title are four TextViews in a row at the end of the
   * constructor, where a reordering would not be caught by the compiler.
   */
  public final TextView subtitle;

  public final TextView textEdit;

  public final TextView textHistory;

  public final TextView title;

  /**
   * Assigns references without checks; it is private, so bind is the only way to get an instance
   * and its non-null guarantees cover every field.
   */
  private ReviewItemBinding(LinearLayout rootView,
      LinearLayout advancedDetailContainer, AppCompatImageView assetPropsChevron,
      LinearLayout assetPropsExpandable,
      ExpandableLayout assetPropsExpandableContent,
      RecyclerView categoryRejectionRecycler, CheckBox checkbox,
      ImageView chevronIcon, LinearLayout containerActionCheckAll,
      LinearLayout containerActionClose, ExpandableLayout containerExpandable,
      NestedScrollView content, TextView detailLabel,
      RecyclerView detailRecycler, MaterialCardView editButton,
      MaterialCardView editHistory, LinearLayout evidenceContainer,
      AppCompatImageView evidencePictureChevron,
      LinearLayout evidencePictureExpandable,
      ExpandableLayout evidencePictureExpandableContent,
      RecyclerView evidencePictureRecycler,
      AppCompatImageView generalInfoChevron,
      LinearLayout generalInfoExpandable,
      ExpandableLayout generalInfoExpandableContent,
      RecyclerView generalInfoRecycler, TextView generalLabel,
      AppCompatImageView historyChevron, LinearLayout historyContainer,
      LinearLayout historyExpandable, ExpandableLayout historyExpandableContent,
      RecyclerView historyRecycler, ImageView icon,
      CardView iconContainer, View iconDivider, View lineDivider,
      CardView mainContainer, TextView mainInfo, TextView note,
      TextView noteLabel, AppCompatImageView pictureChevron,
      LinearLayout pictureExpandable,
      ExpandableLayout pictureExpandableContent, RecyclerView pictureRecycler,
      RecyclerView propsRecycler, CardView rejectNoteContainer,
      ConstraintLayout rejectionCategoryContainer,
      LinearLayout rejectionCategoryExpandable,
      ExpandableLayout rejectionCategoryExpandableContent,
      TextView rejectionCategoryLabel,
      AppCompatImageView rejectionCategoryLabelChevron, TextView subtitle,
      TextView textEdit, TextView textHistory, TextView title) {
    this.rootView = rootView;
    this.advancedDetailContainer = advancedDetailContainer;
    this.assetPropsChevron = assetPropsChevron;
    this.assetPropsExpandable = assetPropsExpandable;
    this.assetPropsExpandableContent = assetPropsExpandableContent;
    this.categoryRejectionRecycler = categoryRejectionRecycler;
    this.checkbox = checkbox;
    this.chevronIcon = chevronIcon;
    this.containerActionCheckAll = containerActionCheckAll;
    this.containerActionClose = containerActionClose;
    this.containerExpandable = containerExpandable;
    this.content = content;
    this.detailLabel = detailLabel;
    this.detailRecycler = detailRecycler;
    this.editButton = editButton;
    this.editHistory = editHistory;
    this.evidenceContainer = evidenceContainer;
    this.evidencePictureChevron = evidencePictureChevron;
    this.evidencePictureExpandable = evidencePictureExpandable;
    this.evidencePictureExpandableContent = evidencePictureExpandableContent;
    this.evidencePictureRecycler = evidencePictureRecycler;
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
    this.iconDivider = iconDivider;
    this.lineDivider = lineDivider;
    this.mainContainer = mainContainer;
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
    this.subtitle = subtitle;
    this.textEdit = textEdit;
    this.textHistory = textHistory;
    this.title = title;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before its lookup so that, on a break, id names the view just found
   * missing. The lookups follow the alphabetical order of the field names and stop at the first
   * null, so with several views missing only the earliest in this order is reported.
   */
  public static ReviewItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.advanced_detail_container;
      // A view present under this id but of another class makes the cast throw ClassCastException
      // rather than the missing-view message; every cast lookup below behaves the same way.
      LinearLayout advancedDetailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (advancedDetailContainer == null) {
        break missingId;
      }

      id = ViewIds.asset_props_chevron;
      AppCompatImageView assetPropsChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (assetPropsChevron == null) {
        break missingId;
      }

      id = ViewIds.asset_props_expandable;
      LinearLayout assetPropsExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (assetPropsExpandable == null) {
        break missingId;
      }

      id = ViewIds.asset_props_expandable_content;
      ExpandableLayout assetPropsExpandableContent = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (assetPropsExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.category_rejection_recycler;
      RecyclerView categoryRejectionRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRejectionRecycler == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.chevron_icon;
      ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = ViewIds.container_action_check_all;
      LinearLayout containerActionCheckAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerActionCheckAll == null) {
        break missingId;
      }

      id = ViewIds.container_action_close;
      LinearLayout containerActionClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerActionClose == null) {
        break missingId;
      }

      id = ViewIds.container_expandable;
      ExpandableLayout containerExpandable = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerExpandable == null) {
        break missingId;
      }

      id = ViewIds.content;
      NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.detail_label;
      TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.edit_button;
      MaterialCardView editButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ViewIds.edit_history;
      MaterialCardView editHistory = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (editHistory == null) {
        break missingId;
      }

      id = ViewIds.evidence_container;
      LinearLayout evidenceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (evidenceContainer == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_chevron;
      AppCompatImageView evidencePictureChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureChevron == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_expandable;
      LinearLayout evidencePictureExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureExpandable == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_expandable_content;
      ExpandableLayout evidencePictureExpandableContent = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.evidence_picture_recycler;
      RecyclerView evidencePictureRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (evidencePictureRecycler == null) {
        break missingId;
      }

      id = ViewIds.general_info_chevron;
      AppCompatImageView generalInfoChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (generalInfoChevron == null) {
        break missingId;
      }

      id = ViewIds.general_info_expandable;
      LinearLayout generalInfoExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandable == null) {
        break missingId;
      }

      id = ViewIds.general_info_expandable_content;
      ExpandableLayout generalInfoExpandableContent = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.general_info_recycler;
      RecyclerView generalInfoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (generalInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.general_label;
      TextView generalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generalLabel == null) {
        break missingId;
      }

      id = ViewIds.history_chevron;
      AppCompatImageView historyChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyChevron == null) {
        break missingId;
      }

      id = ViewIds.history_container;
      LinearLayout historyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = ViewIds.history_expandable;
      LinearLayout historyExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyExpandable == null) {
        break missingId;
      }

      id = ViewIds.history_expandable_content;
      ExpandableLayout historyExpandableContent = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.history_recycler;
      RecyclerView historyRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_divider;
      View iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      CardView mainContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.note;
      TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.note_label;
      TextView noteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = ViewIds.picture_chevron;
      AppCompatImageView pictureChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pictureChevron == null) {
        break missingId;
      }

      id = ViewIds.picture_expandable;
      LinearLayout pictureExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pictureExpandable == null) {
        break missingId;
      }

      id = ViewIds.picture_expandable_content;
      ExpandableLayout pictureExpandableContent = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (pictureExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.picture_recycler;
      RecyclerView pictureRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = ViewIds.props_recycler;
      RecyclerView propsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (propsRecycler == null) {
        break missingId;
      }

      id = ViewIds.reject_note_container;
      CardView rejectNoteContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rejectNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_container;
      ConstraintLayout rejectionCategoryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_expandable;
      LinearLayout rejectionCategoryExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryExpandable == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_expandable_content;
      ExpandableLayout rejectionCategoryExpandableContent = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryExpandableContent == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_label;
      TextView rejectionCategoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryLabel == null) {
        break missingId;
      }

      id = ViewIds.rejection_category_label_chevron;
      AppCompatImageView rejectionCategoryLabelChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rejectionCategoryLabelChevron == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.text_edit;
      TextView textEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = ViewIds.text_history;
      TextView textHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      // title is the last lookup, so its missing-view message can only appear once every earlier
      // view was found.
      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional and several neighbours share a type, as with
      // containerActionCheckAll and containerActionClose, so this list, the parameter list and the
      // field assignments must keep the same order.
      return new ReviewItemBinding((LinearLayout) rootView, advancedDetailContainer,
          assetPropsChevron, assetPropsExpandable, assetPropsExpandableContent,
          categoryRejectionRecycler, checkbox, chevronIcon, containerActionCheckAll,
          containerActionClose, containerExpandable, content, detailLabel, detailRecycler,
          editButton, editHistory, evidenceContainer, evidencePictureChevron,
          evidencePictureExpandable, evidencePictureExpandableContent, evidencePictureRecycler,
          generalInfoChevron, generalInfoExpandable, generalInfoExpandableContent,
          generalInfoRecycler, generalLabel, historyChevron, historyContainer, historyExpandable,
          historyExpandableContent, historyRecycler, icon, iconContainer, iconDivider, lineDivider,
          mainContainer, mainInfo, note, noteLabel, pictureChevron, pictureExpandable,
          pictureExpandableContent, pictureRecycler, propsRecycler, rejectNoteContainer,
          rejectionCategoryContainer, rejectionCategoryExpandable,
          rejectionCategoryExpandableContent, rejectionCategoryLabel, rejectionCategoryLabelChevron,
          subtitle, textEdit, textHistory, title);
    }
    // Reached only when a required child view is absent; id holds the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name, ending in id/title when title
    // is missing; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the call
    // returns the item rather than the parent, so bind receives the LinearLayout root.
    View root = inflater.inflate(LayoutIds.item_list_review_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
