/*
 * Binds the item_conflict_res_mgmt_2 layout. Its child views come in matched local and remote
 * pairs, plus two single views, txtFieldLabel and imgSelectionIndicator. inflate builds the tree
 * and passes it to bind, or bind can be called on an existing tree whose root is a
 * ConstraintLayout. bind resolves thirty-six children by id in one fixed sequence and throws a
 * NullPointerException that names the first one that is absent. The resulting object only keeps
 * final references; nothing in it shows, hides, checks or fills any view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConflictWelvoLixItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; every other field is found beneath it, never
   * at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The local and remote checkboxes are separate views; nothing in this class ties their checked
   * states together, so any rule between them has to be kept by the code that uses the binding.
   */
  @NonNull
  public final CheckBox checkboxLocalValue;

  @NonNull
  public final CheckBox checkboxRemoteValue;

  /**
   * Each side has its own download, content and loading containers, bound here as independent
   * LinearLayouts; this class never sets which of them is visible.
   */
  @NonNull
  public final LinearLayout containerImgBtnDownloadLocalValue;

  @NonNull
  public final LinearLayout containerImgBtnDownloadRemoteValue;

  @NonNull
  public final LinearLayout containerImgContentLocalValue;

  @NonNull
  public final LinearLayout containerImgContentRemoteValue;

  @NonNull
  public final LinearLayout containerImgLoadingLocalValue;

  @NonNull
  public final LinearLayout containerImgLoadingRemoteValue;

  /**
   * FrameLayouts for the image area of each side, under ids distinct from container_local_value
   * and container_remote_value, which are bound separately further down.
   */
  @NonNull
  public final FrameLayout containerImgLocalValue;

  @NonNull
  public final FrameLayout containerImgRemoteValue;

  /**
   * Inner ConstraintLayouts of each side, resolved by id like every other child, so their nesting
   * depth in the layout does not matter to bind.
   */
  @NonNull
  public final ConstraintLayout containerInnerLocalValue;

  @NonNull
  public final ConstraintLayout containerInnerRemoteValue;

  @NonNull
  public final FrameLayout containerLocalValue;

  @NonNull
  public final FrameLayout containerRemoteValue;

  @NonNull
  public final ImageView imgArrowLocalValue;

  @NonNull
  public final ImageView imgArrowRemoteValue;

  @NonNull
  public final ImageView imgBtnDownloadIconLocalValue;

  @NonNull
  public final ImageView imgBtnDownloadIconRemoteValue;

  @NonNull
  public final ImageView imgContentLocalValue;

  @NonNull
  public final ImageView imgContentRemoteValue;

  @NonNull
  public final ImageView imgIconLocalValue;

  @NonNull
  public final ImageView imgIconRemoteValue;

  /**
   * A single indicator with no local or remote twin; bind checks it between the icon pair and the
   * progress-bar pair only because of name order.
   */
  @NonNull
  public final ImageView imgSelectionIndicator;

  /**
   * One ProgressBar per side, each inside that side's own loading container, so the two sides can
   * show loading independently.
   */
  @NonNull
  public final ProgressBar progressImgLoadingLocalValue;

  @NonNull
  public final ProgressBar progressImgLoadingRemoteValue;

  /**
   * The only label that is not split by side; it is bound once and shared by both halves of the
   * item.
   */
  @NonNull
  public final TextView txtFieldLabel;

  @NonNull
  public final TextView txtImgBtnDownloadLocalValue;

  @NonNull
  public final TextView txtImgBtnDownloadRemoteValue;

  @NonNull
  public final TextView txtImgContentLabelLocalValue;

  @NonNull
  public final TextView txtImgContentLabelRemoteValue;

  @NonNull
  public final TextView txtImgLoadingLocalValue;

  @NonNull
  public final TextView txtImgLoadingRemoteValue;

  @NonNull
  public final TextView txtLabelLocalValue;

  @NonNull
  public final TextView txtLabelRemoteValue;

  @NonNull
  public final TextView txtValueLocalValue;

  @NonNull
  public final TextView txtValueRemoteValue;

  /**
   * Takes the root plus thirty-six children in the same order bind finds them. Many neighbouring
   * parameters share a type, so swapping two same-typed arguments would still compile and quietly
   * bind the wrong view; keep this order in step with the call in bind.
   */
  private ConflictWelvoLixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxLocalValue, @NonNull CheckBox checkboxRemoteValue,
      @NonNull LinearLayout containerImgBtnDownloadLocalValue,
      @NonNull LinearLayout containerImgBtnDownloadRemoteValue,
      @NonNull LinearLayout containerImgContentLocalValue,
      @NonNull LinearLayout containerImgContentRemoteValue,
      @NonNull LinearLayout containerImgLoadingLocalValue,
      @NonNull LinearLayout containerImgLoadingRemoteValue,
      @NonNull FrameLayout containerImgLocalValue, @NonNull FrameLayout containerImgRemoteValue,
      @NonNull ConstraintLayout containerInnerLocalValue,
      @NonNull ConstraintLayout containerInnerRemoteValue,
      @NonNull FrameLayout containerLocalValue, @NonNull FrameLayout containerRemoteValue,
      @NonNull ImageView imgArrowLocalValue, @NonNull ImageView imgArrowRemoteValue,
      @NonNull ImageView imgBtnDownloadIconLocalValue,
      @NonNull ImageView imgBtnDownloadIconRemoteValue,
      @NonNull ImageView imgContentLocalValue, @NonNull ImageView imgContentRemoteValue,
      @NonNull ImageView imgIconLocalValue, @NonNull ImageView imgIconRemoteValue,
      @NonNull ImageView imgSelectionIndicator,
      @NonNull ProgressBar progressImgLoadingLocalValue,
      @NonNull ProgressBar progressImgLoadingRemoteValue, @NonNull TextView txtFieldLabel,
      @NonNull TextView txtImgBtnDownloadLocalValue,
      @NonNull TextView txtImgBtnDownloadRemoteValue,
      @NonNull TextView txtImgContentLabelLocalValue,
      @NonNull TextView txtImgContentLabelRemoteValue,
      @NonNull TextView txtImgLoadingLocalValue, @NonNull TextView txtImgLoadingRemoteValue,
      @NonNull TextView txtLabelLocalValue, @NonNull TextView txtLabelRemoteValue,
      @NonNull TextView txtValueLocalValue, @NonNull TextView txtValueRemoteValue) {
    this.rootView = rootView;
    this.checkboxLocalValue = checkboxLocalValue;
    this.checkboxRemoteValue = checkboxRemoteValue;
    this.containerImgBtnDownloadLocalValue = containerImgBtnDownloadLocalValue;
    this.containerImgBtnDownloadRemoteValue = containerImgBtnDownloadRemoteValue;
    this.containerImgContentLocalValue = containerImgContentLocalValue;
    this.containerImgContentRemoteValue = containerImgContentRemoteValue;
    this.containerImgLoadingLocalValue = containerImgLoadingLocalValue;
    this.containerImgLoadingRemoteValue = containerImgLoadingRemoteValue;
    this.containerImgLocalValue = containerImgLocalValue;
    this.containerImgRemoteValue = containerImgRemoteValue;
    this.containerInnerLocalValue = containerInnerLocalValue;
    this.containerInnerRemoteValue = containerInnerRemoteValue;
    this.containerLocalValue = containerLocalValue;
    this.containerRemoteValue = containerRemoteValue;
    this.imgArrowLocalValue = imgArrowLocalValue;
    this.imgArrowRemoteValue = imgArrowRemoteValue;
    this.imgBtnDownloadIconLocalValue = imgBtnDownloadIconLocalValue;
    this.imgBtnDownloadIconRemoteValue = imgBtnDownloadIconRemoteValue;
    this.imgContentLocalValue = imgContentLocalValue;
    this.imgContentRemoteValue = imgContentRemoteValue;
    this.imgIconLocalValue = imgIconLocalValue;
    this.imgIconRemoteValue = imgIconRemoteValue;
    this.imgSelectionIndicator = imgSelectionIndicator;
    this.progressImgLoadingLocalValue = progressImgLoadingLocalValue;
    this.progressImgLoadingRemoteValue = progressImgLoadingRemoteValue;
    this.txtFieldLabel = txtFieldLabel;
    this.txtImgBtnDownloadLocalValue = txtImgBtnDownloadLocalValue;
    this.txtImgBtnDownloadRemoteValue = txtImgBtnDownloadRemoteValue;
    this.txtImgContentLabelLocalValue = txtImgContentLabelLocalValue;
    this.txtImgContentLabelRemoteValue = txtImgContentLabelRemoteValue;
    this.txtImgLoadingLocalValue = txtImgLoadingLocalValue;
    this.txtImgLoadingRemoteValue = txtImgLoadingRemoteValue;
    this.txtLabelLocalValue = txtLabelLocalValue;
    this.txtLabelRemoteValue = txtLabelRemoteValue;
    this.txtValueLocalValue = txtValueLocalValue;
    this.txtValueRemoteValue = txtValueRemoteValue;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use that type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the root still receives parent's layout params, then
   * attaches by hand only when asked; attachToParent true needs a non-null parent, otherwise
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ConflictWelvoLixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_conflict_res_mgmt_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths share the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ConflictWelvoLixItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Every lookup below assigns id first, so after any break id names exactly the view that was
    // missing and the throw after the block reports it.
    missingId: {
      id = ViewIds.checkbox_local_value;
      // findChildViewById searches below rootView and skips rootView itself, so none of these ids
      // can be matched by the root view.
      CheckBox checkboxLocalValue = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLocalValue == null) {
        break missingId;
      }

      // In every pair the local lookup comes before the remote one; if a layout lacks both views
      // of a pair, the local id is the one reported.
      id = ViewIds.checkbox_remote_value;
      CheckBox checkboxRemoteValue = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxRemoteValue == null) {
        break missingId;
      }

      // A view that exists under this id but is not a LinearLayout throws ClassCastException at
      // the cast, before the null check can report it.
      id = ViewIds.container_img_btn_download_local_value;
      LinearLayout containerImgBtnDownloadLocalValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgBtnDownloadLocalValue == null) {
        break missingId;
      }

      id = ViewIds.container_img_btn_download_remote_value;
      LinearLayout containerImgBtnDownloadRemoteValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgBtnDownloadRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.container_img_content_local_value;
      LinearLayout containerImgContentLocalValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgContentLocalValue == null) {
        break missingId;
      }

      id = ViewIds.container_img_content_remote_value;
      LinearLayout containerImgContentRemoteValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgContentRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.container_img_loading_local_value;
      LinearLayout containerImgLoadingLocalValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgLoadingLocalValue == null) {
        break missingId;
      }

      id = ViewIds.container_img_loading_remote_value;
      LinearLayout containerImgLoadingRemoteValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgLoadingRemoteValue == null) {
        break missingId;
      }

      // Order follows field names rather than nesting, so these image FrameLayouts are checked
      // before the outer container_local_value and container_remote_value.
      id = ViewIds.container_img_local_value;
      FrameLayout containerImgLocalValue = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgLocalValue == null) {
        break missingId;
      }

      id = ViewIds.container_img_remote_value;
      FrameLayout containerImgRemoteValue = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImgRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.container_inner_local_value;
      ConstraintLayout containerInnerLocalValue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInnerLocalValue == null) {
        break missingId;
      }

      id = ViewIds.container_inner_remote_value;
      ConstraintLayout containerInnerRemoteValue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInnerRemoteValue == null) {
        break missingId;
      }

      // Same FrameLayout cast as the image containers above; this id and container_img_local_value
      // must both exist, because each has its own field.
      id = ViewIds.container_local_value;
      FrameLayout containerLocalValue = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLocalValue == null) {
        break missingId;
      }

      id = ViewIds.container_remote_value;
      FrameLayout containerRemoteValue = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.img_arrow_local_value;
      ImageView imgArrowLocalValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLocalValue == null) {
        break missingId;
      }

      id = ViewIds.img_arrow_remote_value;
      ImageView imgArrowRemoteValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.img_btn_download_icon_local_value;
      ImageView imgBtnDownloadIconLocalValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDownloadIconLocalValue == null) {
        break missingId;
      }

      id = ViewIds.img_btn_download_icon_remote_value;
      ImageView imgBtnDownloadIconRemoteValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDownloadIconRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.img_content_local_value;
      ImageView imgContentLocalValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContentLocalValue == null) {
        break missingId;
      }

      id = ViewIds.img_content_remote_value;
      ImageView imgContentRemoteValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContentRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.img_icon_local_value;
      ImageView imgIconLocalValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconLocalValue == null) {
        break missingId;
      }

      id = ViewIds.img_icon_remote_value;
      ImageView imgIconRemoteValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.img_selection_indicator;
      ImageView imgSelectionIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectionIndicator == null) {
        break missingId;
      }

      // A wrong widget type under either progress id fails with ClassCastException rather than
      // with the missing-view message.
      id = ViewIds.progress_img_loading_local_value;
      ProgressBar progressImgLoadingLocalValue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressImgLoadingLocalValue == null) {
        break missingId;
      }

      id = ViewIds.progress_img_loading_remote_value;
      ProgressBar progressImgLoadingRemoteValue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressImgLoadingRemoteValue == null) {
        break missingId;
      }

      // The shared label is checked between the progress pair and the text pairs by name order
      // alone; moving it has no effect beyond which missing id gets reported first.
      id = ViewIds.txt_field_label;
      TextView txtFieldLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFieldLabel == null) {
        break missingId;
      }

      id = ViewIds.txt_img_btn_download_local_value;
      TextView txtImgBtnDownloadLocalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgBtnDownloadLocalValue == null) {
        break missingId;
      }

      id = ViewIds.txt_img_btn_download_remote_value;
      TextView txtImgBtnDownloadRemoteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgBtnDownloadRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.txt_img_content_label_local_value;
      TextView txtImgContentLabelLocalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgContentLabelLocalValue == null) {
        break missingId;
      }

      id = ViewIds.txt_img_content_label_remote_value;
      TextView txtImgContentLabelRemoteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgContentLabelRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.txt_img_loading_local_value;
      TextView txtImgLoadingLocalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgLoadingLocalValue == null) {
        break missingId;
      }

      id = ViewIds.txt_img_loading_remote_value;
      TextView txtImgLoadingRemoteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgLoadingRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.txt_label_local_value;
      TextView txtLabelLocalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLabelLocalValue == null) {
        break missingId;
      }

      id = ViewIds.txt_label_remote_value;
      TextView txtLabelRemoteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLabelRemoteValue == null) {
        break missingId;
      }

      id = ViewIds.txt_value_local_value;
      TextView txtValueLocalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValueLocalValue == null) {
        break missingId;
      }

      id = ViewIds.txt_value_remote_value;
      TextView txtValueRemoteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValueRemoteValue == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list one for one; a root
      // that is not a ConstraintLayout fails at this cast after all thirty-six lookups have
      // passed.
      return new ConflictWelvoLixItemBinding((ConstraintLayout) rootView, checkboxLocalValue,
          checkboxRemoteValue, containerImgBtnDownloadLocalValue, containerImgBtnDownloadRemoteValue,
          containerImgContentLocalValue, containerImgContentRemoteValue, containerImgLoadingLocalValue,
          containerImgLoadingRemoteValue, containerImgLocalValue, containerImgRemoteValue,
          containerInnerLocalValue, containerInnerRemoteValue, containerLocalValue,
          containerRemoteValue, imgArrowLocalValue, imgArrowRemoteValue, imgBtnDownloadIconLocalValue,
          imgBtnDownloadIconRemoteValue, imgContentLocalValue, imgContentRemoteValue,
          imgIconLocalValue, imgIconRemoteValue, imgSelectionIndicator, progressImgLoadingLocalValue,
          progressImgLoadingRemoteValue, txtFieldLabel, txtImgBtnDownloadLocalValue,
          txtImgBtnDownloadRemoteValue, txtImgContentLabelLocalValue, txtImgContentLabelRemoteValue,
          txtImgLoadingLocalValue, txtImgLoadingRemoteValue, txtLabelLocalValue, txtLabelRemoteValue,
          txtValueLocalValue, txtValueRemoteValue);
    }
    // Reached only through a break. Example: if only txt_value_remote_value is absent, the
    // thirty-five earlier lookups succeed, id is left at ViewIds.txt_value_remote_value, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
