/*
 * Holds typed references to the views of the check-out screen layout, so callers can reach them
 * without repeated ID lookups. The inflate methods build the view tree from
 * LayoutIds.activity_check_out and pass its root to bind; callers that already have a tree can
 * call bind directly. bind looks up each required child by ID in a fixed order and builds the
 * object only when all 37 are found. Otherwise it throws, naming the first missing ID. The
 * instance keeps no other state: every field is final and set once in the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Each public field
 * points at one view inside the tree rooted at rootView, so holding the binding keeps those views
 * reachable for as long as the binding lives.
 */
public final class CheckOutBinding implements ViewBinding {
    /**
     * Declared as CoordinatorLayout because bind casts the root it is given to that type; getRoot
     * returns it with the same type.
     */
    private final CoordinatorLayout rootView;

    /**
     * Filled from the ID ViewIds.activity_check_in_cgi_icon, whose name differs from this field's;
     * search for that ID when tracing the view in the layout.
     */
    public final ImageView cgiIcon;

    public final TextView bannerCaption;

    public final ImageView bannerIcon;

    public final ImageView bannerIconBg;

    public final CardView bannerMainContainer;

    public final ProgressBar bannerProgress;

    public final TextView bannerTitle;

    public final AppCompatButton checkOutButton;

    /**
     * Typed as RelativeLayout although named as a button. The view under ViewIds.button_report
     * must be a RelativeLayout, or the typed assignment in bind fails with a ClassCastException.
     */
    public final RelativeLayout reportButton;

    public final CheckBox checkboxSubmit;

    public final LinearLayout containerAfterPhoto;

    public final LinearLayout containerAfterPhotoInfo;

    public final LinearLayout containerAfterPhotoInvalid;

    public final LinearLayout containerAfterPhotoValid;

    public final LinearLayout containerBanner;

    public final CardView containerButtonReport;

    public final LinearLayout containerCheckboxSubmit;

    public final LinearLayout containerCurrentLocation;

    /**
     * Filled from ViewIds.edittetxt_note; the ID keeps that spelling, so refer to it exactly as
     * written.
     */
    public final MaterialEditText noteEditText;

    public final ImageView goToAfterPhotoImage;

    /**
     * Filled from ViewIds.imageView25, an ID whose name says nothing of its role, so this field
     * name is the only label for the view in code.
     */
    public final ImageView photoCheckIcon;

    public final ScrollView scrollviewBase;

    public final TextView addressText;

    public final TextView cgiText;

    public final TextView currentLocationText;

    public final TextView distanceText;

    public final TextView goToAfterPhotoText;

    public final TextView locationText;

    public final TextView maxDistanceText;

    public final TextView operatorNameText;

    public final TextView rssiText;

    public final TextView scopeText;

    public final TextView serviceStatusText;

    public final TextView siteText;

    public final TextView siteNameText;

    public final TextView ticketNumberText;

    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind. bind passes each child-view parameter only after
     * checking that its lookup was non-null, so no child field is null on a constructed binding.
     */
    private CheckOutBinding(
            CoordinatorLayout rootView,
            ImageView cgiIcon,
            TextView bannerCaption,
            ImageView bannerIcon,
            ImageView bannerIconBg,
            CardView bannerMainContainer,
            ProgressBar bannerProgress,
            TextView bannerTitle,
            AppCompatButton checkOutButton,
            RelativeLayout reportButton,
            CheckBox checkboxSubmit,
            LinearLayout containerAfterPhoto,
            LinearLayout containerAfterPhotoInfo,
            LinearLayout containerAfterPhotoInvalid,
            LinearLayout containerAfterPhotoValid,
            LinearLayout containerBanner,
            CardView containerButtonReport,
            LinearLayout containerCheckboxSubmit,
            LinearLayout containerCurrentLocation,
            MaterialEditText noteEditText,
            ImageView goToAfterPhotoImage,
            ImageView photoCheckIcon,
            ScrollView scrollviewBase,
            TextView addressText,
            TextView cgiText,
            TextView currentLocationText,
            TextView distanceText,
            TextView goToAfterPhotoText,
            TextView locationText,
            TextView maxDistanceText,
            TextView operatorNameText,
            TextView rssiText,
            TextView scopeText,
            TextView serviceStatusText,
            TextView siteText,
            TextView siteNameText,
            TextView ticketNumberText,
            Toolbar toolbar
    ) {
        // Plain assignments in declaration order. The parameter order must match the argument list
        // in bind, because many neighbouring parameters share a type and a swap would still
        // compile and silently bind the wrong view.
        this.rootView = rootView;
        this.cgiIcon = cgiIcon;
        this.bannerCaption = bannerCaption;
        this.bannerIcon = bannerIcon;
        this.bannerIconBg = bannerIconBg;
        this.bannerMainContainer = bannerMainContainer;
        this.bannerProgress = bannerProgress;
        this.bannerTitle = bannerTitle;
        this.checkOutButton = checkOutButton;
        this.reportButton = reportButton;
        this.checkboxSubmit = checkboxSubmit;
        this.containerAfterPhoto = containerAfterPhoto;
        this.containerAfterPhotoInfo = containerAfterPhotoInfo;
        this.containerAfterPhotoInvalid = containerAfterPhotoInvalid;
        this.containerAfterPhotoValid = containerAfterPhotoValid;
        this.containerBanner = containerBanner;
        this.containerButtonReport = containerButtonReport;
        this.containerCheckboxSubmit = containerCheckboxSubmit;
        this.containerCurrentLocation = containerCurrentLocation;
        this.noteEditText = noteEditText;
        this.goToAfterPhotoImage = goToAfterPhotoImage;
        this.photoCheckIcon = photoCheckIcon;
        this.scrollviewBase = scrollviewBase;
        this.addressText = addressText;
        this.cgiText = cgiText;
        this.currentLocationText = currentLocationText;
        this.distanceText = distanceText;
        this.goToAfterPhotoText = goToAfterPhotoText;
        this.locationText = locationText;
        this.maxDistanceText = maxDistanceText;
        this.operatorNameText = operatorNameText;
        this.rssiText = rssiText;
        this.scopeText = scopeText;
        this.serviceStatusText = serviceStatusText;
        this.siteText = siteText;
        this.siteNameText = siteNameText;
        this.ticketNumberText = ticketNumberText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root given to bind, with the narrower CoordinatorLayout type, so callers need no
     * cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. Passing null and false means the inflated root gets no
     * layout params from a parent and is not attached anywhere, so the caller must place it.
     */
    public static CheckOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, parent must be non-null, because the method calls parent.addView
     * on it. With false, parent only supplies layout params and may be null.
     */
    public static CheckOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot fixed at false even when the caller asked to attach. When
        // LayoutInflater attaches, it returns the parent rather than the new view, and bind needs
        // the new view itself to find its children and cast it.
        View root = inflater.inflate(LayoutIds.activity_check_out, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        // The root is attached before this call, so an exception from bind leaves it already added
        // to parent when attachToRoot was true.
        return bind(root);
    }

    /**
     * Looks up every required child of rootView by ID, in field order, and returns a binding only
     * if all are present. Each lookup searches the descendants of rootView and yields null when
     * none has the ID. A found view of the wrong class fails its typed local assignment with a
     * ClassCastException. On the first null, the method leaves the labeled block and throws.
     */
    public static CheckOutBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // failed lookup and the error path can name it.
        int id;
        // Every break from this block skips the return below and falls through to the error path.
        // Control can only leave the block normally through that return, which is its last
        // statement.
        missingId: {
            // Each step sets id before its lookup, so id always matches the lookup in progress
            // when a break happens.
            id = ViewIds.activity_check_in_cgi_icon;
            ImageView cgiIcon = ViewBindings.findChildViewById(rootView, id);
            if (cgiIcon == null) {
                break missingId;
            }

            id = ViewIds.banner_caption;
            TextView bannerCaption = ViewBindings.findChildViewById(rootView, id);
            if (bannerCaption == null) {
                break missingId;
            }

            id = ViewIds.banner_icon;
            ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = ViewIds.banner_icon_bg;
            ImageView bannerIconBg = ViewBindings.findChildViewById(rootView, id);
            if (bannerIconBg == null) {
                break missingId;
            }

            id = ViewIds.banner_main_container;
            CardView bannerMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerMainContainer == null) {
                break missingId;
            }

            id = ViewIds.banner_progress;
            ProgressBar bannerProgress = ViewBindings.findChildViewById(rootView, id);
            if (bannerProgress == null) {
                break missingId;
            }

            id = ViewIds.banner_title;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = ViewIds.button_check_out;
            AppCompatButton checkOutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkOutButton == null) {
                break missingId;
            }

            id = ViewIds.button_report;
            RelativeLayout reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = ViewIds.checkbox_submit;
            CheckBox checkboxSubmit = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSubmit == null) {
                break missingId;
            }

            id = ViewIds.container_after_photo;
            LinearLayout containerAfterPhoto = ViewBindings.findChildViewById(rootView, id);
            if (containerAfterPhoto == null) {
                break missingId;
            }

            id = ViewIds.container_after_photo_info;
            LinearLayout containerAfterPhotoInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerAfterPhotoInfo == null) {
                break missingId;
            }

            id = ViewIds.container_after_photo_invalid;
            LinearLayout containerAfterPhotoInvalid = ViewBindings.findChildViewById(rootView, id);
            if (containerAfterPhotoInvalid == null) {
                break missingId;
            }

            id = ViewIds.container_after_photo_valid;
            LinearLayout containerAfterPhotoValid = ViewBindings.findChildViewById(rootView, id);
            if (containerAfterPhotoValid == null) {
                break missingId;
            }

            id = ViewIds.container_banner;
            LinearLayout containerBanner = ViewBindings.findChildViewById(rootView, id);
            if (containerBanner == null) {
                break missingId;
            }

            id = ViewIds.container_button_report;
            CardView containerButtonReport = ViewBindings.findChildViewById(rootView, id);
            if (containerButtonReport == null) {
                break missingId;
            }

            id = ViewIds.container_checkbox_submit;
            LinearLayout containerCheckboxSubmit = ViewBindings.findChildViewById(rootView, id);
            if (containerCheckboxSubmit == null) {
                break missingId;
            }

            id = ViewIds.container_current_location;
            LinearLayout containerCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (containerCurrentLocation == null) {
                break missingId;
            }

            id = ViewIds.edittetxt_note;
            MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }

            id = ViewIds.image_go_to_after_photo;
            ImageView goToAfterPhotoImage = ViewBindings.findChildViewById(rootView, id);
            if (goToAfterPhotoImage == null) {
                break missingId;
            }

            id = ViewIds.imageView25;
            ImageView photoCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (photoCheckIcon == null) {
                break missingId;
            }

            id = ViewIds.scrollview_base;
            ScrollView scrollviewBase = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewBase == null) {
                break missingId;
            }

            id = ViewIds.text_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = ViewIds.text_cgi;
            TextView cgiText = ViewBindings.findChildViewById(rootView, id);
            if (cgiText == null) {
                break missingId;
            }

            id = ViewIds.text_current_location;
            TextView currentLocationText = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationText == null) {
                break missingId;
            }

            id = ViewIds.text_distance;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = ViewIds.text_go_to_after_photo;
            TextView goToAfterPhotoText = ViewBindings.findChildViewById(rootView, id);
            if (goToAfterPhotoText == null) {
                break missingId;
            }

            id = ViewIds.text_location;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = ViewIds.text_max_distance;
            TextView maxDistanceText = ViewBindings.findChildViewById(rootView, id);
            if (maxDistanceText == null) {
                break missingId;
            }

            id = ViewIds.text_operator_name;
            TextView operatorNameText = ViewBindings.findChildViewById(rootView, id);
            if (operatorNameText == null) {
                break missingId;
            }

            id = ViewIds.text_rssi;
            TextView rssiText = ViewBindings.findChildViewById(rootView, id);
            if (rssiText == null) {
                break missingId;
            }

            id = ViewIds.text_scope;
            TextView scopeText = ViewBindings.findChildViewById(rootView, id);
            if (scopeText == null) {
                break missingId;
            }

            id = ViewIds.text_service_status;
            TextView serviceStatusText = ViewBindings.findChildViewById(rootView, id);
            if (serviceStatusText == null) {
                break missingId;
            }

            id = ViewIds.text_site;
            TextView siteText = ViewBindings.findChildViewById(rootView, id);
            if (siteText == null) {
                break missingId;
            }

            id = ViewIds.text_site_name;
            TextView siteNameText = ViewBindings.findChildViewById(rootView, id);
            if (siteNameText == null) {
                break missingId;
            }

            id = ViewIds.text_ticket_number;
            TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumberText == null) {
                break missingId;
            }

            // Last lookup. Because the checks run in this order, a layout missing both the banner
            // title and the toolbar reports only the banner title.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the root to be a
            // CoordinatorLayout; any other root fails here with a ClassCastException, even though
            // all children were found.
            return new CheckOutBinding(
                    (CoordinatorLayout) rootView,
                    cgiIcon, bannerCaption, bannerIcon, bannerIconBg,
                    bannerMainContainer, bannerProgress, bannerTitle, checkOutButton, reportButton,
                    checkboxSubmit, containerAfterPhoto, containerAfterPhotoInfo, containerAfterPhotoInvalid, containerAfterPhotoValid,
                    containerBanner, containerButtonReport, containerCheckboxSubmit, containerCurrentLocation,
                    noteEditText, goToAfterPhotoImage, photoCheckIcon, scrollviewBase,
                    addressText, cgiText, currentLocationText, distanceText, goToAfterPhotoText, locationText, maxDistanceText, operatorNameText,
                    rssiText, scopeText, serviceStatusText, siteText, siteNameText, ticketNumberText, toolbar
            );
        }

        // Turns the numeric ID into its resource name for the message. For example, if the banner
        // icon is absent, id still holds ViewIds.banner_icon from its lookup. The name comes back
        // in package:type/entry form, so the message ends with :id/banner_icon after the package.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object. The ID
        // name in the message points to the layout that lacks the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
