/*
 * Binds every required child view of the delivery-order detail layout to a typed final field, so
 * callers reach views without doing their own lookups. Callers get an instance from inflate, which
 * inflates the layout and may attach it, or from bind on a root that is already inflated. Both
 * paths end in bind, the only caller of the private constructor. bind looks up each id in a fixed
 * order, stops at the first absent view and throws with that view's resource name, so a returned
 * binding never holds a null field. The root must be a CardView, and it is exposed both by getRoot
 * and by the public rootCardContainer field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views
 * that were present when bind ran; if views are later removed or replaced, the fields still hold
 * the old references.
 */
public final class FragmentDeliveryOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also passes the same object as
   * rootCardContainer, so the root is reachable both ways.
   */
  private final CardView rootCard;

  /**
   * Each public field holds a view found under the root by its id during bind; none can be null in
   * a constructed binding, because bind throws before construction if any lookup fails.
   */
  public final ConstraintLayout additionalPhotoContainer;

  /**
   * Barriers are ConstraintLayout helpers that take the farthest edge of the views they reference;
   * they draw nothing and are kept here like any other bound view.
   */
  public final Barrier barrier1;

  public final Barrier barrier2;

  public final ImageView btnDeliveryNoteEdit;

  public final ImageView btnNoteEdit;

  public final ConstraintLayout constraintDestination;

  public final ConstraintLayout constraintSource;

  public final ScrollView containerBase;

  public final ConstraintLayout containerBaseConstraint;

  public final CardView containerContactDest;

  public final CardView containerContactSource;

  public final LinearLayout containerDayElapsed;

  public final CardView containerEta;

  /**
   * Same object as the private root, because bind passes the cast root for this parameter too, so
   * changes made through either reference affect one view.
   */
  public final CardView rootCardContainer;

  public final LinearLayout containerImageBox;

  public final LinearLayout containerImageDest;

  public final LinearLayout containerImageSource;

  public final ConstraintLayout containerMessage;

  public final ConstraintLayout containerPendingDo;

  /**
   * ConstraintLayout Groups apply a visibility change to every view they reference, so setting
   * visibility on a group changes all of its referenced views at once instead of one by one.
   */
  public final Group groupArrivalDate;

  public final Group groupEtaWarning;

  public final ImageView imageBox;

  public final ImageView imageContactDest;

  public final ImageView imageContactSource;

  public final ImageView imageDest;

  public final ImageView imageEtaWarning;

  public final ImageView imageNameDest;

  public final ImageView imageNameSource;

  public final ImageView imagePersonDest;

  public final ImageView imagePersonSource;

  public final ImageView imageRoad;

  /**
   * Typed as a plain View, unlike the other image fields, so only View methods are available on it
   * without a cast.
   */
  public final View imageRoadRed;

  public final ImageView imageSource;

  public final ImageView imageTruck;

  public final LinearLayout noteContainer;

  /**
   * Bound from the id photo_recyler; the binding sets no adapter or layout manager on it, so it
   * shows no items until a caller sets both.
   */
  public final RecyclerView photoRecycler;

  /**
   * Separators are held as plain Views; the binding attaches no listeners or state to them or to
   * any other field.
   */
  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  /**
   * Title and value texts are separate views, so setting a value such as textArrivalDate leaves
   * its title view, textArrivalDateTitle, unchanged.
   */
  public final TextView textAdditionalPhotoLabel;

  public final TextView textAdditionalPhotoListMessage;

  public final TextView textArrivalDate;

  public final TextView textArrivalDateTitle;

  public final TextView textContactDest;

  public final TextView textContactSource;

  public final TextView textDayElapsed;

  public final TextView textDayElapsedTitle;

  public final TextView textDeliveryDate;

  public final TextView textDeliveryDateTitle;

  public final TextView textDeliveryNoteLabel;

  public final TextView textDeliveryNoteValue;

  public final TextView textDeliveryVendor;

  public final TextView textDeliveryVendorContact;

  public final TextView textDeliveryVendorContactTitle;

  public final TextView textDeliveryVendorTitle;

  public final TextView textDoNumber;

  public final TextView textEta;

  public final TextView textMessageSubtitle;

  public final TextView textMessageTitle;

  public final TextView textNameDest;

  public final TextView textNameSource;

  public final TextView textNote;

  public final TextView textNoteTitle;

  public final TextView textOverdue;

  public final TextView textPendingDoMessageSubtitle;

  public final TextView textPendingDoMessageTitle;

  public final TextView textPersonDest;

  public final TextView textPersonSource;

  public final TextView textSubtitle;

  public final TextView textToday;

  public final TextView textTodayTitle;

  public final TextView textWarehouseContact;

  public final TextView textWarehouseContactTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many adjacent parameters share a type, so swapping two of them here or at the call in
   * bind would still compile but would wire the wrong view to a field; keep the order matched.
   */
  private FragmentDeliveryOrderBinding(CardView rootView,
      ConstraintLayout additionalPhotoContainer, Barrier barrier1, Barrier barrier2,
      ImageView btnDeliveryNoteEdit, ImageView btnNoteEdit, ConstraintLayout constraintDestination,
      ConstraintLayout constraintSource, ScrollView containerBase,
      ConstraintLayout containerBaseConstraint, CardView containerContactDest,
      CardView containerContactSource, LinearLayout containerDayElapsed, CardView containerEta,
      CardView rootCardContainer, LinearLayout containerImageBox, LinearLayout containerImageDest,
      LinearLayout containerImageSource, ConstraintLayout containerMessage,
      ConstraintLayout containerPendingDo, Group groupArrivalDate, Group groupEtaWarning,
      ImageView imageBox, ImageView imageContactDest, ImageView imageContactSource,
      ImageView imageDest, ImageView imageEtaWarning, ImageView imageNameDest,
      ImageView imageNameSource, ImageView imagePersonDest, ImageView imagePersonSource,
      ImageView imageRoad, View imageRoadRed, ImageView imageSource, ImageView imageTruck,
      LinearLayout noteContainer, RecyclerView photoRecycler, View separator1, View separator2,
      View separator3, View separator4, TextView textAdditionalPhotoLabel,
      TextView textAdditionalPhotoListMessage, TextView textArrivalDate,
      TextView textArrivalDateTitle, TextView textContactDest, TextView textContactSource,
      TextView textDayElapsed, TextView textDayElapsedTitle, TextView textDeliveryDate,
      TextView textDeliveryDateTitle, TextView textDeliveryNoteLabel, TextView textDeliveryNoteValue,
      TextView textDeliveryVendor, TextView textDeliveryVendorContact,
      TextView textDeliveryVendorContactTitle, TextView textDeliveryVendorTitle,
      TextView textDoNumber, TextView textEta, TextView textMessageSubtitle,
      TextView textMessageTitle, TextView textNameDest, TextView textNameSource, TextView textNote,
      TextView textNoteTitle, TextView textOverdue, TextView textPendingDoMessageSubtitle,
      TextView textPendingDoMessageTitle, TextView textPersonDest, TextView textPersonSource,
      TextView textSubtitle, TextView textToday, TextView textTodayTitle,
      TextView textWarehouseContact, TextView textWarehouseContactTitle) {
    // The root passed in becomes the private field returned by getRoot; rootCardContainer,
    // assigned below, receives the same object from bind.
    this.rootCard = rootView;
    this.additionalPhotoContainer = additionalPhotoContainer;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnDeliveryNoteEdit = btnDeliveryNoteEdit;
    this.btnNoteEdit = btnNoteEdit;
    this.constraintDestination = constraintDestination;
    this.constraintSource = constraintSource;
    this.containerBase = containerBase;
    this.containerBaseConstraint = containerBaseConstraint;
    this.containerContactDest = containerContactDest;
    this.containerContactSource = containerContactSource;
    this.containerDayElapsed = containerDayElapsed;
    this.containerEta = containerEta;
    // Gets the local rootCard from bind, which is the cast root itself, not a separate child card.
    this.rootCardContainer = rootCardContainer;
    this.containerImageBox = containerImageBox;
    this.containerImageDest = containerImageDest;
    this.containerImageSource = containerImageSource;
    this.containerMessage = containerMessage;
    this.containerPendingDo = containerPendingDo;
    this.groupArrivalDate = groupArrivalDate;
    this.groupEtaWarning = groupEtaWarning;
    this.imageBox = imageBox;
    this.imageContactDest = imageContactDest;
    this.imageContactSource = imageContactSource;
    this.imageDest = imageDest;
    this.imageEtaWarning = imageEtaWarning;
    this.imageNameDest = imageNameDest;
    this.imageNameSource = imageNameSource;
    this.imagePersonDest = imagePersonDest;
    this.imagePersonSource = imagePersonSource;
    this.imageRoad = imageRoad;
    this.imageRoadRed = imageRoadRed;
    this.imageSource = imageSource;
    this.imageTruck = imageTruck;
    this.noteContainer = noteContainer;
    this.photoRecycler = photoRecycler;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.textAdditionalPhotoLabel = textAdditionalPhotoLabel;
    this.textAdditionalPhotoListMessage = textAdditionalPhotoListMessage;
    this.textArrivalDate = textArrivalDate;
    this.textArrivalDateTitle = textArrivalDateTitle;
    this.textContactDest = textContactDest;
    this.textContactSource = textContactSource;
    this.textDayElapsed = textDayElapsed;
    this.textDayElapsedTitle = textDayElapsedTitle;
    this.textDeliveryDate = textDeliveryDate;
    this.textDeliveryDateTitle = textDeliveryDateTitle;
    this.textDeliveryNoteLabel = textDeliveryNoteLabel;
    this.textDeliveryNoteValue = textDeliveryNoteValue;
    this.textDeliveryVendor = textDeliveryVendor;
    this.textDeliveryVendorContact = textDeliveryVendorContact;
    this.textDeliveryVendorContactTitle = textDeliveryVendorContactTitle;
    this.textDeliveryVendorTitle = textDeliveryVendorTitle;
    this.textDoNumber = textDoNumber;
    this.textEta = textEta;
    this.textMessageSubtitle = textMessageSubtitle;
    this.textMessageTitle = textMessageTitle;
    this.textNameDest = textNameDest;
    this.textNameSource = textNameSource;
    this.textNote = textNote;
    this.textNoteTitle = textNoteTitle;
    this.textOverdue = textOverdue;
    this.textPendingDoMessageSubtitle = textPendingDoMessageSubtitle;
    this.textPendingDoMessageTitle = textPendingDoMessageTitle;
    this.textPersonDest = textPersonDest;
    this.textPersonSource = textPersonSource;
    this.textSubtitle = textSubtitle;
    this.textToday = textToday;
    this.textTodayTitle = textTodayTitle;
    this.textWarehouseContact = textWarehouseContact;
    this.textWarehouseContactTitle = textWarehouseContactTitle;
  }

  /**
   * Meets the ViewBinding contract with a covariant CardView return type, so callers can use card
   * methods without casting.
   */
  @Override
  public CardView getRoot() {
    return rootCard;
  }

  /**
   * Overload for inflating with no parent: it passes a null parent and false, so the tree is never
   * attached, and the root element's layout attributes are not turned into layout params for any
   * parent. The caller must add getRoot to a container itself.
   */
  public static FragmentDeliveryOrderBinding inflate(LayoutInflater inflater) {
    // Delegates to the three-argument form; because attachToParent is false, the null parent is
    // never dereferenced there.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the fragment_dodetail layout and binds it. For example, inflate(inflater, container,
   * false) returns a detached tree whose root has layout params built for container's type, and
   * leaves adding it to the caller.
   */
  public static FragmentDeliveryOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the inflater
    // returns the layout root itself rather than the parent; passing parent still lets it build
    // layout params of the parent's type.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.fragment_dodetail, parent, false);
    // Attachment is done by hand after inflation. With attachToParent true and a null parent,
    // addView is called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      // Runs before bind, so if a required view is missing, the exception is thrown while the root
      // is already a child of parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so an inflated tree that lacks any required id fails the
    // same way as a direct call to bind.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and checks it for null; the first
   * absent view aborts the whole binding. It accepts any root whose tree contains these ids, not
   * only one made by inflate, but the root must be a CardView.
   */
  public static FragmentDeliveryOrderBinding bind(View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was missing,
    // which the code after the block turns into the error message.
    int id;
    // Labeled block used as a single failure exit: every null check breaks out of it, and the
    // block ends in a return, so the statements after it run only when a view is missing.
    missingId: {
      id = ViewIds.additional_photo_container;
      // findChildViewById searches each child of rootView in turn, not rootView itself, and
      // returns the first match. If an id appears twice, the match under the earliest child wins.
      // The generic result is checked at this assignment, so a view with the right id but a
      // different class fails with ClassCastException rather than the missing-view error.
      ConstraintLayout additionalPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      // Example: if rootView is not a ViewGroup, findChildViewById returns null for every id, so
      // this first check breaks out and the error names additional_photo_container.
      if (additionalPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = ViewIds.barrier_2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = ViewIds.btn_delivery_note_edit;
      ImageView btnDeliveryNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryNoteEdit == null) {
        break missingId;
      }

      id = ViewIds.btn_note_edit;
      ImageView btnNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteEdit == null) {
        break missingId;
      }

      id = ViewIds.constraint_destination;
      ConstraintLayout constraintDestination = ViewBindings.findChildViewById(rootView, id);
      if (constraintDestination == null) {
        break missingId;
      }

      id = ViewIds.constraint_source;
      ConstraintLayout constraintSource = ViewBindings.findChildViewById(rootView, id);
      if (constraintSource == null) {
        break missingId;
      }

      id = ViewIds.container_base;
      ScrollView containerBase = ViewBindings.findChildViewById(rootView, id);
      if (containerBase == null) {
        break missingId;
      }

      id = ViewIds.container_base_constraint;
      ConstraintLayout containerBaseConstraint = ViewBindings.findChildViewById(rootView, id);
      if (containerBaseConstraint == null) {
        break missingId;
      }

      id = ViewIds.container_contact_dest;
      CardView containerContactDest = ViewBindings.findChildViewById(rootView, id);
      if (containerContactDest == null) {
        break missingId;
      }

      id = ViewIds.container_contact_source;
      CardView containerContactSource = ViewBindings.findChildViewById(rootView, id);
      if (containerContactSource == null) {
        break missingId;
      }

      id = ViewIds.container_day_elapsed;
      LinearLayout containerDayElapsed = ViewBindings.findChildViewById(rootView, id);
      if (containerDayElapsed == null) {
        break missingId;
      }

      id = ViewIds.container_eta;
      CardView containerEta = ViewBindings.findChildViewById(rootView, id);
      if (containerEta == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence. A root that is not a CardView throws
      // ClassCastException here, but only if the lookups above it succeeded; if one of those fails
      // first, the missing-view exception is thrown instead.
      CardView rootCard = (CardView) rootView;

      id = ViewIds.container_image_box;
      LinearLayout containerImageBox = ViewBindings.findChildViewById(rootView, id);
      if (containerImageBox == null) {
        break missingId;
      }

      id = ViewIds.container_image_dest;
      LinearLayout containerImageDest = ViewBindings.findChildViewById(rootView, id);
      if (containerImageDest == null) {
        break missingId;
      }

      id = ViewIds.container_image_source;
      LinearLayout containerImageSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageSource == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      ConstraintLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.container_pending_do;
      ConstraintLayout containerPendingDo = ViewBindings.findChildViewById(rootView, id);
      if (containerPendingDo == null) {
        break missingId;
      }

      // A Group is itself a View in the tree, so it is found and null-checked like the other views
      // even though it draws nothing.
      id = ViewIds.group_arrival_date;
      Group groupArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (groupArrivalDate == null) {
        break missingId;
      }

      id = ViewIds.group_eta_warning;
      Group groupEtaWarning = ViewBindings.findChildViewById(rootView, id);
      if (groupEtaWarning == null) {
        break missingId;
      }

      id = ViewIds.image_box;
      ImageView imageBox = ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      id = ViewIds.image_contact_dest;
      ImageView imageContactDest = ViewBindings.findChildViewById(rootView, id);
      if (imageContactDest == null) {
        break missingId;
      }

      id = ViewIds.image_contact_source;
      ImageView imageContactSource = ViewBindings.findChildViewById(rootView, id);
      if (imageContactSource == null) {
        break missingId;
      }

      id = ViewIds.image_dest;
      ImageView imageDest = ViewBindings.findChildViewById(rootView, id);
      if (imageDest == null) {
        break missingId;
      }

      id = ViewIds.image_eta_warning;
      ImageView imageEtaWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageEtaWarning == null) {
        break missingId;
      }

      id = ViewIds.image_name_dest;
      ImageView imageNameDest = ViewBindings.findChildViewById(rootView, id);
      if (imageNameDest == null) {
        break missingId;
      }

      id = ViewIds.image_name_source;
      ImageView imageNameSource = ViewBindings.findChildViewById(rootView, id);
      if (imageNameSource == null) {
        break missingId;
      }

      id = ViewIds.image_person_dest;
      ImageView imagePersonDest = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonDest == null) {
        break missingId;
      }

      id = ViewIds.image_person_source;
      ImageView imagePersonSource = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonSource == null) {
        break missingId;
      }

      id = ViewIds.image_road;
      ImageView imageRoad = ViewBindings.findChildViewById(rootView, id);
      if (imageRoad == null) {
        break missingId;
      }

      // Read into a plain View, so the layout may declare any View subclass under image_road_red
      // without this assignment failing its cast.
      id = ViewIds.image_road_red;
      View imageRoadRed = ViewBindings.findChildViewById(rootView, id);
      if (imageRoadRed == null) {
        break missingId;
      }

      id = ViewIds.image_source;
      ImageView imageSource = ViewBindings.findChildViewById(rootView, id);
      if (imageSource == null) {
        break missingId;
      }

      id = ViewIds.image_truck;
      ImageView imageTruck = ViewBindings.findChildViewById(rootView, id);
      if (imageTruck == null) {
        break missingId;
      }

      id = ViewIds.note_container;
      LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      // The field photoRecycler maps to the id spelled photo_recyler; a search for this view in
      // the layout must use that id.
      id = ViewIds.photo_recyler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      // Separators are read as plain Views, so any View subclass under these ids passes; only
      // their presence is checked.
      id = ViewIds.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = ViewIds.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = ViewIds.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = ViewIds.separator_4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = ViewIds.text_additional_photo_label;
      TextView textAdditionalPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.text_additional_photo_list_message;
      TextView textAdditionalPhotoListMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalPhotoListMessage == null) {
        break missingId;
      }

      id = ViewIds.text_arrival_date;
      TextView textArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (textArrivalDate == null) {
        break missingId;
      }

      id = ViewIds.text_arrival_date_title;
      TextView textArrivalDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textArrivalDateTitle == null) {
        break missingId;
      }

      id = ViewIds.text_contact_dest;
      TextView textContactDest = ViewBindings.findChildViewById(rootView, id);
      if (textContactDest == null) {
        break missingId;
      }

      id = ViewIds.text_contact_source;
      TextView textContactSource = ViewBindings.findChildViewById(rootView, id);
      if (textContactSource == null) {
        break missingId;
      }

      id = ViewIds.text_day_elapsed;
      TextView textDayElapsed = ViewBindings.findChildViewById(rootView, id);
      if (textDayElapsed == null) {
        break missingId;
      }

      id = ViewIds.text_day_elapsed_title;
      TextView textDayElapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDayElapsedTitle == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_date;
      TextView textDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryDate == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_date_title;
      TextView textDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryDateTitle == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_note_label;
      TextView textDeliveryNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryNoteLabel == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_note_value;
      TextView textDeliveryNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryNoteValue == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_vendor;
      TextView textDeliveryVendor = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryVendor == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_vendor_contact;
      TextView textDeliveryVendorContact = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryVendorContact == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_vendor_contact_title;
      TextView textDeliveryVendorContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryVendorContactTitle == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_vendor_title;
      TextView textDeliveryVendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryVendorTitle == null) {
        break missingId;
      }

      id = ViewIds.text_do_number;
      TextView textDoNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDoNumber == null) {
        break missingId;
      }

      id = ViewIds.text_eta;
      TextView textEta = ViewBindings.findChildViewById(rootView, id);
      if (textEta == null) {
        break missingId;
      }

      id = ViewIds.text_message_subtitle;
      TextView textMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_message_title;
      TextView textMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.text_name_dest;
      TextView textNameDest = ViewBindings.findChildViewById(rootView, id);
      if (textNameDest == null) {
        break missingId;
      }

      id = ViewIds.text_name_source;
      TextView textNameSource = ViewBindings.findChildViewById(rootView, id);
      if (textNameSource == null) {
        break missingId;
      }

      id = ViewIds.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = ViewIds.text_note_title;
      TextView textNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNoteTitle == null) {
        break missingId;
      }

      id = ViewIds.text_overdue;
      TextView textOverdue = ViewBindings.findChildViewById(rootView, id);
      if (textOverdue == null) {
        break missingId;
      }

      id = ViewIds.text_pending_do_message_subtitle;
      TextView textPendingDoMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textPendingDoMessageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_pending_do_message_title;
      TextView textPendingDoMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPendingDoMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.text_person_dest;
      TextView textPersonDest = ViewBindings.findChildViewById(rootView, id);
      if (textPersonDest == null) {
        break missingId;
      }

      id = ViewIds.text_person_source;
      TextView textPersonSource = ViewBindings.findChildViewById(rootView, id);
      if (textPersonSource == null) {
        break missingId;
      }

      id = ViewIds.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      id = ViewIds.text_today_title;
      TextView textTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTodayTitle == null) {
        break missingId;
      }

      id = ViewIds.text_warehouse_contact;
      TextView textWarehouseContact = ViewBindings.findChildViewById(rootView, id);
      if (textWarehouseContact == null) {
        break missingId;
      }

      // Last lookup. Adding a required view means adding a block like this one, a field, a
      // constructor parameter and an argument in the return below, all in matching positions.
      id = ViewIds.text_warehouse_contact_title;
      TextView textWarehouseContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWarehouseContactTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as (CardView)
      // rootView for the private root and once as the local rootCard for rootCardContainer, so
      // both fields refer to one object. Arguments are matched by position, not by name.
      return new FragmentDeliveryOrderBinding((CardView) rootView, additionalPhotoContainer,
          barrier1, barrier2, btnDeliveryNoteEdit, btnNoteEdit, constraintDestination,
          constraintSource, containerBase, containerBaseConstraint, containerContactDest,
          containerContactSource, containerDayElapsed, containerEta, rootCard, containerImageBox,
          containerImageDest, containerImageSource, containerMessage, containerPendingDo,
          groupArrivalDate, groupEtaWarning, imageBox, imageContactDest, imageContactSource,
          imageDest, imageEtaWarning, imageNameDest, imageNameSource, imagePersonDest,
          imagePersonSource, imageRoad, imageRoadRed, imageSource, imageTruck, noteContainer,
          photoRecycler, separator1, separator2, separator3, separator4, textAdditionalPhotoLabel,
          textAdditionalPhotoListMessage, textArrivalDate, textArrivalDateTitle, textContactDest,
          textContactSource, textDayElapsed, textDayElapsedTitle, textDeliveryDate,
          textDeliveryDateTitle, textDeliveryNoteLabel, textDeliveryNoteValue, textDeliveryVendor,
          textDeliveryVendorContact, textDeliveryVendorContactTitle, textDeliveryVendorTitle,
          textDoNumber, textEta, textMessageSubtitle, textMessageTitle, textNameDest, textNameSource,
          textNote, textNoteTitle, textOverdue, textPendingDoMessageSubtitle,
          textPendingDoMessageTitle, textPersonDest, textPersonSource, textSubtitle, textToday,
          textTodayTitle, textWarehouseContact, textWarehouseContactTitle);
    }
    // Reached only through a break, so id holds the id of the failed lookup; getResourceName turns
    // it into its full package:type/entry name, so the message names the layout id instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither inflate nor bind declares it; the
    // message is the only place that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
