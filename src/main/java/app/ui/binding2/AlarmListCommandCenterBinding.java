package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.SpannableTabLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class AlarmListCommandCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAcknowledge;

  @NonNull
  public final LinearLayout btnActionContainer;

  /**
   * This field's name differs from the ID constant it is looked up by in bind. When editing the
   * layout, follow the ID constant, not this name.
   */
  @NonNull
  public final Button btnDispatchToProvider;

  @NonNull
  public final Button btnRedispatch;

  @NonNull
  public final ConstraintLayout containerSelectedInsightAction;

  @NonNull
  public final ExpandableLayout expandableLayoutInfoContainer;

  /**
   * Looked up under an ID whose name is longer than this field's name. Match the layout against
   * the ID constant used in bind.
   */
  @NonNull
  public final ImageView imgExpandableInfoIndicator;

  @NonNull
  public final ConstraintLayout infoCollapseableContainer;

  @NonNull
  public final CardView infoContainer;

  @NonNull
  public final ConstraintLayout infoContainerTicketNumber;

  @NonNull
  public final TextView labelSla;

  /**
   * Typed as plain View, so the layout may use any view class under this ID without breaking the
   * binding.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView listTicket;

  @NonNull
  public final LinearLayout slaContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final SpannableTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDispatchSla;

  @NonNull
  public final TextView tvRestorationSla;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Many parameters share a type, such as TextView and ConstraintLayout. Swapping two arguments
   * here or in bind would still compile but would wire the wrong views.
   */
  private AlarmListCommandCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnAcknowledge,
      @NonNull LinearLayout btnActionContainer, @NonNull Button btnDispatchToProvider,
      @NonNull Button btnRedispatch, @NonNull ConstraintLayout containerSelectedInsightAction,
      @NonNull ExpandableLayout expandableLayoutInfoContainer,
      @NonNull ImageView imgExpandableInfoIndicator,
      @NonNull ConstraintLayout infoCollapseableContainer, @NonNull CardView infoContainer,
      @NonNull ConstraintLayout infoContainerTicketNumber, @NonNull TextView labelSla,
      @NonNull View line1, @NonNull View line2, @NonNull TextView listTicket,
      @NonNull LinearLayout slaContainer, @NonNull TextView status,
      @NonNull SpannableTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvDispatchSla, @NonNull TextView tvRestorationSla,
      @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName, @NonNull TextView tvTicketNumber,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAcknowledge = btnAcknowledge;
    this.btnActionContainer = btnActionContainer;
    this.btnDispatchToProvider = btnDispatchToProvider;
    this.btnRedispatch = btnRedispatch;
    this.containerSelectedInsightAction = containerSelectedInsightAction;
    this.expandableLayoutInfoContainer = expandableLayoutInfoContainer;
    this.imgExpandableInfoIndicator = imgExpandableInfoIndicator;
    this.infoCollapseableContainer = infoCollapseableContainer;
    this.infoContainer = infoContainer;
    this.infoContainerTicketNumber = infoContainerTicketNumber;
    this.labelSla = labelSla;
    this.line1 = line1;
    this.line2 = line2;
    this.listTicket = listTicket;
    this.slaContainer = slaContainer;
    this.status = status;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDispatchSla = tvDispatchSla;
    this.tvRestorationSla = tvRestorationSla;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvTicketNumber = tvTicketNumber;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListCommandCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into layout
    // parameters until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListCommandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the root out of the parent until bind has
    // succeeded. A non-null parent still shapes the root's layout parameters, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_detail_alarm_list_command_center, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListCommandCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return. The code after the block then reports
    // whichever ID was assigned to id last.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The order of these lookups decides which ID is reported when several views are missing at
      // once.
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.btn_acknowledge;
      Button btnAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcknowledge == null) {
        break missingId;
      }

      id = ViewIds.btn_action_container;
      LinearLayout btnActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContainer == null) {
        break missingId;
      }

      // The ID constant here and the field btnDispatchToProvider have different names. A rename on
      // either side must keep this lookup pointing at the same view.
      id = ViewIds.btn_dispatch_to_telkom;
      Button btnDispatchToProvider = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchToProvider == null) {
        break missingId;
      }

      id = ViewIds.btn_redispatch;
      Button btnRedispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnRedispatch == null) {
        break missingId;
      }

      id = ViewIds.container_selected_insight_action;
      ConstraintLayout containerSelectedInsightAction = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectedInsightAction == null) {
        break missingId;
      }

      id = ViewIds.expandable_layout_info_container;
      ExpandableLayout expandableLayoutInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutInfoContainer == null) {
        break missingId;
      }

      // The lookup uses the ID img_expandable_info_container_indicator, but the value is stored as
      // imgExpandableInfoIndicator.
      id = ViewIds.img_expandable_info_container_indicator;
      ImageView imgExpandableInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableInfoIndicator == null) {
        break missingId;
      }

      id = ViewIds.info_collapseable_container;
      ConstraintLayout infoCollapseableContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoCollapseableContainer == null) {
        break missingId;
      }

      id = ViewIds.info_container;
      CardView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.info_container_ticket_number;
      ConstraintLayout infoContainerTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerTicketNumber == null) {
        break missingId;
      }

      id = ViewIds.label_sla;
      TextView labelSla = ViewBindings.findChildViewById(rootView, id);
      if (labelSla == null) {
        break missingId;
      }

      // The result is assigned to View, so this lookup only fails when the ID is absent, never
      // because of the view's class.
      id = ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.list_ticket;
      TextView listTicket = ViewBindings.findChildViewById(rootView, id);
      if (listTicket == null) {
        break missingId;
      }

      id = ViewIds.sla_container;
      LinearLayout slaContainer = ViewBindings.findChildViewById(rootView, id);
      if (slaContainer == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      // The generic lookup is cast at this assignment. If the layout declares some other class
      // under tab_layout, a ClassCastException is thrown here instead of the missing-view path.
      SpannableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_dispatch_sla;
      TextView tvDispatchSla = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchSla == null) {
        break missingId;
      }

      id = ViewIds.tv_restoration_sla;
      TextView tvRestorationSla = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorationSla == null) {
        break missingId;
      }

      id = ViewIds.tv_site_code;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = ViewIds.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      // Last required lookup. The constructor runs only if this one also returns a view.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view message.
      return new AlarmListCommandCenterBinding((ConstraintLayout) rootView, appbar, btnAcknowledge,
          btnActionContainer, btnDispatchToProvider, btnRedispatch, containerSelectedInsightAction,
          expandableLayoutInfoContainer, imgExpandableInfoIndicator, infoCollapseableContainer,
          infoContainer, infoContainerTicketNumber, labelSla, line1, line2, listTicket,
          slaContainer, status, tabLayout, toolbar, tvDispatchSla, tvRestorationSla, tvSiteCode,
          tvSiteName, tvTicketNumber, viewpager);
    }
    // getResourceName returns the full package:type/entry form. For example, if btn_redispatch is
    // absent but the earlier four views exist, id equals ViewIds.btn_redispatch and the message
    // ends with id/btn_redispatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
