/*
 * Binds the views of the activity_working_permit_registration layout to typed, final fields, so
 * callers reach each widget without their own lookups. Control runs from either inflate overload,
 * which builds the view tree, into bind, which finds each required child by its ViewIds constant,
 * casts it to its declared widget type, and passes all of them with the root to the private
 * constructor. An instance is either fully populated or never created: bind throws a
 * NullPointerException naming the first id it cannot find. getRoot returns the CoordinatorLayout
 * root that every field lives under.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Holds one reference per required view plus the root. No field is reassigned after construction,
 * so a binding always points at the tree it was built from, and a newly inflated tree needs a new
 * binding from inflate or bind.
 */
public final class WorkingPermitRegistrationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as CoordinatorLayout because bind casts
   * the view it receives to that class, so a root of any other type fails in bind with a
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field here is non-null by construction: bind calls the constructor only after all
   * 72 lookups succeed, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView addPhotoIcon;

  /**
   * Address group: caption, edit text, helper container with its icon and text, and the enclosing
   * input container, each found under its matching address_ id.
   */
  @NonNull
  public final TextView addressCaption;

  @NonNull
  public final MaterialEditText addressEditText;

  @NonNull
  public final RelativeLayout addressHelperContainer;

  @NonNull
  public final ImageView addressHelperIcon;

  @NonNull
  public final TextView addressHelperText;

  @NonNull
  public final LinearLayout addressInputContainer;

  /**
   * appbar and toolbar are bound like any other child. The binding sets no listeners, text or
   * other state on any view; it only holds references.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as MaterialButton, and bind casts to that exact class, so if the layout used a plain
   * Button for this id, bind would throw ClassCastException rather than return.
   */
  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * cameraContainer and clipTextCompanyName are both FrameLayout. Only FrameLayout and ViewGroup
   * methods are available on them without a further cast.
   */
  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Together with companyNameTextClip and companyNameImageClearClip, this forms a group bound from
   * the clip_text_company_name, company_name_text_clip and company_name_image_clear_clip ids.
   */
  @NonNull
  public final FrameLayout clipTextCompanyName;

  /**
   * Company group: caption, edit text, helper container, icon and text, and input container, found
   * under the company_ ids.
   */
  @NonNull
  public final TextView companyCaption;

  /**
   * A MaterialAutoCompleteTextView rather than a MaterialEditText. Only this field and
   * idCardTypeEditText have that type; the other text inputs are MaterialEditText, so code shared
   * between inputs must allow for both classes.
   */
  @NonNull
  public final MaterialAutoCompleteTextView companyEditText;

  @NonNull
  public final RelativeLayout companyHelperContainer;

  @NonNull
  public final ImageView companyHelperIcon;

  @NonNull
  public final TextView companyHelperText;

  /**
   * companyInputContainer is a RelativeLayout, while every other input container is a
   * LinearLayout. bind casts by these exact classes, so changing a container's class in the layout
   * means changing its type here as well.
   */
  @NonNull
  public final RelativeLayout companyInputContainer;

  @NonNull
  public final ImageView companyNameImageClearClip;

  @NonNull
  public final TextView companyNameTextClip;

  /**
   * Although named as buttons, companyNdaButton, idCardButton, identityPhotoButton,
   * photoWithIdButton and selfiePhotoButton are all typed as RelativeLayout, not as a button
   * widget.
   */
  @NonNull
  public final RelativeLayout companyNdaButton;

  @NonNull
  public final TextView companyNdaCaption;

  @NonNull
  public final ImageView companyNdaIcon;

  @NonNull
  public final TextView companyNdaTitle;

  /**
   * Email group, laid out like the address group: caption, MaterialEditText, helper container,
   * icon and text, and a LinearLayout input container.
   */
  @NonNull
  public final TextView emailCaption;

  @NonNull
  public final MaterialEditText emailEditText;

  @NonNull
  public final RelativeLayout emailHelperContainer;

  @NonNull
  public final ImageView emailHelperIcon;

  @NonNull
  public final TextView emailHelperText;

  @NonNull
  public final LinearLayout emailInputContainer;

  /**
   * Full-name group, in the same six-view pattern as the address and email groups.
   */
  @NonNull
  public final TextView fullNameCaption;

  @NonNull
  public final MaterialEditText fullNameEditText;

  @NonNull
  public final RelativeLayout fullNameHelperContainer;

  @NonNull
  public final ImageView fullNameHelperIcon;

  @NonNull
  public final TextView fullNameHelperText;

  @NonNull
  public final LinearLayout fullNameInputContainer;

  /**
   * idCardButton is grouped with its caption, icon and title under the id_card_ ids. These are
   * separate from the id_card_type_ views that follow.
   */
  @NonNull
  public final RelativeLayout idCardButton;

  @NonNull
  public final TextView idCardCaption;

  @NonNull
  public final ImageView idCardIcon;

  @NonNull
  public final TextView idCardTitle;

  /**
   * ID-card-type group: its edit text is a MaterialAutoCompleteTextView, like companyEditText; the
   * other five views follow the usual pattern.
   */
  @NonNull
  public final TextView idCardTypeCaption;

  @NonNull
  public final MaterialAutoCompleteTextView idCardTypeEditText;

  @NonNull
  public final RelativeLayout idCardTypeHelperContainer;

  @NonNull
  public final ImageView idCardTypeHelperIcon;

  @NonNull
  public final TextView idCardTypeHelperText;

  @NonNull
  public final LinearLayout idCardTypeInputContainer;

  /**
   * ID-number group, in the same six-view pattern with a MaterialEditText input.
   */
  @NonNull
  public final TextView idNumberCaption;

  @NonNull
  public final MaterialEditText idNumberEditText;

  @NonNull
  public final RelativeLayout idNumberHelperContainer;

  @NonNull
  public final ImageView idNumberHelperIcon;

  @NonNull
  public final TextView idNumberHelperText;

  @NonNull
  public final LinearLayout idNumberInputContainer;

  /**
   * identityCardTitle, identityPhotoButton and identityPhotoCaption come from the identity_ ids.
   * Unlike the other photo buttons, the identity photo button has no title field of its own here.
   */
  @NonNull
  public final TextView identityCardTitle;

  @NonNull
  public final RelativeLayout identityPhotoButton;

  @NonNull
  public final TextView identityPhotoCaption;

  /**
   * Phone group, the last of the six-view input groups, with a MaterialEditText input and a
   * LinearLayout container.
   */
  @NonNull
  public final TextView phoneCaption;

  @NonNull
  public final MaterialEditText phoneEditText;

  @NonNull
  public final RelativeLayout phoneHelperContainer;

  @NonNull
  public final ImageView phoneHelperIcon;

  @NonNull
  public final TextView phoneHelperText;

  @NonNull
  public final LinearLayout phoneInputContainer;

  /**
   * The photo-with-id button has a caption and a title but no icon field, while the selfie group
   * below has an icon as well.
   */
  @NonNull
  public final RelativeLayout photoWithIdButton;

  @NonNull
  public final TextView photoWithIdCaption;

  @NonNull
  public final TextView photoWithIdTitle;

  /**
   * A ScrollView under the scroll_container id. bind finds it among the root's descendants like
   * every other view, not as a parent of the views after it.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView selfieIcon;

  @NonNull
  public final RelativeLayout selfiePhotoButton;

  @NonNull
  public final TextView selfiePhotoCaption;

  @NonNull
  public final TextView selfieTitle;

  /**
   * subTitle and title are plain TextViews found under sub_title and title; they are distinct from
   * the toolbar.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, and bind casts to the
   * appcompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * checks nothing itself, relying on bind to have resolved every view. Many neighbouring
   * parameters share a type, such as TextView or RelativeLayout, so the argument order in bind
   * must match this list exactly; a swap would still compile but would put the wrong view in a
   * field.
   */
  private WorkingPermitRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPhotoIcon, @NonNull TextView addressCaption,
      @NonNull MaterialEditText addressEditText, @NonNull RelativeLayout addressHelperContainer,
      @NonNull ImageView addressHelperIcon, @NonNull TextView addressHelperText,
      @NonNull LinearLayout addressInputContainer, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton buttonSubmit, @NonNull ImageView calendarIcon,
      @NonNull FrameLayout cameraContainer, @NonNull FrameLayout clipTextCompanyName,
      @NonNull TextView companyCaption, @NonNull MaterialAutoCompleteTextView companyEditText,
      @NonNull RelativeLayout companyHelperContainer, @NonNull ImageView companyHelperIcon,
      @NonNull TextView companyHelperText, @NonNull RelativeLayout companyInputContainer,
      @NonNull ImageView companyNameImageClearClip, @NonNull TextView companyNameTextClip,
      @NonNull RelativeLayout companyNdaButton, @NonNull TextView companyNdaCaption,
      @NonNull ImageView companyNdaIcon, @NonNull TextView companyNdaTitle,
      @NonNull TextView emailCaption, @NonNull MaterialEditText emailEditText,
      @NonNull RelativeLayout emailHelperContainer, @NonNull ImageView emailHelperIcon,
      @NonNull TextView emailHelperText, @NonNull LinearLayout emailInputContainer,
      @NonNull TextView fullNameCaption, @NonNull MaterialEditText fullNameEditText,
      @NonNull RelativeLayout fullNameHelperContainer, @NonNull ImageView fullNameHelperIcon,
      @NonNull TextView fullNameHelperText, @NonNull LinearLayout fullNameInputContainer,
      @NonNull RelativeLayout idCardButton, @NonNull TextView idCardCaption,
      @NonNull ImageView idCardIcon, @NonNull TextView idCardTitle,
      @NonNull TextView idCardTypeCaption, @NonNull MaterialAutoCompleteTextView idCardTypeEditText,
      @NonNull RelativeLayout idCardTypeHelperContainer, @NonNull ImageView idCardTypeHelperIcon,
      @NonNull TextView idCardTypeHelperText, @NonNull LinearLayout idCardTypeInputContainer,
      @NonNull TextView idNumberCaption, @NonNull MaterialEditText idNumberEditText,
      @NonNull RelativeLayout idNumberHelperContainer, @NonNull ImageView idNumberHelperIcon,
      @NonNull TextView idNumberHelperText, @NonNull LinearLayout idNumberInputContainer,
      @NonNull TextView identityCardTitle, @NonNull RelativeLayout identityPhotoButton,
      @NonNull TextView identityPhotoCaption, @NonNull TextView phoneCaption,
      @NonNull MaterialEditText phoneEditText, @NonNull RelativeLayout phoneHelperContainer,
      @NonNull ImageView phoneHelperIcon, @NonNull TextView phoneHelperText,
      @NonNull LinearLayout phoneInputContainer, @NonNull RelativeLayout photoWithIdButton,
      @NonNull TextView photoWithIdCaption, @NonNull TextView photoWithIdTitle,
      @NonNull ScrollView scrollContainer, @NonNull ImageView selfieIcon,
      @NonNull RelativeLayout selfiePhotoButton, @NonNull TextView selfiePhotoCaption,
      @NonNull TextView selfieTitle, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    // The assignments follow the parameter order one to one. Adding a view means adding a field, a
    // parameter, an assignment, a lookup in bind and an argument in its constructor call, all kept
    // in step.
    this.rootView = rootView;
    this.addPhotoIcon = addPhotoIcon;
    this.addressCaption = addressCaption;
    this.addressEditText = addressEditText;
    this.addressHelperContainer = addressHelperContainer;
    this.addressHelperIcon = addressHelperIcon;
    this.addressHelperText = addressHelperText;
    this.addressInputContainer = addressInputContainer;
    this.appbar = appbar;
    this.buttonSubmit = buttonSubmit;
    this.calendarIcon = calendarIcon;
    this.cameraContainer = cameraContainer;
    this.clipTextCompanyName = clipTextCompanyName;
    this.companyCaption = companyCaption;
    this.companyEditText = companyEditText;
    this.companyHelperContainer = companyHelperContainer;
    this.companyHelperIcon = companyHelperIcon;
    this.companyHelperText = companyHelperText;
    this.companyInputContainer = companyInputContainer;
    this.companyNameImageClearClip = companyNameImageClearClip;
    this.companyNameTextClip = companyNameTextClip;
    this.companyNdaButton = companyNdaButton;
    this.companyNdaCaption = companyNdaCaption;
    this.companyNdaIcon = companyNdaIcon;
    this.companyNdaTitle = companyNdaTitle;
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
    this.idCardButton = idCardButton;
    this.idCardCaption = idCardCaption;
    this.idCardIcon = idCardIcon;
    this.idCardTitle = idCardTitle;
    this.idCardTypeCaption = idCardTypeCaption;
    this.idCardTypeEditText = idCardTypeEditText;
    this.idCardTypeHelperContainer = idCardTypeHelperContainer;
    this.idCardTypeHelperIcon = idCardTypeHelperIcon;
    this.idCardTypeHelperText = idCardTypeHelperText;
    this.idCardTypeInputContainer = idCardTypeInputContainer;
    this.idNumberCaption = idNumberCaption;
    this.idNumberEditText = idNumberEditText;
    this.idNumberHelperContainer = idNumberHelperContainer;
    this.idNumberHelperIcon = idNumberHelperIcon;
    this.idNumberHelperText = idNumberHelperText;
    this.idNumberInputContainer = idNumberInputContainer;
    this.identityCardTitle = identityCardTitle;
    this.identityPhotoButton = identityPhotoButton;
    this.identityPhotoCaption = identityPhotoCaption;
    this.phoneCaption = phoneCaption;
    this.phoneEditText = phoneEditText;
    this.phoneHelperContainer = phoneHelperContainer;
    this.phoneHelperIcon = phoneHelperIcon;
    this.phoneHelperText = phoneHelperText;
    this.phoneInputContainer = phoneInputContainer;
    this.photoWithIdButton = photoWithIdButton;
    this.photoWithIdCaption = photoWithIdCaption;
    this.photoWithIdTitle = photoWithIdTitle;
    this.scrollContainer = scrollContainer;
    this.selfieIcon = selfieIcon;
    this.selfiePhotoButton = selfiePhotoButton;
    this.selfiePhotoCaption = selfiePhotoCaption;
    this.selfieTitle = selfieTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view that was passed to bind. Every public field refers to a view below it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attachment. With a null parent, LayoutInflater ignores the
   * layout params declared on the layout's top view, so the caller must supply params when adding
   * the root somewhere.
   */
  @NonNull
  public static WorkingPermitRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the null parent never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called without a null check. When attachToParent is false, parent may be null or non-null.
   */
  @NonNull
  public static WorkingPermitRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the view is to be attached. Passing
    // parent still lets the inflater build layout params from it. With attachToRoot true,
    // LayoutInflater would return the parent rather than the inflated view, so false keeps root
    // pointing at the layout's own top view, which bind needs.
    View root = inflater.inflate(LayoutIds.activity_working_permit_registration, parent, false);
    if (attachToParent) {
      // The view is added after inflation and before bind, using the params the inflater built
      // from parent. If bind then throws because a view is missing, the inflated view stays
      // attached to parent.
      parent.addView(root);
    }
    // In both branches, bind receives the layout's top view, whether or not it was attached.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere. rootView must be a CoordinatorLayout
   * and must have every listed id somewhere below it; otherwise this throws, either a
   * NullPointerException for a missing id or a ClassCastException for a wrong class.
   */
  @NonNull
  public static WorkingPermitRegistrationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // This labeled block replaces an early return on failure. Every failed lookup breaks out to
    // the error path after the block, and the success path returns from inside it, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup and still holds that value after a break, which is how
      // the error path knows which view failed. Keep this assign-then-find order when adding a
      // lookup.
      id = ViewIds.add_photo_icon;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The cast is not checked, so a view with the right id but the wrong class throws
      // ClassCastException instead of the missing-view error.
      ImageView addPhotoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole bind. Views already found are discarded, and no binding is
      // created.
      if (addPhotoIcon == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and bind stops at the first failure. For
      // example, if both appbar and title are missing, the error names appbar, because its lookup
      // comes first.
      id = ViewIds.address_caption;
      TextView addressCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressCaption == null) {
        break missingId;
      }

      id = ViewIds.address_edit_text;
      MaterialEditText addressEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = ViewIds.address_helper_container;
      RelativeLayout addressHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.address_helper_icon;
      ImageView addressHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.address_helper_text;
      TextView addressHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressHelperText == null) {
        break missingId;
      }

      id = ViewIds.address_input_container;
      LinearLayout addressInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressInputContainer == null) {
        break missingId;
      }

      // Short ids such as appbar, title and toolbar are searched only within rootView's subtree,
      // so a view with the same id elsewhere in the window is never picked up.
      id = ViewIds.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.button_submit;
      MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = ViewIds.calendar_icon;
      ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = ViewIds.camera_container;
      FrameLayout cameraContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = ViewIds.clip_text_company_name;
      FrameLayout clipTextCompanyName = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipTextCompanyName == null) {
        break missingId;
      }

      id = ViewIds.company_caption;
      TextView companyCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyCaption == null) {
        break missingId;
      }

      // Cast to MaterialAutoCompleteTextView. If company_edit_text in the layout were a plain
      // EditText, this would throw ClassCastException rather than the missing-view
      // NullPointerException.
      id = ViewIds.company_edit_text;
      MaterialAutoCompleteTextView companyEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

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

      id = ViewIds.company_nda_button;
      RelativeLayout companyNdaButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyNdaButton == null) {
        break missingId;
      }

      id = ViewIds.company_nda_caption;
      TextView companyNdaCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNdaCaption == null) {
        break missingId;
      }

      id = ViewIds.company_nda_icon;
      ImageView companyNdaIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyNdaIcon == null) {
        break missingId;
      }

      id = ViewIds.company_nda_title;
      TextView companyNdaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNdaTitle == null) {
        break missingId;
      }

      id = ViewIds.email_caption;
      TextView emailCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailCaption == null) {
        break missingId;
      }

      id = ViewIds.email_edit_text;
      MaterialEditText emailEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = ViewIds.email_helper_container;
      RelativeLayout emailHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.email_helper_icon;
      ImageView emailHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.email_helper_text;
      TextView emailHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailHelperText == null) {
        break missingId;
      }

      id = ViewIds.email_input_container;
      LinearLayout emailInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputContainer == null) {
        break missingId;
      }

      id = ViewIds.full_name_caption;
      TextView fullNameCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullNameCaption == null) {
        break missingId;
      }

      id = ViewIds.full_name_edit_text;
      MaterialEditText fullNameEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = ViewIds.full_name_helper_container;
      RelativeLayout fullNameHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullNameHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.full_name_helper_icon;
      ImageView fullNameHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullNameHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.full_name_helper_text;
      TextView fullNameHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullNameHelperText == null) {
        break missingId;
      }

      id = ViewIds.full_name_input_container;
      LinearLayout fullNameInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputContainer == null) {
        break missingId;
      }

      // The id_card_ lookups come before the id_card_type_ ones because the field names sort that
      // way. This order sets which id is reported when both groups are missing.
      id = ViewIds.id_card_button;
      RelativeLayout idCardButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idCardButton == null) {
        break missingId;
      }

      id = ViewIds.id_card_caption;
      TextView idCardCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCardCaption == null) {
        break missingId;
      }

      id = ViewIds.id_card_icon;
      ImageView idCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idCardIcon == null) {
        break missingId;
      }

      id = ViewIds.id_card_title;
      TextView idCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCardTitle == null) {
        break missingId;
      }

      id = ViewIds.id_card_type_caption;
      TextView idCardTypeCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCardTypeCaption == null) {
        break missingId;
      }

      id = ViewIds.id_card_type_edit_text;
      // The second auto-complete lookup; like companyEditText, it must be a
      // MaterialAutoCompleteTextView in the layout.
      MaterialAutoCompleteTextView idCardTypeEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (idCardTypeEditText == null) {
        break missingId;
      }

      id = ViewIds.id_card_type_helper_container;
      RelativeLayout idCardTypeHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idCardTypeHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.id_card_type_helper_icon;
      ImageView idCardTypeHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idCardTypeHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.id_card_type_helper_text;
      TextView idCardTypeHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCardTypeHelperText == null) {
        break missingId;
      }

      id = ViewIds.id_card_type_input_container;
      LinearLayout idCardTypeInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (idCardTypeInputContainer == null) {
        break missingId;
      }

      id = ViewIds.id_number_caption;
      TextView idNumberCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idNumberCaption == null) {
        break missingId;
      }

      id = ViewIds.id_number_edit_text;
      MaterialEditText idNumberEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (idNumberEditText == null) {
        break missingId;
      }

      id = ViewIds.id_number_helper_container;
      RelativeLayout idNumberHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (idNumberHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.id_number_helper_icon;
      ImageView idNumberHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idNumberHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.id_number_helper_text;
      TextView idNumberHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idNumberHelperText == null) {
        break missingId;
      }

      id = ViewIds.id_number_input_container;
      LinearLayout idNumberInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (idNumberInputContainer == null) {
        break missingId;
      }

      id = ViewIds.identity_card_title;
      TextView identityCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identityCardTitle == null) {
        break missingId;
      }

      id = ViewIds.identity_photo_button;
      RelativeLayout identityPhotoButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (identityPhotoButton == null) {
        break missingId;
      }

      id = ViewIds.identity_photo_caption;
      TextView identityPhotoCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identityPhotoCaption == null) {
        break missingId;
      }

      id = ViewIds.phone_caption;
      TextView phoneCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCaption == null) {
        break missingId;
      }

      id = ViewIds.phone_edit_text;
      MaterialEditText phoneEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = ViewIds.phone_helper_container;
      RelativeLayout phoneHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.phone_helper_icon;
      ImageView phoneHelperIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.phone_helper_text;
      TextView phoneHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneHelperText == null) {
        break missingId;
      }

      id = ViewIds.phone_input_container;
      LinearLayout phoneInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = ViewIds.photo_with_id_button;
      RelativeLayout photoWithIdButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoWithIdButton == null) {
        break missingId;
      }

      id = ViewIds.photo_with_id_caption;
      TextView photoWithIdCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoWithIdCaption == null) {
        break missingId;
      }

      id = ViewIds.photo_with_id_title;
      TextView photoWithIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoWithIdTitle == null) {
        break missingId;
      }

      // Every lookup starts from rootView, not from an enclosing container such as this
      // ScrollView, so a view is found wherever it sits in the tree as long as it is below the
      // root.
      id = ViewIds.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.selfie_icon;
      ImageView selfieIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfieIcon == null) {
        break missingId;
      }

      id = ViewIds.selfie_photo_button;
      RelativeLayout selfiePhotoButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selfiePhotoButton == null) {
        break missingId;
      }

      id = ViewIds.selfie_photo_caption;
      TextView selfiePhotoCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfiePhotoCaption == null) {
        break missingId;
      }

      id = ViewIds.selfie_title;
      TextView selfieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfieTitle == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last of the 72 lookups. Reaching the return below means every required view was found
      // with a non-null result.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after all lookups, so a root of the wrong
      // type fails with ClassCastException only once every child has been found. The arguments
      // mirror the constructor's parameter order.
      return new WorkingPermitRegistrationBinding((CoordinatorLayout) rootView, addPhotoIcon,
          addressCaption, addressEditText, addressHelperContainer, addressHelperIcon,
          addressHelperText, addressInputContainer, appbar, buttonSubmit, calendarIcon,
          cameraContainer, clipTextCompanyName, companyCaption, companyEditText,
          companyHelperContainer, companyHelperIcon, companyHelperText, companyInputContainer,
          companyNameImageClearClip, companyNameTextClip, companyNdaButton, companyNdaCaption,
          companyNdaIcon, companyNdaTitle, emailCaption, emailEditText, emailHelperContainer,
          emailHelperIcon, emailHelperText, emailInputContainer, fullNameCaption, fullNameEditText,
          fullNameHelperContainer, fullNameHelperIcon, fullNameHelperText, fullNameInputContainer,
          idCardButton, idCardCaption, idCardIcon, idCardTitle, idCardTypeCaption,
          idCardTypeEditText, idCardTypeHelperContainer, idCardTypeHelperIcon, idCardTypeHelperText,
          idCardTypeInputContainer, idNumberCaption, idNumberEditText, idNumberHelperContainer,
          idNumberHelperIcon, idNumberHelperText, idNumberInputContainer, identityCardTitle,
          identityPhotoButton, identityPhotoCaption, phoneCaption, phoneEditText,
          phoneHelperContainer, phoneHelperIcon, phoneHelperText, phoneInputContainer,
          photoWithIdButton, photoWithIdCaption, photoWithIdTitle, scrollContainer, selfieIcon,
          selfiePhotoButton, selfiePhotoCaption, selfieTitle, subTitle, title, toolbar);
    }
    // Reached only through a break, when id still holds the constant of the view whose lookup
    // returned null. getResourceName turns that integer into the package:type/entry form, so the
    // message shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists after this throw. When several views are missing, only the first in lookup
    // order is named; the next one is reported on a later run, once the first is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
