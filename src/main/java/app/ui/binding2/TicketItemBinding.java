/*
 * Binds the ticket list item layout, whose root is a LinearLayout, and exposes each required child
 * view as a public final field. inflate creates the tree from LayoutIds.item_template_ticket and
 * passes it to bind; the one-argument overload does so without a parent. bind resolves the
 * children one after another inside a labeled block, and the first absent id breaks out to a
 * NullPointerException that names it, so a binding exists only when every listed view was found.
 * rootContainer is not looked up: it is the root view itself, so it and getRoot return the same
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TicketItemBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and rootContainer refers to this same view.
   */
  private final @NonNull LinearLayout root;

  /**
   * Resolved from ViewIds.activity_my_task_image_selected_indicator, the first id bind checks.
   */
  public final @NonNull ImageView selectedIndicator;

  /**
   * Not a child: bind assigns the root view here, so layout changes made through this field affect
   * the whole item.
   */
  public final @NonNull LinearLayout rootContainer;

  /**
   * Resolved from ViewIds.activity_part_request_indicator_corner, checked right after the root is
   * taken as rootContainer.
   */
  public final @NonNull ImageView requestIndicatorCorner;

  /**
   * card1 to card6 are six separate CardView lookups with their own ids; none is derived from
   * another.
   */
  public final @NonNull CardView card1;

  public final @NonNull CardView card2;

  public final @NonNull CardView card3;

  public final @NonNull CardView card4;

  public final @NonNull CardView card5;

  public final @NonNull CardView card6;

  public final @NonNull LinearLayout childPadding;

  public final @NonNull TextView date;

  public final @NonNull ConstraintLayout dateContainer;

  public final @NonNull TextView dateEnd;

  public final @NonNull TextView dateSeparator;

  public final @NonNull ImageView imageIcon;

  public final @NonNull LinearLayout layoutSummary;

  /**
   * Typed as ProgressBar despite its name; bind requires the view under ViewIds.loading_layout to
   * be of that class.
   */
  public final @NonNull ProgressBar loadingLayout;

  public final @NonNull ImageView moreButton;

  /**
   * moreButtonContainer and moreButtonSpace are both LinearLayouts looked up by separate ids, and
   * bind requires each of them alongside the moreButton ImageView.
   */
  public final @NonNull LinearLayout moreButtonContainer;

  public final @NonNull LinearLayout moreButtonSpace;

  public final @NonNull TextView statusPrimary;

  public final @NonNull CardView statusPrimaryContainer;

  public final @NonNull TextView statusSecondary;

  public final @NonNull CardView statusSecondaryContainer;

  public final @NonNull LinearLayout subInfo1Container;

  public final @NonNull TextView subInfo1Left;

  public final @NonNull TextView subInfo1Right;

  public final @NonNull LinearLayout subInfo2Container;

  public final @NonNull TextView subInfo2Left;

  public final @NonNull TextView subInfo2Right;

  public final @NonNull TextView subInfo3;

  public final @NonNull LinearLayout subInfo3Container;

  public final @NonNull TextView ticketNumber;

  public final @NonNull LinearLayout ticketNumberContainer;

  /**
   * Found under ViewIds.tv_child_count; like the other text fields it is a plain TextView
   * reference, and this class never sets its text.
   */
  public final @NonNull TextView tvChildCount;

  public final @NonNull TextView tvSummary1;

  public final @NonNull TextView tvSummary2;

  public final @NonNull TextView tvSummary3;

  public final @NonNull TextView tvSummary4;

  public final @NonNull TextView tvSummary5;

  public final @NonNull TextView tvSummary6;

  /**
   * Last field bound; its id is the final one bind checks before constructing.
   */
  public final @NonNull LinearLayout typeIndicatorContainer;

  /**
   * Only stores the views bind has already resolved. It is private, so bind is the sole way to
   * create a binding and no field is left null.
   */
  private TicketItemBinding(@NonNull LinearLayout root, @NonNull ImageView selectedIndicator,
      @NonNull LinearLayout rootContainer, @NonNull ImageView requestIndicatorCorner,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card4, @NonNull CardView card5, @NonNull CardView card6,
      @NonNull LinearLayout childPadding, @NonNull TextView date,
      @NonNull ConstraintLayout dateContainer, @NonNull TextView dateEnd,
      @NonNull TextView dateSeparator, @NonNull ImageView imageIcon,
      @NonNull LinearLayout layoutSummary, @NonNull ProgressBar loadingLayout,
      @NonNull ImageView moreButton, @NonNull LinearLayout moreButtonContainer,
      @NonNull LinearLayout moreButtonSpace, @NonNull TextView statusPrimary,
      @NonNull CardView statusPrimaryContainer, @NonNull TextView statusSecondary,
      @NonNull CardView statusSecondaryContainer, @NonNull LinearLayout subInfo1Container,
      @NonNull TextView subInfo1Left, @NonNull TextView subInfo1Right,
      @NonNull LinearLayout subInfo2Container, @NonNull TextView subInfo2Left,
      @NonNull TextView subInfo2Right, @NonNull TextView subInfo3,
      @NonNull LinearLayout subInfo3Container, @NonNull TextView ticketNumber,
      @NonNull LinearLayout ticketNumberContainer, @NonNull TextView tvChildCount,
      @NonNull TextView tvSummary1, @NonNull TextView tvSummary2, @NonNull TextView tvSummary3,
      @NonNull TextView tvSummary4, @NonNull TextView tvSummary5, @NonNull TextView tvSummary6,
      @NonNull LinearLayout typeIndicatorContainer) {
    this.root = root;
    this.selectedIndicator = selectedIndicator;
    this.rootContainer = rootContainer;
    this.requestIndicatorCorner = requestIndicatorCorner;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.childPadding = childPadding;
    this.date = date;
    this.dateContainer = dateContainer;
    this.dateEnd = dateEnd;
    this.dateSeparator = dateSeparator;
    this.imageIcon = imageIcon;
    this.layoutSummary = layoutSummary;
    this.loadingLayout = loadingLayout;
    this.moreButton = moreButton;
    this.moreButtonContainer = moreButtonContainer;
    this.moreButtonSpace = moreButtonSpace;
    this.statusPrimary = statusPrimary;
    this.statusPrimaryContainer = statusPrimaryContainer;
    this.statusSecondary = statusSecondary;
    this.statusSecondaryContainer = statusSecondaryContainer;
    this.subInfo1Container = subInfo1Container;
    this.subInfo1Left = subInfo1Left;
    this.subInfo1Right = subInfo1Right;
    this.subInfo2Container = subInfo2Container;
    this.subInfo2Left = subInfo2Left;
    this.subInfo2Right = subInfo2Right;
    this.subInfo3 = subInfo3;
    this.subInfo3Container = subInfo3Container;
    this.ticketNumber = ticketNumber;
    this.ticketNumberContainer = ticketNumberContainer;
    this.tvChildCount = tvChildCount;
    this.tvSummary1 = tvSummary1;
    this.tvSummary2 = tvSummary2;
    this.tvSummary3 = tvSummary3;
    this.tvSummary4 = tvSummary4;
    this.tvSummary5 = tvSummary5;
    this.tvSummary6 = tvSummary6;
    this.typeIndicatorContainer = typeIndicatorContainer;
  }

  /**
   * Returns the root LinearLayout, the same object as rootContainer.
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload: inflates with no parent and no attachment, so the item comes back
   * detached and without parent layout parameters, ready for the caller to add it.
   */
  public static @NonNull TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; inflating with the parent still lets it supply layout
    // parameters, while attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_template_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  public static @NonNull TicketItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each step sets id, looks the view up and breaks out on null; the lookups run in a fixed
    // order, so when several views are missing only the first in this sequence is reported.
    missingId: {
      // findChildViewById skips rootView itself and searches its descendants, returning the first
      // match, so if an id occurs twice in the tree the earlier view in traversal order is bound.
      id = ViewIds.activity_my_task_image_selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // No lookup: the root itself serves as rootContainer. The cast throws ClassCastException if
      // the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout rootContainer = (LinearLayout) rootView;
      id = ViewIds.activity_part_request_indicator_corner;
      ImageView requestIndicatorCorner = ViewBindings.findChildViewById(rootView, id);
      if (requestIndicatorCorner == null) {
        break missingId;
      }

      id = ViewIds.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = ViewIds.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      // Example: if card3 is absent but card1 and card2 exist, both earlier checks pass, id
      // becomes ViewIds.card3, this lookup returns null and control leaves the block with that id
      // set.
      id = ViewIds.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = ViewIds.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = ViewIds.card5;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = ViewIds.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = ViewIds.child_padding;
      LinearLayout childPadding = ViewBindings.findChildViewById(rootView, id);
      if (childPadding == null) {
        break missingId;
      }

      // The date group is four lookups: date, date_container, date_end and date_separator.
      // dateContainer is typed ConstraintLayout, unlike the LinearLayout containers elsewhere in
      // this item.
      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = ViewIds.date_end;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = ViewIds.date_separator;
      TextView dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      // The element type comes from the declared variable, so a view of another class under this
      // id fails with ClassCastException at this assignment instead of breaking out to the
      // missing-view exception.
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.more_button_container;
      LinearLayout moreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.more_button_space;
      LinearLayout moreButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonSpace == null) {
        break missingId;
      }

      // Status text views and their CardView containers are each required separately; a present
      // container with a missing text view still fails.
      id = ViewIds.status_primary;
      TextView statusPrimary = ViewBindings.findChildViewById(rootView, id);
      if (statusPrimary == null) {
        break missingId;
      }

      id = ViewIds.status_primary_container;
      CardView statusPrimaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusPrimaryContainer == null) {
        break missingId;
      }

      id = ViewIds.status_secondary;
      TextView statusSecondary = ViewBindings.findChildViewById(rootView, id);
      if (statusSecondary == null) {
        break missingId;
      }

      id = ViewIds.status_secondary_container;
      CardView statusSecondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusSecondaryContainer == null) {
        break missingId;
      }

      // The sub info rows follow. Rows 1 and 2 each need a container plus left and right text, and
      // row 3 needs a single text plus its container.
      id = ViewIds.sub_info_1_container;
      LinearLayout subInfo1Container = ViewBindings.findChildViewById(rootView, id);
      if (subInfo1Container == null) {
        break missingId;
      }

      id = ViewIds.sub_info_1_left;
      TextView subInfo1Left = ViewBindings.findChildViewById(rootView, id);
      if (subInfo1Left == null) {
        break missingId;
      }

      id = ViewIds.sub_info_1_right;
      TextView subInfo1Right = ViewBindings.findChildViewById(rootView, id);
      if (subInfo1Right == null) {
        break missingId;
      }

      id = ViewIds.sub_info_2_container;
      LinearLayout subInfo2Container = ViewBindings.findChildViewById(rootView, id);
      if (subInfo2Container == null) {
        break missingId;
      }

      id = ViewIds.sub_info_2_left;
      TextView subInfo2Left = ViewBindings.findChildViewById(rootView, id);
      if (subInfo2Left == null) {
        break missingId;
      }

      id = ViewIds.sub_info_2_right;
      TextView subInfo2Right = ViewBindings.findChildViewById(rootView, id);
      if (subInfo2Right == null) {
        break missingId;
      }

      id = ViewIds.sub_info_3;
      TextView subInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (subInfo3 == null) {
        break missingId;
      }

      id = ViewIds.sub_info_3_container;
      LinearLayout subInfo3Container = ViewBindings.findChildViewById(rootView, id);
      if (subInfo3Container == null) {
        break missingId;
      }

      id = ViewIds.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = ViewIds.ticket_number_container;
      LinearLayout ticketNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      // tvSummary1 to tvSummary6 are six independent required TextViews, checked in numeric order.
      id = ViewIds.tv_summary1;
      TextView tvSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary1 == null) {
        break missingId;
      }

      id = ViewIds.tv_summary2;
      TextView tvSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary2 == null) {
        break missingId;
      }

      id = ViewIds.tv_summary3;
      TextView tvSummary3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary3 == null) {
        break missingId;
      }

      id = ViewIds.tv_summary4;
      TextView tvSummary4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary4 == null) {
        break missingId;
      }

      id = ViewIds.tv_summary5;
      TextView tvSummary5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary5 == null) {
        break missingId;
      }

      id = ViewIds.tv_summary6;
      TextView tvSummary6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary6 == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every earlier check passed.
      id = ViewIds.type_indicator_container;
      LinearLayout typeIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as root and once already cast as rootContainer, so
      // both fields hold the same view.
      return new TicketItemBinding((LinearLayout) rootView, selectedIndicator, rootContainer,
          requestIndicatorCorner, card1, card2, card3, card4, card5, card6, childPadding, date,
          dateContainer, dateEnd, dateSeparator, imageIcon, layoutSummary, loadingLayout, moreButton,
          moreButtonContainer, moreButtonSpace, statusPrimary, statusPrimaryContainer,
          statusSecondary, statusSecondaryContainer, subInfo1Container, subInfo1Left, subInfo1Right,
          subInfo2Container, subInfo2Left, subInfo2Right, subInfo3, subInfo3Container, ticketNumber,
          ticketNumberContainer, tvChildCount, tvSummary1, tvSummary2, tvSummary3, tvSummary4,
          tvSummary5, tvSummary6, typeIndicatorContainer);
    }
    // Only reached through a break; id still holds the failed lookup, and getResourceName turns it
    // into a package:type/entry string for the message. For an id with no resource name,
    // getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
