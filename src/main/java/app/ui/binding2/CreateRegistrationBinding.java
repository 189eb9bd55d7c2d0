/*
 * Binds the registration form layout and gives typed access to its submit button, title texts,
 * scroll container and four input groups for company, region, role and user group. Each group has
 * a caption, an auto-complete input, and a helper icon and text. inflate builds a detached root
 * and hands it to bind, which looks up 35 children by id and builds the binding only when every
 * one is found. A missing child stops the lookups and raises a NullPointerException naming that
 * id; a child of the wrong widget type fails its cast instead.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CreateRegistrationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts rootView to ConstraintLayout, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under id button_submit, so searching the layout for the field name alone will not
   * find it.
   */
  @NonNull
  public final MaterialButton submitButton;

  /**
   * Company and role each get a FrameLayout, a TextView and an ImageView named for a clip; region
   * and user group have none of these three.
   */
  @NonNull
  public final FrameLayout clipTextCompanyName;

  @NonNull
  public final FrameLayout clipTextRoleContainer;

  @NonNull
  public final TextView companyCaption;

  @NonNull
  public final MaterialAutoCompleteTextView companyEditText;

  @NonNull
  public final RelativeLayout companyHelperContainer;

  @NonNull
  public final ImageView companyHelperIcon;

  @NonNull
  public final TextView companyHelperText;

  @NonNull
  public final RelativeLayout companyInputContainer;

  @NonNull
  public final ImageView companyNameImageClearClip;

  @NonNull
  public final TextView companyNameTextClip;

  @NonNull
  public final TextView regionCaption;

  /**
   * regionContainer is a LinearLayout while roleContainer is a RelativeLayout; each field type
   * must match the widget in the layout, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout regionContainer;

  @NonNull
  public final MaterialAutoCompleteTextView regionEditText;

  @NonNull
  public final RelativeLayout regionHelperContainer;

  @NonNull
  public final ImageView regionHelperIcon;

  @NonNull
  public final TextView regionHelperText;

  @NonNull
  public final TextView roleCaption;

  @NonNull
  public final RelativeLayout roleContainer;

  @NonNull
  public final MaterialAutoCompleteTextView roleEditText;

  @NonNull
  public final RelativeLayout roleHelperContainer;

  @NonNull
  public final ImageView roleHelperIcon;

  @NonNull
  public final TextView roleHelperText;

  @NonNull
  public final ImageView roleImageClearClip;

  @NonNull
  public final TextView roleTextClip;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textGroup1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userGroupCaption;

  @NonNull
  public final MaterialAutoCompleteTextView userGroupEditText;

  @NonNull
  public final RelativeLayout userGroupHelperContainer;

  @NonNull
  public final ImageView userGroupHelperIcon;

  @NonNull
  public final TextView userGroupHelperText;

  /**
   * Like regionContainer this is a LinearLayout, whereas companyInputContainer is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout userGroupInputContainer;

  /**
   * Private, so bind is the only caller. The parameters follow the lookup order in bind, and with
   * this many TextView and ImageView parameters, swapping two of the same type would still compile
   * but wire the wrong views.
   */
  private CreateRegistrationBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton submitButton, @NonNull FrameLayout clipTextCompanyName,
      @NonNull FrameLayout clipTextRoleContainer, @NonNull TextView companyCaption,
      @NonNull MaterialAutoCompleteTextView companyEditText,
      @NonNull RelativeLayout companyHelperContainer, @NonNull ImageView companyHelperIcon,
      @NonNull TextView companyHelperText, @NonNull RelativeLayout companyInputContainer,
      @NonNull ImageView companyNameImageClearClip, @NonNull TextView companyNameTextClip,
      @NonNull TextView regionCaption, @NonNull LinearLayout regionContainer,
      @NonNull MaterialAutoCompleteTextView regionEditText,
      @NonNull RelativeLayout regionHelperContainer, @NonNull ImageView regionHelperIcon,
      @NonNull TextView regionHelperText, @NonNull TextView roleCaption,
      @NonNull RelativeLayout roleContainer,
      @NonNull MaterialAutoCompleteTextView roleEditText,
      @NonNull RelativeLayout roleHelperContainer, @NonNull ImageView roleHelperIcon,
      @NonNull TextView roleHelperText, @NonNull ImageView roleImageClearClip,
      @NonNull TextView roleTextClip, @NonNull ScrollView scrollContainer,
      @NonNull TextView subTitle, @NonNull TextView textGroup1, @NonNull TextView title,
      @NonNull TextView userGroupCaption,
      @NonNull MaterialAutoCompleteTextView userGroupEditText,
      @NonNull RelativeLayout userGroupHelperContainer, @NonNull ImageView userGroupHelperIcon,
      @NonNull TextView userGroupHelperText, @NonNull LinearLayout userGroupInputContainer) {
    // Every field is final and set once here, so the references never change after construction.
    this.root = root;
    this.submitButton = submitButton;
    this.clipTextCompanyName = clipTextCompanyName;
    this.clipTextRoleContainer = clipTextRoleContainer;
    this.companyCaption = companyCaption;
    this.companyEditText = companyEditText;
    this.companyHelperContainer = companyHelperContainer;
    this.companyHelperIcon = companyHelperIcon;
    this.companyHelperText = companyHelperText;
    this.companyInputContainer = companyInputContainer;
    this.companyNameImageClearClip = companyNameImageClearClip;
    this.companyNameTextClip = companyNameTextClip;
    this.regionCaption = regionCaption;
    this.regionContainer = regionContainer;
    this.regionEditText = regionEditText;
    this.regionHelperContainer = regionHelperContainer;
    this.regionHelperIcon = regionHelperIcon;
    this.regionHelperText = regionHelperText;
    this.roleCaption = roleCaption;
    this.roleContainer = roleContainer;
    this.roleEditText = roleEditText;
    this.roleHelperContainer = roleHelperContainer;
    this.roleHelperIcon = roleHelperIcon;
    this.roleHelperText = roleHelperText;
    this.roleImageClearClip = roleImageClearClip;
    this.roleTextClip = roleTextClip;
    this.scrollContainer = scrollContainer;
    this.subTitle = subTitle;
    this.textGroup1 = textGroup1;
    this.title = title;
    this.userGroupCaption = userGroupCaption;
    this.userGroupEditText = userGroupEditText;
    this.userGroupHelperContainer = userGroupHelperContainer;
    this.userGroupHelperIcon = userGroupHelperIcon;
    this.userGroupHelperText = userGroupHelperText;
    this.userGroupInputContainer = userGroupInputContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view bind received, cast to ConstraintLayout.
    return root;
  }

  /**
   * Unlike ApprovalCenterBinding2, there is no one-argument overload, so callers always pass a
   * parent (which may be null) and the attach flag.
   */
  @NonNull
  public static CreateRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that inflate returns the layout's own root rather than parent; a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(LayoutIds.fragment_create_registration, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past this labeled block, and id keeps the last value assigned. For
    // example, if button_submit is found but clip_text_company_name is not, the message names
    // clip_text_company_name and no later lookup runs.
    missingId: {
      id = ViewIds.button_submit;
      // Each cast is checked at runtime: a view found under this id but of another class throws
      // ClassCastException, not the NullPointerException below.
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, which is also the constructor's parameter
      // order.
      id = ViewIds.clip_text_company_name;
      FrameLayout clipTextCompanyName = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipTextCompanyName == null) {
        break missingId;
      }

      id = ViewIds.clip_text_role_container;
      FrameLayout clipTextRoleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipTextRoleContainer == null) {
        break missingId;
      }

      id = ViewIds.company_caption;
      TextView companyCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyCaption == null) {
        break missingId;
      }

      // One of four MaterialAutoCompleteTextView inputs; the others are region_edit_text,
      // role_edit_text and user_group_edit_text.
      id = ViewIds.company_edit_text;
      MaterialAutoCompleteTextView companyEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      // The company helper container, icon and text are three separate required lookups; removing
      // any one from the layout makes bind throw even if the other two remain.
      id = ViewIds.company_helper_container;
      RelativeLayout companyHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.company_helper_icon;
      ImageView companyHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.company_helper_text;
      TextView companyHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyHelperText == null) {
        break missingId;
      }

      id = ViewIds.company_input_container;
      RelativeLayout companyInputContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyInputContainer == null) {
        break missingId;
      }

      // This id and company_name_text_clip use a company_name prefix, while the frame uses
      // clip_text_company_name, so the three company clip views do not share one id pattern.
      id = ViewIds.company_name_image_clear_clip;
      ImageView companyNameImageClearClip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyNameImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.company_name_text_clip;
      TextView companyNameTextClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextClip == null) {
        break missingId;
      }

      id = ViewIds.region_caption;
      TextView regionCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regionCaption == null) {
        break missingId;
      }

      // Region and role use *_container ids, while company and user group use *_input_container
      // ids.
      id = ViewIds.region_container;
      LinearLayout regionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (regionContainer == null) {
        break missingId;
      }

      id = ViewIds.region_edit_text;
      MaterialAutoCompleteTextView regionEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = ViewIds.region_helper_container;
      RelativeLayout regionHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (regionHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.region_helper_icon;
      ImageView regionHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (regionHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.region_helper_text;
      TextView regionHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regionHelperText == null) {
        break missingId;
      }

      id = ViewIds.role_caption;
      TextView roleCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roleCaption == null) {
        break missingId;
      }

      id = ViewIds.role_container;
      RelativeLayout roleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleContainer == null) {
        break missingId;
      }

      id = ViewIds.role_edit_text;
      MaterialAutoCompleteTextView roleEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (roleEditText == null) {
        break missingId;
      }

      id = ViewIds.role_helper_container;
      RelativeLayout roleHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.role_helper_icon;
      ImageView roleHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roleHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.role_helper_text;
      TextView roleHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roleHelperText == null) {
        break missingId;
      }

      // The role clear image and text have the same widget types as the company pair: ImageView,
      // then TextView.
      id = ViewIds.role_image_clear_clip;
      ImageView roleImageClearClip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roleImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.role_text_clip;
      TextView roleTextClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roleTextClip == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Looked up as text_group_1; the field name drops the underscore before the digit.
      id = ViewIds.text_group_1;
      TextView textGroup1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGroup1 == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.user_group_caption;
      TextView userGroupCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userGroupCaption == null) {
        break missingId;
      }

      id = ViewIds.user_group_edit_text;
      MaterialAutoCompleteTextView userGroupEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (userGroupEditText == null) {
        break missingId;
      }

      id = ViewIds.user_group_helper_container;
      RelativeLayout userGroupHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userGroupHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.user_group_helper_icon;
      ImageView userGroupHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userGroupHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.user_group_helper_text;
      TextView userGroupHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userGroupHelperText == null) {
        break missingId;
      }

      // Last of the 35 child lookups; passing it means every required view exists with a matching
      // type.
      id = ViewIds.user_group_input_container;
      LinearLayout userGroupInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userGroupInputContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type surfaces as ClassCastException only once every child was found.
      return new CreateRegistrationBinding((ConstraintLayout) rootView, submitButton,
          clipTextCompanyName, clipTextRoleContainer, companyCaption, companyEditText,
          companyHelperContainer, companyHelperIcon, companyHelperText, companyInputContainer,
          companyNameImageClearClip, companyNameTextClip, regionCaption, regionContainer,
          regionEditText, regionHelperContainer, regionHelperIcon, regionHelperText, roleCaption,
          roleContainer, roleEditText, roleHelperContainer, roleHelperIcon, roleHelperText,
          roleImageClearClip, roleTextClip, scrollContainer, subTitle, textGroup1, title,
          userGroupCaption, userGroupEditText, userGroupHelperContainer, userGroupHelperIcon,
          userGroupHelperText, userGroupInputContainer);
    }
    // Converts the id of the failed lookup into its resource name for the message; the exception
    // is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
