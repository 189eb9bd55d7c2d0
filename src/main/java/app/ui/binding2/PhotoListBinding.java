/*
 * Binds a layout with a CoordinatorLayout root to typed fields. The layout holds a toolbar, ticket
 * and delivery-order label/value text pairs, a photo RecyclerView with a loading indicator and a
 * message text, and a fragment container for a camera. inflate creates the tree and passes its
 * root to bind. bind checks each required ID in turn and throws on the first one missing;
 * otherwise it builds the instance through the private constructor. The root is held twice, as
 * rootView and as coordinator, and both refer to the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Every view reference is final and set once by bind. Binding a different inflated tree requires a
 * new instance.
 */
public final class PhotoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from barrier_1. A Barrier only positions its referenced views and draws nothing, but
   * bind still fails if it is missing from the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FragmentContainerView cameraContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Not found by ID. bind assigns the root view itself here, so this field and getRoot() return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView deliveryOrderLabel;

  @NonNull
  public final TextView deliveryOrderValue;

  @NonNull
  public final FrameLayout photoListContainer;

  @NonNull
  public final TextView photoListMessage;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView ticketNumberLabel;

  @NonNull
  public final TextView ticketNumberValue;

  @NonNull
  public final Toolbar toolbar;

  private PhotoListBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
      @NonNull FragmentContainerView cameraContainer,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull FrameLayout photoListContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull RecyclerView photosRecycler, @NonNull CoordinatorLayout coordinator,
      @NonNull View separator, @NonNull TextView deliveryOrderLabel,
      @NonNull TextView deliveryOrderValue, @NonNull TextView photoListMessage,
      @NonNull TextView ticketNumberLabel, @NonNull TextView ticketNumberValue,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cameraContainer = cameraContainer;
    this.constraintContainer = constraintContainer;
    this.photoListContainer = photoListContainer;
    this.loadingIndicator = loadingIndicator;
    this.photosRecycler = photosRecycler;
    this.coordinator = coordinator;
    this.separator = separator;
    this.deliveryOrderLabel = deliveryOrderLabel;
    this.deliveryOrderValue = deliveryOrderValue;
    this.photoListMessage = photoListMessage;
    this.ticketNumberLabel = ticketNumberLabel;
    this.ticketNumberValue = ticketNumberValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element are not turned into layout params
    // until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent.
    // Attaching is done manually below.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.wh_additional_do_photo_activity, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and the first failure breaks out with id set to that ID. For
    // example, if loading_photo_list and toolbar are both absent, the message names
    // loading_photo_list.
    missingId: {
      id = ViewIds.barrier_1;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.camera_container;
      FragmentContainerView cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = ViewIds.container_base_constraint;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.container_photo_list;
      FrameLayout photoListContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoListContainer == null) {
        break missingId;
      }

      id = ViewIds.loading_photo_list;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ViewIds.photos_recycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, even if separator_2 or a later ID is also missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.separator_2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_order_number_label;
      TextView deliveryOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLabel == null) {
        break missingId;
      }

      id = ViewIds.text_delivery_order_number_value;
      TextView deliveryOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderValue == null) {
        break missingId;
      }

      id = ViewIds.text_photo_list_message;
      TextView photoListMessage = ViewBindings.findChildViewById(rootView, id);
      if (photoListMessage == null) {
        break missingId;
      }

      id = ViewIds.text_ticket_number_label;
      TextView ticketNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.text_ticket_number_value;
      TextView ticketNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberValue == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the private constructor, which lists the views in a
      // different order from the field declarations. Swapping two TextView arguments would still
      // compile but put label and value views into the wrong fields.
      return new PhotoListBinding((CoordinatorLayout) rootView, barrier, cameraContainer,
          constraintContainer, photoListContainer, loadingIndicator, photosRecycler, coordinator,
          separator, deliveryOrderLabel, deliveryOrderValue, photoListMessage, ticketNumberLabel,
          ticketNumberValue, toolbar);
    }
    // Only reached through a break. The message carries the resource name of the first ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
