/*
 * Exposes the views of a CoordinatorLayout-rooted layout as typed fields: an app bar with toolbar,
 * title and subtitle, submit and resubmit TextViews, a FrameLayout success sheet, four
 * ConstraintLayout containers, and three sections (assignment letter, company identity, company
 * nda) that each have a caption, icon, sub caption and title. Both inflate overloads end in bind,
 * which resolves the twenty-three children one after another. bind creates the binding only when
 * all of them exist. Any missing child aborts with a NullPointerException that names its id, and
 * the fields never change after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding class for activity_document_verification.xml
 */
public final class ActivityDocumentVerificationBinding implements ViewBinding {

  /**
   * The root every lookup in bind searches under. It is returned by getRoot and is the view to
   * pass to setContentView or add to a parent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the id appbar. The toolbar, title and sub title are separate fields, found by
   * their own ids rather than through this view.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView reSubmitButton;

  @NonNull
  public final TextView submitButton;

  /**
   * This field starts the first of three four-view sections: caption, icon, sub caption and title.
   * Their ids in bind share a company_assignment_letter, company_identity or company_nda prefix,
   * and the field order here matches the lookup order.
   */
  @NonNull
  public final TextView assignmentLetterCaption;

  @NonNull
  public final ImageView assignmentLetterIcon;

  @NonNull
  public final TextView assignmentLetterSubCaption;

  @NonNull
  public final TextView assignmentLetterTitle;

  @NonNull
  public final TextView companyIdentityCaption;

  @NonNull
  public final ImageView companyIdentityIcon;

  @NonNull
  public final TextView companyIdentitySubCaption;

  @NonNull
  public final TextView companyIdentityTitle;

  @NonNull
  public final TextView companyNdaCaption;

  @NonNull
  public final ImageView companyNdaIcon;

  @NonNull
  public final TextView companyNdaSubCaption;

  @NonNull
  public final TextView companyNdaTitle;

  /**
   * docAslContainer, docIdentityContainer and docNdaContainer are looked up independently of
   * docContainer. Any nesting among them comes from the layout resource, not from this class.
   */
  @NonNull
  public final ConstraintLayout docAslContainer;

  @NonNull
  public final ConstraintLayout docContainer;

  @NonNull
  public final ConstraintLayout docIdentityContainer;

  @NonNull
  public final ConstraintLayout docNdaContainer;

  /**
   * The lookup is generic, so if this id sat on a view that is not a FrameLayout, the assignment
   * in bind would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout successSheet;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Many parameters share the TextView type, so swapping two arguments would still compile and
   * bind the wrong views. The argument order in bind must match this signature exactly.
   */
  private ActivityDocumentVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView reSubmitButton,
      @NonNull TextView submitButton, @NonNull TextView assignmentLetterCaption,
      @NonNull ImageView assignmentLetterIcon, @NonNull TextView assignmentLetterSubCaption,
      @NonNull TextView assignmentLetterTitle, @NonNull TextView companyIdentityCaption,
      @NonNull ImageView companyIdentityIcon, @NonNull TextView companyIdentitySubCaption,
      @NonNull TextView companyIdentityTitle, @NonNull TextView companyNdaCaption,
      @NonNull ImageView companyNdaIcon, @NonNull TextView companyNdaSubCaption,
      @NonNull TextView companyNdaTitle, @NonNull ConstraintLayout docAslContainer,
      @NonNull ConstraintLayout docContainer, @NonNull ConstraintLayout docIdentityContainer,
      @NonNull ConstraintLayout docNdaContainer, @NonNull FrameLayout successSheet,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.reSubmitButton = reSubmitButton;
    this.submitButton = submitButton;
    this.assignmentLetterCaption = assignmentLetterCaption;
    this.assignmentLetterIcon = assignmentLetterIcon;
    this.assignmentLetterSubCaption = assignmentLetterSubCaption;
    this.assignmentLetterTitle = assignmentLetterTitle;
    this.companyIdentityCaption = companyIdentityCaption;
    this.companyIdentityIcon = companyIdentityIcon;
    this.companyIdentitySubCaption = companyIdentitySubCaption;
    this.companyIdentityTitle = companyIdentityTitle;
    this.companyNdaCaption = companyNdaCaption;
    this.companyNdaIcon = companyNdaIcon;
    this.companyNdaSubCaption = companyNdaSubCaption;
    this.companyNdaTitle = companyNdaTitle;
    this.docAslContainer = docAslContainer;
    this.docContainer = docContainer;
    this.docIdentityContainer = docIdentityContainer;
    this.docNdaContainer = docNdaContainer;
    this.successSheet = successSheet;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDocumentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned view as the
    // layout root. With attach true, the inflater would return parent instead. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_document_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentVerificationBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block, id still holds
    // the id that failed. Later ids are never tried.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so no field here
      // can be satisfied by the CoordinatorLayout root.
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btn_re_submit;
      TextView reSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (reSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.button_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.company_assignment_letter_caption;
      TextView assignmentLetterCaption = ViewBindings.findChildViewById(rootView, id);
      if (assignmentLetterCaption == null) {
        break missingId;
      }

      id = ViewIds.company_assignment_letter_icon;
      ImageView assignmentLetterIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentLetterIcon == null) {
        break missingId;
      }

      id = ViewIds.company_assignment_letter_sub_caption;
      TextView assignmentLetterSubCaption = ViewBindings.findChildViewById(rootView, id);
      if (assignmentLetterSubCaption == null) {
        break missingId;
      }

      id = ViewIds.company_assignment_letter_title;
      TextView assignmentLetterTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentLetterTitle == null) {
        break missingId;
      }

      id = ViewIds.company_identity_caption;
      TextView companyIdentityCaption = ViewBindings.findChildViewById(rootView, id);
      if (companyIdentityCaption == null) {
        break missingId;
      }

      id = ViewIds.company_identity_icon;
      ImageView companyIdentityIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIdentityIcon == null) {
        break missingId;
      }

      id = ViewIds.company_identity_sub_caption;
      TextView companyIdentitySubCaption = ViewBindings.findChildViewById(rootView, id);
      if (companyIdentitySubCaption == null) {
        break missingId;
      }

      id = ViewIds.company_identity_title;
      TextView companyIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyIdentityTitle == null) {
        break missingId;
      }

      id = ViewIds.company_nda_caption;
      TextView companyNdaCaption = ViewBindings.findChildViewById(rootView, id);
      if (companyNdaCaption == null) {
        break missingId;
      }

      id = ViewIds.company_nda_icon;
      ImageView companyNdaIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyNdaIcon == null) {
        break missingId;
      }

      id = ViewIds.company_nda_sub_caption;
      TextView companyNdaSubCaption = ViewBindings.findChildViewById(rootView, id);
      if (companyNdaSubCaption == null) {
        break missingId;
      }

      id = ViewIds.company_nda_title;
      TextView companyNdaTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyNdaTitle == null) {
        break missingId;
      }

      id = ViewIds.doc_asl_container;
      ConstraintLayout docAslContainer = ViewBindings.findChildViewById(rootView, id);
      if (docAslContainer == null) {
        break missingId;
      }

      id = ViewIds.doc_container;
      ConstraintLayout docContainer = ViewBindings.findChildViewById(rootView, id);
      if (docContainer == null) {
        break missingId;
      }

      id = ViewIds.doc_identity_container;
      ConstraintLayout docIdentityContainer = ViewBindings.findChildViewById(rootView, id);
      if (docIdentityContainer == null) {
        break missingId;
      }

      id = ViewIds.doc_nda_container;
      ConstraintLayout docNdaContainer = ViewBindings.findChildViewById(rootView, id);
      if (docNdaContainer == null) {
        break missingId;
      }

      id = ViewIds.sheet_succes_upload;
      FrameLayout successSheet = ViewBindings.findChildViewById(rootView, id);
      if (successSheet == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast requires the layout
      // root to be a CoordinatorLayout.
      return new ActivityDocumentVerificationBinding((CoordinatorLayout) rootView, appBar,
          reSubmitButton, submitButton, assignmentLetterCaption, assignmentLetterIcon,
          assignmentLetterSubCaption, assignmentLetterTitle, companyIdentityCaption,
          companyIdentityIcon, companyIdentitySubCaption, companyIdentityTitle, companyNdaCaption,
          companyNdaIcon, companyNdaSubCaption, companyNdaTitle, docAslContainer, docContainer,
          docIdentityContainer, docNdaContainer, successSheet, subTitle, title, toolbar);
    }
    // Converts the failing numeric id into its resource name for the exception message. For
    // example, a missing toolbar is reported under the toolbar id's name, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
