/*
 * Runs a step-by-step part picker for physical assets, plus the dialogs that add a part to a
 * ticket or look up an asset by barcode. onCreate reads the fragment arguments and asks the
 * subclass for its stages. It then builds one PartManager.PartListAdapter per stage, keyed by
 * stage index. selectedIndex decides which adapter the list, filter and empty-state calls act on;
 * back presses lower it until it drops below zero, and then the host is told loading is complete.
 * Adding a part goes through showConfirmDialog, createAddPartView, validateForm and
 * submitAddAsset, which either sends the form to the server or, for offline tickets, finds the
 * part in Realm and hands it to the host. A barcode search fetches asset detail from the server
 * and shows either an editable detail dialog with near and far photos or a read-only QR dialog.
 */
package id.mit.ineom.m.android.fragment.cymelio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.mobile.android.util.TextUtils2;

import ui.VellaRioAdapter;
import app.ui.binding2.ActivityAssetListDialogFilterResultBinding;
import app.ui.binding2.SearchAssetByBarcodeBinding;
import app.callbacks3.AssetPositionCallbacks;
import app.callbacks3.ListItemCallbacks;
import app.callbacks3.ViewContextCallbacks;
import res.StringIds;

import id.mit.ineom.m.android.PartManager;
import id.mit.ineom.m.android.PhotoGallery;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.ListItemImpl;
import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.model.PhysicalAsset;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.RequiredFieldHelper;
import id.mit.ineom.mobile.android.util.SearchableListDialog;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TicketPickerHelper;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.Objects;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Abstract base whose subclasses supply the Gson setup, the stage list and the empty-state,
 * manager-reset and filter-count hooks. It must be given an arguments Bundle, because onCreate
 * calls requireArguments, which throws IllegalStateException when none was set.
 */
public abstract class PhysicalAssetFragment extends Fragment implements ListItemCallbacks {
    /**
     * Stage adapters keyed 0 to n-1 by stage index, filled once in onCreate and never resized. An
     * index outside that range finds no adapter. Several callers wrap the lookup in
     * Objects.requireNonNull so that such an index fails at once with a NullPointerException.
     */
    private final Map<Integer, PartManager.PartListAdapter> partManagers = new LinkedHashMap<>();
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is created. Its callback forwards scan contents to whatever inputCallback is
     * set when the result arrives.
     */
    private final ActivityResultLauncher<Intent> resultLauncher;
    private StageAdapter stageAdapter;
    private TicketPickerHelper dataLoader;
    private Ticket ticket;
    private AssetPositionCallbacks host;
    /**
     * Index of the stage being shown. goBackStage sets it to -1 from the first stage, and that
     * value marks the wizard as finished. setSelectedStage skips the adapter refresh for negative
     * values.
     */
    private int selectedIndex = 0;
    protected RealmHelper realmHelper;
    /**
     * Replaced from the "mode" argument. In ADD_ASSET_AFTER_SCAN mode an editable VellaRio host
     * also gets assetIdRef sent with the add request.
     */
    protected Mode mode = Mode.DEFAULT;
    /**
     * Read from "owner_Selection", default 0, and used by createAddPartView. 0 makes the owned
     * checkbox start checked and lets the user toggle it. 1 checks and locks it and forces the
     * default owner. 2 hides it unchecked and leaves the owner empty until a company is picked.
     */
    private int ownerSelection = 0;
    /**
     * Taken from the siteoperatorasset_id_ref argument and sent back unchanged by
     * buildAddPartParams in ADD_ASSET_AFTER_SCAN mode.
     */
    public String assetIdRef;

    public enum Mode {
        DEFAULT,
        ADD_ASSET_AFTER_SCAN
    }

    /**
     * Chooses the add path in submitAddAsset, a server request when true and a local Realm lookup
     * when false. It is passed inverted to the company and position pickers.
     */
    private boolean isOnlineTicket;
    /**
     * Filled from the asset_physical_group argument. searchAssetDetail builds a local array of the
     * same name and does not assign this field.
     */
    public String[] assetPhysicalGroups;
    private Gson gson;
    /**
     * Parent element from physical_ne_parent; null when the argument is absent. In that case
     * buildAddPartParams sends no NE or location fields.
     */
    private NEPhysical physical;
    /**
     * When true, the add dialog offers an installation position for parts that are not
     * operator-owned.
     */
    private boolean showCondition;
    /**
     * Single slot for the pending scan target. Each scan button sets it just before launching, so
     * a result is written into the field whose scan started most recently.
     */
    private InputCallback inputCallback;
    /**
     * When true, the add dialog shows the barcode block and validateForm and buildAddPartParams
     * take the typed barcode into account.
     */
    private boolean barcodeInputEnabled;

    /**
     * Receives the text of a scan result; createAddPartView binds it to the barcode field's
     * setText.
     */
    private interface InputCallback {
        void onInput(String input);
    }

    PhysicalAssetFragment() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled scans and scans started with no target set are ignored.
                    if (result.getResultCode() == android.app.Activity.RESULT_OK && inputCallback != null) {
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
                        inputCallback.onInput(scanResult.getContents());
                    }
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Host callbacks come from the context only when the activity implements
        // AssetPositionCallbacks. Otherwise setHost must supply them before goBackStage reaches -1
        // or any result is delivered, since those paths call the host directly.
        if (context instanceof AssetPositionCallbacks) {
            this.host = (AssetPositionCallbacks) context;
        }

        // Back press returns to the previous stage
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBackStage();
            }
        };
        // The fragment is given as lifecycle owner, so the callback stops intercepting once the
        // fragment is destroyed. While it is registered and enabled, back presses walk the stages
        // instead of running the activity's default back handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    protected void setInputCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    /**
     * Returns the parent element from the arguments, or null when none was passed.
     */
    public NEPhysical getPhysical2() {
        return physical;
    }

    /**
     * Called back by the stage adapters, which onCreate builds with this fragment as their
     * ListItemCallbacks. It refreshes the current stage, whichever adapter finished loading.
     */
    @Override
    public void onListItemsLoaded(List<ListItemImpl> items) {
        refreshStage(selectedIndex);
    }

    /**
     * Reports empty when the stage's adapter holds no items: an adapter with 0 items gives
     * onEmptyStateChanged(true), one with 3 gives false. It then repaints the step indicator.
     */
    private void refreshStage(int index) {
        PartManager.PartListAdapter manager = partManagers.get(index);
        Objects.requireNonNull(manager);
        onEmptyStateChanged(manager.getItemCount() < 1);
        updateStageSelection(index);
    }

    /**
     * Receives true when the adapter being refreshed has no items; called from refreshStage on
     * every stage refresh.
     */
    public abstract void onEmptyStateChanged(boolean empty);

    /**
     * Lets the subclass rebind to the adapter through onManagerReset before any reload, reloads
     * when asked, then updates the empty state and indicator for that stage.
     */
    public void refreshPartManager(int index, boolean reload) {
        PartManager.PartListAdapter manager = partManagers.get(index);
        Objects.requireNonNull(manager);
        onManagerReset(manager);
        if (reload) {
            manager.reload();
        }
        refreshStage(index);
    }

    /**
     * Called with the adapter of the stage about to be shown, before it is reloaded.
     */
    public abstract void onManagerReset(PartManager.PartListAdapter manager);

    /**
     * Replaces the stage's items, passing removeCached straight to setItems, optionally refreshes,
     * then updates empty state and indicator.
     */
    public void updatePartList(int index, List<ListItemImpl> items, boolean refresh, boolean removeCached) {
        PartManager.PartListAdapter adapter = partManagers.get(index);
        Objects.requireNonNull(adapter);
        adapter.setItems(items, removeCached);
        if (refresh) {
            adapter.refresh();
        }
        refreshStage(index);
        // When the new list holds exactly one item it is expanded, so its children show without a
        // tap; with 0 or 2 or more items nothing is expanded.
        if (Objects.requireNonNull(partManagers.get(index)).getItems().size() == 1) {
            partManagers.get(index).expandAll();
        }
    }

    /**
     * initGson runs before create so subclasses can add adapters to the shared builder.
     * Stages are built first, then one manager per stage under keys 0 to n-1.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GsonBuilder gsonBuilder = GsonProvider.createDefaultGson();
        initGson(gsonBuilder);
        // The Gson instance is built once here and shared through getGson for the fragment's
        // lifetime.
        gson = gsonBuilder.create();
        realmHelper = new RealmHelper(requireContext());
        Bundle args = requireArguments();

        String ticketId = args.getString("ticket_id");
        String subtype = args.getString("ticket_subtype");
        this.isOnlineTicket = args.getBoolean("is_ticket_online");
        // The key casing must match the caller's exactly; a missing key gives 0, the fully
        // editable owner choice.
        this.ownerSelection = args.getInt("owner_Selection", 0);
        this.showCondition = args.getBoolean("show_condition");
        // A missing key keeps DEFAULT. valueOf throws IllegalArgumentException for a string that
        // is not a Mode constant name, so a bad value fails fragment creation.
        if (args.containsKey("mode")) {
            this.mode = Mode.valueOf(args.getString("mode"));
        }
        this.assetPhysicalGroups = args.getStringArray("asset_physical_group");
        this.assetIdRef = args.getString("siteoperatorasset_id_ref");
        this.physical = args.getParcelable("physical_ne_parent");
        // Barcode entry is off unless the caller turns it on.
        this.barcodeInputEnabled = args.getBoolean("enable_barcode_input", false);

        // The ticket id and subtype may be null when the arguments lack them. getTicketId then
        // returns whatever Ticket holds for a null id.
        this.ticket = new Ticket(ticketId, subtype);
        // The stage list is the only source of the stage count; the adapter loop below depends on
        // its size.
        LinkedList<StageItem> stages = createStages();
        stageAdapter = new StageAdapter(stages, this::onStageClicked);

        // Adapter keys mirror stage positions, so stage i in the indicator and key i in
        // partManagers refer to the same step.
        for (int i = 0; i < stages.size(); i++) {
            partManagers.put(i, new PartManager.PartListAdapter(this));
        }

        // Built after realmHelper because it takes the open Realm. The company and position
        // pickers go through it.
        dataLoader = new TicketPickerHelper(requireActivity(), realmHelper.getRealm(), ticket);
    }

    /**
     * Only earlier steps can be tapped. On stage 2, tapping step 0 or 1 jumps back without
     * reloading, while tapping step 2 or 3 is ignored.
     */
    private void onStageClicked(int position) {
        if (position >= selectedIndex) {
            return; // Do not allow skipping or moving ahead
        }

        setSelectedStage(position, false);
    }


    protected abstract void initGson(GsonBuilder gsonBuilder);

    /**
     * Called once in onCreate; its size fixes how many stages and adapters exist.
     */
    public abstract LinkedList<StageItem> createStages();

    /**
     * Acts on whichever stage is shown; with selectedIndex at -1 it finds no adapter and throws.
     */
    public void updateCurrentList(List<ListItemImpl> items, boolean refresh, boolean removeCached) {
        updatePartList(getSelectedIndex(), items, refresh, removeCached);
    }

    public void setHost(AssetPositionCallbacks host) {
        this.host = host;
    }

    /**
     * From stage 2 this shows stage 1 without reloading. From stage 0 it sets selectedIndex to -1,
     * which setSelectedStage leaves unrefreshed, and the host is told loading is complete.
     */
    protected void goBackStage() {
        setSelectedStage(selectedIndex - 1, false);
        if (selectedIndex < 0) {
            host.onLoadComplete();
        }
    }

    /**
     * The OK listener given to the builder is a placeholder; the working one is attached in the
     * show listener. An AlertDialog's buttons exist only after it is shown, and a listener set
     * directly on a button keeps the dialog open when validation fails.
     */
    protected final void showConfirmDialog(PhysicalAsset.AmountStage<?> stage) {
        View dialogView = createAddPartView(stage);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity())
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setView(dialogView)
                .setNegativeButton(StringResourceIds.lbl_cancel_btn, PhysicalAssetFragment::dismissConfirmDialog)
                .setPositiveButton(StringResourceIds.alert_button_ok, PhysicalAssetFragment::doNothing);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(dialogInterface ->
                bindDialogButtons(dialog, dialogView, stage, dialogInterface)
        );
        dialog.show();
    }

    private static void dismissConfirmDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * Replacing the button listeners removes AlertDialog's automatic dismiss, so each path
     * dismisses on its own. OK dismisses only after a valid form has been submitted; Cancel
     * dismisses at once.
     */
    private void bindDialogButtons(AlertDialog dialog, View dialogView, PhysicalAsset.AmountStage<?> stage, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> onAddClicked(dialogView, stage, di, v));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(v -> dismissOnCancel(di, v));
    }

    private static void dismissOnCancel(DialogInterface dialog, View v) {
        dialog.dismiss();
    }

    private void onAddClicked(View dialogView, PhysicalAsset.AmountStage<?> stage,
                              DialogInterface dialog, View v) {
        // Submission starts before the dialog is dismissed; the dialog view is passed in so the
        // request can read the form fields.
        if (validateForm(dialogView)) {
            submitAddAsset(stage, dialogView);
            dialog.dismiss();
        } else {
            Toast.makeText(getActivity(),
                    StringResourceIds.activity_asset_relocation_please_complete_form,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The owner text must be non-empty. When barcode entry is enabled and generation is unchecked,
     * the barcode field's validate() must pass as well. With ownerSelection 2 and no company
     * picked the owner text is empty, so the form fails until one is chosen.
     */
    protected boolean validateForm(@NonNull View dialogView) {
        TextView ownerText = dialogView.findViewById(ViewIds.activity_physical_check_owner_txt);
        boolean isFormValid = !ownerText.getText().toString().isEmpty();

        if (barcodeInputEnabled) {
            CompoundButton genBar = dialogView.findViewById(ViewIds.activity_physical_check_generate_barcode_check);
            if (!genBar.isChecked()) {
                MaterialEditText barcodeNumberTxt =
                        dialogView.findViewById(ViewIds.activity_physical_check_barcode_number_txt);
                isFormValid = isFormValid && barcodeNumberTxt.validate();
            }
        }

        return isFormValid;
    }


    @NonNull
    protected View createAddPartView(PhysicalAsset.AmountStage<?> stage) {
        // Inflated with no parent because the view is handed to an AlertDialog, which attaches it.
        View dialogView = getLayoutInflater().inflate(LayoutIds.activity_physical_check_search_own_dialog, null);

        // find view
        TextView partNumberTxt = dialogView.findViewById(ViewIds.activity_physical_check_part_number);
        TextView ownerTxt = dialogView.findViewById(ViewIds.activity_physical_check_owner_txt);
        AppCompatCheckBox ownCheck = dialogView.findViewById(ViewIds.activity_physical_check_own_check);
        TextView installTxt = dialogView.findViewById(ViewIds.activity_physical_check_installation_txt);
        View childOwnedCreate = dialogView.findViewById(ViewIds.activity_physical_check_child_owned_create);
        View genSerialContainer = dialogView.findViewById(ViewIds.activity_physical_check_generate_sn_container);
        View installationContainer = dialogView.findViewById(ViewIds.activity_physical_check_installation_container);
        View childInstallationCreate = dialogView.findViewById(ViewIds.activity_physical_check_child_installation_create);
        View editBarcodeContainer = dialogView.findViewById(ViewIds.activity_physical_check_edit_barcode_container);
        View barcodeNumberTxtContainer = dialogView.findViewById(ViewIds.container_barcode_number_text);
        AppCompatCheckBox genBarcodeCheck = dialogView.findViewById(ViewIds.activity_physical_check_generate_barcode_check);
        TextView genBarcodeCheckDesc = dialogView.findViewById(ViewIds.activity_physical_check_generate_barcode_check_desc);
        TextView genBarcodeWarningTxt = dialogView.findViewById(ViewIds.activity_physical_check_generate_barcode_warning_text);
        View barcodeNumberScan = dialogView.findViewById(ViewIds.activity_physical_check_barcode_number_scan);
        MaterialEditText barcodeNumberTxt = dialogView.findViewById(ViewIds.activity_physical_check_barcode_number_txt);


        // config views
        genSerialContainer.setVisibility(View.GONE);
        // For ownerSelection 0 the box starts checked and enabled. For 1 it is checked but
        // disabled and the owner button is hidden. For 2 it is hidden and unchecked. Any other
        // value leaves it unchecked, disabled and visible.
        ownCheck.setChecked(ownerSelection == 0 || ownerSelection == 1);
        ownCheck.setEnabled(ownerSelection == 0);
        ownCheck.setVisibility(ownerSelection == 2 ? View.GONE : View.VISIBLE);
        childOwnedCreate.setVisibility(ownerSelection == 1 ? View.GONE : View.VISIBLE);
        partNumberTxt.setText(stage.getPartName());
        // Cleared first, so every ownerSelection other than 0 and 1 starts with no owner text.
        ownerTxt.setText(null);
        // For 0, an owner already on the stage is kept and its name shown, so reopening the dialog
        // shows the earlier choice. Otherwise the default company is stored on the stage and the
        // default name written into the field.
        if (ownerSelection == 0) {
            if (stage.getCompanyOwner() != null) {
                ownerTxt.setText(stage.getCompanyOwner().getName());
            } else {
                ownerTxt.setText("TELKOMSEL");
                stage.setCompanyOwner(Company.getDefaultCompany());
            }
        } else if (ownerSelection == 1) {
            ownerTxt.setText("TELKOMSEL");
            stage.setCompanyOwner(Company.getDefaultCompany());
        }
        childOwnedCreate.setTag(stage);
        if (ownerSelection == 0) {
            // The Boolean tag gates onOwnerToggled. true means an uncheck came from the user and
            // opens the company picker; pickCompanyOwner sets it to false while it changes the box
            // itself.
            ownCheck.setTag(true);
            ownCheck.setOnCheckedChangeListener((row, isChecked) ->
                    this.onOwnerToggled(stage, ownerTxt, installationContainer, ownCheck, row, isChecked));
        } else {
            // For other selections the box has no listener, so changes made by the picker update
            // nothing else through it.
            ownCheck.setOnCheckedChangeListener(null);
        }
        // The owner button opens the company picker for every ownerSelection, though for 1 it is
        // hidden above.
        childOwnedCreate.setOnClickListener(v -> this.onInstallationClick(stage, ownCheck, ownerTxt, installationContainer, v));

        // An installation position is asked for only when conditions are shown and the part is not
        // operator-owned. onOwnerToggled and the company picker switch this container as ownership
        // changes.
        installationContainer.setVisibility(showCondition && !ownCheck.isChecked() ? View.VISIBLE : View.GONE);
        if (showCondition) {
            childInstallationCreate.setOnClickListener(v -> this.onInstallationSearch(installTxt, v));
        }

        if (barcodeInputEnabled) {
            editBarcodeContainer.setVisibility(View.VISIBLE);
            // Manual barcode entry is offered for a stage value of 1 or less. For a larger amount,
            // say 3, generation is checked and locked, the field is hidden and a warning is shown,
            // so validateForm and buildAddPartParams skip the typed barcode.
            if (stage.getValue() <= 1) {
                genBarcodeCheckDesc.setEnabled(true);
                genBarcodeCheck.setEnabled(true);
                genBarcodeWarningTxt.setVisibility(View.GONE);

                // Checking generation hides the typed-barcode field; validateForm and
                // buildAddPartParams read the same checkbox to decide whether that field counts.
                genBarcodeCheck.setOnCheckedChangeListener((row, isChecked) ->
                        toggleBarcodeField(barcodeNumberTxtContainer, row, isChecked));
                barcodeNumberTxt.setHelperText(getText(StringResourceIds.text_enter_barcode_number));
                RequiredFieldHelper.setRequired(barcodeNumberTxt, true);
                // A scan result is written straight into this dialog's barcode field.
                InputCallback callback = barcodeNumberTxt::setText;
                barcodeNumberScan.setOnClickListener(view -> this.onScanBarcode(callback, view));
            } else {
                barcodeNumberTxtContainer.setVisibility(View.GONE);
                genBarcodeCheckDesc.setEnabled(false);
                genBarcodeCheck.setEnabled(false);
                genBarcodeCheck.setChecked(true);
                genBarcodeWarningTxt.setVisibility(View.VISIBLE);
            }
        } else {
            editBarcodeContainer.setVisibility(View.GONE);
        }

        return dialogView;
    }

    private static void toggleBarcodeField(View container, CompoundButton v, boolean isChecked) {
        container.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * Checking the box restores the default company and hides the installation container.
     * Unchecking opens the company picker only when the tag is true, so a user's uncheck leads to
     * a company choice while unchecks made by the picker itself do not reopen it.
     */
    private void onOwnerToggled(@NonNull PhysicalAsset.AmountStage<?> stage,
                                @NonNull TextView ownerTxt,
                                @NonNull View installationContainer,
                                @NonNull AppCompatCheckBox ownCheck,
                                @NonNull CompoundButton buttonView,
                                boolean isChecked) {

        if (isChecked) {
            // Set default company
            stage.setCompanyOwner(Company.getDefaultCompany());
            ownerTxt.setText("TELKOMSEL");
            installationContainer.setVisibility(View.GONE);

        } else if ((Boolean) ownCheck.getTag()) {
            // Show company selection
            pickCompanyOwner(stage, ownCheck, ownerTxt, installationContainer);
        }
    }

    /**
     * Opens the same company picker that a user uncheck opens; the clicked view is not used.
     */
    private void onInstallationClick(@NonNull PhysicalAsset.AmountStage<?> stage,
                                     @NonNull AppCompatCheckBox ownCheck,
                                     @NonNull TextView ownerTxt,
                                     @NonNull View installationContainer,
                                     View v) {
        pickCompanyOwner(stage, ownCheck, ownerTxt, installationContainer);
    }

    /**
     * Opens the position picker, which writes the choice into the installation label.
     */
    private void onInstallationSearch(@NonNull TextView installTxt, View v) {
        loadAssetPositionInto(installTxt);
    }

    /**
     * Stores the target before launching so that the result callback registered in the constructor
     * knows where to write. The intent is built by IntentIntegrator but launched through
     * resultLauncher.
     */
    private void onScanBarcode(@NonNull InputCallback barcodeNumberTxt, View v) {
        setInputCallback(barcodeNumberTxt);
        IntentIntegrator builder = new IntentIntegrator(requireActivity());
        builder.setRequestCode(1051);
        resultLauncher.launch(builder.createScanIntent());
    }

    private void showInfoAlert(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(StringResourceIds.alert_button_ok, PhysicalAssetFragment::dismissInfoDialog)
                .create()
                .show();
    }

    private static void dismissInfoDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * parent is the installation container. The picker gets true for offline tickets and false for
     * online ones.
     */
    private void pickCompanyOwner(@NonNull PhysicalAsset.AmountStage<?> stage,
                                  @NonNull AppCompatCheckBox checkOwner,
                                  @NonNull TextView companyOwnerTxt,
                                  @NonNull View parent) {
        SearchableListDialog.OnItemSelectedListener<Company> selectionListener = new SearchableListDialog.OnItemSelectedListener<Company>() {
            @Override
            public void onItemSelected(Company selectedItem) {
                // Picking the company whose title equals the default name, ignoring case, counts
                // as owned: the default company is stored, the box checked and the installation
                // container hidden. Any other company is stored as picked, the box unchecked and
                // the container shown.
                if (selectedItem.getTitle().equalsIgnoreCase("TELKOMSEL")) {
                    stage.setCompanyOwner(Company.getDefaultCompany());
                    // With the tag false, the unchecked branch of onOwnerToggled does nothing, so
                    // the programmatic uncheck below cannot reopen this picker.
                    checkOwner.setTag(false);
                    checkOwner.setChecked(true);
                    parent.setVisibility(View.GONE);
                } else {
                    stage.setCompanyOwner(selectedItem);
                    checkOwner.setTag(false);
                    checkOwner.setChecked(false);
                    parent.setVisibility(View.VISIBLE);
                }
                // The tag goes back to true so that a later user uncheck opens the picker again.
                // The owner text is taken from the stage, which now holds the company just stored.
                checkOwner.setTag(true);
                companyOwnerTxt.setText(stage.getCompanyOwner().getName());
            }

            @Override
            public void onCancel() {
                // Puts the checkbox back to whether the stage's current owner counts as owned.
                checkOwner.setChecked(Company.isOwned(stage.getCompanyOwner()));
            }
        };

        dataLoader.showCompanyPicker(!isOnlineTicket, selectionListener);
    }

    /**
     * The chosen AssetPosition is kept as the label's tag, and buildAddPartParams and the offline
     * branch of submitAddAsset read it back from there. A cancelled pick leaves any earlier
     * choice, or null, in place.
     */
    private void loadAssetPositionInto(TextView label) {
        SearchableListDialog.OnItemSelectedListener<AssetPosition> listener =
                new SearchableListDialog.OnItemSelectedListener<AssetPosition>() {
                    @Override
                    public void onItemSelected(AssetPosition selectedItem) {
                        label.setTag(selectedItem);
                        label.setText(selectedItem.getName());
                    }

                    @Override
                    public void onCancel() {
                        // No action on cancel
                    }
                };

        // The picker gets true for offline tickets and false for online ones, the same as the
        // company picker.
        dataLoader.showPositionPicker(!isOnlineTicket, listener);
    }



    /**
     * Implemented by onStageClicked; StageAdapter reports the tapped step index through it.
     */
    public interface PositionListener {
        void onPositionChanged(int position);
    }

    /**
     * Highlights every step up to and including selectedIndex: with 4 steps and selectedIndex 2,
     * steps 0 to 2 are selected and step 3 is not. Calls for a stage after the current one are
     * ignored. The whole list is redrawn because the highlight boundary can move by several steps.
     */
    private void updateStageSelection(int stage) {
        if (stage > selectedIndex) {
            return;
        }
        List<StageItem> stages = stageAdapter.getStages();
        for (int i = 0; i < stageAdapter.getItemCount(); i++) {
            stages.get(i).selected = i <= selectedIndex;
        }

        stageAdapter.notifyDataSetChanged();
    }

    /**
     * Throws NullPointerException while selectedIndex is -1 or otherwise has no adapter.
     */
    public PartManager.PartListAdapter getCurrentManager() {
        return Objects.requireNonNull(partManagers.get(getSelectedIndex()));
    }

    /**
     * label is shown as the step title. selected is recomputed by updateStageSelection, so the
     * value given to the constructor holds only until the first stage refresh.
     */
    public static class StageItem {
        String label;
        boolean selected;

        StageItem(String label) {
            this.label = label;
        }

        StageItem(String label, boolean selected) {
            this.label = label;
            this.selected = selected;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * The Search button passes the typed text to searchAssetDetail unchanged, including an empty
     * string; tapping the barcode image starts a scanner instead.
     */
    public void showSearchDialog() {
        SearchAssetByBarcodeBinding binding = SearchAssetByBarcodeBinding.inflate(getLayoutInflater(), null, false);
        ConstraintLayout content = binding.getRoot();
        AlertDialog searchDialog = new AlertDialog.Builder(getActivity())
                .setTitle(StringResourceIds.text_search_asset)
                .setView(content)
                .setCancelable(true)
                .setNegativeButton(StringIds.text_cancel, PhysicalAssetFragment::dismissSearchDialog)
                .setPositiveButton(StringResourceIds.text_action_search,
                        (dialog, which) -> confirmSearch(binding, dialog, which))
                .show();

        binding.imageBarcode.setOnClickListener(view -> showSearchHelp(searchDialog, view));

    }

    /**
     * The scan is started through the activity by IntentIntegrator rather than through
     * resultLauncher, so its result goes to the activity and not to inputCallback. The search
     * dialog is closed right away.
     */
    private void showSearchHelp(AlertDialog searchDialog, View view) {
        IntentIntegrator pickerBuilder = new IntentIntegrator(getActivity());
        pickerBuilder.setRequestCode(14);
        pickerBuilder.initiateScan();
        searchDialog.dismiss();
    }

    private static void dismissSearchDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmSearch(@NonNull SearchAssetByBarcodeBinding binding, DialogInterface dialog, int which) {
        searchAssetDetail(binding.edittextBarcode.getText().toString());
    }

    /**
     * Sends the keyword and ticket id to the asset detail endpoint and reads only the first entry
     * of the returned result array.
     */
    public void searchAssetDetail(String keywords) {

        RequestParams requestParams = ApiClient.buildCommonParams(getActivity());
        requestParams.put("key", keywords);
        requestParams.put("ticket_id", getTicketId());

        ApiClient.getRequest("asset_get_advanced_detail.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // The body is decoded with the platform default charset before parsing.
                String str = new String(responseBody);

                // A null from ResponseParser ends handling here with no dialog at all.
                JSONObject result = ResponseParser.parseResponse(getActivity(), str);
                if (result != null) {
                    try {
                        JSONArray resultArray = result.getJSONArray("result");
                        if (resultArray.length() > 0) {
                            JSONObject objectResult = resultArray.getJSONObject(0);
                            // A missing props object throws JSONException and ends in the error
                            // dialog.
                            JSONObject props = objectResult.getJSONObject("props");

                            String label, barcode, serialNumber, partName, brand, neId, neName, location1, location2, location3, location4, location5, nearPhoto, farPhoto, assetId;

                            // isNull is true for absent keys and for JSON nulls alike. Either
                            // gives "-" for the text fields and null for the photo names and the
                            // asset id; the null photo names later select the red no-photo state.
                            String defaultEmpty = "-";
                            label = !props.isNull("barcode_label") ? props.getString("barcode_label") : defaultEmpty;
                            barcode = !props.isNull("siteoperatorasset_barcodenumber") ? props.getString("siteoperatorasset_barcodenumber") : defaultEmpty;
                            serialNumber = !props.isNull("siteoperatorasset_sn") ? props.getString("siteoperatorasset_sn") : defaultEmpty;
                            partName = !props.isNull("part_name") ? props.getString("part_name") : defaultEmpty;
                            brand = !props.isNull("brand_name") ? props.getString("brand_name") : defaultEmpty;
                            neId = !props.isNull("siteoperatorasset_neid") ? props.getString("siteoperatorasset_neid") : defaultEmpty;
                            neName = !props.isNull("siteoperatorasset_nename") ? props.getString("siteoperatorasset_nename") : defaultEmpty;
                            location1 = !props.isNull("partlocation1_name") ? props.getString("partlocation1_name") : defaultEmpty;
                            location2 = !props.isNull("partlocation2_name") ? props.getString("partlocation2_name") : defaultEmpty;
                            location3 = !props.isNull("partlocation3_name") ? props.getString("partlocation3_name") : defaultEmpty;
                            location4 = !props.isNull("partlocation4_name") ? props.getString("partlocation4_name") : defaultEmpty;
                            location5 = !props.isNull("partlocation5_name") ? props.getString("partlocation5_name") : defaultEmpty;
                            nearPhoto = !props.isNull("siteoperatorasset_picture") ? props.getString("siteoperatorasset_picture") : null;
                            farPhoto = !props.isNull("siteoperatorasset_picturefar") ? props.getString("siteoperatorasset_picturefar") : null;
                            assetId = !props.isNull("siteoperatorasset_id") ? props.getString("siteoperatorasset_id") : null;

                            // Every level is always included, e.g. "Site, Room, -, -, -" when only
                            // the first two locations are named.
                            String location = location1 + ", " + location2 + ", " + location3 + ", " + location4 + ", " + location5;

                            boolean addNew = false;
                            // Only a present value equal to 1 marks the part as new; absent, null
                            // or any other number leaves it false.
                            if (!props.isNull("add_new_part") && props.getInt("add_new_part") == 1) {
                                addNew = true;
                            }

                            JSONArray assetPhysicalGroupArray = null;
                            // The groups are read from the top level of the response, not from the
                            // asset entry, and only their assetphysicalgroup_id values are kept.
                            if(!result.isNull("assetphysicalgroup")) {
                                assetPhysicalGroupArray = result.getJSONArray("assetphysicalgroup");
                            }

                            if (assetPhysicalGroupArray != null) {
                                String[] assetPhysicalGroups = new String[assetPhysicalGroupArray.length()];
                                for (int j = 0; j < assetPhysicalGroupArray.length(); j++) {
                                    JSONObject assetPhysicalGroup = assetPhysicalGroupArray.getJSONObject(j);
                                    assetPhysicalGroups[j] = assetPhysicalGroup.getString("assetphysicalgroup_id");
                                }

                                // Only an editable VellaRio host gets the detailed dialog,
                                // which casts the activity to VellaRio. Every other host gets
                                // the read-only QR dialog.
                                if(getActivity() instanceof VellaRio && ((VellaRio) getActivity()).isEditable()){
                                    showBarcodePartDialog(label, barcode, serialNumber, partName, brand, neId, neName, location, nearPhoto, farPhoto, addNew, assetId, assetPhysicalGroups);
                                }
                                else{
                                    showQrPartDialog(serialNumber, barcode, partName, brand, neId);
                                }

                            } else {
                                if(getActivity() instanceof VellaRio && ((VellaRio) getActivity()).isEditable()){
                                    showBarcodePartDialog(label, barcode, serialNumber, partName, brand, neId, neName, location, nearPhoto, farPhoto, addNew, assetId, null);
                                }
                                else{
                                    showQrPartDialog(serialNumber, barcode, partName, brand, neId);
                                }
                            }
                        } else {
                            // An empty result array means nothing matched the keyword and is
                            // reported with the same error dialog as a parse failure.
                            showAddError();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showAddError();
                    }
                }
            }
        });
    }

    /**
     * Shared failure dialog for searchAssetDetail, used both for an empty result and for a
     * JSONException.
     */
    private void showAddError() {
        AlertDialog confirmDialog = new AlertDialog.Builder(requireActivity())
                .setTitle(StringResourceIds.alert_title_error)
                .setMessage(StringResourceIds.activity_physical_check_failed_adding_part)
                .setPositiveButton(
                        StringResourceIds.alert_button_ok, PhysicalAssetFragment::dismissFailedDialog).create();
        confirmDialog.show();
    }

    private static void dismissFailedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Read-only view for hosts that cannot edit: it shows the barcode as a QR image plus serial,
     * barcode, part name and brand, and OK hands the barcode to the host.
     */
    private void showQrPartDialog(String serialNumber, String barcode, String partName, String brand, String neId) {
        View dialogView = getLayoutInflater().inflate(LayoutIds.layout_dialog_add_part_by_barcode, null);


        ImageView imgQrCode = dialogView.findViewById(id.mit.ineom.m.android.ViewIds.image_qrcode);
        TextView textSn = dialogView.findViewById(id.mit.ineom.m.android.ViewIds.text_sn);
        TextView textBarcode = dialogView.findViewById(id.mit.ineom.m.android.ViewIds.text_barcode);
        TextView textPartName = dialogView.findViewById(id.mit.ineom.m.android.ViewIds.text_part_name);
        TextView textBrand = dialogView.findViewById(id.mit.ineom.m.android.ViewIds.text_brand);

        // The same size is used for width and height, so the QR bitmap is square.
        int dimen = DeviceUtils.toPixels(getActivity(), 650);

        final BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // If encoding fails the method returns before building the dialog, so nothing is
            // shown.
            imgQrCode.setImageBitmap(barcodeEncoder.encodeBitmap(barcode, BarcodeFormat.QR_CODE, dimen, dimen));
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }


        textSn.setText(serialNumber);
        textBarcode.setText(barcode);
        textPartName.setText(partName);
        textBrand.setText(brand);

        new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setTitle(null)
                .setNegativeButton(StringIds.text_cancel, PhysicalAssetFragment::dismissQrDialog)
                .setPositiveButton(resources.StringIds.text_ok,
                        (dialog, which) -> confirmQrPart(barcode, neId, dialog, which))
                .show();
    }

    private static void dismissQrDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Steps back one stage before reporting the barcode. From stage 0 the host therefore gets
     * onLoadComplete first and onSearchResult second, with null and false as the middle arguments.
     */
    private void confirmQrPart(String barcode, String neId, DialogInterface dialog, int which) {
        goBackStage();
        getHostCallbacks().onSearchResult(barcode, null, false, neId);
    }

    /**
     * Reached only from searchAssetDetail when the activity is an editable VellaRio, which is what
     * the later casts to VellaRio depend on.
     */
    private void showBarcodePartDialog(String label,
                                       String barcode,
                                       String serialNumber,
                                       String partName,
                                       String brand,
                                       String neId,
                                       String neName,
                                       String location,
                                       String nearPhoto,
                                       String farPhoto,
                                       boolean addNew,
                                       String assetId,
                                       String[] assetPhysicalGroups) {

        View dialogView = getLayoutInflater().inflate(LayoutIds.layout_dialog_add_part_by_barcode_new, null);

        // Barcode
        ImageView barcodeImg = dialogView.findViewById(ViewIds.image_barcode);
        TextView barcodeLabel = dialogView.findViewById(ViewIds.tvBarcodeLabel);
        TextView barcodeOnLabel = dialogView.findViewById(ViewIds.tvBarcodeOnLabel);

        TextView tvSerialNumber = dialogView.findViewById(ViewIds.tvSerialNumber);
        TextView tvBarcode = dialogView.findViewById(ViewIds.tvBarcode);
        TextView tvPartName = dialogView.findViewById(ViewIds.tvPartName);
        TextView tvBrand = dialogView.findViewById(ViewIds.tvBrand);

        TextView tvNeId = dialogView.findViewById(ViewIds.tvNeId);
        TextView tvNeName = dialogView.findViewById(ViewIds.tvNeName);
        TextView tvLocation = dialogView.findViewById(ViewIds.tvLocation);

        ImageView nearPhotoImg = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo);
        LinearLayout nearPhotoLayout = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo_container);
        LinearLayout nearPhotoMsgLayout = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo_message_layout);
        LinearLayout nearPhotoMsgLayoutChild = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo_message_layout_child);
        ImageView nearPhotoMsgIcon = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo_icon);
        TextView nearPhotoMsgTxt = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo_text);
        ProgressBar nearPhotoProgressbar = dialogView.findViewById(ViewIds.activity_physical_check_child_near_photo_progressbar);

        ImageView farPhotoImg = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo);
        LinearLayout farPhotoLayout = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo_container);
        LinearLayout farPhotoMsgLayout = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo_message_layout);
        LinearLayout farPhotoMsgLayoutChild = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo_message_layout_child);
        ImageView farPhotoMsgIcon = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo_icon);
        TextView farPhotoMsgTxt = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo_text);

        ProgressBar farPhotoProgressbar = dialogView.findViewById(ViewIds.activity_physical_check_child_far_photo_progressbar);


        // do not show partname and brand if add new part
        if (addNew) {
            dialogView.findViewById(ViewIds.tvLabelPartName).setVisibility(View.GONE);
            dialogView.findViewById(ViewIds.tvLabelIconPartName).setVisibility(View.GONE);
            dialogView.findViewById(ViewIds.tvPartName).setVisibility(View.GONE);
            dialogView.findViewById(ViewIds.tvLabelBrand).setVisibility(View.GONE);
            dialogView.findViewById(ViewIds.tvLabelIconBrand).setVisibility(View.GONE);
            dialogView.findViewById(ViewIds.tvBrand).setVisibility(View.GONE);
        }

        // The CODE_128 bitmap is drawn at the same square size as the QR image in
        // showQrPartDialog.
        int dimen = DeviceUtils.toPixels(getActivity(), 650);

        final BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // An encoding failure returns before the dialog is built, so nothing is shown.
            barcodeImg.setImageBitmap(barcodeEncoder.encodeBitmap(barcode, BarcodeFormat.CODE_128, dimen, dimen));
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }

        //set data
        barcodeLabel.setText(label);
        barcodeOnLabel.setText(barcode);
        tvSerialNumber.setText(serialNumber);
        tvBarcode.setText(barcode);
        tvPartName.setText(partName);
        tvBrand.setText(brand);
        tvNeId.setText(neId);
        tvNeName.setText(neName);
        tvLocation.setText(location);


        // Each photo ends in one of four states: no name gives the red no-photo message; a
        // download still running for the barcode gives a spinner; a local file gives a thumbnail
        // that opens the gallery; a name with no file gives the green tap-to-download message.
        if (nearPhoto != null) {
            File nearPhotoFile = new File(StorageDirs.getDefaultAssetDir(getContext()) + "/" + nearPhoto);
            // The request handle is keyed by the barcode plus suffix 0 for the near photo, e.g.
            // "A123_0". A non-null, unfinished handle is treated as a download in progress.
            RequestHandle requestHandle = ((VellaRio) getActivity()).sendAssetRequest(barcode + "_" + 0);
            if (requestHandle != null && !requestHandle.isFinished()) {
                nearPhotoMsgLayout.setVisibility(View.GONE);
                nearPhotoLayout.setVisibility(View.GONE);
                nearPhotoProgressbar.setVisibility(View.VISIBLE);


            } else {
                if (nearPhotoFile.exists()) {
                    nearPhotoMsgLayout.setVisibility(View.GONE);
                    nearPhotoLayout.setVisibility(View.VISIBLE);
                    nearPhotoProgressbar.setVisibility(View.GONE);
                    loadPhoto(nearPhotoFile, nearPhotoImg);
                    // The gallery gets the near photo first and, when named, the far photo second,
                    // and opens at index 0, the near photo.
                    nearPhotoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), PhotoGallery.class);
                            JSONArray photoArray = new JSONArray();
                            try {
                                JSONObject nearPhotosObj = new JSONObject();
                                nearPhotosObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + nearPhoto);
                                photoArray.put(nearPhotosObj);
                                if (farPhoto != null) {
                                    JSONObject farPhotoObj = new JSONObject();
                                    farPhotoObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + farPhoto);
                                    photoArray.put(farPhotoObj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("id", "SitePhoto");
                            intent.putExtra("type", "SitePhoto");
                            intent.putExtra("position", 0);
                            intent.putExtra("list", photoArray.toString());
                            startActivity(intent);
                        }
                    });
                } else {
                    nearPhotoLayout.setVisibility(View.GONE);
                    nearPhotoMsgLayout.setVisibility(View.VISIBLE);
                    nearPhotoProgressbar.setVisibility(View.GONE);
                    nearPhotoMsgLayout.setBackgroundResource(DrawableResources.notification_item_circle_green_base);
                    nearPhotoMsgLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
                    nearPhotoMsgIcon.setImageResource(DrawableResources.ic_done_black);
                    nearPhotoMsgTxt.setText(StringResourceIds.activity_physical_check_tap_to_download);
                    // A tap fetches the near photo through the host; the message stays tappable if
                    // the fetch fails.
                    nearPhotoMsgLayout.setOnClickListener(view -> loadNearPhoto(assetId, barcode, nearPhoto, nearPhotoMsgLayout, nearPhotoLayout, nearPhotoProgressbar, nearPhotoImg, farPhoto, view));
                }
            }
        } else {
            nearPhotoLayout.setVisibility(View.GONE);
            nearPhotoMsgLayout.setVisibility(View.VISIBLE);
            nearPhotoProgressbar.setVisibility(View.GONE);
            nearPhotoMsgLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            nearPhotoMsgLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            nearPhotoMsgIcon.setImageResource(DrawableResources.ic_clear_black);
            nearPhotoMsgTxt.setText(StringResourceIds.activity_physical_check_has_no_near_photo);
        }

        if (farPhoto != null) {
            File farPhotoFile = new File(StorageDirs.getDefaultAssetDir(getContext()) + "/" + farPhoto);
            // Same check as for the near photo with suffix 1, e.g. "A123_1".
            RequestHandle requestHandle = ((VellaRio) getActivity()).sendAssetRequest(barcode + "_" + 1);
            if (requestHandle != null && !requestHandle.isFinished()) {
                farPhotoMsgLayout.setVisibility(View.GONE);
                farPhotoLayout.setVisibility(View.GONE);
                farPhotoProgressbar.setVisibility(View.VISIBLE);
            } else {
                if (farPhotoFile.exists()) {
                    farPhotoMsgLayout.setVisibility(View.GONE);
                    farPhotoLayout.setVisibility(View.VISIBLE);
                    farPhotoProgressbar.setVisibility(View.GONE);
                    loadPhoto(farPhotoFile, farPhotoImg);
                    // The gallery opens at the last index, which is the far photo: 1 when both
                    // names exist, 0 when only the far one does.
                    farPhotoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), PhotoGallery.class);
                            JSONArray photoArray = new JSONArray();
                            try {
                                if (nearPhoto != null) {
                                    JSONObject nearPhotosObj = new JSONObject();
                                    nearPhotosObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + nearPhoto);
                                    photoArray.put(nearPhotosObj);
                                }
                                JSONObject farPhotoObj = new JSONObject();
                                farPhotoObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + farPhoto);
                                photoArray.put(farPhotoObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("id", "SitePhoto");
                            intent.putExtra("type", "SitePhoto");
                            intent.putExtra("position", photoArray.length() - 1);
                            intent.putExtra("list", photoArray.toString());
                            startActivity(intent);
                        }
                    });
                } else {
                    farPhotoLayout.setVisibility(View.GONE);
                    farPhotoMsgLayout.setVisibility(View.VISIBLE);
                    farPhotoProgressbar.setVisibility(View.GONE);
                    farPhotoMsgLayout.setBackgroundResource(DrawableResources.notification_item_circle_green_base);
                    farPhotoMsgLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
                    farPhotoMsgIcon.setImageResource(DrawableResources.ic_done_black);
                    farPhotoMsgTxt.setText(StringResourceIds.activity_physical_check_tap_to_download);
                    // A tap fetches the far photo through the host; the message stays tappable if
                    // the fetch fails.
                    farPhotoMsgLayout.setOnClickListener(view -> loadFarPhoto(assetId, barcode, farPhoto, farPhotoMsgLayout, farPhotoLayout, farPhotoProgressbar, farPhotoImg, nearPhoto, view));
                }
            }
        } else {
            farPhotoLayout.setVisibility(View.GONE);
            farPhotoMsgLayout.setVisibility(View.VISIBLE);
            farPhotoProgressbar.setVisibility(View.GONE);
            farPhotoMsgLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            farPhotoMsgLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            farPhotoMsgIcon.setImageResource(DrawableResources.ic_clear_black);
            farPhotoMsgTxt.setText(StringResourceIds.activity_physical_check_has_no_far_photo);
        }


        new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setTitle(null)
                .setNegativeButton(StringIds.text_cancel, PhysicalAssetFragment::dismissBarcodeDialog)
                .setPositiveButton(resources.StringIds.text_ok,
                        (dialog, which) -> confirmAddPart(addNew, assetPhysicalGroups, assetId, barcode, neId, dialog, which))
                .show();
    }

    private static void dismissBarcodeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * A new part is handed to the host's onPermissionsResult with ADD_ASSET_AFTER_SCAN, the group
     * ids, which may be null, and the asset id. A known part is reported through onSearchResult,
     * like the QR dialog but without stepping back a stage.
     */
    private void confirmAddPart(boolean addNew, String[] assetPhysicalGroups, String assetId, String barcode, String neId, DialogInterface dialog, int which) {
        if(addNew){
            ((VellaRio)getActivity()).onPermissionsResult(Mode.ADD_ASSET_AFTER_SCAN, assetPhysicalGroups, assetId);
        }
        else{
            getHostCallbacks().onSearchResult(barcode, null, false, neId);
        }
    }

    /**
     * Loads a local file as a bitmap at 56 dp through override, skipping Glide's disk cache but
     * allowing its memory cache. Glide.with on the fragment ties the load to the fragment's
     * lifecycle.
     */
    private void loadPhoto(File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .override(DeviceUtils.dpToPx(requireActivity(), 56));

        Glide.with(PhysicalAssetFragment.this)
                .applyDefaultRequestOptions(options)
                .asBitmap()
                .load(file)
                .into(imageView);

    }

    /**
     * Asks the host to fetch the near photo with index 0. On success the green message is swapped
     * for the thumbnail, and a tap opens the gallery exactly as in the local-file case. On failure
     * only a log line is written.
     */
    private void loadNearPhoto(String assetId,
                               String barcode,
                               String nearPhoto,
                               LinearLayout nearPhotoMsgLayout,
                               LinearLayout nearPhotoLayout,
                               ProgressBar nearPhotoProgressbar,
                               ImageView nearPhotoImg,
                               String farPhoto,
                               View view) {
        ((VellaRio) getActivity()).fetchAssetPhoto(assetId, barcode, nearPhoto, new VellaRioAdapter.BitmapCallback() {
            @Override
            public void onFailure3() {
                Log.e("failed", "failed");
            }

            @Override
            public void onSuccess3(Bitmap bitmap) {
                Log.e("sukses", "sukses");
                nearPhotoMsgLayout.setVisibility(View.GONE);
                nearPhotoLayout.setVisibility(View.VISIBLE);
                nearPhotoProgressbar.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .override(DeviceUtils.dpToPx(getActivity(), 56));

                // This load is bound to the activity's lifecycle rather than the fragment's,
                // unlike loadPhoto.
                Glide.with(getActivity())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(bitmap)
                        .into(nearPhotoImg);

                nearPhotoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PhotoGallery.class);
                        JSONArray photoArray = new JSONArray();
                        try {

                            JSONObject nearPhotosObj = new JSONObject();
                            nearPhotosObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + nearPhoto);
                            photoArray.put(nearPhotosObj);
                            if (farPhoto != null) {
                                JSONObject farPhotoObj = new JSONObject();
                                farPhotoObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + farPhoto);
                                photoArray.put(farPhotoObj);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("id", "SitePhoto");
                        intent.putExtra("type", "SitePhoto");
                        intent.putExtra("position", 0);
                        intent.putExtra("list", photoArray.toString());
                        startActivity(intent);


                    }
                });

            }
        }, 0);
    }

    /**
     * Mirror of loadNearPhoto for the far photo with index 1; its gallery opens at the far photo.
     */
    private void loadFarPhoto(String assetId,
                              String barcode,
                              String farPhoto,
                              LinearLayout farPhotoMsgLayout,
                              LinearLayout farPhotoLayout,
                              ProgressBar farPhotoProgressbar,
                              ImageView farPhotoImg,
                              String nearPhoto,
                              View view) {

        ((VellaRio) getActivity()).fetchAssetPhoto(assetId, barcode, farPhoto, new VellaRioAdapter.BitmapCallback() {

            @Override
            public void onFailure3() {
                Log.e("failed", "failed");
            }

            @Override
            public void onSuccess3(Bitmap bitmap) {
                Log.e("sukses", "sukses");
                farPhotoMsgLayout.setVisibility(View.GONE);
                farPhotoLayout.setVisibility(View.VISIBLE);
                farPhotoProgressbar.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .override(DeviceUtils.dpToPx(getActivity(), 56));

                Glide.with(getActivity())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(bitmap)
                        .into(farPhotoImg);

                farPhotoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PhotoGallery.class);
                        JSONArray photoArray = new JSONArray();
                        try {

                            if (nearPhoto != null) {
                                JSONObject nearPhotosObj = new JSONObject();
                                nearPhotosObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + nearPhoto);
                                photoArray.put(nearPhotosObj);
                            }

                            JSONObject farPhotoObj = new JSONObject();
                            farPhotoObj.put("photos", StorageDirs.getDefaultAssetDir(getActivity()) + "/" + farPhoto);
                            photoArray.put(farPhotoObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("id", "SitePhoto");
                        intent.putExtra("type", "SitePhoto");
                        // The last index is the far photo: 1 when a near photo name exists,
                        // otherwise 0.
                        intent.putExtra("position", photoArray.length() - 1);
                        intent.putExtra("list", photoArray.toString());
                        startActivity(intent);

                    }
                });

            }
        }, 1);
    }


    /**
     * The online path posts the form and lets the server create the asset. The offline path builds
     * the result locally from the Part stored in Realm. Both end with the host's onLoadComplete
     * when they succeed.
     */
    private void submitAddAsset(PhysicalAsset.AmountStage<?> stage, View dialogView) {
        if (isOnline()) {
            RequestParams requestParams = buildAddPartParams(stage, dialogView);
            ApiClient.getRequest("asset_vellario_add_item.json",
                    requestParams,
                    new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = new String(responseBody);

                            JSONObject result = ResponseParser.parseResponse(getActivity(), str);
                            if (result != null) {

                                if (result.has("result")) {
                                    try {
                                        Log.d("resultObj", result.toString());
                                        JSONArray resultArray = result.getJSONArray("result");
                                        // The host gets the raw result array before any quantity
                                        // update.
                                        getHostCallbacks().onJsonArray(resultArray);
                                        // Calculate total material quantity
                                        if (getActivity() instanceof VellaRio && ((VellaRio) getActivity()).isEditable2()) {
                                            VellaRio vellaRio = ((VellaRio) getActivity());
                                            // Each returned entry adds one to the parent's
                                            // material quantity: a quantity of 4 with 3 returned
                                            // entries becomes 7 before the host is notified and
                                            // its assets refreshed.
                                            int materialQuantity = physical.getPhysical().getMaterialQuantity() + resultArray.length();
                                            physical.getPhysical().setMaterialQuantity(materialQuantity);
                                            vellaRio.onPhysicalAction((byte) 109, physical.getPhysical());
                                            vellaRio.refreshAssets();
                                        }
                                        // Reached only without a JSONException. A response with no
                                        // "result" key calls neither this nor onJsonArray.
                                        getHostCallbacks().onLoadComplete();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    });
        } else {
            // The part is looked up by the stage's part id; at most the first match is used.
            Part part = realmHelper.getRealm().where(Part.class)
                    .equalTo("id", stage.getPartId())
                    .findFirst();

            if (part != null) {

                if (getActivity() != null && getActivity() instanceof VellaRio && ((VellaRio) getActivity()).isEditable2()) {
                    // The new quantity is the parent's quantity plus the amount entered, e.g. 4 +
                    // 2 = 6. The part also takes the parent's NE catalog, catalog group, id and
                    // name.
                    part.setMaterialQuantity(physical.getPhysical().getMaterialQuantity() + stage.getValue());
                    part.setNeCatalog(physical.getNeCatalog());
                    part.setNeCatalogGroup(physical.getNeCatalogGroup());
                    part.setNeId(physical.getNeId());
                    part.setNeName(physical.getNeName());
                }
                TextView textView = dialogView.findViewById(ViewIds.activity_physical_check_installation_txt);
                Object tag = textView.getTag();
                // The tag is null when no installation position was chosen, and the host receives
                // that null.
                AssetPosition position = (AssetPosition) tag;
                getHostCallbacks().onPartAssigned(part, stage.getCompanyOwner(), stage.getValue(), position);
                getHostCallbacks().onLoadComplete();

            } else {
                // Shown when the part id is not found in local storage; the host is not notified.
                showInfoAlert(getString(StringResourceIds.alert_title_information), getString(StringResourceIds.activity_physical_check_add_asset_failed));
            }
        }
    }

    /**
     * Collects the add request: ticket, part and amount; ownership and owner name; the barcode
     * when typed; the parent's NE and location fields when present; the position when chosen; and
     * extra reference fields for VellaRio hosts.
     */
    protected RequestParams buildAddPartParams(PhysicalAsset.AmountStage<?> stage, View dialogView) {
        TextView ownerTxt = dialogView.findViewById(ViewIds.activity_physical_check_owner_txt);
        AppCompatCheckBox ownCheck = dialogView.findViewById(ViewIds.activity_physical_check_own_check);
        TextView installTxt = dialogView.findViewById(ViewIds.activity_physical_check_installation_txt);
        MaterialEditText barcodeNumberTxt = dialogView.findViewById(ViewIds.activity_physical_check_barcode_number_txt);
        AppCompatCheckBox genBarcodeCheck = dialogView.findViewById(ViewIds.activity_physical_check_generate_barcode_check);

        boolean isOwn = ownCheck.isChecked();
        // Null when no position was picked, in which case no position parameter is sent.
        AssetPosition position = (AssetPosition) installTxt.getTag();

        RequestParams params = ApiClient.buildCommonParams(getActivity());

        params.put("ticket_id", getTicketId());
        params.put("part_id", stage.getPartId());
        params.put("part_amount", stage.getValue());
        // The server gets the checkbox state as the string "1" or "0".
        params.put("ownedby_operator", isOwn ? "1" : "0");
        // The owner is sent as the displayed name, not as a company id.
        params.put("company_owner", ownerTxt.getText().toString());

        // A typed barcode is sent only when barcode entry is enabled and generation is unchecked;
        // otherwise the field is omitted.
        if (barcodeInputEnabled) {
            if (!genBarcodeCheck.isChecked()) {
                params.put("barcode_number", barcodeNumberTxt.getText().toString());
            }
        }

        params.put("assetflag_id", 3);
        if (physical != null) {
            params.put("ne_id", physical.getNeId());
            params.put("ne_name", physical.getNeName());
            params.put("siteoperatorassetsurvey_necatalog", physical.getNeCatalog());
            params.put("necataloggroup_id", physical.getNeCatalogGroup());
            // Each location level is sent only when the parent has it, so a parent with two levels
            // sends partlocation1 and partlocation2 only.
            if (physical.getLocation1() != null)
                params.put("siteoperatorassetsurvey_partlocation1", physical.getLocation1().getId());
            if (physical.getLocation2() != null)
                params.put("siteoperatorassetsurvey_partlocation2", physical.getLocation2().getId());
            if (physical.getLocation3() != null)
                params.put("siteoperatorassetsurvey_partlocation3", physical.getLocation3().getId());
            if (physical.getLocation4() != null)
                params.put("siteoperatorassetsurvey_partlocation4", physical.getLocation4().getId());
            if (physical.getLocation5() != null)
                params.put("siteoperatorassetsurvey_partlocation5", physical.getLocation5().getId());
        }
        if (position != null) {
            params.put("position", position.getId());
        }
        params.put("type", "ASSET");
        // The reference id is sent only in ADD_ASSET_AFTER_SCAN mode from an editable VellaRio
        // host.
        if (getActivity() instanceof VellaRio && ((VellaRio) getActivity()).isEditable() && mode == Mode.ADD_ASSET_AFTER_SCAN) {
            params.put("siteoperatorasset_id_ref", this.assetIdRef);
        }
        // For hosts reporting isEditable2, the host's selection index is sent, and the parent's NE
        // id is sent as the list item id when a parent exists.
        if (getContext() instanceof VellaRio && ((VellaRio) getContext()).isEditable2()) {
            params.put("eatplist_id", ((VellaRio) getContext()).getSelectionIndex());
            if (physical != null)
                params.put("eatplistitem_id", physical.getNeId());

        }
        return params;
    }

    public AssetPositionCallbacks getHostCallbacks() {
        return host;
    }

    /**
     * clearList is forwarded as refreshPartManager's reload flag. A negative stage is stored
     * without any refresh, which is how goBackStage marks the end.
     */
    public void setSelectedStage(int stage, boolean clearList) {
        this.selectedIndex = stage;
        if (getSelectedIndex() >= 0) {
            refreshPartManager(getSelectedIndex(), clearList);
        }
    }

    public StageAdapter getAdapter() {
        return stageAdapter;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public String getTicketId() {
        return ticket.getId();
    }

    public boolean isOnline() {
        return isOnlineTicket;
    }

    /**
     * Draws the step indicator from the shared StageItem list and reports taps back through
     * PositionListener.
     */
    public static class StageAdapter extends RecyclerView.Adapter<StageAdapter.StageViewHolder> {
        private LinkedList<StageItem> stages;
        private PositionListener positionListener;

        StageAdapter(LinkedList<StageItem> stages, PositionListener positionListener) {
            this.stages = stages;
            this.positionListener = positionListener;
        }

        @Override
        public StageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.layout_asset_search_wizard_step_indicator, parent, false);
            return new StageViewHolder(view);
        }

        private void onItemClick(int position, View v) {
            positionListener.onPositionChanged(position);
        }

        public LinkedList<StageItem> getStages() {
            return stages;
        }

        @Override
        public void onBindViewHolder(@NonNull StageViewHolder holder, int position) {
            StageItem stage = stages.get(position);
            Context context = holder.itemView.getContext();
            // Selected steps get the primary colour line and an orange circle; the others are
            // drawn grey.
            if (stage.selected) {
                holder.stageLine.setBackgroundColor(ContextCompat.getColor(context, ColorResources.colorPrimary));
                holder.stageContainer.setBackgroundResource(DrawableResources.notification_item_circle_orange);
            } else {
                holder.stageLine.setBackgroundColor(ContextCompat.getColor(context, app.res3.ColorResources.service_disabled));
                holder.stageContainer.setBackgroundResource(DrawableResources.notification_item_circle_grey);
            }
            // Steps are numbered from 1 for display, so position 0 shows "1".
            holder.stageNumber.setText(String.valueOf(position + 1));
            holder.stageTitle.setText(stage.label);

            // The position is captured when the row is bound; this is correct because
            // notifyDataSetChanged rebinds every row.
            holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        }

        @Override
        public int getItemCount() {
            return stages.size();
        }

        /**
         * Caches the four indicator views so that binding does not repeat the lookups.
         */
        static class StageViewHolder extends RecyclerView.ViewHolder {
            TextView stageNumber;
            TextView stageTitle;
            View stageContainer;
            View stageLine;

            public StageViewHolder(View itemView) {
                super(itemView);
                stageNumber = itemView.findViewById(ViewIds.text_indicator_stage);
                stageTitle = itemView.findViewById(ViewIds.text_indicator_title);
                stageContainer = itemView.findViewById(ViewIds.container_indicator_stage);
                stageLine = itemView.findViewById(ViewIds.view_indicator_line);
            }
        }
    }

    /**
     * Prefills the field with the current stage's filter; the dialog edits only that stage's
     * filter.
     */
    public void showFilterDialog() {
        ActivityAssetListDialogFilterResultBinding dialogFilterBinding = ActivityAssetListDialogFilterResultBinding.inflate(getLayoutInflater(), null, false);
        MaterialEditText filterText = dialogFilterBinding.filterText;
        filterText.setShowClearButton(true);
        filterText.setText(partManagers.get(selectedIndex).getFilter());
        new AlertDialog.Builder(getActivity())
                .setTitle(TextUtils2.capitalizeWords(getString(StringResourceIds.text_filter_result)))
                .setView(dialogFilterBinding.getRoot())
                .setNegativeButton(StringResourceIds.alert_button_cancel, PhysicalAssetFragment::dismissFilterDialog)
                .setPositiveButton(StringResourceIds.alert_button_filter, (dialog, which) -> applyFilter(filterText, dialog, which)).show();
    }

    private static void dismissFilterDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void applyFilter(MaterialEditText filterText, DialogInterface dialog, int which) {
        // Empty text clears the filter by setting null; any other text becomes the new filter. The
        // count hook runs before the list refresh.
        if (!filterText.getText().toString().isEmpty()) {
            partManagers.get(selectedIndex).setFilter(filterText.getText().toString());
        } else {
            partManagers.get(selectedIndex).setFilter(null);
        }
        this.updateFilterCount();
        partManagers.get(selectedIndex).refresh();

        // The keyboard is hidden after the filter is applied.
        UiUtils.hideKeyboard(PhysicalAssetFragment.this.getActivity());
    }

    /**
     * Called by applyFilter after the current stage's filter changes and before its list
     * refreshes.
     */
    public abstract void updateFilterCount();
}
