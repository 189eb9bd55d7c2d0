/*
 * Backs an expandable list of ticket assets. Each group row shows one asset's name, barcode, sync
 * and completion state and a selection checkbox, and its single child row shows details, near/far
 * photos, serial number, owner and dynamic properties. Rows are read from the Realm results in
 * assets, or from filteredAssets whenever filterActive is set, and every count and view method
 * goes through that same choice. Checkbox taps lead through confirmation dialogs that end in
 * applyFlag, which writes a flag string taken from a host-supplied activity type code or from the
 * ticket sub type. Other actions go to the host as triggerHost byte codes or
 * AssetCallbacks/AssetDetailListener calls, and writes are handed to the realm's v0 as lambdas.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import app.callback.AssetListener;

import res.ColorIds;

import app.res3.StringIds;

import app.ui.binding2.ActivityVellaRioBinding;
import app.ui.binding2.AssetStatusItemBinding;
import app.ui.binding2.DialogAssetDisposeTypeBinding;
import app.ui.binding2.GeneratableFieldFormBinding;

import app.callbacks3.AssetCallbacks;
import app.callbacks3.TriggerHost;

import app.approval3.PhysicalAssetUtils;

import asset.ui.AssetDetailListener;

import api.json.ApiClient;
import api.json.ResponseParser;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.CyreTor;
import id.mit.ineom.m.android.AssetWarehouseTransit;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.PartManager;
import id.mit.ineom.m.android.PhotoGallery;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.AssetPhoto;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.CompanyListLoader;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DynamicPropsForm;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.FilterUtils;
import id.mit.ineom.mobile.android.util.SearchableListDialog;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Objects;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Each asset is one group with exactly one child. The adapter is also its own click and
 * checked-change listener, so onClick and onCheckedChanged dispatch on the view id and read the
 * Asset from the view's tag.
 */
public class AssetListAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Cast from the host context in both constructors, so the context passed in must implement
     * AssetCallbacks or construction throws a ClassCastException.
     */
    private final AssetCallbacks activityListener;
    /**
     * Only the first constructor assigns this. Under the second constructor it stays null, which
     * is why several callers check it before use.
     */
    private AssetListener statusListener;
    private final TriggerHost triggerHost;
    private final CompanyListLoader assetLoader;
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * subType drives most branching: the flag values written by applyFlag, which photo rows show,
     * and which dialogs a checkbox tap opens.
     */
    private final String subType, ticketId;
    /**
     * filterActive picks filteredAssets over assets everywhere rows are read. ttcTicket switches
     * checkbox confirmations to the onAssetDeleted path instead of sending trigger codes.
     */
    private boolean filterActive, ttcTicket = false;
    private final boolean printEnabled;
    private final RealmHelper realmHelper;
    private String searchText;
    private RealmResults<Asset> assets, filteredAssets;
    private final AssetDetailListener selectionListener;
    private boolean dynamicPropsEnabled = false;
    private boolean serialLookupEnabled = false;
    private final String ticketNumber;
    /**
     * Set to true by a scan tap in the child row. No shown code sets it back, so after the first
     * scan every serial write in applySerialNumber takes the alternate-list branch.
     */
    private boolean serialOverwrite = false;

    /**
     * The host context must implement both AssetCallbacks and AssetListener. CompanyListLoader is
     * built once here, reads from the same realm the adapter writes to, and serves every owner
     * picker.
     */
    public AssetListAdapter(TriggerHost trigger, RealmHelper realmHelper, String ticketNumber, Ticket ticket, boolean printEnabled, AssetDetailListener listener) {
        context = trigger.getContext();
        activityListener = (AssetCallbacks) trigger.getContext();
        statusListener = (AssetListener)trigger.getContext();
        triggerHost = trigger;
        subType = ticket.getSubType();
        ticketId = ticket.getId();
        this.realmHelper = realmHelper;
        this.ticketNumber = ticketNumber;
        this.printEnabled = printEnabled;
        inflater = LayoutInflater.from(context);
        assetLoader = new CompanyListLoader(context, realmHelper.getRealm(), ticket);
        // True only for a TTC ticket whose sub type is 3-DISMANTLE or 8-INSTALLATION. For example,
        // a TTC ticket with sub type 6-REPLACE leaves it false.
        ttcTicket = ticket.isTTC() && ticket.getSubType().equals("3-DISMANTLE")
                || ticket.isTTC() && ticket.getSubType().equals("8-INSTALLATION") ? true : false;
        selectionListener = listener;
    }

    /**
     * Builds a Ticket from the bare id and sub type so that CompanyListLoader gets the same input
     * as in the other constructor. statusListener stays null and ttcTicket stays false, so the
     * branches that call statusListener only behind ttcTicket never run here.
     */
    public AssetListAdapter(TriggerHost trigger, RealmHelper realmHelper, String ticketNumber, String ticketId, String subType, boolean printEnabled, AssetDetailListener listener) {
        context = trigger.getContext();
        activityListener = (AssetCallbacks) trigger.getContext();
        triggerHost = trigger;
        this.subType = subType;
        this.ticketId = ticketId;
        this.realmHelper = realmHelper;
        this.ticketNumber = ticketNumber;
        this.printEnabled = printEnabled;
        inflater = LayoutInflater.from(context);
        assetLoader = new CompanyListLoader(context, realmHelper.getRealm(), new Ticket(ticketId, subType));
        selectionListener = listener;
    }

    /**
     * The show-photo button forwards its tag to the host with trigger code 65. Each of the four
     * photo containers instead opens PhotoGallery itself, passing a JSON array of {"photos": path}
     * entries plus the index to start from.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        if (viewId == ViewIds.activity_asset_list_show_photo) {
            triggerHost.onTrigger((byte) 65, v.getTag());
        } else if (viewId == ViewIds.container_near_photo) {

            Asset asset = (Asset) v.getTag();

            Intent intent = new Intent(context, PhotoGallery.class);
            JSONArray jAr = new JSONArray();
            try {

                // The near and far branches build the same list, near first and then far. Only the
                // starting position differs, so the gallery can swipe between both pictures.
                if (asset.getAssetPhoto() != null) {

                    if (asset.getAssetPhoto().getNear() != null) {
                        JSONObject obj = new JSONObject();
                        // Every photo path is the asset's NearFarPhoto directory from StorageDirs,
                        // plus "/" and the stored file name. The child view builds the same path
                        // to test whether the file exists.
                        obj.put("photos", StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getNear());
                        jAr.put(obj);
                    }

                    if (asset.getAssetPhoto().getFar() != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("photos", StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getFar());
                        jAr.put(obj);
                    }
                }
            } catch (JSONException e) {
                // A JSONException only stops adding entries. The gallery still opens with whatever
                // was added before the failure.
                e.printStackTrace();
            }
            intent.putExtra("id", "SitePhoto");
            intent.putExtra("type", "SitePhoto");
            intent.putExtra("position", 0);
            intent.putExtra("list", jAr.toString());
            context.startActivity(intent);

        } else if (viewId == ViewIds.container_far_photo) {

            Asset asset = (Asset) v.getTag();

            Intent intent = new Intent(context, PhotoGallery.class);
            JSONArray jAr = new JSONArray();
            try {

                if (asset.getAssetPhoto() != null) {

                    if (asset.getAssetPhoto().getNear() != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("photos", StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getNear());
                        jAr.put(obj);
                    }

                    if (asset.getAssetPhoto().getFar() != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("photos", StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getFar());
                        jAr.put(obj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("id", "SitePhoto");
            intent.putExtra("type", "SitePhoto");
            // Starts on the last entry. With both near and far recorded the length is 2, so the
            // gallery opens at index 1 on the far photo. With only a near photo it opens at 0.
            intent.putExtra("position", jAr.length() - 1);
            intent.putExtra("list", jAr.toString());
            context.startActivity(intent);

        } else if (viewId == ViewIds.container_existing_near_photo) {

            // The existing-photo containers show a single picture, so each builds a one-entry list
            // and starts at 0.
            Asset asset = (Asset) v.getTag();

            Intent intent = new Intent(context, PhotoGallery.class);
            JSONArray jAr = new JSONArray();
            try {

                if (asset.getAssetPhoto() != null && asset.getAssetPhoto().getExistingNear() != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("photos", StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getExistingNear());
                    jAr.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("id", "SitePhoto");
            intent.putExtra("type", "SitePhoto");
            intent.putExtra("position", 0);
            intent.putExtra("list", jAr.toString());
            context.startActivity(intent);

        } else if (viewId == ViewIds.container_existing_far_photo) {

            Asset asset = (Asset) v.getTag();

            Intent intent = new Intent(context, PhotoGallery.class);
            JSONArray jAr = new JSONArray();
            try {

                if (asset.getAssetPhoto() != null && asset.getAssetPhoto().getExistingFar() != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("photos", StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getExistingFar());
                    jAr.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("id", "SitePhoto");
            intent.putExtra("type", "SitePhoto");
            intent.putExtra("position", 0);
            intent.putExtra("list", jAr.toString());
            context.startActivity(intent);
        }
    }

    /**
     * Always returns the unfiltered results, whatever filterActive says. It is null until
     * setAssets is called, and updateAssetPhoto uses it to find a row's index.
     */
    public List<Asset> getAssets() {
        return assets;
    }

    /**
     * Child and group objects are never looked up through these methods. Child views are built
     * straight from groupPosition, so null and 0 are enough here.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    /**
     * After the normal refresh, reports whether any rows remain. A non-empty active list calls
     * onAssetRefresh and onRefresh, and an empty one calls onAssetRemoved and onClose. setAssets
     * must have run first, and when filterActive is set, filteredAssets must already be built.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

        if ((filterActive ? filteredAssets : assets).size() > 0) {
            activityListener.onAssetRefresh();
            if (selectionListener != null) {
                selectionListener.onRefresh();
            }
        } else {
            activityListener.onAssetRemoved();
            if (selectionListener != null)
                selectionListener.onClose();
        }
    }

    /**
     * Builds the detail row for the asset at groupPosition. A recycled view keeps the visibility
     * and text from its last asset, so each branch below sets both outcomes explicitly wherever
     * the code provides them.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLast, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.layout_asset_relocation_item_child, parent, false);
        }

        final Asset asset = (filterActive ? filteredAssets : assets).get(groupPosition);

        final ActivityVellaRioBinding binding = ActivityVellaRioBinding.bind(convertView);

        // The string from getAssetName is parsed as a JSON object of boolean switches. A missing
        // key hides the serial field, the part edit link and the owner actions, but shows the
        // serial generator. A parse failure leaves the recycled view's previous visibility in
        // place.
        String visibilitySetting = activityListener.getAssetName();

        if (visibilitySetting != null) {
            JSONObject config;
            try {

                config = new JSONObject(visibilitySetting);

                if (config.has("SN_EDITABLE") && config.getBoolean("SN_EDITABLE")) {
                    binding.fieldContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.fieldContainer.setVisibility(View.GONE);
                }

                if (config.has("DISABLE_SN_GENERATOR") && config.getBoolean("DISABLE_SN_GENERATOR")) {
                    binding.generateSnImage.setVisibility(View.GONE);
                } else {
                    binding.generateSnImage.setVisibility(View.VISIBLE);
                }

                if (config.has("PART_EDITABLE") && config.getBoolean("PART_EDITABLE")) {
                    binding.editPartText.setVisibility(View.VISIBLE);
                    binding.editPartText.setOnClickListener(v -> {
                        activityListener.onAssetLoaded(asset);
                    });
                } else {
                    binding.editPartText.setVisibility(View.GONE);
                }

                if (config.has("OWNER_EDITABLE") && config.getBoolean("OWNER_EDITABLE")) {
                    binding.ownerActionContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.ownerActionContainer.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        binding.rejectionNoteContainer.setVisibility(asset.getRejectionNote() != null ? View.VISIBLE : View.GONE);
        binding.rejectionNoteText.setText(asset.getRejectionNote() != null ? asset.getRejectionNote() : "-");

        binding.remarkContainer.setVisibility(asset.getRemark() != null ? View.VISIBLE : View.GONE);
        binding.remarkText.setText(asset.getRemark() != null ? asset.getRemark() : "-");

        // The part edit listener is attached here whatever PART_EDITABLE says. Whether the link
        // can be tapped depends only on the visibility set above.
        binding.editPartText.setOnClickListener(v -> {
            activityListener.onAssetLoaded(asset);
        });

        // The mapping line appears only for 8-INSTALLATION assets that have a mapping target. The
        // part name below always has getMappingString appended, whatever the sub type.
        if (subType.equals("8-INSTALLATION") && asset.getMappingTo() != null) {
            binding.mappingNeSourceContainer.setVisibility(View.VISIBLE);
            binding.mapNeText.setText(asset.getMappingString());
        } else {
            binding.mappingNeSourceContainer.setVisibility(View.GONE);
        }

        binding.mapNeSourceText.setText(asset.getNeId2() != null ? asset.getNeId2() : "");

        binding.partNameText.setText(asset.getName() + asset.getMappingString());
        binding.partCodeText.setText(asset.getCode());

        binding.barcodeText.setText(asset.getAssetBarcode());

        RealmList<RealmString> alterateSerials = asset.getAlternateAssetSerialNumbers();

        // Prefers the first alternate serial when it has text, and otherwise falls back to the
        // asset's own serial. For example, alternates ["ABC"] with serial "XYZ" shows ABC, while
        // an empty alternate list, or a first entry with a null or empty value, shows XYZ.
        String currentSerial = (alterateSerials == null || alterateSerials.isEmpty()
                || TextUtils.isEmpty(alterateSerials.get(0).getValue()) ? asset.getAssetSerialNumber() :
                alterateSerials.get(0).getValue());

        binding.serialNumberEditText.setText(currentSerial);

        binding.snEditImage.setOnClickListener(v -> {
            showSerialNumberDialog(asset);
        });

        // serialOverwrite is set before the host starts the scan (trigger 111), so the serial that
        // comes back through updateSerialNumber is also written into the alternate list.
        binding.scanBarcodeImage.setOnClickListener(v -> {
            serialOverwrite = true;
            triggerHost.onTrigger((byte) 111, asset);
        });

        // In serial lookup mode the generator is hidden and the ticket's own config is read from
        // TicketOfflineData. SN_EDITABLE given as "1" or true shows the edit icon, and reveals the
        // field container with scanning hidden when the earlier config had hidden it.
        if (serialLookupEnabled) {

            binding.generateSnImage.setVisibility(View.GONE);

            String configJson = getTicketConfigJson();

            Gson gson = new Gson();
            // Gson returns null for a null JSON string, which is what getTicketConfigJson returns
            // when no ticket config is found, so the null check covers that case.
            JsonObject objVisiblity = gson.fromJson(configJson, JsonObject.class);

            if (objVisiblity != null && objVisiblity.has("SN_EDITABLE") && (objVisiblity.get("SN_EDITABLE").getAsString().equals("1")
                    || objVisiblity.get("SN_EDITABLE").getAsBoolean())) {
                binding.snEditImage.setVisibility(View.VISIBLE);

                if (binding.fieldContainer.getVisibility() == View.GONE) {
                    binding.fieldContainer.setVisibility(View.VISIBLE);
                    binding.scanBarcodeImage.setVisibility(View.GONE);
                }
            }

        }

        binding.generateSnImage.setOnClickListener(v -> {
            generateSerialNumber(binding, asset);
        });

        // The checkbox mirrors whether the current owner is the default company. Checking it
        // assigns Company.getDefaultCompany at once, and unchecking it opens the picker, whose
        // cancel path restores the box from the saved owner.
        binding.ownerCheckBox.setChecked(Company.isOwned(asset.getOwner()));

        binding.ownerCheckBox.setOnClickListener(v -> {
            if (binding.ownerCheckBox.isChecked()) {
                Company shell = Company.getDefaultCompany();
                binding.ownerEditText.setText(shell.getName());
                setOwnerAndSave(asset, shell);
            } else {
                showCompanyPicker(binding, asset);
            }
        });

        binding.ownerEditImage.setOnClickListener(v -> {
            showCompanyPicker(binding, asset);
        });

        // printEnabled is fixed at construction. When it is off, a tap only shows a snackbar and
        // sends nothing to the host.
        binding.printBarcodeButton.setOnClickListener(v -> {
            if (this.printEnabled)
                printBarcode(1, asset);
            else
                Snackbar.make(binding.getRoot(), context.getString(StringResourceIds.text_barcode_print_error_alert), Snackbar.LENGTH_LONG).show();
        });

        binding.partDetailText.setText(asset.getDetail());

        // The date text is set only when the asset has a date. Otherwise a recycled view keeps the
        // previous row's date.
        if (asset.getAssetDate() != null)
            binding.dateAddedText.setText(dateFormat.format(asset.getAssetDate()));

        binding.taxonomyText.setText(asset.getTaxonomy());
        binding.eqpNumberText.setText(asset.getSapEqpNumber());
        binding.noteText.setText(asset.getTeldeMex());

        if (asset.getOwner() != null) {
            binding.assetOwnerContainer.setVisibility(View.VISIBLE);
            binding.ownerEditText.setText(asset.getOwner().getName());
        } else {
            binding.assetOwnerContainer.setVisibility(View.GONE);
        }

        // existingPhoto
        if (asset.getAssetPhoto() != null && asset.getAssetPhoto().hasExistingPhoto() && isPhotoSubType()) {

            binding.existingPhotoContainer.setVisibility(View.VISIBLE);

            AssetPhoto assetPhoto = asset.getAssetPhoto();

            String existingNear = StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" + assetPhoto.getExistingNear();
            String existingFar = StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" + assetPhoto.getExistingFar();

            // Memory and disk caching are both off and the image is decoded at 56 dp, so a file
            // rewritten under the same path is read fresh on every bind.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .override(DeviceUtils.getPixelSize(context, 56))
                    .diskCacheStrategy(DiskCacheStrategy.NONE);


            if (FileUtils.exists(existingNear)) {

                binding.existingNearPhotoContainer.setVisibility(View.VISIBLE);
                binding.existingNearPhotoMessageContainer.setVisibility(View.GONE);

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(DeviceUtils.getUriForFile(context, new File(existingNear)))
                        .into(binding.existingNearPhotoImage);

            } else {

                binding.existingNearPhotoContainer.setVisibility(View.GONE);
                binding.existingNearPhotoMessageContainer.setVisibility(View.VISIBLE);

            }

            if (FileUtils.exists(existingFar)) {

                binding.existingFarPhotoContainer.setVisibility(View.VISIBLE);
                binding.existingFarPhotoMessageContainer.setVisibility(View.GONE);

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(DeviceUtils.getUriForFile(context, new File(existingFar)))
                        .into(binding.existingFarPhotoImage);

            } else {

                binding.existingFarPhotoContainer.setVisibility(View.GONE);
                binding.existingFarPhotoMessageContainer.setVisibility(View.VISIBLE);
            }

            // Message containers stand in for existing photos missing on this device. Tapping one
            // goes through onOpenNearPhoto/onOpenFarPhoto, which require a connection and pass the
            // source "ASSET".
            binding.existingNearPhotoMessageContainer.setOnClickListener(v -> {
                onOpenNearPhoto(asset, v);
            });

            binding.existingFarPhotoMessageContainer.setOnClickListener(v -> {
                onOpenFarPhoto(asset, v);
            });

            binding.existingNearPhotoContainer.setTag(asset);
            binding.existingFarPhotoContainer.setTag(asset);

            binding.existingNearPhotoContainer.setOnClickListener(this);
            binding.existingFarPhotoContainer.setOnClickListener(this);

        } else {
            binding.existingPhotoContainer.setVisibility(View.GONE);
        }

        // Near Photo
        if (asset.getAssetPhoto() != null && asset.getAssetPhoto().getNear() != null) {

            String filePath = StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getNear();

            if (FileUtils.exists(filePath)) {
                binding.nearPhotoMessageContainer.setVisibility(View.GONE);
                binding.nearPhotoContainer.setVisibility(View.VISIBLE);

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .override(DeviceUtils.getPixelSize(context, 56))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(DeviceUtils.getUriForFile(context, new File(filePath)))
                        .into(binding.nearPhotoImage);
            } else {

                if (asset.getAssetPhoto() != null && asset.getAssetPhoto().getActivityNear() != null) {
                    binding.nearPhotoContainer.setVisibility(View.GONE);
                    binding.nearPhotoMessageContainer.setVisibility(View.VISIBLE);
                    binding.nearPhotoMessageText.setText(context.getResources().getString(StringResourceIds.text_message_no_near_photo));

                    if (asset.getAssetPhoto() != null) {
                        // Inside this branch getActivityNear() is already non-null, so each of
                        // these ternaries picks its green, check and tap-to-download side.
                        int nBase = asset.getAssetPhoto().getActivityNear() != null ?
                                DrawableResources.notification_item_circle_green_base : DrawableResources.notification_item_circle_red_base;
                        int nChild = asset.getAssetPhoto().getActivityNear() != null ?
                                DrawableResources.notification_item_circle_green_child : DrawableResources.notification_item_circle_red_child;
                        int nIcon = asset.getAssetPhoto().getActivityNear() != null ?
                                DrawableResources.ic_check : DrawableResources.ic_clear_bold;

                        String nText = asset.getAssetPhoto().getActivityNear() != null ?
                                context.getString(StringResourceIds.activity_physical_check_tap_to_download) :
                                context.getString(StringResourceIds.activity_physical_check_has_no_near_photo);

                        binding.nearPhotoMessageContainer.setBackground(ContextCompat.getDrawable(context, nBase));
                        binding.nearPhotoMessageCircleContainer.setBackground(ContextCompat.getDrawable(context, nChild));
                        binding.nearPhotoMessageCircleImage.setImageDrawable(ContextCompat.getDrawable(context, nIcon));
                        binding.nearPhotoMessageText.setText(nText);

                        if (asset.getAssetPhoto().getActivityNear() != null) {
                            binding.nearPhotoMessageContainer.setOnClickListener(vv -> {
                                onNearActivityClick(asset, vv);
                            });
                        }
                    }
                } else {

                    int nBase = DrawableResources.notification_item_circle_red_base;
                    int nChild = DrawableResources.notification_item_circle_red_child;
                    int nIcon = DrawableResources.ic_clear_bold;

                    binding.nearPhotoMessageContainer.setBackground(ContextCompat.getDrawable(context, nBase));
                    binding.nearPhotoMessageCircleContainer.setBackground(ContextCompat.getDrawable(context, nChild));
                    binding.nearPhotoMessageCircleImage.setImageDrawable(ContextCompat.getDrawable(context, nIcon));

                    binding.nearPhotoMessageContainer.setVisibility(View.VISIBLE);
                    binding.nearPhotoContainer.setVisibility(View.GONE);
                    binding.nearPhotoMessageText.setText("Near photo is missing");
                }
            }

            // Tag and listener are set even when the container is hidden, so onClick's near branch
            // can read the Asset whenever the container is shown.
            binding.nearPhotoContainer.setTag(asset);
            binding.nearPhotoContainer.setOnClickListener(this);
        } else {

            // No near file name is recorded at all. The message colour and click then depend only
            // on whether the photo record lists an activity near photo, and with no photo record
            // the message keeps its previous background.
            binding.nearPhotoContainer.setVisibility(View.GONE);
            binding.nearPhotoMessageContainer.setVisibility(View.VISIBLE);
            binding.nearPhotoMessageText.setText(context.getResources().getString(StringResourceIds.text_message_no_near_photo));

            if (asset.getAssetPhoto() != null) {
                int nBase = asset.getAssetPhoto().getActivityNear() != null ?
                        DrawableResources.notification_item_circle_green_base : DrawableResources.notification_item_circle_red_base;
                int nChild = asset.getAssetPhoto().getActivityNear() != null ?
                        DrawableResources.notification_item_circle_green_child : DrawableResources.notification_item_circle_red_child;
                int nIcon = asset.getAssetPhoto().getActivityNear() != null ?
                        DrawableResources.ic_check : DrawableResources.ic_clear_bold;

                String nText = asset.getAssetPhoto().getActivityNear() != null ?
                        context.getString(StringResourceIds.activity_physical_check_tap_to_download) :
                        context.getString(StringResourceIds.activity_physical_check_has_no_near_photo);

                binding.nearPhotoMessageContainer.setBackground(ContextCompat.getDrawable(context, nBase));
                binding.nearPhotoMessageCircleContainer.setBackground(ContextCompat.getDrawable(context, nChild));
                binding.nearPhotoMessageCircleImage.setImageDrawable(ContextCompat.getDrawable(context, nIcon));
                binding.nearPhotoMessageText.setText(nText);

                if (asset.getAssetPhoto().getActivityNear() != null) {
                    binding.nearPhotoMessageContainer.setOnClickListener(v -> {
                        onNearPlaceholderClick(asset, v);
                    });
                }
            }
        }

        // Far Photo
        if (asset.getAssetPhoto() != null && asset.getAssetPhoto().getFar() != null) {

            String filePath = StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" + asset.getAssetPhoto().getFar();

            if (FileUtils.exists(filePath)) {
                binding.farPhotoMessageContainer.setVisibility(View.GONE);
                binding.farPhotoContainer.setVisibility(View.VISIBLE);

                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .override(DeviceUtils.getPixelSize(context, 56))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(DeviceUtils.getUriForFile(context, new File(filePath)))
                        .into(binding.farPhotoImage);
            } else {

                if (asset.getAssetPhoto() != null && asset.getAssetPhoto().getActivityFar() != null) {
                    binding.farPhotoContainer.setVisibility(View.GONE);
                    binding.farPhotoMessageContainer.setVisibility(View.VISIBLE);
                    binding.farPhotoMessageText.setText(context.getString(StringResourceIds.activity_physical_check_has_no_far_photo));

                    if (asset.getAssetPhoto() != null) {
                        int nBase = asset.getAssetPhoto().getActivityFar() != null ?
                                DrawableResources.notification_item_circle_green_base : DrawableResources.notification_item_circle_red_base;
                        int nChild = asset.getAssetPhoto().getActivityFar() != null ?
                                DrawableResources.notification_item_circle_green_child : DrawableResources.notification_item_circle_red_child;
                        int nIcon = asset.getAssetPhoto().getActivityFar() != null ?
                                DrawableResources.ic_check : DrawableResources.ic_clear_bold;

                        String nText = asset.getAssetPhoto().getActivityFar() != null ?
                                context.getString(StringResourceIds.activity_physical_check_tap_to_download) :
                                context.getString(StringResourceIds.activity_physical_check_has_no_far_photo);

                        binding.farPhotoMessageContainer.setBackground(ContextCompat.getDrawable(context, nBase));
                        binding.farPhotoMessageCircleContainer.setBackground(ContextCompat.getDrawable(context, nChild));
                        binding.farPhotoMessageCircleImage.setImageDrawable(ContextCompat.getDrawable(context, nIcon));
                        binding.farPhotoMessageText.setText(nText);

                        if (asset.getAssetPhoto().getActivityFar() != null) {
                            binding.farPhotoMessageContainer.setOnClickListener(v -> {
                                onFarActivityClick(asset, v);
                            });
                        }
                    }
                } else {

                    int nBase = DrawableResources.notification_item_circle_red_base;
                    int nChild = DrawableResources.notification_item_circle_red_child;
                    int nIcon = DrawableResources.ic_clear_bold;

                    binding.farPhotoMessageContainer.setBackground(ContextCompat.getDrawable(context, nBase));
                    binding.farPhotoMessageCircleContainer.setBackground(ContextCompat.getDrawable(context, nChild));
                    binding.farPhotoMessageCircleImage.setImageDrawable(ContextCompat.getDrawable(context, nIcon));

                    binding.farPhotoMessageContainer.setVisibility(View.VISIBLE);
                    binding.farPhotoContainer.setVisibility(View.GONE);
                    binding.farPhotoMessageText.setText("Far photo is missing");
                }
            }

            binding.farPhotoContainer.setTag(asset);
            binding.farPhotoContainer.setOnClickListener(this);
        } else {

            binding.farPhotoContainer.setVisibility(View.GONE);
            binding.farPhotoMessageContainer.setVisibility(View.VISIBLE);
            binding.farPhotoMessageText.setText(context.getString(StringResourceIds.activity_physical_check_has_no_far_photo));

            if (asset.getAssetPhoto() != null) {
                int nBase = asset.getAssetPhoto().getActivityFar() != null ?
                        DrawableResources.notification_item_circle_green_base : DrawableResources.notification_item_circle_red_base;
                int nChild = asset.getAssetPhoto().getActivityFar() != null ?
                        DrawableResources.notification_item_circle_green_child : DrawableResources.notification_item_circle_red_child;
                int nIcon = asset.getAssetPhoto().getActivityFar() != null ?
                        DrawableResources.ic_check : DrawableResources.ic_clear_bold;

                String nText = asset.getAssetPhoto().getActivityFar() != null ?
                        context.getString(StringResourceIds.activity_physical_check_tap_to_download) :
                        context.getString(StringResourceIds.activity_physical_check_has_no_far_photo);

                binding.farPhotoMessageContainer.setBackground(ContextCompat.getDrawable(context, nBase));
                binding.farPhotoMessageCircleContainer.setBackground(ContextCompat.getDrawable(context, nChild));
                binding.farPhotoMessageCircleImage.setImageDrawable(ContextCompat.getDrawable(context, nIcon));
                binding.farPhotoMessageText.setText(nText);

                if (asset.getAssetPhoto().getActivityFar() != null) {
                    binding.farPhotoMessageContainer.setOnClickListener(v -> {
                        onFarPlaceholderClick(asset, v);
                    });
                }
            }
        }

        // Dynamic Properties
        List<DynamicProps> fields = asset.getDynamicProps();

        // Passed through unchanged to DynamicPropsForm.setProps together with dynamicPropsEnabled.
        // A fresh form is built on every bind, for the current asset's fields.
        int styleMode = 2;

        if (fields.size() > 0) {
            binding.nContainer.setVisibility(View.VISIBLE);
            DynamicPropsForm propForm = new DynamicPropsForm(realmHelper, ticketNumber, dynamicPropsEnabled);
            propForm.setProps(binding.nContainer, fields, styleMode);
        } else {
            binding.nContainer.setVisibility(View.GONE);
        }

        // Evidence text shows only for 17-DISPOSAL assets whose flag is neither NONE nor the
        // default activity code. For example, with default TO_DISPOSE, flag TO_DISPOSE hides it,
        // while any other disposal code shows the activity name from filterActivityTypes.
        int dispositionVisibility = getDisposalVisibility(asset);

        binding.evidenceTitleText.setVisibility(dispositionVisibility);
        binding.evidenceNoteText.setVisibility(dispositionVisibility);
        binding.evidenceNoteText.setText(filterActivityTypes(asset.getFlag()));

        // Treats a first alternate serial equal to RealmString("null") as a missing serial. The
        // comparison goes through Objects.equals, so it relies on RealmString's own equals.
        boolean nullSerial = !asset.getAlternateAssetSerialNumbers().isEmpty() && asset.getAlternateAssetSerialNumbers().first() != null &&
                Objects.equals(asset.getAlternateAssetSerialNumbers().first(), new RealmString("null"));

        // A missing serial overrides the config-driven visibility set earlier. The field,
        // generator, part edit link and scanner are all forced visible so that a serial can be
        // supplied.
        if (asset.getAssetSerialNumber() == null || TextUtils.isEmpty(asset.getAssetSerialNumber()) ||
                asset.getAlternateAssetSerialNumbers() != null && !asset.getAlternateAssetSerialNumbers().isEmpty() && nullSerial) {

            binding.fieldContainer.setVisibility(View.VISIBLE);
            binding.generateSnImage.setVisibility(View.VISIBLE);
            binding.editPartText.setVisibility(View.VISIBLE);
            binding.scanBarcodeImage.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Returns 0 before setAssets has been called. After that it counts whichever list filterActive
     * selects, matching what getGroupView and getRealChildView index into.
     */
    @Override
    public int getGroupCount() {
        if (assets == null)
            return 0;

        return filterActive ? filteredAssets.size() : assets.size();
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    /**
     * Builds the collapsed row for one asset: sync indicator, name, flag and status chips,
     * checkbox state and the pending-rollback prompt. Search highlighting comes last, once the
     * texts are in place.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(LayoutIds.layout_asset_relocation_item, viewGroup, false);
        }

        final AssetStatusItemBinding binding = AssetStatusItemBinding.bind(view);

        final Asset asset = (filterActive ? filteredAssets : assets).get(groupPosition);

        /*
         * Adding sync indicator
         * */
        if (!asset.isSynchronized()) {
            binding.indicatorLayout.setBackgroundResource(DrawableResources.notification_item_circle_with_border_valid);
            if (asset.isCompleted(subType)) {
                binding.indicatorIcon.setImageResource(DrawableResources.ic_done_bold);
            } else {
                binding.indicatorIcon.setImageResource(DrawableResources.ic_sync_white_24dp);
            }
        } else {
            binding.indicatorIcon.setImageResource(DrawableResources.ic_sync_white_24dp);
            binding.indicatorLayout.setBackgroundResource(DrawableResources.notification_item_circle_with_border_not_valid);
        }

        binding.remarkMessageContainer.setVisibility(View.GONE);

        binding.textPartName.setText(asset.getName());

        if (asset.getMappingTo() != null && subType.equals("8-INSTALLATION")) {
            binding.containerLabelMapNe.setVisibility(View.VISIBLE);
            binding.textMapNe.setText(asset.getMappingString());
        } else {
            // Outside the installation mapping case, photo sub types show the asset flag and
            // status chips. A missing name shows as "-", and the status colour comes from
            // getStatusColor.
            if (isPhotoSubType()) {

                binding.containerAssetFlag.setVisibility(View.VISIBLE);
                String assetFlag = "-";

                if (asset.getAssetFlag() != null) {
                    assetFlag = asset.getAssetFlag().getName() != null ? asset.getAssetFlag().getName() : "-";
                    binding.assetFlagMessageContainer.setVisibility(View.VISIBLE);
                    binding.assetFlagText.setText(assetFlag);

                } else {
                    binding.assetFlagMessageContainer.setVisibility(View.GONE);
                }

                String status = "-";
                if (asset.getAssetStatus() != null) {
                    binding.assetStatusMessageContainer.setVisibility(View.VISIBLE);
                    status = asset.getAssetStatus().getName() != null ? asset.getAssetStatus().getName() : "-";

                    int statusColor = getStatusColor(status);

                    binding.assetStatusMessageContainer.setCardBackgroundColor(statusColor);
                    binding.assetStatusText.setText(status);
                } else {
                    binding.assetStatusMessageContainer.setVisibility(View.GONE);
                }
            } else {
                binding.containerLabelMapNe.setVisibility(View.GONE);
            }
        }

        // The origin site line depends on the host activity, not on this adapter's subType. It
        // shows only when an AssetWarehouseTransit host reports 11-ASSETTAKE.
        if (context instanceof AssetWarehouseTransit) {
            AssetWarehouseTransit actWaretrans = (AssetWarehouseTransit) context;
            if (actWaretrans.getSubType().equals("11-ASSETTAKE")) {
                binding.containerOriginSite.setVisibility(View.VISIBLE);
                binding.textSiteOrigin.setText(asset.getOriginSiteCode());
            } else {
                binding.containerOriginSite.setVisibility(View.GONE);
            }
        }

        binding.textBarcode.setText(asset.getAssetBarcode());

        // Check state is set before the click listener is attached. The checkbox reacts through an
        // OnClickListener, and setChecked does not fire it, so binding never triggers
        // onCheckboxClicked.
        bindCheckState(asset, binding);

        binding.checkboxSelect.setTag(asset);
        binding.checkboxSelect.setOnClickListener(v -> {
            onCheckboxClicked(binding, asset, v);
        });

        // The checkbox and the extra action use complementary rules for 17-DISPOSAL:
        // getRowVisibility hides the box exactly when getDisposalVisibility shows the action, that
        // is, for a flag that is neither NONE nor the default code.
        binding.checkboxSelect.setVisibility(getRowVisibility(asset));

        binding.additionalAction.setVisibility(getDisposalVisibility(asset));
        binding.additionalAction.setTag(asset);
        binding.additionalAction.setOnClickListener(v -> {
            confirmReject(binding, asset, v);
        });

        // A rollback target with flagAfterPhoto unset prompts once. The flag is written through v0
        // before the dialog is built, and the condition above tests that same flag on later binds.
        // No rolls the asset back. Yes either removes it (TTC) or resets the host index and sends
        // trigger 106.
        if (asset.getFlagAssetIdRollback() != null && !asset.isFlagAfterPhoto()) {

            realmHelper.getRealm().v0(r -> {
                asset.setFlagAfterPhoto(true);
            });

            String message = context.getString(StringResourceIds.text_message_photo_validation);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(StringResourceIds.alert_title_information).setMessage(message).setCancelable(false)
                    .setNegativeButton(StringResourceIds.alert_button_no, (dialog1, which) -> {

                                rollbackAsset(asset);
                                dialog1.dismiss();
                            }
                    )
                    .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                        if (ttcTicket) {
                            binding.checkboxSelect.setChecked(false);
                            statusListener.onAssetDeleted(asset);
                        } else {
                            activityListener.onAssetIndex(0);
                            triggerHost.onTrigger((byte) 106, asset);
                        }

                        dialog.dismiss();
                    }).create().show();
        }

        // During filtering, the first case-insensitive match in the name and the barcode is
        // highlighted. The origin site is highlighted only under an 11-ASSETTAKE warehouse host,
        // where that line is shown.
        if (filterActive) {
            if (searchText != null && !searchText.equals("")) {
                if (asset.getName().toLowerCase().contains(searchText.toLowerCase())) {
                    highlightMatch(binding.textPartName, searchText);
                }
            }
        }

        if (filterActive) {
            if (searchText != null && !searchText.equals("")) {
                if (asset.getAssetBarcode().toLowerCase().contains(searchText.toLowerCase())) {
                    highlightMatch(binding.textBarcode, searchText);
                }
            }
        }

        if (context instanceof AssetWarehouseTransit) {
            AssetWarehouseTransit actWaretrans = (AssetWarehouseTransit) context;
            if (actWaretrans.getSubType().equals("11-ASSETTAKE")) {
                if (filterActive) {
                    if (searchText != null && !searchText.equals("")) {
                        if (asset.getOriginSiteCode().toLowerCase().contains(searchText.toLowerCase())) {
                            highlightMatch(binding.textSiteOrigin, searchText);
                        }
                    }
                }
            }
        }

        return view;
    }

    /**
     * Maps a status name to a card colour. Active gives forest, Missing and Not Found give red,
     * Dismantled gives orange, and any other name, including the "-" placeholder, gives dark grey.
     */
    private int getStatusColor(String status) {
        int statusColor = 0;
        switch (status) {
            case "Active":
                statusColor = context.getResources().getColor(ColorIds.ineom_color_base_forest4);
                break;
            case "Missing":
            case "Not Found":
                statusColor = context.getResources().getColor(ColorIds.ineom_color_base_red4);
                break;
            case "Dismantled":
                statusColor = context.getResources().getColor(ColorIds.ineom_color_base_orange4);
                break;
            default:
                statusColor = context.getResources().getColor(ColorIds.ineom_color_base_darkgrey5);
                break;
        }
        return statusColor;
    }

    /**
     * getGroupId and getChildId return 0 for every row, so ids cannot be reported as stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Rebuilds filteredAssets from a query on assets with field "flag", value "NONE" and
     * case-insensitive matching, then refreshes. It does not switch filterActive on, which is left
     * to setFilterActive.
     */
    public void refreshFilteredList() {
        if (assets == null)
            return;
        filteredAssets = assets.J().d0("flag", "NONE", Case.INSENSITIVE).B();
        notifyDataSetChanged();
    }

    /**
     * searchText is kept for the highlighting in getGroupView. A non-null text rebuilds
     * filteredAssets from a query chain passing the text, case-insensitively, against name,
     * assetBarcode, assetSerialNumber, originSiteCode and originSiteName. A null text keeps the
     * previous filtered list but still refreshes.
     */
    public void setFilterText(String text) {

        searchText = text;

        if (text != null && assets != null) {
            filteredAssets = assets.J().h("name", text, Case.INSENSITIVE)
                    .e0().h("assetBarcode", text, Case.INSENSITIVE)
                    .e0().h("assetSerialNumber", text, Case.INSENSITIVE)
                    .e0().h("originSiteCode", text, Case.INSENSITIVE)
                    .e0().h("originSiteName", text, Case.INSENSITIVE)
                    .B();
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing results and refreshes. filteredAssets is left as it was, so callers
     * rebuild it when filtering is active.
     */
    public void setAssets(RealmResults<Asset> assets) {
        this.assets = assets;
        notifyDataSetChanged();
    }

    public void setSerialLookupEnabled() {
        this.serialLookupEnabled = true;
    }

    /**
     * Writes a photo path through v0. A source of "activity" (any case) fills near or far, and any
     * other source fills existing near or far. isNear is unboxed, so it must not be null.
     */
    public void saveAssetPhoto(String path, Asset asset, Boolean isNear, String source) {

        realmHelper.getRealm().v0(r -> {
            updateAssetPhoto(asset, isNear, source, path, r);
        });
    }

    /**
     * Acts only when the asset is found in the unfiltered assets. applyPhotoResult then decides
     * from the host's getAssetCount whether the path is the near or the far photo, and the list
     * refreshes either way.
     */
    public void updatePhoto(Asset asset, String path) {

        if (asset != null) {
            int assetPosition = assets.indexOf(asset);
            if (assetPosition >= 0 && assets.size() > assetPosition) {
                realmHelper.getRealm().v0(r -> {
                    applyPhotoResult(asset, path, r);
                });
            }
        }

        notifyDataSetChanged();
    }

    /**
     * setSynchronized(true) is called on the result of the realm's L before the v0 write.
     * applySerialNumber then stores the serial and may seed the alternate list. For example, an
     * asset with no serial and no alternates ends up with one alternate holding a null value, so
     * the child row falls back to the new serial.
     */
    public void updateSerialNumber(Asset asset, String serialNumber, boolean isSerialEmpty) {

        Asset realmAsset = realmHelper.getRealm().L(asset);
        realmAsset.setSynchronized(true);

        realmHelper.getRealm().v0(r -> {
            applySerialNumber(realmAsset, serialNumber, isSerialEmpty, r);
        });

        notifyDataSetChanged();
    }

    public void setDynamicPropsEnabled(boolean enabled) {
        this.dynamicPropsEnabled = enabled;
    }

    /**
     * Only stores the flag and does not refresh. Callers build filteredAssets and call
     * notifyDataSetChanged themselves, because the count and view methods switch lists on this
     * value right away.
     */
    public void setFilterActive(boolean isFilterActive) {
        this.filterActive = isFilterActive;
    }

    /**
     * Case-insensitive membership test over nine sub types. It gates the existing-photo block in
     * the child row and the flag and status chips in the group row.
     */
    public Boolean isPhotoSubType() {
        return subType.equalsIgnoreCase("3-DISMANTLE")
                || subType.equalsIgnoreCase("17-DISPOSAL")
                || subType.equalsIgnoreCase("8-INSTALLATION")
                || subType.equalsIgnoreCase("11-ASSETTAKE")
                || subType.equalsIgnoreCase("10-ASSETSTORE")
                || subType.equalsIgnoreCase("6-REPLACE")
                || subType.equalsIgnoreCase("14-TROUBLESHOOT")
                || subType.equalsIgnoreCase("19-ASSETTRADEIN")
                || subType.equalsIgnoreCase("12-ASSETLOST");
    }

    /**
     * The barcode goes into both the Physical constructor and the survey barcode, along with the
     * serial and the part name as short name. The host receives the bundle, with PrintOutput and
     * ExtraAsset, under trigger 104. A null asset sends nothing.
     */
    public void printBarcode(int printOutput, Asset asset) {

        if (asset != null) {
            Bundle extras = new Bundle();
            extras.putInt("PrintOutput", printOutput);

            Physical physical = new Physical(asset.getAssetBarcode());
            physical.setSurveySN(asset.getAssetSerialNumber());
            physical.setSurveyBarcode(asset.getAssetBarcode());
            physical.setPartShortName(asset.getName());

            extras.putParcelable("ExtraAsset", physical);

            triggerHost.onTrigger((byte) 104, extras);
        }
    }

    /**
     * Acts only for a view with the activity_asset_list_checkbox id that carries an Asset tag. It
     * saves the new state through applyFlag with no preset code.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ViewIds.activity_asset_list_checkbox) {
            final Asset asset = (Asset) buttonView.getTag();
            if (asset != null) {
                realmHelper.getRealm().v0(r -> {
                    saveCheckedState(asset, isChecked, r);
                });

            }
        }
    }

    /**
     * Writes NONE as the flag of an asset found in assets. The refresh runs even when the asset
     * was null or not found.
     */
    public void clearAssetFlag(Asset asset) {

        if (asset != null) {
            int assetPosition = assets.indexOf(asset);
            if (assetPosition >= 0 && assets.size() > assetPosition) {
                realmHelper.getRealm().v0(r -> {
                    applyNoneFlag(asset, r);
                });
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Marks the asset unsynchronized and clears its flag to NONE, provided it is found in assets.
     * The list refreshes in every case.
     */
    public void resetAssetSync(Asset asset) {

        if (asset != null) {
            int assetPosition = assets.indexOf(asset);
            if (assetPosition >= 0 && assets.size() > assetPosition) {
                realmHelper.getRealm().v0(r -> {
                    applyUnsyncedFlag(asset, r);
                });
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The index is taken from the unfiltered assets, and applyPartToAsset falls back to it when
     * the given asset object is not managed. Unlike its siblings, this method does not refresh on
     * its own.
     */
    public void updatePartForAsset(Asset asset, String part, PartManager.PartChange newPart, Part activePart, AssetActivityType selectedActivity) {
        if (asset != null) {
            int indexOf = assets.indexOf(asset);
            if (indexOf >= 0 && assets.size() > indexOf) {
                realmHelper.getRealm().v0(r -> {
                    applyPartToAsset(asset, indexOf, activePart, part, newPart, selectedActivity, r);
                });
            }
        }
    }

    private void applyPartToAsset(Asset asset, int indexOf, Part activePart, String part, PartManager.PartChange newPart,
                                  AssetActivityType selectedActivity, Realm realm) {
        // RealmObject.isManaged tells a detached copy from a live one. For a detached copy, the
        // row at the same index gets activePart's id, code, name and detail and the list
        // refreshes, with no serial or flag change.
        if (!RealmObject.isManaged(asset)) {
            Asset trackedAsset = assets.get(indexOf);
            if (activePart != null) {
                trackedAsset.setPartId(String.valueOf(activePart.getId()));
                trackedAsset.setCode(activePart.getCode());
                trackedAsset.setName(activePart.getName());
                trackedAsset.setDetail(activePart.getDetail());
                notifyDataSetChanged();
            }
            return;
        }

        RealmList<RealmString> serialList = asset.getAlternateAssetSerialNumbers();
        if (serialList == null) {
            serialList = new RealmList<>();
            asset.setAlternateAssetSerialNumbers(serialList);
        }

        // The part string goes into slot 0 of the alternate serial list, replacing it or creating
        // it. That is the value the child row shows ahead of the asset's own serial.
        RealmString realmSerial = realm.f0(RealmString.class);
        realmSerial.setValue(part);

        if (serialList.isEmpty()) {
            serialList.add(realmSerial);
        } else {
            serialList.set(0, realmSerial);
        }

        if (newPart != null) {
            asset.setPartId(newPart.getPartId());
            asset.setCode(newPart.getCode());
            asset.setName(newPart.getName());
        }

        // A chosen activity type's code becomes the flag directly. Without one, applyFlag picks
        // the first activity code when the asset is still unflagged.
        applyFlag(asset,
                true, selectedActivity != null ? selectedActivity.getCode() : null);
    }

    private void applyNoneFlag(Asset asset, Realm realm) {
        asset.setFlag("NONE");
    }

    private static void applyUnsyncedFlag(Asset asset, Realm realm) {
        asset.setSynchronized(false);
        asset.setFlag("NONE");
    }

    /**
     * Marks the asset synchronized first, even on the early return. When checked without a code
     * and the flag is null or NONE, the first activity code is used. That list is never empty,
     * because getActivityCodes falls back to the sub type's default. A checked asset that already
     * has a flag is left as is.
     */
    @SuppressLint("WrongConstant")
    private void applyFlag(Asset asset, boolean isChecked, String selectedCode) {

        asset.setSynchronized(true);

        String flag = "NONE";

        if (selectedCode == null && isChecked) {
            String currentFlag = asset.getFlag();
            if (currentFlag == null || currentFlag.equals(flag)) {
                List<String> allowedFlags = getActivityCodes(asset);
                if (!allowedFlags.isEmpty()) {
                    selectedCode = allowedFlags.get(0);
                }
            } else {
                return;
            }
        }
        // A code is set directly, and an unchecked state with a code writes NONE. For example,
        // checked with "TO_INSTALL" writes TO_INSTALL, while unchecked with the same code writes
        // NONE. This branch returns without refreshing.
        if (selectedCode != null) {
            flag = isChecked ? selectedCode : flag;
            asset.setFlag(flag);
            return;
        }
        // Reached only when unchecked with no code, given the branches above. Each listed sub type
        // writes NONE, and 17-DISPOSAL computes its flag but also writes NONE because isChecked is
        // false. Unlisted sub types leave the flag unchanged.
        switch (subType) {
            case "14-TROUBLESHOOT":
                flag = isChecked ? "TO_TROUBLESHOOT" : "NONE";
                asset.setFlag(flag);
                break;
            case "3-DISMANTLE":
            case "15-DISMANTLETENANT":
                flag = isChecked ? "TO_DISMANTLE" : "NONE";
                asset.setFlag(flag);
                break;
            case "8-INSTALLATION":
                flag = isChecked ? "TO_INSTALL" : "NONE";
                asset.setFlag(flag);
                break;
            case "19-ASSETTRADEIN":
                flag = isChecked ? "TO_TRADEIN" : "NONE";
                asset.setFlag(flag);
                break;
            case "12-ASSETLOST":
                flag = isChecked ? "AS_LOST" : "NONE";
                asset.setFlag(flag);
                break;
            case "6-REPLACE":
                flag = isChecked ? "TO_REPLACE" : "NONE";
                asset.setFlag(flag);
                break;
            case "10-ASSETSTORE":
                flag = isChecked ? "TO_STORE" : "NONE";
                asset.setFlag(flag);
                break;
            case "11-ASSETTAKE":
                flag = isChecked ? "TO_TAKE" : "NONE";
                asset.setFlag(flag);
                break;
            case "17-DISPOSAL":
                String defaultFlag = "TO_DISPOSE";
                if (asset.getFlag() == null || asset.getFlag().equalsIgnoreCase("NONE")
                        || asset.getFlag().equalsIgnoreCase("TO_DISPOSE")) {
                    flag = defaultFlag;
                } else {
                    flag = asset.getFlag();
                }
                asset.setFlag(isChecked ? flag : "NONE");
                break;
            default:
                break;
        }

        notifyDataSetChanged();
    }

    /**
     * Shows a warning dialog and returns false when DeviceUtils reports no connection. Every
     * remote photo opener returns early on false.
     */
    private boolean checkInternetConnection() {
        if (!DeviceUtils.isOnline(context)) {
            new AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_warning)
                    .setMessage(StringResourceIds.text_no_internet)
                    .setPositiveButton(StringResourceIds.alert_button_ok,
                            (dialog, which) -> dialog.dismiss()).show();

            return false;
        } else
            return true;
    }

    /**
     * Handles the extra action shown on disposal rows with a non-default flag. No puts the
     * checkbox back to checked. Yes goes to onRejectAsset, which clears the flag back to NONE
     * through applyFlag and reports the asset as selected.
     */
    private void confirmReject(AssetStatusItemBinding binding, Asset asset, View v) {
        if (v.getTag() != null) {
            if (v.getTag() instanceof Asset) {
                final String msg = context.getString(StringResourceIds.text_message_confirmation_asset_selection);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(StringResourceIds.alert_title_information).setMessage(msg).setCancelable(false)
                        .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) -> {
                            binding.checkboxSelect.setChecked(true);
                            dialog.dismiss();
                        }).setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                    onRejectAsset(asset, dialog, which);
                }).create().show();
            }
        }
    }

    /**
     * The picker comes from the shared CompanyListLoader. A selection shows the title, syncs the
     * owner checkbox with Company.isOwned, saves the owner and refreshes. Cancel restores the
     * checkbox from the saved owner, undoing the uncheck that opened the picker.
     */
    private void showCompanyPicker(ActivityVellaRioBinding binding, Asset asset) {
        SearchableListDialog.OnItemSelectedListener<Company> listener = new SearchableListDialog.OnItemSelectedListener<Company>() {
            @Override
            public void onItemSelected(Company item) {
                binding.ownerEditText.setText(item.getTitle());
                boolean isOwned = Company.isOwned(item);
                binding.ownerCheckBox.setChecked(isOwned);
                setOwnerAndSave(asset, item);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                binding.ownerCheckBox.setChecked(Company.isOwned(asset.getOwner()));
            }
        };
        assetLoader.show(true, listener);
    }

    /**
     * Finds the asset named by flagAssetIdRollback and the current asset by id, then locates both
     * in the ticket's AssetOfflineData list. ticketId must parse as an int, and both assets must
     * be in that list, because Collections.swap rejects an index of -1. The host gets trigger 19
     * afterwards.
     */
    public void rollbackAsset(Asset asset) {

        Asset rollbackTo = realmHelper.getRealm()
                .h1(Asset.class)
                .y("id", asset.getFlagAssetIdRollback())
                .D();

        RealmResults<Asset> current = realmHelper.getRealm()
                .h1(Asset.class)
                .y("id", asset.getId())
                .B();

        Asset currentAsset = current.first();

        AssetOfflineData offlineData = realmHelper.getRealm().h1(AssetOfflineData.class)
                .w("ticketId", Integer.parseInt(ticketId))
                .D();

        int firstIdx = offlineData.getAssetList().indexOf(currentAsset);
        int secondIdx = offlineData.getAssetList().indexOf(rollbackTo);

        realmHelper.getRealm().v0(r -> {
            swapAssetOrder(offlineData, firstIdx, secondIdx, rollbackTo, current, r);
        });

        triggerHost.onTrigger((byte) 19);
    }

    /**
     * Yes marks nothing itself. It unchecks the box and sends the given trigger code, 17 or 106
     * from the callers, with the asset. No unchecks, rebinds the check state from the stored flag
     * and reports the asset as selected.
     */
    private void showConfirmDialog(String message, final AssetStatusItemBinding binding, Asset rollbackAsset, Asset selected, byte trigger) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(StringResourceIds.alert_title_information).setMessage(message).setCancelable(false)
                .setNegativeButton(StringResourceIds.alert_button_no, (dialog1, which) -> onNoFlag(binding, rollbackAsset, selected, dialog1, which)
                )
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> onYesTriggered(binding, trigger, selected, dialog, which)).create().show();
    }

    private void applyFlagMissing(Asset asset, Realm realm) {
        applyFlag(asset, false, null);
        notifyDataSetChanged();
    }

    /**
     * With a null or NONE flag this picks the first activity code. Any other flag is kept, so a
     * repeated bind of a rollback asset does not change it.
     */
    private void applyFlagActive(Asset asset, Realm realm) {
        applyFlag(asset, true, null);
    }

    /**
     * v.getTag() and rollbackAsset are the same row asset, because getGroupView tags the checkbox
     * with the asset its lambda captures. isChecked already shows the state after the tap.
     */
    private void onCheckboxClicked(AssetStatusItemBinding binding, Asset rollbackAsset, View v) {
        if (v.getTag() != null) {
            if (v.getTag() instanceof Asset) {
                Asset selected = (Asset) v.getTag();
                if (binding.checkboxSelect.isChecked()) {

                    final String msg = context.getString(StringResourceIds.text_message_photo_validation);

                    // A single activity type supplies the code to flag with. Zero or several leave
                    // it null, and several lead to the picker dialog below instead.
                    List<AssetActivityType> activities = getActivityTypes(rollbackAsset);
                    String code = null;
                    if (activities != null && activities.size() == 1) {
                        code = activities.get(0).getCode();
                    }

                    // Troubleshoot, trade-in and replace tickets skip every dialog and send the
                    // asset with trigger 12, writing no flag here.
                    if (subType.equals("14-TROUBLESHOOT") || subType.equals("19-ASSETTRADEIN") || subType.equals("6-REPLACE")) {
                        triggerHost.onTrigger((byte) 12, rollbackAsset);
                    } else {

                        if (activities != null && activities.size() > 1) {
                            showActivityTypeDialog(rollbackAsset, selected, binding, false, activities);
                        } else {
                            // Installations that need revalidation confirm with trigger 17.
                            // Otherwise TTC tickets remove the asset through onAssetDeleted, and
                            // the rest confirm with trigger 106. Other sub types go through
                            // showFlagConfirm with the single code or null.
                            if (subType.equals("8-INSTALLATION")) {

                                if (selected.isNeedRevalidate()) {
                                    showConfirmDialog(context.getString(StringResourceIds.text_asset_need_to_be_completed), binding, selected,
                                            rollbackAsset, (byte) 17);
                                } else {
                                    if (ttcTicket) {
                                        binding.checkboxSelect.setChecked(false);
                                        statusListener.onAssetDeleted(rollbackAsset);
                                    } else {
                                        showConfirmDialog(msg, binding, selected,
                                                rollbackAsset, (byte) 106);
                                    }
                                }
                            } else {
                                showFlagConfirm(msg, selected, rollbackAsset, binding, code);
                            }
                        }
                    }
                } else {

                    // Unchecking an asset that has a rollback target offers the rollback.
                    // Otherwise a confirmation runs where No re-checks the box and Yes marks the
                    // asset synchronized with flag NONE.
                    if (rollbackAsset.getFlagAssetIdRollback() != null) {
                        Asset asset = realmHelper.getRealm().L(rollbackAsset);
                        showRollbackDialog(asset, binding);
                    } else {

                        final String msg = context.getString(StringResourceIds.text_message_confirmation_asset_selection);

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setTitle(StringResourceIds.alert_title_information)
                                .setMessage(msg).setCancelable(false)
                                .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) -> checkFlagOnCancel(binding, dialog, which))
                                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                                    discardAsset(rollbackAsset);
                                }).create().show();
                    }
                }
            }
        }
    }

    /**
     * Declining keeps the flag only if the asset's photos are complete, reapplying it through
     * applyFlag, and otherwise resets it to NONE. The row is then unchecked and reported through
     * onAssetDeleted.
     */
    private void handleFlagDeclined(Asset rollbackAsset, String code,
                                    AssetStatusItemBinding binding, Asset selected, DialogInterface dialogInterface, int which) {
        realmHelper.getRealm().v0(r -> {
            applyFlagIfPhotoCompleted(rollbackAsset, code, r);
        });

        binding.checkboxSelect.setChecked(false);
        if (statusListener != null) {
            statusListener.onAssetDeleted(selected);
        }
        dialogInterface.dismiss();
    }

    private void applyFlagIfPhotoCompleted(Asset asset, String code, Realm realm) {
        if (asset.isPhotoCompleted()) {
            applyFlag(asset,
                    true, code);
        } else {
            asset.setFlag("NONE");
        }
    }

    /**
     * Writes to the row at the asset's index in the unfiltered list, so the asset must be present
     * there. A missing photo record is created through the realm's f0 and attached before the path
     * is stored.
     */
    private void updateAssetPhoto(Asset selectedAsset, Boolean isNear, String source, String photoPath, Realm realm) {
        int rowIndex = getAssets().indexOf(selectedAsset);
        Asset targetAsset = assets.get(rowIndex);
        if (selectedAsset.getAssetPhoto() == null) {
            AssetPhoto correspondingPhoto = realm.f0(AssetPhoto.class);
            if (isNear) {
                if (source.equalsIgnoreCase("activity")) {
                    correspondingPhoto.setNear(photoPath);
                } else {
                    correspondingPhoto.setExistingNear(photoPath);
                }
            } else {
                if (source.equalsIgnoreCase("activity")) {
                    correspondingPhoto.setFar(photoPath);
                } else {
                    correspondingPhoto.setExistingFar(photoPath);
                }
            }

            targetAsset.setAssetPhoto(correspondingPhoto);
        } else {
            AssetPhoto assetPhoto = targetAsset.getAssetPhoto();
            if (isNear) {
                if (source.equalsIgnoreCase("activity")) {
                    assetPhoto.setNear(photoPath);
                } else {
                    assetPhoto.setExistingNear(photoPath);
                }
            } else {
                if (source.equalsIgnoreCase("activity")) {
                    assetPhoto.setFar(photoPath);
                } else {
                    assetPhoto.setExistingFar(photoPath);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The serial is always stored. The alternate list is created if needed and seeded with one
     * null-valued entry only when it is empty, so an existing first alternate is kept.
     */
    private void applySerialNumber(Asset realmAsset, String serialNumber, boolean isSerialEmpty, Realm r) {

        realmAsset.setAssetSerialNumber(serialNumber);

        if (isSerialEmpty || serialOverwrite) {

            RealmList<RealmString> listSN = realmAsset.getAlternateAssetSerialNumbers();

            if (listSN == null) {
                listSN = new RealmList<>();
                realmAsset.setAlternateAssetSerialNumbers(listSN);
            }

            RealmString rSN = r.f0(RealmString.class);
            rSN.setValue(null);

            if (listSN.isEmpty()) {
                listSN.add(rSN);
            }
        }

        r.a1(realmAsset);
    }

    /**
     * Swaps the two assets' positions in the offline list and marks the rollback target as no
     * longer temporary. It then calls e() on the current results and hands the offline data to a1.
     */
    private void swapAssetOrder(AssetOfflineData offlineData, int firstIdx,
                                int secondIdx, Asset rollbackTo, RealmResults<Asset> current, Realm r) {
        Collections.swap(offlineData.getAssetList(), firstIdx, secondIdx);
        rollbackTo.setTemporary(false);

        current.e();

        r.a1(offlineData);
    }

    /**
     * bindCheckState runs after the uncheck and re-derives the box from the stored flag. A flag
     * that still matches an activity code turns the box back on.
     */
    private void onNoFlag(AssetStatusItemBinding binding, Asset rollbackAsset, Asset selected, DialogInterface dialog1, int which) {
        binding.checkboxSelect.setChecked(false);
        bindCheckState(rollbackAsset, binding);

        if (statusListener != null) {
            statusListener.onAssetSelected(selected);
        }
        dialog1.dismiss();
    }

    /**
     * In TTC mode nothing happens unless statusListener is set. This keeps the action to adapters
     * built with the first constructor, even though this path itself uses only activityListener
     * and triggerHost.
     */
    private void onYesTriggered(AssetStatusItemBinding binding, byte trigger, Asset selected, DialogInterface dialog, int which) {
        if (ttcTicket) {
            if (statusListener != null) {
                binding.checkboxSelect.setChecked(false);
                activityListener.onAssetIndex(0);
                triggerHost.onTrigger(trigger, selected);
                dialog.dismiss();
            }
        } else {
            binding.checkboxSelect.setChecked(false);
            activityListener.onAssetIndex(0);
            triggerHost.onTrigger(trigger, selected);
            dialog.dismiss();
        }
    }

    private void onRejectAsset(Asset asset, DialogInterface dialog, int which) {
        realmHelper.getRealm().v0(r -> {
            applyFlagMissing(asset, r);
        });

        if (statusListener != null) {
            statusListener.onAssetSelected(asset);
        }
    }

    private void saveCheckedState(Asset asset, boolean isChecked, Realm r) {
        applyFlag(asset, isChecked, null);
    }

    private void discardAsset(Asset asset) {
        realmHelper.getRealm().v0(r -> {
            markSynchronizedAndClearFlag(asset, r);
        });

        if (statusListener != null) {
            statusListener.onAssetSelected(asset);
        }
    }

    private void markSynchronizedAndClearFlag(Asset asset, Realm r) {
        asset.setSynchronized(true);
        asset.setFlag("NONE");
    }

    /**
     * The user unchecked the row and then backed out, so the box is restored to checked without
     * changing the flag.
     */
    private void checkFlagOnCancel(AssetStatusItemBinding binding, DialogInterface dialog, int which) {

        binding.checkboxSelect.setChecked(true);
        dialog.dismiss();
    }

    /**
     * The title and message are fixed strings rather than resources. No keeps the box checked, and
     * Yes runs rollbackAsset and then unchecks the row.
     */
    private void showRollbackDialog(Asset rollbackAsset, AssetStatusItemBinding binding) {

        new AlertDialog.Builder(context).setTitle("Asset Rollback").setMessage("Apa Anda yakin ingin mengembalikan asset sebelumnya ?").setCancelable(false)
                .setNegativeButton(StringResourceIds.alert_button_no, (dialog1, which) -> onRollbackNo(binding, dialog1, which))
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> onRollbackYes(rollbackAsset, binding, dialog, which)).create().show();
    }

    private void onRollbackNo(AssetStatusItemBinding binding, DialogInterface dialog1, int which) {
        binding.checkboxSelect.setChecked(true);
        dialog1.dismiss();
    }

    private void onRollbackYes(Asset rollbackAsset, AssetStatusItemBinding binding, DialogInterface dialog, int which) {

        rollbackAsset(rollbackAsset);

        binding.checkboxSelect.setChecked(false);

        dialog.dismiss();
    }

    /**
     * A known code is written before the dialog opens, so the flag is already set whichever button
     * is pressed. No then keeps or clears it by photo completeness, and Yes resets the host index
     * and sends trigger 106.
     */
    private void showFlagConfirm(String msg, Asset selected, Asset rollbackAsset, AssetStatusItemBinding binding, String code) {

        if (code != null) {

            realmHelper.getRealm().v0(realm -> {

                setAssetFlag(rollbackAsset, code, realm);
            });

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(StringResourceIds.alert_title_information).setMessage(msg).setCancelable(false)
                .setNegativeButton(StringResourceIds.alert_button_no, (dialog1, which) -> {
                            handleFlagDeclined(selected, code, binding, rollbackAsset, dialog1, which);
                        }
                )
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> onConfirmFlagAction(rollbackAsset, dialog, which)).create().show();
    }

    private void setAssetFlag(Asset rollbackAsset, String code, Realm realm) {
        rollbackAsset.setFlag(code);
    }

    private void onConfirmFlagAction(Asset rollbackAsset, DialogInterface dialog, int which) {
        activityListener.onAssetIndex(0);
        triggerHost.onTrigger((byte) 106, rollbackAsset);
        dialog.dismiss();
    }

    /**
     * The v argument decides whether cancel also unchecks the row, and the only caller passes
     * false. The chosen code starts as the first activity code and changes with each list pick.
     */
    private void showActivityTypeDialog(Asset rollbackAsset, Asset selected, AssetStatusItemBinding binding, boolean v, List<AssetActivityType> activities) {

        final String msg = context.getString(StringResourceIds.text_message_photo_validation);

        DialogAssetDisposeTypeBinding dialogBinding = DialogAssetDisposeTypeBinding.inflate(inflater);

        String defaultDispCode = getDefaultActivityCode(selected);
        AtomicReference<String> selectedDisposition = new AtomicReference<>(defaultDispCode);

        if (activities != null) {
            ArrayAdapter<AssetActivityType> typeAdapter = new ArrayAdapter<>(context, LayoutIds.spinner_layout_cluster_dropdown_item, activities);
            dialogBinding.activityType.setAdapter(typeAdapter);

            dialogBinding.activityType.setOnClickListener(vv -> showActivityDropDown(dialogBinding, vv));

            dialogBinding.activityType.setOnItemClickListener((parent, vvv, position, id) -> onActivityTypeSelected(selectedDisposition, activities, parent, vvv, position, id));
        }

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(context.getString(StringResourceIds.text_select_activity_type))
                .setView(dialogBinding.getRoot())
                .setNegativeButton(StringResourceIds.alert_button_cancel, (dialog, which) -> {
                    if (!v)
                        binding.checkboxSelect.setChecked(false);
                    dialog.dismiss();
                })
                .setPositiveButton(StringIds.text_confirm, (dialog, which) -> {

                    // Installations ignore the picked code and take the same revalidate, TTC or
                    // trigger-106 path as a direct checkbox tap. Other sub types pass the picked
                    // code to showFlagConfirm. For example, types [A, B] with B picked gives code
                    // B.
                    if (subType.equals("8-INSTALLATION")) {

                        if (selected.isNeedRevalidate()) {
                            String revalidateMsg = context.getString(StringResourceIds.text_this_asset_needs_to_be_completed);
                            showConfirmDialog(revalidateMsg, binding, selected, rollbackAsset, (byte) 17);
                        } else {
                            if (ttcTicket) {
                                binding.checkboxSelect.setChecked(false);
                                statusListener.onAssetDeleted(rollbackAsset);
                            } else {
                                showConfirmDialog(msg, binding, selected, rollbackAsset, (byte) 106);
                            }
                        }

                    } else {
                        showFlagConfirm(msg, selected, rollbackAsset, binding, selectedDisposition.get());
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * position indexes the same list handed to the ArrayAdapter, so the stored code matches the
     * row that was tapped.
     */
    private static void onActivityTypeSelected(AtomicReference<String> selectedDisposition, List<AssetActivityType> activities, AdapterView<?> parent, View vvv, int position, long id) {
        AssetActivityType selectedItem = activities.get(position);
        selectedDisposition.set(selectedItem.getCode());
    }

    /**
     * Opens the suggestion list on a plain tap, so a type can be chosen without typing.
     */
    private static void showActivityDropDown(DialogAssetDisposeTypeBinding dialogBinding, View v) {
        dialogBinding.activityType.showDropDown();
    }

    /**
     * Reads the ticket JSON saved offline and returns its "config" object as a string. It returns
     * null when there is no record or JSON, and when parsing fails or "config" is absent, since
     * getJSONObject then throws and the exception is caught. ticketId must parse as an int.
     */
    private String getTicketConfigJson() {

        TicketOfflineData offlineData = realmHelper.getRealm().h1(TicketOfflineData.class).w("ticketId", Integer.parseInt(ticketId)).D();

        String config = null;

        if (offlineData != null && offlineData.getJsonTicket() != null) {

            try {
                JSONObject jObj = new JSONObject(offlineData.getJsonTicket());
                config = jObj.getJSONObject("config").toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return config;
    }

    private void generateSerialNumber(ActivityVellaRioBinding binding, Asset selected) {

        Context context = binding.getRoot().getContext();

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("part_id", selected.getPartId());

        // Captured before the request, so the empty-serial decision reflects the serial at tap
        // time, not after the response.
        boolean isSerialEmpty = selected.getAssetSerialNumber() == null || TextUtils.isEmpty(selected.getAssetSerialNumber());

        ApiClient.getRequest("asset_generate_sn.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onStart() {
                // called before request is started
                binding.generateSnProgressBar.setVisibility(View.VISIBLE);
                binding.generateSnImage.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only a "result" field is used. It fills the visible field and is saved through
                // updateSerialNumber. Parse errors are swallowed, leaving the serial unchanged.
                String result = new String(responseBody);
                JSONObject jobj = ResponseParser.parseResponse(binding.getRoot().getContext(), result);

                if (jobj != null) {
                    try {
                        if (jobj.has("result")) {
                            String serialNumber = jobj.getString("result");
                            binding.serialNumberEditText.setText(serialNumber);
                            updateSerialNumber(selected, serialNumber, isSerialEmpty);
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFinish() {
                // called when the request has finished
                binding.generateSnProgressBar.setVisibility(View.GONE);
                binding.generateSnImage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each of these openers first requires a connection. It then prefers selectionListener and
     * otherwise uses activityListener, with true for near, false for far, and "ASSET" for existing
     * photos or "ACTIVITY" for activity photos.
     */
    private void onOpenFarPhoto(Asset asset, View view) {

        if (!checkInternetConnection())
            return;

        if (selectionListener != null) {
            selectionListener.onAssetClicked(asset, false, "ASSET", false);
        } else if (activityListener != null) {
            activityListener.onAssetUpdated(asset, false, "ASSET", false);
        }
    }

    private void onOpenNearPhoto(Asset asset, View view) {

        if (!checkInternetConnection())
            return;

        if (selectionListener != null) {
            selectionListener.onAssetClicked(asset, true, "ASSET", false);
        } else if (activityListener != null) {
            activityListener.onAssetUpdated(asset, true, "ASSET", false);
        }
    }

    private void onNearActivityClick(Asset asset, View view) {

        if (!checkInternetConnection())
            return;

        if (selectionListener != null) {
            selectionListener.onAssetClicked(asset, true, "ACTIVITY", false);
        } else if (activityListener != null) {
            activityListener.onAssetUpdated(asset, true, "ACTIVITY", false);
        }
    }

    private void onNearPlaceholderClick(Asset asset, View view) {

        if (!checkInternetConnection())
            return;

        if (selectionListener != null) {
            selectionListener.onAssetClicked(asset, true, "ACTIVITY", false);
        } else if (activityListener != null) {
            activityListener.onAssetUpdated(asset, true, "ACTIVITY", false);
        }
    }

    private void onFarPlaceholderClick(Asset asset, View view) {

        if (!checkInternetConnection())
            return;

        if (selectionListener != null) {
            selectionListener.onAssetClicked(asset, false, "ACTIVITY", false);
        } else if (activityListener != null) {
            activityListener.onAssetUpdated(asset, false, "ACTIVITY", false);
        }
    }

    private void onFarActivityClick(Asset asset, View view) {

        if (!checkInternetConnection())
            return;

        if (selectionListener != null) {
            selectionListener.onAssetClicked(asset, false, "ACTIVITY", false);
        } else if (activityListener != null) {
            activityListener.onAssetUpdated(asset, false, "ACTIVITY", false);
        }

    }

    /**
     * setSynchronized(true) is applied to the result of the realm's L before the v0 write that
     * assigns the owner. The refresh then redraws the owner text and checkbox.
     */
    private void setOwnerAndSave(Asset asset, Company shell) {
        Asset realmAsset = realmHelper.getRealm().L(asset);
        realmAsset.setSynchronized(true);
        realmHelper.getRealm().v0(r -> {
            assignOwner(realmAsset, shell, r);
        });
        notifyDataSetChanged();
    }

    private static void assignOwner(Asset realmAsset, Company shell, Realm realm) {
        realmAsset.setOwner(shell);
        realm.a1(realmAsset);
    }

    /**
     * The generate, scan and container parts of the shared form are hidden, leaving a plain
     * editable field prefilled with the current serial. isSerialValid starts false, so Yes is
     * refused until the validator reports a valid value.
     */
    private void showSerialNumberDialog(Asset asset) {

        final AtomicBoolean isSerialValid = new AtomicBoolean();

        GeneratableFieldFormBinding formBinding = GeneratableFieldFormBinding.inflate(
                ((AppCompatActivity) context).getLayoutInflater(), null, false
        );

        formBinding.editText.setEnabled(true);
        formBinding.getRoot().setPadding(DeviceUtils.dpToPx(context, 24), 0, DeviceUtils.dpToPx(context, 24), 0);
        formBinding.container.setVisibility(View.GONE);
        formBinding.scanImage.setVisibility(View.GONE);
        formBinding.generateImage.setVisibility(View.GONE);
        formBinding.editText.setText(asset.getAssetSerialNumber());

        boolean isSerialNumberEmpty = asset.getAssetSerialNumber() == null || TextUtils.isEmpty(asset.getAssetSerialNumber());

        formBinding.hintText.setVisibility(View.VISIBLE);

        String ticketConfig = getTicketConfigJson();

        // bindSnValidation reports each check through the callback, which updates the hint and the
        // shared AtomicBoolean that the Yes button reads.
        PhysicalAssetUtils.bindSnValidation(formBinding.editText, ticketConfig, isValid -> validateSerialNumber(formBinding, isSerialValid, isValid));

        AlertDialog serialNumberDialog = new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.text_title_edit_serial_number)
                .setView(formBinding.getRoot())
                .setCancelable(false)
                .setNegativeButton(StringResourceIds.alert_button_no, null)
                .setPositiveButton(StringResourceIds.alert_button_yes, null)
                .create();

        // Both buttons are created with null listeners and rewired once the dialog is shown.
        // getButton returns them only after show, and a listener set directly on the button stops
        // Yes from closing the dialog when the serial is invalid.
        serialNumberDialog.setOnShowListener(dialogInterface ->
                setupSerialDialogButtons(serialNumberDialog, isSerialValid, asset, formBinding, isSerialNumberEmpty, dialogInterface)
        );
        serialNumberDialog.show();
    }

    private void setupSerialDialogButtons(AlertDialog serialNumberDialog, AtomicBoolean isSerialValid, Asset asset, GeneratableFieldFormBinding formBinding, boolean isSerialNumberEmpty, DialogInterface serialDialogInterface) {

        Button button = serialNumberDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        button.setOnClickListener((View v) -> onSerialNumberConfirm(isSerialValid, asset, formBinding, isSerialNumberEmpty, serialNumberDialog, v));

        Button negativeButton = serialNumberDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener((View v) -> dismissDialog(serialNumberDialog, v));
    }

    private static void dismissDialog(AlertDialog serialNumberDialog, View v) {
        serialNumberDialog.dismiss();
    }

    /**
     * A valid serial is saved through updateSerialNumber with the emptiness captured when the
     * dialog opened. An invalid one only shows a toast and leaves the dialog open.
     */
    private void onSerialNumberConfirm(AtomicBoolean isSerialValid, Asset asset, GeneratableFieldFormBinding formBinding, boolean isSerialNumberEmpty, AlertDialog serialNumberDialog, View v) {
        if (isSerialValid.get()) {
            String serialNumber = formBinding.editText.getText().toString();
            updateSerialNumber(asset, serialNumber, isSerialNumberEmpty);
            serialNumberDialog.dismiss();
        } else {

            Toast.makeText(context, context.getResources().getString(StringResourceIds.text_serial_number_invalid_alert), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns Unit because the validation callback is a Kotlin function type. An invalid value
     * shows a red hint and a valid one shows the confirmation text in the standard tab-indicator
     * colour.
     */
    private Unit validateSerialNumber(GeneratableFieldFormBinding formBinding, AtomicBoolean isSerialValid, Boolean isValid) {
        if (!isValid) {
            String invalidText = "* " + context.getString(StringResourceIds.activity_physical_check_input_valid_sn);
            formBinding.hintText.setText(invalidText);
            formBinding.hintText.setTextColor(ContextCompat.getColor(context, ColorIds.red_500));
        } else {
            formBinding.hintText.setText(StringResourceIds.text_serial_number_valid);
            formBinding.hintText.setTextColor(ContextCompat.getColor(context, android.R.color.tab_indicator_text));
        }
        isSerialValid.set(isValid);
        return Unit.INSTANCE;
    }

    /**
     * The host's getAssetCount chooses the slot: 1 stores the near photo, and 2 stores the far
     * photo and marks the asset checked through applyFlag. Any other value only ensures a photo
     * record exists.
     */
    private void applyPhotoResult(Asset asset, String photoPath, Realm realm) {
        AssetPhoto assetPhoto = asset.getAssetPhoto();
        if (assetPhoto == null) {
            assetPhoto = realm.f0(AssetPhoto.class);
            asset.setAssetPhoto(assetPhoto);
        }
        int index = activityListener.getAssetCount();
        switch (index) {
            case 1:
                assetPhoto.setNear(photoPath);
                break;
            case 2:
                assetPhoto.setFar(photoPath);
                applyFlag(asset, true, null);
                break;
        }
    }

    /**
     * Only CyreTor (per asset) and AssetWarehouseTransit (per host) supply types. Any other
     * host gets an empty list, never null.
     */
    private List<AssetActivityType> getActivityTypes(Asset asset) {
        List<AssetActivityType> activities = null;

        if (triggerHost.getActivity() instanceof CyreTor)
            activities = ((CyreTor) triggerHost.getActivity()).getActivityTypeList(asset);
        else if (triggerHost.getActivity() instanceof AssetWarehouseTransit)
            activities = ((AssetWarehouseTransit) triggerHost.getActivity()).getActivityTypes();

        return activities == null ? new ArrayList<>() : activities;
    }

    /**
     * Returns the first activity code. For example, CyreTor types [X, Y] give X, and no types with
     * sub type 17-DISPOSAL give TO_DISPOSE through getDefaultFlag.
     */
    private String getDefaultActivityCode(Asset asset) {
        List<String> codes = getActivityCodes(asset);
        return codes.isEmpty() ? "NONE" : codes.get(0);
    }

    /**
     * The sub type's default flag is added only when the host supplies no types, so callers always
     * see at least one code.
     */
    private List<String> getActivityCodes(Asset asset) {
        List<String> codes = CollectionsKt.map(getActivityTypes(asset), AssetActivityType::getCode);
        if (codes.isEmpty()) {
            codes.add(getDefaultFlag());
        }
        return codes;
    }

    /**
     * The comparison runs against the default activity code, so a disposal flagged with that
     * default is treated like an unflagged one and keeps the normal checkbox.
     */
    private int getDisposalVisibility(Asset asset) {
        return subType.equals("17-DISPOSAL") && asset.getFlag() != null && !asset.getFlag().equals("NONE") && !asset.getFlag().equals(getDefaultActivityCode(asset)) ? View.VISIBLE : View.GONE;
    }

    /**
     * Only an CyreTor host supplies names. Passing a null asset asks for its types without
     * an asset.
     */
    private String filterActivityTypes(String flag) {

        CyreTor ass = null;

        if (triggerHost.getActivity() instanceof CyreTor)
            ass = (CyreTor) triggerHost.getActivity();

        List<AssetActivityType> activities = ass != null ? ass.getActivityTypeList(null) : new ArrayList<>();

        return FilterUtils.findActivityTypeName(activities, flag);
    }

    /**
     * The flag must be non-null, since equals is called on it. The row is selectable when the flag
     * is NONE or the default code, so an asset carrying another activity code hides its checkbox.
     */
    private int getRowVisibility(Asset asset) {
        List<String> codes = getActivityCodes(asset);
        return (asset.getFlag().equals("NONE") || codes.isEmpty() || getDefaultActivityCode(asset).equals(asset.getFlag())) ?
                View.VISIBLE : View.GONE;
    }

    private String getDefaultFlag() {
        return defaultFlagOf(subType);
    }

    /** The flag of a ticket sub type; NONE for other sub types. */
    public static String defaultFlagOf(String subType) {
        // These values match the checked flags in applyFlag's switch, except that 17-DISPOSAL in
        // applyFlag may keep a prior non-default flag instead of TO_DISPOSE.
        switch (subType) {
            case "14-TROUBLESHOOT":
                return "TO_TROUBLESHOOT";
            case "19-ASSETTRADEIN":
                return "TO_TRADEIN";
            case "6-REPLACE":
                return "TO_REPLACE";
            case "3-DISMANTLE":
            case "15-DISMANTLETENANT":
                return "TO_DISMANTLE";
            case "8-INSTALLATION":
                return "TO_INSTALL";
            case "12-ASSETLOST":
                return "AS_LOST";
            case "10-ASSETSTORE":
                return "TO_STORE";
            case "17-DISPOSAL":
                return "TO_DISPOSE";
            case "11-ASSETTAKE":
                return "TO_TAKE";
            default:
                return "NONE";
        }
    }

    /**
     * Calls equals on the code, so a null asset flag simply does not match. The code itself must
     * be non-null.
     */
    private static Boolean matchesFlag(Asset asset, String code) {
        return code.equals(asset.getFlag());
    }

    /**
     * The box is checked when the flag equals any activity code. A pending rollback forces it
     * checked and runs applyFlagActive through v0, which keeps an existing flag. The completion
     * badge appears only when the flag is the default code: green for complete, red for
     * incomplete.
     */
    private void bindCheckState(Asset asset, AssetStatusItemBinding binding) {

        String defaultFlag = getDefaultActivityCode(asset);
        String activeFlag = getActiveFlag();
        String missingFlag = getMissingFlag();
        List<String> flags = getActivityCodes(asset);
        boolean checked = CollectionsKt.any(flags,
                code -> matchesFlag(asset, code)
        );
        binding.checkboxSelect.setChecked(checked);

        boolean completed = asset.isCompleted(subType);

        if (asset.getFlagAssetIdRollback() != null) {
            binding.checkboxSelect.setChecked(true);
            realmHelper.getRealm().v0(r -> applyFlagActive(asset, r));
        }

        if (asset.getFlag().equals(defaultFlag)) {
            binding.containerCompletionStatus.setVisibility(View.VISIBLE);
            binding.containerCompletionStatus.setCardBackgroundColor(completed ?
                    ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), ColorIds.ineom_color_base_forest4))
                    : ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), ColorIds.ineom_color_base_red4)));
            binding.textCompletionStatus.setText(completed ? StringResourceIds.text_complete : StringResourceIds.text_incomplete);
        } else {
            binding.containerCompletionStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the sub type's "_AS_ACTIVE" flag, or "" for sub types not listed, such as
     * 10-ASSETSTORE and 11-ASSETTAKE.
     */
    private String getActiveFlag() {
        switch (subType) {
            case "14-TROUBLESHOOT":
                return "TO_TROUBLESHOOT_AS_ACTIVE";
            case "3-DISMANTLE":
            case "15-DISMANTLETENANT":
                return "TO_DISMANTLE_AS_ACTIVE";
            case "8-INSTALLATION":
                return "TO_INSTALL_AS_ACTIVE";
            case "19-ASSETTRADEIN":
                return "TO_TRADEIN_AS_ACTIVE";
            case "12-ASSETLOST":
                return "AS_LOST_AS_ACTIVE";
            case "6-REPLACE":
                return "TO_REPLACE_AS_ACTIVE";
            case "17-DISPOSAL":
                return "TO_DISPOSE_AS_ACTIVE";
            default:
                return "";
        }
    }

    /**
     * Same mapping as getActiveFlag with an "_AS_MISSING" suffix, and "" for sub types not listed.
     */
    private String getMissingFlag() {
        switch (subType) {
            case "14-TROUBLESHOOT":
                return "TO_TROUBLESHOOT_AS_MISSING";
            case "3-DISMANTLE":
            case "15-DISMANTLETENANT":
                return "TO_DISMANTLE_AS_MISSING";
            case "8-INSTALLATION":
                return "TO_INSTALL_AS_MISSING";
            case "19-ASSETTRADEIN":
                return "TO_TRADEIN_AS_MISSING";
            case "12-ASSETLOST":
                return "AS_LOST_AS_MISSING";
            case "6-REPLACE":
                return "TO_REPLACE_AS_MISSING";
            case "17-DISPOSAL":
                return "TO_DISPOSE_AS_MISSING";
            default:
                return "";
        }
    }

    /**
     * Highlights only the first case-insensitive occurrence. For example, label "Rack Unit" with
     * text "unit" gives start 5 and end 9, which the clamp keeps at the label length of 9.
     */
    private void highlightMatch(TextView textView, String text) {
        if (textView != null) {
            String labelTxt = textView.getText().toString();

            int startIndexOfSearch = labelTxt.toLowerCase().indexOf(text.toLowerCase());

            if (startIndexOfSearch >= 0) {

                // highlight the color of the characters
                int endIndexOfSearch = startIndexOfSearch + text.length();

                if (endIndexOfSearch > (labelTxt.length() - 1))
                    endIndexOfSearch = labelTxt.length();

                // Two spans cover the same range: bold-italic black text and a yellow background.
                // Both are exclusive at each end, so text typed next to the range stays unstyled.
                Spannable spannableString = new SpannableString(labelTxt);


                // for changing the text appearance
                TextAppearanceSpan tas = new TextAppearanceSpan(null, Typeface.BOLD_ITALIC,
                        -1, new ColorStateList(
                        new int[][]
                                {
                                        new int[]{}
                                },
                        new int[]
                                {
                                        Color.BLACK
                                }
                ), null);
                spannableString.setSpan(tas, startIndexOfSearch,
                        endIndexOfSearch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // for changing only the background color
                BackgroundColorSpan bcs = new BackgroundColorSpan(Color.YELLOW);
                spannableString.setSpan(bcs, startIndexOfSearch, endIndexOfSearch,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }
    }
}
