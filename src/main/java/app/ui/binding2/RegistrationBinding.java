/*
 * Holds typed references to every view in the layout LayoutIds.fragment_registration and builds
 * them in one pass. Callers either use inflate, which inflates that layout and hands its root to
 * bind, or call bind on a view tree they already have. bind looks up each child id below the root
 * in a fixed order. It stops at the first absent id and throws a NullPointerException naming that
 * id; otherwise it passes every found view to the private constructor, which stores them in final
 * fields. getRoot returns the root, which bind requires to be a CoordinatorLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding and overrides getRoot with the narrower CoordinatorLayout return type.
 * Every public field is final and filled only through bind, which checks each lookup for null
 * before constructing, so a finished instance holds no null view and none of its fields can be
 * reassigned.
 */
public final class RegistrationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout. It stays private and is reached only
   * through getRoot, unlike the child views, which are public fields.
   */
  private final CoordinatorLayout rootView;

  /**
   * Looked up under ViewIds.button_submit, so the field name and the id name differ. Renaming
   * either side does not rename the other, and the lookup in bind must be kept in step by hand.
   */
  public final MaterialButton submitButton;

  /**
   * Found under ViewIds.clip_text_company_name. bind expects a FrameLayout here; a view of another
   * class under that id fails the cast on assignment, not the missing-view check.
   */
  public final FrameLayout clipTextCompanyName;

  /**
   * The second FrameLayout field, found under ViewIds.clip_text_role_container. Like every child
   * field, it is set once in the constructor and is never null once bind returns.
   */
  public final FrameLayout clipTextRoleContainer;

  /**
   * Starts the company group. The same caption, edit text, helper container, helper icon and
   * helper text pattern recurs for confirm password, device id, email, full name, password, phone,
   * region, role, user group and username. The container and edit-text classes vary from group to
   * group.
   */
  public final TextView companyCaption;

  /**
   * One of four MaterialAutoCompleteTextView fields, with regionEditText, roleEditText and
   * userGroupEditText; the other text inputs here are MaterialEditText. Code that handles all
   * inputs alike has to go through a shared supertype.
   */
  public final MaterialAutoCompleteTextView companyEditText;

  /**
   * The helper row of the company input. Container, icon and text are separate fields so each can
   * be changed on its own, and bind treats all three as required.
   */
  public final RelativeLayout companyHelperContainer;

  public final ImageView companyHelperIcon;

  public final TextView companyHelperText;

  /**
   * The only field ending in InputContainer that is a RelativeLayout; the email, full name, phone,
   * user group and username ones are LinearLayout. Layout parameters given to its children must
   * therefore be RelativeLayout ones.
   */
  public final RelativeLayout companyInputContainer;

  /**
   * bind looks this up from the root, not from inside clipTextCompanyName, so a layout can move it
   * anywhere below the root without breaking the binding.
   */
  public final ImageView companyNameImageClearClip;

  /**
   * Found under ViewIds.company_name_text_clip. Like its neighbouring image, it is searched for
   * from the root, so its place in the tree is not checked.
   */
  public final TextView companyNameTextClip;

  /**
   * The confirm password group uses a field named confirmPasswordContainer (LinearLayout) rather
   * than one ending in InputContainer. deviceId, password and region follow the same naming.
   */
  public final TextView confirmPasswordCaption;

  /**
   * A LinearLayout. Changing its class in the layout requires changing this field, the constructor
   * parameter and the local in bind together.
   */
  public final LinearLayout confirmPasswordContainer;

  /**
   * A MaterialEditText. It shares its class with passwordEditText, so the two can be handed to the
   * same handling code.
   */
  public final MaterialEditText confirmPasswordEditText;

  public final RelativeLayout confirmPasswordHelperContainer;

  public final ImageView confirmPasswordHelperIcon;

  public final TextView confirmPasswordHelperText;

  /**
   * The device id group: caption, LinearLayout container, MaterialEditText input and a three-part
   * helper row. All six are required by bind.
   */
  public final TextView deviceIdCaption;

  public final LinearLayout deviceIdContainer;

  public final MaterialEditText deviceIdEditText;

  public final RelativeLayout deviceIdHelperContainer;

  public final ImageView deviceIdHelperIcon;

  public final TextView deviceIdHelperText;

  /**
   * The email group. Its container, emailInputContainer, is a LinearLayout and is declared after
   * the helper fields, following the alphabetical order used throughout.
   */
  public final TextView emailCaption;

  /**
   * A MaterialEditText bound under ViewIds.email_edit_text.
   */
  public final MaterialEditText emailEditText;

  public final RelativeLayout emailHelperContainer;

  public final ImageView emailHelperIcon;

  public final TextView emailHelperText;

  public final LinearLayout emailInputContainer;

  /**
   * The full name group. It has the same six parts and classes as the email group.
   */
  public final TextView fullNameCaption;

  public final MaterialEditText fullNameEditText;

  public final RelativeLayout fullNameHelperContainer;

  public final ImageView fullNameHelperIcon;

  public final TextView fullNameHelperText;

  public final LinearLayout fullNameInputContainer;

  /**
   * imei1 and imei2 each have their own edit text and helper row but no caption of their own. Both
   * share the single imeiCaption and imeiContainer declared after them.
   */
  public final MaterialEditText imei1EditText;

  public final RelativeLayout imei1HelperContainer;

  public final ImageView imei1HelperIcon;

  public final TextView imei1HelperText;

  /**
   * Mirrors imei1EditText with the ids ending in imei_2. Swapping the two in the constructor call
   * would still compile, because their classes match.
   */
  public final MaterialEditText imei2EditText;

  public final RelativeLayout imei2HelperContainer;

  public final ImageView imei2HelperIcon;

  public final TextView imei2HelperText;

  /**
   * The one caption for both imei inputs.
   */
  public final TextView imeiCaption;

  /**
   * A LinearLayout, matching the other containers named without Input.
   */
  public final LinearLayout imeiContainer;

  /**
   * Looked up like any other child, so it must lie below the root: findChildViewById searches only
   * the root's children and their subtrees, never the root view itself.
   */
  public final RelativeLayout mainContainer;

  /**
   * The password group. Its classes match the confirm password group exactly.
   */
  public final TextView passwordCaption;

  public final LinearLayout passwordContainer;

  public final MaterialEditText passwordEditText;

  public final RelativeLayout passwordHelperContainer;

  public final ImageView passwordHelperIcon;

  public final TextView passwordHelperText;

  /**
   * The phone group. Its classes match the email group exactly, with phoneInputContainer as a
   * LinearLayout.
   */
  public final TextView phoneCaption;

  public final MaterialEditText phoneEditText;

  public final RelativeLayout phoneHelperContainer;

  public final ImageView phoneHelperIcon;

  public final TextView phoneHelperText;

  public final LinearLayout phoneInputContainer;

  /**
   * The region group. Its input is a MaterialAutoCompleteTextView rather than a MaterialEditText.
   */
  public final TextView regionCaption;

  public final LinearLayout regionContainer;

  public final MaterialAutoCompleteTextView regionEditText;

  public final RelativeLayout regionHelperContainer;

  public final ImageView regionHelperIcon;

  public final TextView regionHelperText;

  /**
   * The role group. roleContainer is a RelativeLayout, unlike the LinearLayout containers of the
   * password and region groups.
   */
  public final TextView roleCaption;

  public final RelativeLayout roleContainer;

  public final MaterialAutoCompleteTextView roleEditText;

  public final RelativeLayout roleHelperContainer;

  public final ImageView roleHelperIcon;

  public final TextView roleHelperText;

  /**
   * roleImageClearClip and roleTextClip parallel the company clip views and are likewise searched
   * from the root, not from clipTextRoleContainer.
   */
  public final ImageView roleImageClearClip;

  public final TextView roleTextClip;

  /**
   * A ScrollView found under ViewIds.scroll_container.
   */
  public final ScrollView scrollContainer;

  /**
   * subTitle, textGroup1 to textGroup3 and title are plain TextView fields outside any input
   * group. Each is still required, so removing any of them from the layout makes bind throw.
   */
  public final TextView subTitle;

  public final TextView textGroup1;

  public final TextView textGroup2;

  public final TextView textGroup3;

  public final TextView title;

  public final TextView userGroupCaption;

  public final MaterialAutoCompleteTextView userGroupEditText;

  public final RelativeLayout userGroupHelperContainer;

  public final ImageView userGroupHelperIcon;

  public final TextView userGroupHelperText;

  public final LinearLayout userGroupInputContainer;

  public final TextView usernameCaption;

  public final MaterialEditText usernameEditText;

  public final RelativeLayout usernameHelperContainer;

  public final ImageView usernameHelperIcon;

  public final TextView usernameHelperText;

  public final LinearLayout usernameInputContainer;

  /**
   * The last field and the last lookup in bind. Under the first-missing rule, it is reported only
   * when every earlier id was found.
   */
  public final MaterialEditText usernamePrefixEditText;

  /**
   * Private, so instances come only from bind, and it stores each argument unchanged. Many
   * parameters share a class, TextView above all, so an argument placed in the wrong slot in the
   * call from bind still compiles and quietly binds the wrong view. That call must keep this exact
   * order.
   */
  private RegistrationBinding(CoordinatorLayout rootView,
      MaterialButton submitButton,
      FrameLayout clipTextCompanyName,
      FrameLayout clipTextRoleContainer,
      TextView companyCaption,
      MaterialAutoCompleteTextView companyEditText,
      RelativeLayout companyHelperContainer,
      ImageView companyHelperIcon,
      TextView companyHelperText,
      RelativeLayout companyInputContainer,
      ImageView companyNameImageClearClip,
      TextView companyNameTextClip,
      TextView confirmPasswordCaption,
      LinearLayout confirmPasswordContainer,
      MaterialEditText confirmPasswordEditText,
      RelativeLayout confirmPasswordHelperContainer,
      ImageView confirmPasswordHelperIcon,
      TextView confirmPasswordHelperText,
      TextView deviceIdCaption,
      LinearLayout deviceIdContainer,
      MaterialEditText deviceIdEditText,
      RelativeLayout deviceIdHelperContainer,
      ImageView deviceIdHelperIcon,
      TextView deviceIdHelperText,
      TextView emailCaption,
      MaterialEditText emailEditText,
      RelativeLayout emailHelperContainer,
      ImageView emailHelperIcon,
      TextView emailHelperText,
      LinearLayout emailInputContainer,
      TextView fullNameCaption,
      MaterialEditText fullNameEditText,
      RelativeLayout fullNameHelperContainer,
      ImageView fullNameHelperIcon,
      TextView fullNameHelperText,
      LinearLayout fullNameInputContainer,
      MaterialEditText imei1EditText,
      RelativeLayout imei1HelperContainer,
      ImageView imei1HelperIcon,
      TextView imei1HelperText,
      MaterialEditText imei2EditText,
      RelativeLayout imei2HelperContainer,
      ImageView imei2HelperIcon,
      TextView imei2HelperText,
      TextView imeiCaption,
      LinearLayout imeiContainer,
      RelativeLayout mainContainer,
      TextView passwordCaption,
      LinearLayout passwordContainer,
      MaterialEditText passwordEditText,
      RelativeLayout passwordHelperContainer,
      ImageView passwordHelperIcon,
      TextView passwordHelperText,
      TextView phoneCaption,
      MaterialEditText phoneEditText,
      RelativeLayout phoneHelperContainer,
      ImageView phoneHelperIcon,
      TextView phoneHelperText,
      LinearLayout phoneInputContainer,
      TextView regionCaption,
      LinearLayout regionContainer,
      MaterialAutoCompleteTextView regionEditText,
      RelativeLayout regionHelperContainer,
      ImageView regionHelperIcon,
      TextView regionHelperText,
      TextView roleCaption,
      RelativeLayout roleContainer,
      MaterialAutoCompleteTextView roleEditText,
      RelativeLayout roleHelperContainer,
      ImageView roleHelperIcon,
      TextView roleHelperText,
      ImageView roleImageClearClip,
      TextView roleTextClip,
      ScrollView scrollContainer,
      TextView subTitle,
      TextView textGroup1,
      TextView textGroup2,
      TextView textGroup3,
      TextView title,
      TextView userGroupCaption,
      MaterialAutoCompleteTextView userGroupEditText,
      RelativeLayout userGroupHelperContainer,
      ImageView userGroupHelperIcon,
      TextView userGroupHelperText,
      LinearLayout userGroupInputContainer,
      TextView usernameCaption,
      MaterialEditText usernameEditText,
      RelativeLayout usernameHelperContainer,
      ImageView usernameHelperIcon,
      TextView usernameHelperText,
      LinearLayout usernameInputContainer,
      MaterialEditText usernamePrefixEditText) {
    // Every field is final, so each must be assigned exactly once here or the class does not
    // compile. Adding a field means adding a parameter, an assignment and an argument in bind.
    this.rootView = rootView;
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
    this.confirmPasswordCaption = confirmPasswordCaption;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordHelperContainer = confirmPasswordHelperContainer;
    this.confirmPasswordHelperIcon = confirmPasswordHelperIcon;
    this.confirmPasswordHelperText = confirmPasswordHelperText;
    this.deviceIdCaption = deviceIdCaption;
    this.deviceIdContainer = deviceIdContainer;
    this.deviceIdEditText = deviceIdEditText;
    this.deviceIdHelperContainer = deviceIdHelperContainer;
    this.deviceIdHelperIcon = deviceIdHelperIcon;
    this.deviceIdHelperText = deviceIdHelperText;
    this.emailCaption = emailCaption;
    this.emailEditText = emailEditText;
    this.emailHelperContainer = emailHelperContainer;
    this.emailHelperIcon = emailHelperIcon;
    this.emailHelperText = emailHelperText;
    this.emailInputContainer = emailInputContainer;
    this.fullNameCaption = fullNameCaption;
    this.fullNameEditText = fullNameEditText;
    this.fullNameHelperContainer = fullNameHelperContainer;
    this.fullNameHelperIcon = fullNameHelperIcon;
    this.fullNameHelperText = fullNameHelperText;
    this.fullNameInputContainer = fullNameInputContainer;
    this.imei1EditText = imei1EditText;
    this.imei1HelperContainer = imei1HelperContainer;
    this.imei1HelperIcon = imei1HelperIcon;
    this.imei1HelperText = imei1HelperText;
    this.imei2EditText = imei2EditText;
    this.imei2HelperContainer = imei2HelperContainer;
    this.imei2HelperIcon = imei2HelperIcon;
    this.imei2HelperText = imei2HelperText;
    this.imeiCaption = imeiCaption;
    this.imeiContainer = imeiContainer;
    this.mainContainer = mainContainer;
    this.passwordCaption = passwordCaption;
    this.passwordContainer = passwordContainer;
    this.passwordEditText = passwordEditText;
    this.passwordHelperContainer = passwordHelperContainer;
    this.passwordHelperIcon = passwordHelperIcon;
    this.passwordHelperText = passwordHelperText;
    this.phoneCaption = phoneCaption;
    this.phoneEditText = phoneEditText;
    this.phoneHelperContainer = phoneHelperContainer;
    this.phoneHelperIcon = phoneHelperIcon;
    this.phoneHelperText = phoneHelperText;
    this.phoneInputContainer = phoneInputContainer;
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
    this.textGroup2 = textGroup2;
    this.textGroup3 = textGroup3;
    this.title = title;
    this.userGroupCaption = userGroupCaption;
    this.userGroupEditText = userGroupEditText;
    this.userGroupHelperContainer = userGroupHelperContainer;
    this.userGroupHelperIcon = userGroupHelperIcon;
    this.userGroupHelperText = userGroupHelperText;
    this.userGroupInputContainer = userGroupInputContainer;
    this.usernameCaption = usernameCaption;
    this.usernameEditText = usernameEditText;
    this.usernameHelperContainer = usernameHelperContainer;
    this.usernameHelperIcon = usernameHelperIcon;
    this.usernameHelperText = usernameHelperText;
    this.usernameInputContainer = usernameInputContainer;
    this.usernamePrefixEditText = usernamePrefixEditText;
  }

  /**
   * Checks for and collects every required child view of rootView. Each lookup first stores its id
   * in id so the failure path can report it. The first absent view ends the search, so one call
   * reports at most one missing id even when several are absent. rootView must be a ViewGroup for
   * any child to be found; any other view makes the very first lookup fail, and the error names
   * button_submit.
   */
  public static RegistrationBinding bind(View rootView) {
    // Holds the id of the view currently looked up, so a missing one can be named in the error.
    int id;
    // A labeled block. break missingId jumps past the return to the error code below, so the
    // statements after the block run only on failure. The label shares its name with the String
    // declared later, which Java allows because labels have their own namespace.
    missingId: {
      // Example: if the layout lacks only the view under ViewIds.company_caption, the three
      // lookups before it succeed. id then holds ViewIds.company_caption when its null check
      // breaks, and the exception message names that resource.
      id = ViewIds.button_submit;
      // The local's declared type sets the expected class. findChildViewById returns the first
      // match, searching each direct child's subtree in child order, so a duplicated id resolves
      // to the earliest subtree.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      // Only absence is checked here. A view of the wrong class under this id has already thrown
      // ClassCastException on the assignment above, so it never reaches the missing-view message.
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.clip_text_company_name;
      FrameLayout clipTextCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clipTextCompanyName == null) {
        break missingId;
      }

      id = ViewIds.clip_text_role_container;
      FrameLayout clipTextRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clipTextRoleContainer == null) {
        break missingId;
      }

      id = ViewIds.company_caption;
      TextView companyCaption = ViewBindings.findChildViewById(rootView, id);
      if (companyCaption == null) {
        break missingId;
      }

      id = ViewIds.company_edit_text;
      MaterialAutoCompleteTextView companyEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      id = ViewIds.company_helper_container;
      RelativeLayout companyHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.company_helper_icon;
      ImageView companyHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.company_helper_text;
      TextView companyHelperText = ViewBindings.findChildViewById(rootView, id);
      if (companyHelperText == null) {
        break missingId;
      }

      id = ViewIds.company_input_container;
      RelativeLayout companyInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyInputContainer == null) {
        break missingId;
      }

      id = ViewIds.company_name_image_clear_clip;
      ImageView companyNameImageClearClip = ViewBindings.findChildViewById(rootView, id);
      if (companyNameImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.company_name_text_clip;
      TextView companyNameTextClip = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextClip == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_caption;
      TextView confirmPasswordCaption = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordCaption == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_container;
      LinearLayout confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_edit_text;
      MaterialEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_helper_container;
      RelativeLayout confirmPasswordHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_helper_icon;
      ImageView confirmPasswordHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_helper_text;
      TextView confirmPasswordHelperText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordHelperText == null) {
        break missingId;
      }

      id = ViewIds.device_id_caption;
      TextView deviceIdCaption = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdCaption == null) {
        break missingId;
      }

      id = ViewIds.device_id_container;
      LinearLayout deviceIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdContainer == null) {
        break missingId;
      }

      id = ViewIds.device_id_edit_text;
      MaterialEditText deviceIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdEditText == null) {
        break missingId;
      }

      id = ViewIds.device_id_helper_container;
      RelativeLayout deviceIdHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.device_id_helper_icon;
      ImageView deviceIdHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.device_id_helper_text;
      TextView deviceIdHelperText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdHelperText == null) {
        break missingId;
      }

      id = ViewIds.email_caption;
      TextView emailCaption = ViewBindings.findChildViewById(rootView, id);
      if (emailCaption == null) {
        break missingId;
      }

      id = ViewIds.email_edit_text;
      MaterialEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = ViewIds.email_helper_container;
      RelativeLayout emailHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.email_helper_icon;
      ImageView emailHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.email_helper_text;
      TextView emailHelperText = ViewBindings.findChildViewById(rootView, id);
      if (emailHelperText == null) {
        break missingId;
      }

      id = ViewIds.email_input_container;
      LinearLayout emailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailInputContainer == null) {
        break missingId;
      }

      id = ViewIds.full_name_caption;
      TextView fullNameCaption = ViewBindings.findChildViewById(rootView, id);
      if (fullNameCaption == null) {
        break missingId;
      }

      id = ViewIds.full_name_edit_text;
      MaterialEditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = ViewIds.full_name_helper_container;
      RelativeLayout fullNameHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullNameHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.full_name_helper_icon;
      ImageView fullNameHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullNameHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.full_name_helper_text;
      TextView fullNameHelperText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameHelperText == null) {
        break missingId;
      }

      id = ViewIds.full_name_input_container;
      LinearLayout fullNameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputContainer == null) {
        break missingId;
      }

      id = ViewIds.imei_1_edit_text;
      MaterialEditText imei1EditText = ViewBindings.findChildViewById(rootView, id);
      if (imei1EditText == null) {
        break missingId;
      }

      id = ViewIds.imei_1_helper_container;
      RelativeLayout imei1HelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (imei1HelperContainer == null) {
        break missingId;
      }

      id = ViewIds.imei_1_helper_icon;
      ImageView imei1HelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (imei1HelperIcon == null) {
        break missingId;
      }

      id = ViewIds.imei_1_helper_text;
      TextView imei1HelperText = ViewBindings.findChildViewById(rootView, id);
      if (imei1HelperText == null) {
        break missingId;
      }

      id = ViewIds.imei_2_edit_text;
      MaterialEditText imei2EditText = ViewBindings.findChildViewById(rootView, id);
      if (imei2EditText == null) {
        break missingId;
      }

      id = ViewIds.imei_2_helper_container;
      RelativeLayout imei2HelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (imei2HelperContainer == null) {
        break missingId;
      }

      id = ViewIds.imei_2_helper_icon;
      ImageView imei2HelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (imei2HelperIcon == null) {
        break missingId;
      }

      id = ViewIds.imei_2_helper_text;
      TextView imei2HelperText = ViewBindings.findChildViewById(rootView, id);
      if (imei2HelperText == null) {
        break missingId;
      }

      id = ViewIds.imei_caption;
      TextView imeiCaption = ViewBindings.findChildViewById(rootView, id);
      if (imeiCaption == null) {
        break missingId;
      }

      id = ViewIds.imei_container;
      LinearLayout imeiContainer = ViewBindings.findChildViewById(rootView, id);
      if (imeiContainer == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.password_caption;
      TextView passwordCaption = ViewBindings.findChildViewById(rootView, id);
      if (passwordCaption == null) {
        break missingId;
      }

      id = ViewIds.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = ViewIds.password_edit_text;
      MaterialEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = ViewIds.password_helper_container;
      RelativeLayout passwordHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.password_helper_icon;
      ImageView passwordHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.password_helper_text;
      TextView passwordHelperText = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelperText == null) {
        break missingId;
      }

      id = ViewIds.phone_caption;
      TextView phoneCaption = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaption == null) {
        break missingId;
      }

      id = ViewIds.phone_edit_text;
      MaterialEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = ViewIds.phone_helper_container;
      RelativeLayout phoneHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.phone_helper_icon;
      ImageView phoneHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.phone_helper_text;
      TextView phoneHelperText = ViewBindings.findChildViewById(rootView, id);
      if (phoneHelperText == null) {
        break missingId;
      }

      id = ViewIds.phone_input_container;
      LinearLayout phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = ViewIds.region_caption;
      TextView regionCaption = ViewBindings.findChildViewById(rootView, id);
      if (regionCaption == null) {
        break missingId;
      }

      id = ViewIds.region_container;
      LinearLayout regionContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionContainer == null) {
        break missingId;
      }

      id = ViewIds.region_edit_text;
      MaterialAutoCompleteTextView regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = ViewIds.region_helper_container;
      RelativeLayout regionHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.region_helper_icon;
      ImageView regionHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.region_helper_text;
      TextView regionHelperText = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperText == null) {
        break missingId;
      }

      id = ViewIds.role_caption;
      TextView roleCaption = ViewBindings.findChildViewById(rootView, id);
      if (roleCaption == null) {
        break missingId;
      }

      id = ViewIds.role_container;
      RelativeLayout roleContainer = ViewBindings.findChildViewById(rootView, id);
      if (roleContainer == null) {
        break missingId;
      }

      id = ViewIds.role_edit_text;
      MaterialAutoCompleteTextView roleEditText = ViewBindings.findChildViewById(rootView, id);
      if (roleEditText == null) {
        break missingId;
      }

      id = ViewIds.role_helper_container;
      RelativeLayout roleHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (roleHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.role_helper_icon;
      ImageView roleHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.role_helper_text;
      TextView roleHelperText = ViewBindings.findChildViewById(rootView, id);
      if (roleHelperText == null) {
        break missingId;
      }

      id = ViewIds.role_image_clear_clip;
      ImageView roleImageClearClip = ViewBindings.findChildViewById(rootView, id);
      if (roleImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.role_text_clip;
      TextView roleTextClip = ViewBindings.findChildViewById(rootView, id);
      if (roleTextClip == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.text_group_1;
      TextView textGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (textGroup1 == null) {
        break missingId;
      }

      id = ViewIds.text_group_2;
      TextView textGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (textGroup2 == null) {
        break missingId;
      }

      id = ViewIds.text_group_3;
      TextView textGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (textGroup3 == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.user_group_caption;
      TextView userGroupCaption = ViewBindings.findChildViewById(rootView, id);
      if (userGroupCaption == null) {
        break missingId;
      }

      id = ViewIds.user_group_edit_text;
      MaterialAutoCompleteTextView userGroupEditText = ViewBindings.findChildViewById(rootView, id);
      if (userGroupEditText == null) {
        break missingId;
      }

      id = ViewIds.user_group_helper_container;
      RelativeLayout userGroupHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (userGroupHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.user_group_helper_icon;
      ImageView userGroupHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGroupHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.user_group_helper_text;
      TextView userGroupHelperText = ViewBindings.findChildViewById(rootView, id);
      if (userGroupHelperText == null) {
        break missingId;
      }

      id = ViewIds.user_group_input_container;
      LinearLayout userGroupInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (userGroupInputContainer == null) {
        break missingId;
      }

      id = ViewIds.username_caption;
      TextView usernameCaption = ViewBindings.findChildViewById(rootView, id);
      if (usernameCaption == null) {
        break missingId;
      }

      id = ViewIds.username_edit_text;
      MaterialEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = ViewIds.username_helper_container;
      RelativeLayout usernameHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.username_helper_icon;
      ImageView usernameHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.username_helper_text;
      TextView usernameHelperText = ViewBindings.findChildViewById(rootView, id);
      if (usernameHelperText == null) {
        break missingId;
      }

      id = ViewIds.username_input_container;
      LinearLayout usernameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputContainer == null) {
        break missingId;
      }

      id = ViewIds.username_prefix_edit_text;
      MaterialEditText usernamePrefixEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernamePrefixEditText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast requires rootView to be a
      // CoordinatorLayout; any other root class throws ClassCastException here, after every child
      // has been found.
      return new RegistrationBinding((CoordinatorLayout) rootView, submitButton,
          clipTextCompanyName, clipTextRoleContainer, companyCaption, companyEditText, companyHelperContainer, companyHelperIcon,
          companyHelperText, companyInputContainer, companyNameImageClearClip, companyNameTextClip, confirmPasswordCaption, confirmPasswordContainer,
          confirmPasswordEditText, confirmPasswordHelperContainer,
          confirmPasswordHelperIcon, confirmPasswordHelperText, deviceIdCaption, deviceIdContainer, deviceIdEditText,
          deviceIdHelperContainer, deviceIdHelperIcon, deviceIdHelperText, emailCaption, emailEditText,
          emailHelperContainer, emailHelperIcon, emailHelperText, emailInputContainer, fullNameCaption,
          fullNameEditText, fullNameHelperContainer, fullNameHelperIcon, fullNameHelperText, fullNameInputContainer, imei1EditText,
          imei1HelperContainer, imei1HelperIcon, imei1HelperText, imei2EditText, imei2HelperContainer, imei2HelperIcon,
          imei2HelperText, imeiCaption, imeiContainer, mainContainer, passwordCaption, passwordContainer,
          passwordEditText, passwordHelperContainer, passwordHelperIcon, passwordHelperText, phoneCaption, phoneEditText,
          phoneHelperContainer, phoneHelperIcon, phoneHelperText, phoneInputContainer, regionCaption,
          regionContainer, regionEditText, regionHelperContainer, regionHelperIcon, regionHelperText, roleCaption,
          roleContainer, roleEditText, roleHelperContainer, roleHelperIcon, roleHelperText, roleImageClearClip,
          roleTextClip, scrollContainer, subTitle, textGroup1, textGroup2, textGroup3,
          title, userGroupCaption, userGroupEditText, userGroupHelperContainer, userGroupHelperIcon, userGroupHelperText,
          userGroupInputContainer, usernameCaption, usernameEditText, usernameHelperContainer, usernameHelperIcon, usernameHelperText,
          usernameInputContainer, usernamePrefixEditText);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException when the id matches no resource, and that
    // would replace this exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers receive either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent may be null, and then the inflater has no parent to build the root's layout parameters
   * from.
   */
  public static RegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. Passing true would hand parent to bind, which would then search and cast the wrong
    // view.
    View root = inflater.inflate(LayoutIds.fragment_registration, parent, false);
    // The view is added before bind runs, so if bind throws, the inflated view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the inflated view whether or not it was attached, so getRoot never
    // returns parent.
    return bind(root);
  }

  /**
   * Returns the same CoordinatorLayout passed to bind, and every call returns that one instance;
   * the return type is narrowed from View so callers need no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
