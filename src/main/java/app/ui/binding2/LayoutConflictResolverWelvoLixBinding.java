/*
 * Holds typed references to the 22 required child views of the layout_conflict_resolver_res_mgmt
 * layout, under a FrameLayout root. inflate builds that layout and passes its root to bind. bind
 * looks up each child by id in field order, stops at the first missing one and throws a
 * NullPointerException with that id's resource name. Checkbox, inner container, outer container,
 * arrow and icon views each come as a local and a remote pair, and each pair is looked up local
 * first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("NullableProblems")
public final class LayoutConflictResolverWelvoLixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A MaterialCardView rather than a button class, like btnCancel; the binding holds the card and
   * attaches no listener to it.
   */
  @NonNull
  public final MaterialCardView btnApply;

  @NonNull
  public final MaterialCardView btnCancel;

  /**
   * The local and remote select-all checkboxes are separate fields; nothing in this class links
   * their checked states.
   */
  @NonNull
  public final CheckBox checkboxSelectAllLocalValues;

  @NonNull
  public final CheckBox checkboxSelectAllRemoteValues;

  @NonNull
  public final ConstraintLayout containerBottomAction;

  @NonNull
  public final RelativeLayout containerHeader;

  /**
   * Inner ConstraintLayout and outer FrameLayout select-all containers have distinct ids and
   * fields; both levels must exist on each side for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout containerInnerSelectAllLocalValues;

  @NonNull
  public final ConstraintLayout containerInnerSelectAllRemoteValues;

  @NonNull
  public final FrameLayout containerSelectAllLocalValues;

  @NonNull
  public final FrameLayout containerSelectAllRemoteValues;

  @NonNull
  public final LinearLayout containerSelectAllValues;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final ImageView imgArrowSelectAllLocalValues;

  @NonNull
  public final ImageView imgArrowSelectAllRemoteValues;

  @NonNull
  public final ImageView imgIconSelectAllLocalValues;

  @NonNull
  public final ImageView imgIconSelectAllRemoteValues;

  /**
   * Found by id only; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView listConflict;

  @NonNull
  public final TextView txtBottomMsg;

  @NonNull
  public final TextView txtLabelRemoteValue;

  @NonNull
  public final TextView txtLabelSelectAllLocalValues;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and called only from bind, with views it has already checked; parameters follow field
   * order, so adding a view means editing the fields, this signature and the call in bind
   * together.
   */
  private LayoutConflictResolverWelvoLixBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnApply, @NonNull MaterialCardView btnCancel,
      @NonNull CheckBox checkboxSelectAllLocalValues, @NonNull CheckBox checkboxSelectAllRemoteValues,
      @NonNull ConstraintLayout containerBottomAction, @NonNull RelativeLayout containerHeader,
      @NonNull ConstraintLayout containerInnerSelectAllLocalValues,
      @NonNull ConstraintLayout containerInnerSelectAllRemoteValues,
      @NonNull FrameLayout containerSelectAllLocalValues,
      @NonNull FrameLayout containerSelectAllRemoteValues,
      @NonNull LinearLayout containerSelectAllValues, @NonNull ImageView imageWarning,
      @NonNull ImageView imgArrowSelectAllLocalValues,
      @NonNull ImageView imgArrowSelectAllRemoteValues,
      @NonNull ImageView imgIconSelectAllLocalValues,
      @NonNull ImageView imgIconSelectAllRemoteValues, @NonNull RecyclerView listConflict,
      @NonNull TextView txtBottomMsg, @NonNull TextView txtLabelRemoteValue,
      @NonNull TextView txtLabelSelectAllLocalValues, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.checkboxSelectAllLocalValues = checkboxSelectAllLocalValues;
    this.checkboxSelectAllRemoteValues = checkboxSelectAllRemoteValues;
    this.containerBottomAction = containerBottomAction;
    this.containerHeader = containerHeader;
    this.containerInnerSelectAllLocalValues = containerInnerSelectAllLocalValues;
    this.containerInnerSelectAllRemoteValues = containerInnerSelectAllRemoteValues;
    this.containerSelectAllLocalValues = containerSelectAllLocalValues;
    this.containerSelectAllRemoteValues = containerSelectAllRemoteValues;
    this.containerSelectAllValues = containerSelectAllValues;
    this.imageWarning = imageWarning;
    this.imgArrowSelectAllLocalValues = imgArrowSelectAllLocalValues;
    this.imgArrowSelectAllRemoteValues = imgArrowSelectAllRemoteValues;
    this.imgIconSelectAllLocalValues = imgIconSelectAllLocalValues;
    this.imgIconSelectAllRemoteValues = imgIconSelectAllRemoteValues;
    this.listConflict = listConflict;
    this.txtBottomMsg = txtBottomMsg;
    this.txtLabelRemoteValue = txtLabelRemoteValue;
    this.txtLabelSelectAllLocalValues = txtLabelSelectAllLocalValues;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConflictResolverWelvoLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is layout_conflict_resolver_res_mgmt, whose name differs from this class
    // name, so search by this constant to find the XML.
    View root = inflater.inflate(LayoutIds.layout_conflict_resolver_res_mgmt, parent, false);
    // Attaching after inflation keeps root as the FrameLayout itself; with attachToParent true and
    // a null parent, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConflictResolverWelvoLixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed and goes straight to
    // building the error message below.
    missingId: {
      id = ViewIds.btn_apply;
      // findChildViewById walks the children of rootView and their subtrees, not rootView itself;
      // a root that is not a ViewGroup makes this first lookup return null, so btn_apply is
      // reported as missing.
      MaterialCardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = ViewIds.btn_cancel;
      MaterialCardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.checkbox_select_all_local_values;
      // The assignment casts the found view to CheckBox, so a different class under this id throws
      // ClassCastException here rather than being reported as missing.
      CheckBox checkboxSelectAllLocalValues = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAllLocalValues == null) {
        break missingId;
      }

      id = ViewIds.checkbox_select_all_remote_values;
      CheckBox checkboxSelectAllRemoteValues = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAllRemoteValues == null) {
        break missingId;
      }

      id = ViewIds.container_bottom_action;
      ConstraintLayout containerBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomAction == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.container_inner_select_all_local_values;
      // Example: if container_header exists but this view does not, the check breaks with id
      // holding container_inner_select_all_local_values, and the remaining 15 lookups never run.
      ConstraintLayout containerInnerSelectAllLocalValues = ViewBindings.findChildViewById(rootView, id);
      if (containerInnerSelectAllLocalValues == null) {
        break missingId;
      }

      id = ViewIds.container_inner_select_all_remote_values;
      ConstraintLayout containerInnerSelectAllRemoteValues = ViewBindings.findChildViewById(rootView, id);
      if (containerInnerSelectAllRemoteValues == null) {
        break missingId;
      }

      id = ViewIds.container_select_all_local_values;
      FrameLayout containerSelectAllLocalValues = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectAllLocalValues == null) {
        break missingId;
      }

      id = ViewIds.container_select_all_remote_values;
      FrameLayout containerSelectAllRemoteValues = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectAllRemoteValues == null) {
        break missingId;
      }

      id = ViewIds.container_select_all_values;
      LinearLayout containerSelectAllValues = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectAllValues == null) {
        break missingId;
      }

      id = ViewIds.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = ViewIds.img_arrow_select_all_local_values;
      ImageView imgArrowSelectAllLocalValues = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSelectAllLocalValues == null) {
        break missingId;
      }

      id = ViewIds.img_arrow_select_all_remote_values;
      ImageView imgArrowSelectAllRemoteValues = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSelectAllRemoteValues == null) {
        break missingId;
      }

      id = ViewIds.img_icon_select_all_local_values;
      ImageView imgIconSelectAllLocalValues = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSelectAllLocalValues == null) {
        break missingId;
      }

      id = ViewIds.img_icon_select_all_remote_values;
      ImageView imgIconSelectAllRemoteValues = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSelectAllRemoteValues == null) {
        break missingId;
      }

      id = ViewIds.list_conflict;
      // With duplicate ids in the layout, the first child subtree that contains the id wins,
      // because the search returns as soon as one child yields a match.
      RecyclerView listConflict = ViewBindings.findChildViewById(rootView, id);
      if (listConflict == null) {
        break missingId;
      }

      id = ViewIds.txt_bottom_msg;
      TextView txtBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomMsg == null) {
        break missingId;
      }

      id = ViewIds.txt_label_remote_value;
      TextView txtLabelRemoteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.txt_label_select_all_local_values;
      TextView txtLabelSelectAllLocalValues = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSelectAllLocalValues == null) {
        break missingId;
      }

      id = ViewIds.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 22 lookups pass, so a ViewGroup root of another
      // class surfaces as ClassCastException here, never as a missing-id message.
      return new LayoutConflictResolverWelvoLixBinding((FrameLayout) rootView, btnApply, btnCancel,
          checkboxSelectAllLocalValues, checkboxSelectAllRemoteValues, containerBottomAction,
          containerHeader, containerInnerSelectAllLocalValues, containerInnerSelectAllRemoteValues,
          containerSelectAllLocalValues, containerSelectAllRemoteValues, containerSelectAllValues,
          imageWarning, imgArrowSelectAllLocalValues, imgArrowSelectAllRemoteValues,
          imgIconSelectAllLocalValues, imgIconSelectAllRemoteValues, listConflict, txtBottomMsg,
          txtLabelRemoteValue, txtLabelSelectAllLocalValues, txtMessage, txtTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing txt_title yields a message
    // ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that callers of bind never see a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
