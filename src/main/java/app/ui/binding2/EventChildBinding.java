/*
 * Binds an event card layout. The CardView root holds a circular icon, a banner image, two
 * dividers, clock icons and texts for the start and end dates, a subtitle, a boxed tag and a
 * title, all inside a ConstraintLayout. inflate builds the tree from the layout and passes it to
 * bind. bind looks up twelve children in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the first missing id's resource name. Fields are final and set
 * once in the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;

@SuppressWarnings("all")
public final class EventChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView circleImgIconEvent;

  /**
   * A ConstraintLayout found under the root by the id container; it is a child, not the CardView
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Both dividers are typed as plain View, so any widget type carrying these ids binds without a
   * ClassCastException.
   */
  @NonNull
  public final View dividerDateVertic;

  @NonNull
  public final View dividerHorizEvent;

  @NonNull
  public final ShapeableImageView imgBannerEvent;

  @NonNull
  public final ImageView imgClockEndDateEvent;

  @NonNull
  public final ImageView imgClockTvStartDateEvent;

  @NonNull
  public final TextView tvEndDateEvent;

  @NonNull
  public final TextView tvStartDateEvent;

  @NonNull
  public final TextView tvSubtitleEvent;

  /**
   * Typed as the project's IneomBoxedText. findChildViewById casts to the assigned type, so a view
   * with this id of another class fails inside bind rather than later.
   */
  @NonNull
  public final IneomBoxedText tvTagEvent;

  @NonNull
  public final TextView tvTitleEvent;

  private EventChildBinding(@NonNull CardView rootView,
      @NonNull CircleImageView circleImgIconEvent, @NonNull ConstraintLayout container,
      @NonNull View dividerDateVertic, @NonNull View dividerHorizEvent,
      @NonNull ShapeableImageView imgBannerEvent, @NonNull ImageView imgClockEndDateEvent,
      @NonNull ImageView imgClockTvStartDateEvent, @NonNull TextView tvEndDateEvent,
      @NonNull TextView tvStartDateEvent, @NonNull TextView tvSubtitleEvent,
      @NonNull IneomBoxedText tvTagEvent, @NonNull TextView tvTitleEvent) {
    this.rootView = rootView;
    this.circleImgIconEvent = circleImgIconEvent;
    this.container = container;
    this.dividerDateVertic = dividerDateVertic;
    this.dividerHorizEvent = dividerHorizEvent;
    this.imgBannerEvent = imgBannerEvent;
    this.imgClockEndDateEvent = imgClockEndDateEvent;
    this.imgClockTvStartDateEvent = imgClockTvStartDateEvent;
    this.tvEndDateEvent = tvEndDateEvent;
    this.tvStartDateEvent = tvStartDateEvent;
    this.tvSubtitleEvent = tvSubtitleEvent;
    this.tvTagEvent = tvTagEvent;
    this.tvTitleEvent = tvTitleEvent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated card its layout parameters but is not attached by the inflater.
    // The optional addView call attaches the card afterwards, so the returned view is always the
    // card itself.
    View root = inflater.inflate(LayoutIds.item_event_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break, id identifies the view that was not found. For
    // example, with the banner present but img_clock_end_date_event absent, the exception names
    // img_clock_end_date_event, and the seven lookups after it are skipped.
    missingId: {
      id = ViewIds.circle_img_icon_event;
      CircleImageView circleImgIconEvent = ViewBindings.findChildViewById(rootView, id);
      if (circleImgIconEvent == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.divider_date_vertic;
      View dividerDateVertic = ViewBindings.findChildViewById(rootView, id);
      if (dividerDateVertic == null) {
        break missingId;
      }

      id = ViewIds.divider_horiz_event;
      View dividerHorizEvent = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizEvent == null) {
        break missingId;
      }

      id = ViewIds.img_banner_event;
      ShapeableImageView imgBannerEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerEvent == null) {
        break missingId;
      }

      id = ViewIds.img_clock_end_date_event;
      ImageView imgClockEndDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgClockEndDateEvent == null) {
        break missingId;
      }

      // imgClockTvStartDateEvent is looked up by the id img_clock_tv_start_date_event_event, whose
      // name differs from the field's. A change to that id in the layout must be matched here.
      id = ViewIds.img_clock_tv_start_date_event_event;
      ImageView imgClockTvStartDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgClockTvStartDateEvent == null) {
        break missingId;
      }

      id = ViewIds.tv_end_date_event;
      TextView tvEndDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateEvent == null) {
        break missingId;
      }

      id = ViewIds.tv_start_date_event;
      TextView tvStartDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateEvent == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle_event;
      TextView tvSubtitleEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEvent == null) {
        break missingId;
      }

      id = ViewIds.tv_tag_event;
      IneomBoxedText tvTagEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEvent == null) {
        break missingId;
      }

      id = ViewIds.tv_title_event;
      TextView tvTitleEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEvent == null) {
        break missingId;
      }

      // The root must be a CardView for this cast, or ClassCastException is thrown. Argument order
      // follows the constructor, where many parameters share the types ImageView or TextView and
      // would still compile if swapped.
      return new EventChildBinding((CardView) rootView, circleImgIconEvent, container,
          dividerDateVertic, dividerHorizEvent, imgBannerEvent, imgClockEndDateEvent,
          imgClockTvStartDateEvent, tvEndDateEvent, tvStartDateEvent, tvSubtitleEvent, tvTagEvent,
          tvTitleEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with missing views, so
    // callers may use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
