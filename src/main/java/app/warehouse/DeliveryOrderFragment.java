/*
 * Shows one delivery order as a detail card: the header with dates and elapsed days, vendor and
 * warehouse contacts, notes, source and destination site cards, an ETA progress bar and a grid of
 * extra photos. The order comes from the arguments, the saved state or onDeliveryOrderChanged, and
 * bindDeliveryOrder fills every view from it and from a Realm copy looked up by id, whose
 * arrivalDate changes are then listened to. DeliveryOrderDetailVm serves LiveData for the order
 * and its photos, and each result reaches the views through ResultHandlerKt.handleResult. Site and
 * SLA data come from the WarehouseFragment passed to attachFragment. Photo capture keeps the
 * picked photo and its path in the view model, so that onActivityResult can build and save the
 * photo even after the fragment is recreated.
 */
package app.warehouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks3.DeliveryOrderView;
import app.ui.binding2.FragmentDeliveryOrderBinding;
import app.dialog.AlertDialogsKt;
import app.dialog.AlertOption;
import app.dialog.AlertType;
import app.extensions2.ResultHandlerKt;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.arch.view.WHAdditionalDOPhotoActivity;
import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.model.DOSLA;
import id.mit.ineom.m.android.model.WarehouseSiteInfo;
import id.mit.ineom.mobile.android.util.BundleExtensionsKt;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper;

import io.realm.ObjectChangeSet;
import io.realm.RealmObject;
import io.realm.RealmObjectChangeListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.photo.PhotoGridAdapter;

import popover.PopoverBuilder;

import res.ColorRes;

import app.result.Result;

import app.viewmodel.DeliveryOrderDetailVm;

public class DeliveryOrderFragment extends Fragment implements WHTask.DeliveryOrderActionCallback {

    /**
     * Key for the parcelled order in both the fragment arguments and the saved instance state.
     */
    private final static String EXTRA_DO = "do";
    /**
     * The attached activity, cast in onAttach; it supplies the ticket and the Realm used for
     * lookups.
     */
    private DeliveryOrderView host;
    private FragmentDeliveryOrderBinding binding;
    private TextView doNumberText;
    private TextView goodsTotalText;
    private TextView orderDateText;
    private TextView currentDateText;
    private TextView daysText;
    private TextView vendorText;
    private TextView vendorContactText;
    private TextView warehouseContactText;
    private TextView noteText;
    private TextView site2SupervisorText;
    private TextView site2NameText;
    private TextView site2ContactsText;
    private TextView site1SupervisorText;
    private TextView site1NameText;
    private TextView site1ContactsText;
    private ImageView site1Icon;
    private ImageView site2Icon;
    private Group arrivalGroup;
    private TextView arrivalDateText;
    private View emptyStateLayout;
    private View contentStateLayout;
    private View invalidStateLayout;
    private View site1Card;
    private View site2Card;
    /**
     * Whole days from the order date to the moment of the last bind; updateEtaView reads it, so an
     * ETA refresh fired by onOrderChanged reuses the value from the last bind.
     */
    private long daysElapsed;
    private ConstraintLayout etaLayout;
    private ImageView etaWarningIcon;
    private TextView etaDaysText;
    private Group etaGroup;
    private DeliveryOrderDetailVm viewModel;
    /**
     * The parcelled order received from arguments, saved state or onDeliveryOrderChanged; it
     * decides which state layout is shown.
     */
    private DeliveryOrder deliveryOrder;
    /**
     * The Realm copy with the same id, or null if none was found; where it exists it takes
     * precedence for the note, the delivery note and the arrival date.
     */
    private DeliveryOrder realmDeliveryOrder;
    /**
     * Set by attachFragment; bindDeliveryOrder and updateEtaView dereference it without a null
     * check, so it must be set before the first bind.
     */
    private WHTask.WarehouseFragment siteInfoProvider;
    @Nullable
    private PhotoGridAdapter photoAdapter;
    /**
     * Formats dates as day, short month name, year and 24-hour time in the device locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());

    /**
     * Held in a field so that the same listener instance can be removed before it is added again
     * and again in onDestroyView.
     */
    private RealmObjectChangeListener<DeliveryOrder> changeListener = (order, changeSet) -> {
        onOrderChanged(order, changeSet);
    };

    /**
     * Used on resume: it observes and reloads without changing the order id the view model already
     * holds.
     */
    private void observeDefault() {
        observeOrder(null);
    }

    /**
     * Registers both LiveData observers against the view lifecycle, sets the id if one is given,
     * and then reloads. Photo download runs last; its callback reloads through the captured view
     * model only if data changed.
     */
    private void observeOrder(@Nullable Integer orderId) {
        if (viewModel != null) {
            viewModel.getDeliveryOrderVm().getPhotoListData().observe(getViewLifecycleOwner(), this::onItemsResult);

            viewModel.getDeliveryOrderVm().getDeliveryOrderData().observe(getViewLifecycleOwner(), this::onOrderLoaded);

            // A null id keeps whatever id the view model already has, for example the one set from
            // the arguments in restoreOrderFromBundle.
            if (orderId != null) {
                viewModel.getDeliveryOrderVm().setDoId(orderId);
            }

            viewModel.getDeliveryOrderVm().reload();

            DeliveryOrderDetailVm vm = viewModel;
            viewModel.getDeliveryOrderVm().downloadCollectedPhotos(requireActivity(),
                    isDataChanged -> refreshOnResume(vm, isDataChanged));

        }
    }

    /**
     * Called from onCreate with the fragment arguments, so the bundle here holds what
     * newInstanceWithOrder stored. With no order in it, the view model id is left as it was.
     */
    private void restoreOrderFromBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            deliveryOrder =
                    BundleExtensionsKt.getIfPresent(savedInstanceState, EXTRA_DO, Bundle::getParcelable);
            if (deliveryOrder == null) {
                return;
            }
            viewModel.getDeliveryOrderVm().setDoId(deliveryOrder.getId());
        }
    }

    private boolean isFragmentReady() {
        return isAdded() && getActivity() != null;
    }

    /**
     * On success the order goes to onOrderReady; other outcomes are left to handleResult.
     */
    private void onOrderLoaded(Result<DeliveryOrder> result) {
        ResultHandlerKt.handleResult(result, requireActivity(), null, null, this::onOrderReady);
    }

    /**
     * Static, and it works only through vm. A null or false flag means no reload; Unit is returned
     * for the Kotlin callback.
     */
    private static Unit refreshOnResume(DeliveryOrderDetailVm vm, Boolean isDataChanged) {
        if (isDataChanged != null && isDataChanged) {
            vm.getDeliveryOrderVm().reload();
        }
        return Unit.INSTANCE;
    }

    /**
     * The empty-list message is shown when the adapter reports no visible items after the new list
     * is submitted.
     */
    private Unit updateItemList(List list) {
        photoAdapter.submitList(list);
        binding.textAdditionalPhotoListMessage
                .setVisibility(photoAdapter.hasVisibleItems() ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    private void onItemsResult(Result<List<PhotoModel>> result) {
        ResultHandlerKt.handleResult(result, requireActivity(),
                null, null, this::updateItemList);
    }

    /**
     * The loaded order is not read here; binding uses the deliveryOrder field.
     */
    private Unit onOrderReady(DeliveryOrder order) {
        bindDeliveryOrder();
        return Unit.INSTANCE;
    }

    /**
     * Only an arrivalDate change on a live object that equals the current order, by
     * DeliveryOrder.equals, refreshes the view, and only while the fragment is attached to an
     * activity. Other fields and deletions are ignored.
     */
    private void onOrderChanged(DeliveryOrder order, ObjectChangeSet changeSet) {
        if (!changeSet.isDeleted() && order.equals(deliveryOrder)) {
            if (changeSet.isFieldChanged("arrivalDate")) {
                if (isFragmentReady()) {
                    showArrivalDate(order);
                    updateEtaView(order);
                    return;
                }
            }
        }
    }

    /**
     * A false result leaves the grid as it is.
     */
    private Unit onSaveResult(Boolean result) {
        if (result) {
            // update photo item
            viewModel.getDeliveryOrderVm().reload();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the save result; on success onSaveResult reloads the photo list.
     */
    private Unit onPhotoSaved(Result<Boolean> result) {
        ResultHandlerKt.handleResult(result, requireActivity(), null, null, this::onSaveResult);
        return Unit.INSTANCE;
    }

    /**
     * Shows the exceeded-ETA text in a popover above the warning icon, with width, padding and
     * corner radius given in dp and converted to pixels for this device; a touch inside or outside
     * closes it.
     */
    private void showEtaWarning(View clickedView) {
        new PopoverBuilder.Builder(clickedView)
                .text(StringResourceIds.goods_list_eta_exceeding_warning)
                .textSize(10.5f)
                .maxWidth(DeviceUtils.dpToPx(getActivity(), 150))
                .padding(DeviceUtils.dpToPx(getActivity(), 10))
                .textColor(-1)
                .backgroundColor(Color.rgb(244, 63, 90))
                .dismissOnInsideTouch(true)
                .dismissOnOutsideTouch(true)
                .gravity(Gravity.TOP)
                .cornerRadius(DeviceUtils.dpToPx(getActivity(), 4))
                .show();
    }

    /**
     * The id passed in is ignored; openAdditionalPhotoActivity uses the current order's id.
     */
    private Unit onAddPhotoClicked(Integer doId) {
        openAdditionalPhotoActivity();
        return Unit.INSTANCE;
    }

    /**
     * The selected photo and its path, keyed by the photo's local id, go into the view model
     * before the camera starts. onActivityResult reads both back for request 203, and
     * onSaveInstanceState keeps them across recreation.
     */
    private Unit onPhotoPicked(PhotoModel photoModel, Intent intent, String photoPath) {
        viewModel.getDeliveryOrderVm().setSelectedPhoto(photoModel);
        viewModel.getDeliveryOrderVm().getUrlMap().put(photoModel.getLocalId(), photoPath);

        // 203: take photo request
        startActivityForResult(intent, 203);
        return Unit.INSTANCE;
    }

    /**
     * While adding is disabled the grid is view-only: a photo with a non-empty remote path opens
     * in the image viewer, and a photo without one does nothing. Otherwise the photo action screen
     * opens with edit and retake hidden, and delete and preview shown.
     */
    private Unit onPhotoClicked(PhotoModel photoModel, Integer position) {
        if (!photoAdapter.getAddEnabled()) {
            String photoPath = photoModel.getRemotePath();
            if (!TextUtils.isEmpty(photoPath)) {
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add(photoPath);
                PhotoCaptureHelper.openImageViewer(requireContext(), getChildFragmentManager(),
                        photoPaths); // show viewer for the remote photo
            }
        } else {
            // open delete activity
            Map<String, Integer> customNameResourceMap = new HashMap<>();
            customNameResourceMap.put("visibility_edit_image", View.GONE);
            customNameResourceMap.put("visibility_take_new_image", View.GONE);
            customNameResourceMap.put("visibility_delete_image", View.VISIBLE);
            customNameResourceMap.put("visibility_preview_image", View.VISIBLE);

            WHAdditionalDOPhotoActivity.showPhotoActions(requireActivity(), viewModel.getDeliveryOrderVm(), photoModel,
                    deliveryOrder.getId(),
                    viewModel.getDeliveryOrderVm().getUseCaseHandle(),
                    host.getTicket(),
                    deliveryOrder.getDONumber(),
                    customNameResourceMap, (intent, photoPath) -> {
                        // A retake chosen there goes through onPhotoPicked, so the photo is
                        // launched with request code 203.
                        return onPhotoPicked(photoModel, intent, photoPath);
                    });
        }
        return Unit.INSTANCE;
    }

    /**
     * The position is ignored; a null photo opens the add-photo dialog for a new photo on this
     * order.
     */
    private Unit onNewPhotoClicked(Integer position) {

        WHAdditionalDOPhotoActivity.showAddEditPhotoDialog(requireActivity(), viewModel.getDeliveryOrderVm(), null,
                host.getTicket(),
                deliveryOrder.getDONumber(),
                viewModel.getDeliveryOrderVm().getUseCaseHandle(), null);

        return Unit.INSTANCE;
    }

    private void onNoteClicked(View view) {
        showNoteEditor();
    }

    /**
     * Only ever shows the arrival row; hiding it when the date is null is left to
     * bindDeliveryOrder.
     */
    private void showArrivalDate(DeliveryOrder order) {
        if (order != null && order.getArrivalDate() != null) {
            arrivalGroup.setVisibility(View.VISIBLE);
            arrivalDateText.setText(dateFormat.format(order.getArrivalDate()));
        }
    }

    /**
     * A null order shows the empty layout and an order flagged isNonValidDO shows the invalid
     * layout; both return before any other view is touched. Only the content state fills the
     * header, the sites, the ETA bar and the photo controls.
     */
    private void bindDeliveryOrder() {
        if (deliveryOrder == null) {
            showStateLayout(STATE_EMPTY);
            return;
        }
        if (deliveryOrder.isNonValidDO()) {
            showStateLayout(STATE_INVALID);
            return;
        }
        showStateLayout(STATE_CONTENT);

        // The Realm copy is found by the order's id. When it is null, the note fields fall back to
        // the parcelled order, and updateEtaView gets null, which it treats as not yet arrived.
        realmDeliveryOrder = host.getRealm().h1(DeliveryOrder.class)
                .w("id", deliveryOrder.getId()).D();
        if (realmDeliveryOrder != null) {
            if (realmDeliveryOrder.getArrivalDate() == null) {
                arrivalGroup.setVisibility(View.GONE);
            } else {
                showArrivalDate(realmDeliveryOrder);
            }
            // Removing before adding keeps a single registration, although onResume and
            // onDeliveryOrderChanged can each bind the same order many times.
            RealmObject.removeChangeListener(realmDeliveryOrder, changeListener);
            RealmObject.addChangeListener(realmDeliveryOrder, changeListener);
        }

        // The source site feeds the site2 views and the destination site feeds the site1 views.
        WarehouseSiteInfo site2SiteInfo = siteInfoProvider.getSourceSiteInfo();
        WarehouseSiteInfo site1SiteInfo = siteInfoProvider.getDestinationSiteInfo();

        // warehouse_header_do
        doNumberText.setText(deliveryOrder.getDONumber());
        goodsTotalText.setText(getString(StringResourceIds.goods_list_goods_total,
                deliveryOrder.getGoods().size()));
        Date currentDate = new Date();
        currentDateText.setText(dateFormat.format(new Date()));
        if (deliveryOrder.getDate() != null) {
            Date orderDateValue = deliveryOrder.getDate();
            long differenceInMillis = currentDate.getTime() - orderDateValue.getTime();
            // The conversion truncates toward zero: 36 hours is 129,600,000 ms, which gives 1 day.
            // An order date in the future gives a negative count.
            daysElapsed = TimeUnit.DAYS.convert(differenceInMillis, TimeUnit.MILLISECONDS);
            orderDateText.setText(dateFormat.format(deliveryOrder.getDate()));
            daysText.setText(getString(StringResourceIds.goods_list_days, daysElapsed));
        } else {
            // With no order date the elapsed days reset to 0, so the ETA ratio becomes 0 on the
            // next update.
            daysElapsed = 0;
            orderDateText.setText("n/a");
            daysText.setText("n/a");
        }
        vendorText.setText(deliveryOrder.getDeliveryVendor());
        vendorContactText.setText(deliveryOrder.getDeliveryVendorContact());
        warehouseContactText.setText(deliveryOrder.getWarehouseContact());
        noteText.setText((realmDeliveryOrder != null ? realmDeliveryOrder : deliveryOrder).getNote());
        binding.textDeliveryNoteValue.setText((realmDeliveryOrder != null ? realmDeliveryOrder : deliveryOrder).getDeliveryNote());


        // warehouse_site_info
        if (site2SiteInfo != null && site2SiteInfo.getContacts() != null) {
            site2NameText
                    .setText(site2SiteInfo.getName() == null ? "-" : site2SiteInfo.getName());
            site2SupervisorText.setText(site2SiteInfo.getSupervisor() == null ? "-"
                    : site2SiteInfo.getSupervisor());

            // A null builder marks the first contact, so there is no leading newline: ["A", "B"]
            // gives "A\nB", and an empty list gives "-".
            StringBuilder stringBuilder = null;
            for (String contact : site2SiteInfo.getContacts()) {

                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder(contact);
                    continue;
                }
                stringBuilder.append("\n").append(contact);
            }
            site2ContactsText
                    .setText(stringBuilder == null ? "-" : stringBuilder.toString());
        }

        if (site1SiteInfo != null && site1SiteInfo.getContacts() != null) {
            site1NameText
                    .setText(site1SiteInfo.getName() == null ? "-" : site1SiteInfo.getName());
            site1SupervisorText
                    .setText(site1SiteInfo.getSupervisor() == null ? "-" : site1SiteInfo.getSupervisor());

            StringBuilder stringBuilder = null;
            for (String contact : site1SiteInfo.getContacts()) {

                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder(contact);
                    continue;
                }
                stringBuilder.append("\n").append(contact);
            }
            site1ContactsText
                    .setText(stringBuilder == null ? "-" : stringBuilder.toString());
        }
        // Color filters are cleared on both icons before any icon is set.
        site1Icon.clearColorFilter();
        site2Icon.clearColorFilter();
        // The destination type styles site1Card and the source type styles site2Card. WAREHOUSE is
        // yellow storage, TTC and STO are blue tower, and any other type is orange construction. A
        // null site type throws NullPointerException, because a String switch cannot take null.
        if (site1SiteInfo != null) switch (site1SiteInfo.getSiteType()) {
            case "WAREHOUSE":
                site1Card.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), ColorRes.yellow_200)));
                site1Icon.setImageResource(DrawableResources.ic_storage_unit);
                break;
            case "TTC":
            case "STO":
                site1Card.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), ColorResources.colorWinonaBlueAccent)));
                site1Icon.setImageResource(DrawableResources.ic_radio_tower_2);
                break;
            default:
                site1Card.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), ColorRes.orange_200)));
                site1Icon.setImageResource(DrawableResources.ic_new_construction);
                break;
        }
        if (site2SiteInfo != null) switch (site2SiteInfo.getSiteType()) {
            case "WAREHOUSE":
                site2Card.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), ColorRes.yellow_200)));
                site2Icon.setImageResource(DrawableResources.ic_storage_unit);
                break;
            case "TTC":
            case "STO":
                site2Card.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), ColorResources.colorWinonaBlueAccent)));
                site2Icon.setImageResource(DrawableResources.ic_radio_tower_2);
                break;
            default:
                site2Card.setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), ColorRes.orange_200)));
                site2Icon.setImageResource(DrawableResources.ic_new_construction);
                break;
        }

        // The Realm copy is passed, not the parcelled order, so the arrival date that decides the
        // bar layout comes from Realm.
        updateEtaView(realmDeliveryOrder);

        // Editing the delivery note and adding photos are offered only for verified orders; this
        // flag also decides the photo click behavior in onPhotoClicked.
        binding.btnDeliveryNoteEdit.setVisibility(!deliveryOrder.isVerified() ? View.GONE : View.VISIBLE);
        photoAdapter.setAddEnabled(deliveryOrder.isVerified());
    }

    @Override
    public void attachFragment(WHTask.WarehouseFragment warehouseFragment) {
        // Supplies the source site, destination site and SLA data used by the binding and ETA
        // code.
        siteInfoProvider = warehouseFragment;
    }

    @Override
    public void onDeliveryOrderChanged(DeliveryOrder deliveryOrder) {
        // The order is bound first and then observed under its id. A null order shows the empty
        // state and observes without changing the view model id.
        this.deliveryOrder = deliveryOrder;
        bindDeliveryOrder();
        observeOrder(deliveryOrder != null ? deliveryOrder.getId() : null);
    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Exactly one of the three containers is visible afterwards; any other value changes no
     * visibility.
     */
    public void showStateLayout(int state) {
        switch (state) {
            case STATE_EMPTY:
                contentStateLayout.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.VISIBLE);
                invalidStateLayout.setVisibility(View.GONE);
                break;
            case STATE_CONTENT:
                contentStateLayout.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.GONE);
                invalidStateLayout.setVisibility(View.GONE);
                break;
            case STATE_INVALID:
                contentStateLayout.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.GONE);
                invalidStateLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order goes under the same key that onViewCreated reads back.
        outState.putParcelable(EXTRA_DO, deliveryOrder);
        // save temp vm photo data
        PhotoModel photoModel = viewModel.getDeliveryOrderVm().getSelectedPhoto();
        // The pending photo is stored even when it is null; its path is stored only when there is
        // a photo.
        outState.putParcelable("extra_temp_photo_data", photoModel);
        if (photoModel != null) {
            outState.putString("extra_temp_photo_path",
                    viewModel.getDeliveryOrderVm().getUrlMap().get(photoModel.getLocalId()));
        }
    }

    /**
     * onResume, se slalu melakukan observe(force) melalui viewmodel
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without an order nothing is bound or observed on resume.
        if (deliveryOrder != null) {
            bindDeliveryOrder();
            observeDefault();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // restore newly created instance
        if (savedInstanceState != null) {
            // Saved state takes precedence over the arguments, and this runs after onCreate, so it
            // replaces the order that restoreOrderFromBundle read from the arguments.
            deliveryOrder = savedInstanceState.getParcelable(EXTRA_DO);
        } else {
            if (getArguments() != null) {
                deliveryOrder = getArguments().getParcelable(EXTRA_DO);
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The view model already exists here, since onCreate created it. The pending photo is
        // restored, and its path is put back into the URL map under the photo's local id, as
        // onActivityResult expects.
        super.onViewStateRestored(savedInstanceState);
        // photo
        if (savedInstanceState != null) {
            PhotoModel photoModel = savedInstanceState.getParcelable("extra_temp_photo_data");
            viewModel.getDeliveryOrderVm().setSelectedPhoto(photoModel);
            if (photoModel != null) {
                String photoPath = savedInstanceState.getString("extra_temp_photo_path");
                viewModel.getDeliveryOrderVm().getUrlMap().put(photoModel.getLocalId(), photoPath);
            }
        }
    }

    public static DeliveryOrderFragment newInstance() {
        return new DeliveryOrderFragment();
    }

    /**
     * Stores the order under EXTRA_DO, where onCreate and onViewCreated read it back.
     */
    public static DeliveryOrderFragment newInstanceWithOrder(DeliveryOrder deliveryOrder) {
        DeliveryOrderFragment fragment = new DeliveryOrderFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_DO, deliveryOrder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when there is no SLA item. The average ETA is divided by 86,400 to get days, so
     * 259,200 gives 3.0. The ratio is elapsed days over ETA days, capped at 1. For example 2 of 4
     * days gives 0.5 and puts the truck halfway, while 5 of 4 days gives 1 and takes the warning
     * layout.
     */
    private void updateEtaView(DeliveryOrder deliveryOrder) {
        DOSLA dosla = siteInfoProvider.getSlaInfoItem();
        final float etaDays;
        final float containerEtaRatio;
        if(dosla != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(etaLayout);
            etaDays = (float) (dosla.getAverageETA() / 60.0 / 60.0 / 24.0);
            float truckBias = 1f;
            // An ETA within 0.000001 of zero gives a ratio of 0 and skips the division.
            if (Math.abs(etaDays - 0f) > 0.000001f) {
                containerEtaRatio = Math.min(1f, daysElapsed / etaDays);
            } else {
                containerEtaRatio = 0f;
            }
            // There are three layouts. If the order has arrived, the bar ends at the truck's end
            // with bias 1. If the ratio has reached 1, the bar ends at the warning icon and the
            // bias is 0.92. Otherwise the bar ends at the truck and the bias is the ratio.
            if (deliveryOrder != null && deliveryOrder.getArrivalDate() != null) {
                // mark image truck always at end if the arrival date is not null
                constraintSet.clear(ViewIds.container_eta, ConstraintSet.END);
                constraintSet.connect(ViewIds.container_eta, ConstraintSet.END,
                        ViewIds.image_truck, ConstraintSet.END);
            } else if (containerEtaRatio >= 1f) {
                constraintSet.clear(ViewIds.container_eta, ConstraintSet.END);
                constraintSet.connect(ViewIds.container_eta, ConstraintSet.END,
                        ViewIds.image_eta_warning, ConstraintSet.START);
                truckBias = 0.92f;
            } else {
                constraintSet.clear(ViewIds.container_eta, ConstraintSet.END);
                constraintSet.connect(ViewIds.container_eta, ConstraintSet.END,
                        ViewIds.image_truck, ConstraintSet.END);
                truckBias = containerEtaRatio;
            }
            // The cast truncates the days, so an ETA of 2.9 days is shown as 2.
            etaDaysText.setText(getString(StringResourceIds.goods_list_eta_days, (long) etaDays));
            constraintSet.setHorizontalBias(ViewIds.image_truck, truckBias);
            // Bias and constraints take effect only when the cloned set is applied back to the
            // layout.
            constraintSet.applyTo(etaLayout);

            // The ETA group is hidden once the order has arrived. Otherwise it is hidden only when
            // the ratio is below 1.
            if (deliveryOrder != null && deliveryOrder.getArrivalDate() != null) {
                etaGroup.setVisibility(View.GONE);
            } else {
                if (containerEtaRatio >= 1f) {
                    etaGroup.setVisibility(View.VISIBLE);
                } else {
                    etaGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The editor starts with the Realm copy's delivery note, falls back to the parcelled order's,
     * and starts with null if neither order exists.
     */
    private void showNoteEditor() {
        String note = null;
        DeliveryNoteFragment f = new DeliveryNoteFragment();
        if (this.realmDeliveryOrder != null) {
            note = this.realmDeliveryOrder.getDeliveryNote();
        }else if (this.deliveryOrder != null) {
            note = this.deliveryOrder.getDeliveryNote();
        }

        f.setListener(new WinonaDialogFragment.ResultListener<String>() {
            @Override
            public void onCancelled() {
                // The dialog is not cancelable, so every dismissal goes through here. Unsaved
                // changes need a confirmation: OK dismisses the editor and Cancel leaves it open.
                if (f.hasChanges()) {
                    DeliveryOrderFragment.this.getString(StringResourceIds.text_edit_note_cancellation);
                    AlertOption option = new AlertOption();
                    option.setTitle(DeliveryOrderFragment.this.getString(StringResourceIds.text_edit_note_cancellation));
                    option.setMessage(getString(StringResourceIds.text_the_changes_you_made_will_be_erased) + ". " +
                            getString(StringResourceIds.text_are_you_sure_want_to_proceed));
                    AlertDialogsKt.showDialog(requireActivity(), option,
                            AlertType.CONFIRMATION,
                            () -> {
                                // click ok
                                f.dismiss();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                // click cancel
                                return Unit.INSTANCE;
                            });
                } else {
                    f.dismiss();
                }
            }

            @Override
            public void onResult(String note, HashMap<String, String> urlMap) {
                // Only the note text is saved through the view model; the URL map argument is not
                // used.
                getViewModel(DeliveryOrderFragment.this).setDeliveryNote(note, null, requireActivity());
            }
        });
        f.setNote(note);
        f.setCancelable(false);
        f.show(getChildFragmentManager(), "tag_note_edit_diolag");
    }

    private static DeliveryOrderDetailVm getViewModel(DeliveryOrderFragment f) {
        return f.viewModel;
    }

    /**
     * Started through the activity without a request code, so this screen gives no result to
     * onActivityResult.
     */
    private void openAdditionalPhotoActivity() {
        Intent i = new Intent(requireContext(), WHAdditionalDOPhotoActivity.class);
        i.putExtra("extra_do_id", deliveryOrder.getId());
        i.putExtra("extra_ticket", host.getTicket());
        requireActivity().startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 203:
                // handle photo taken
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                PhotoModel model = viewModel.getDeliveryOrderVm().getSelectedPhoto();
                if (model == null) {
                    return;
                }
                String photoPath = viewModel.getDeliveryOrderVm().getUrlMap().get(model.getLocalId());
                if (photoPath == null) {
                    return;
                }

                // The location is optional: only a Result.Success value supplies coordinates, and
                // anything else saves the photo with null latitude and longitude.
                Result<Location> locationResult = viewModel.getDeliveryOrderVm().getLocationData().getValue();
                Location location = null;
                if (locationResult instanceof Result.Success) {
                    location = ((Result.Success<Location>) locationResult).getData();
                }
                Double latitude = null;
                Double longitude = null;
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }

                PhotoModel photoModel = WHAdditionalDOPhotoActivity.buildPhotoModel(requireContext(), model,
                        photoPath, host.getTicket(),
                        deliveryOrder.getDONumber(), latitude, longitude);
                // A null built model stops the flow and nothing is saved.
                if (photoModel == null) {
                    return;
                }

                // On success the save result goes through onPhotoSaved, which reloads the photo
                // list.
                viewModel.getDeliveryOrderVm().addPhoto(photoModel, null, false,
                        result -> onPhotoSaved(result));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast when the host activity cannot supply the ticket and Realm this fragment
        // needs.
        if (!(context instanceof DeliveryOrderView)) {
            throw new IllegalStateException(
                    "Activity must implement " + DeliveryOrderView.class.getSimpleName());
        }
        host = (DeliveryOrderView) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment's own ViewModelStore, so each fragment instance has its own view
        // model, built by a factory that takes the activity.
        viewModel = new ViewModelProvider(getViewModelStore(),
                new DeliveryOrderDetailVm.DefaultVmFactory(requireActivity())).get(DeliveryOrderDetailVm.class);
        restoreOrderFromBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; only the root card container is returned, and the fields
        // below cache the binding's views.
        binding = FragmentDeliveryOrderBinding.inflate(inflater);
        // warehouse_header_do
        doNumberText = binding.textDoNumber;
        goodsTotalText = binding.textSubtitle;
        orderDateText = binding.textDeliveryDate;
        currentDateText = binding.textToday;
        daysText = binding.textDayElapsed;
        vendorText = binding.textDeliveryVendor;
        vendorContactText = binding.textDeliveryVendorContact;
        warehouseContactText = binding.textWarehouseContact;
        noteText = binding.textNote;
        // warehouse_site_info
        site2SupervisorText = binding.textPersonSource;
        site2NameText = binding.textNameSource;
        site2ContactsText = binding.textContactSource;

        site1SupervisorText = binding.textPersonDest;
        site1NameText = binding.textNameDest;
        site1ContactsText = binding.textContactDest;

        etaDaysText = binding.textEta;
        arrivalDateText = binding.textArrivalDate;
        site1Icon = binding.imageDest;
        site2Icon = binding.imageSource;
        etaWarningIcon = binding.imageEtaWarning;
        arrivalGroup = binding.groupArrivalDate;
        etaGroup = binding.groupEtaWarning;
        emptyStateLayout = binding.containerMessage;
        contentStateLayout = binding.containerBase;
        invalidStateLayout = binding.containerPendingDo;
        etaLayout = binding.containerBaseConstraint;
        site1Card = binding.containerImageDest;
        site2Card = binding.containerImageSource;
        etaWarningIcon.setOnClickListener(this::showEtaWarning);
        // special stocktaking text
        if (host.getTicket().getSubType().equals("5-STOCKTAKING")) {
            ((TextView)((ConstraintLayout)invalidStateLayout).getChildAt(0)).setText(getString(
                    StringResourceIds.goods_list_stock_opname_do));
            ((TextView)((ConstraintLayout)invalidStateLayout).getChildAt(1)).setText(getString(
                    StringResourceIds.goods_list_stock_opname_do_desc));
        }
        // additional photo
        photoAdapter = new PhotoGridAdapter(4);
        photoAdapter.setOnAddClick(this::onAddPhotoClicked);
        photoAdapter.setOnPhotoClick(this::onPhotoClicked);
        photoAdapter.setOnPlaceholderClick(this::onNewPhotoClicked);
        binding.photoRecycler.setAdapter(photoAdapter);
        // The photo grid scrolls horizontally in a single row.
        LinearLayoutManager photoLayoutManager = new LinearLayoutManager(requireContext());
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.photoRecycler.setLayoutManager(photoLayoutManager);

        binding.btnDeliveryNoteEdit.setOnClickListener(this::onNoteClicked);

        return binding.rootCardContainer;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed here so that later arrivalDate changes cannot reach views that
        // are being destroyed.
        if (realmDeliveryOrder != null) {
            RealmObject.removeChangeListener(realmDeliveryOrder, changeListener);
        }
        super.onDestroyView();
    }

    /**
     * Values that showStateLayout switches on; no other value changes any layout.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_INVALID = 6;
}
