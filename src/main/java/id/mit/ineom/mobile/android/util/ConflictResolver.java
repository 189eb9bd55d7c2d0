/*
 * Finds where local Physical records differ from their server copies and lets the user settle each
 * difference through dialogs. checkConflicts pairs every local item with the server item that has
 * the same reference id. buildConflict turns each pair into a Conflict holding one ConflictContent
 * per differing field, and which fields it checks depends on the ticket subtype. If any conflict
 * exists, a three-button dialog offers to keep local data, accept all server values after a
 * confirmation, or step through the conflicts one by one. Accepting writes server values into the
 * local objects through applyConflictValue, which dispatches on the same field-name strings that
 * buildConflict and the adapter use.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterables;

import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetNNumberParam;
import id.mit.ineom.m.android.db.AssetNSelectionParam;
import id.mit.ineom.m.android.db.AssetNTextParam;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Conflict;
import id.mit.ineom.m.android.model.ConflictContent;
import id.mit.ineom.m.android.model.NullableNEGroup;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.Ticket;

import app.ui.binding2.PhysicalConflictResolveBinding;
import app.ui.binding2.PhysicalConflictResolveItemBinding2;

import app.approval3.PhysicalAssetUtils;

import io.realm.RealmList;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each instance keeps the collections passed to the last checkConflicts call, and the dialog
 * handlers read them later. checkConflicts must therefore run before any resolution path, and the
 * caller should not change those collections while a dialog is open.
 */
public class ConflictResolver {

    /**
     * Hosts every AlertDialog and Toast and resolves string resources, so it must be a context
     * that can show dialogs.
     */
    private final Context context;
    /**
     * Its subtype chooses which fields buildConflict compares and which header lines bindConflict
     * shows. Both methods call methods on the subtype, so it must not be null.
     */
    private final Ticket ticket;
    /**
     * Read only together with the "1-NEW" subtype, where "TTC" or "STO" turns on the Is Editable
     * comparison; it must not be null when that subtype is set.
     */
    private final String region;
    private final PhysicalTicketActions repository;
    /**
     * resolveConflict calls it once per applied conflict, and it gets onResolutionFinished after
     * an accept-all or when the completion dialog closes.
     */
    private final PhysicalUpdateListener callback;
    /**
     * Optional; while it is null, checkConflicts skips the notification and still shows its
     * dialogs.
     */
    private ConflictListener listener;
    /**
     * Receives the rebuilt local property list after a "Properties Number" resolution and
     * re-evaluates it.
     */
    private final ComponentEvaluator<DynamicProps> propertiesList;
    /**
     * Receives clones of the local additional data after "Additional Data Number" or "Data Survey"
     * resolutions, and then re-evaluates them.
     */
    private final ComponentEvaluator<AssetAdditionalData> additionalDataList;

    /**
     * An empty or null key turns off the config photos comparison in buildConflict; the
     * constructor fills it from VellaRio, and setConfigKey can replace it later.
     */
    private String configKey = "";

    /** Local physicals from the last check. */
    private List<Physical> physicals;
    /** Server physicals keyed by reference id. */
    private Map<String, Physical> physicalsByRef;

    /**
     * Constructor to initialize the ConflictResolver with required dependencies.
     */
    public ConflictResolver(
            Context context,
            String region,
            Ticket ticket,
            PhysicalTicketActions repository,
            ComponentEvaluator<DynamicProps> propertiesList,
            PhysicalUpdateListener callback,
            ComponentEvaluator<AssetAdditionalData> additionalDataList) {
        // Dependencies are stored as given, with no null checks. Members such as ticket, region
        // and callback are dereferenced later, so passing null fails only when those paths run.
        this.context = context;
        this.region = region;
        this.ticket = ticket;
        this.propertiesList = propertiesList;
        this.repository = repository;
        this.callback = callback;
        this.additionalDataList = additionalDataList;
        // Only a VellaRio context supplies a barcode; any other context leaves the key empty,
        // so config photos are never compared.
        if (context instanceof VellaRio) {
            this.configKey = ((VellaRio) context).getBarcode();
        }
    }

    /**
     * A null physical gives false instead of failing. A non-null physical must have a non-null
     * reference id, because equals is called on it.
     */
    private static boolean matchesReference(Conflict conflict, Physical physical) {
        return physical != null && physical.getReferenceId().equals(conflict.getReferenceId());
    }

    /**
     * Method to compare photos in Physical objects and add conflicts to Conflict object.
     */
    private void comparePhotos(Physical mine, Physical theirs, Conflict conflict) {
        // Pairs each local photo with every server photo that has the same server id.
        // Objects.equals treats two null ids as a match. A pair is only compared when the server
        // side has a remote path and the local side has a local path, and it is reported when
        // FileUtils.getFileName returns different names for the two. Duplicate ids on either side
        // can produce several entries for one photo.
        List<PhotoModel> myList = mine.getAdditionalPhotos();
        List<PhotoModel> theirList = theirs.getAdditionalPhotos();
        // If either side has no list, no photo entries are added at all, even when the other side
        // has photos.
        if(myList == null || theirList == null) return;
        for (PhotoModel myVal : myList) {
            for (PhotoModel theirVal : theirList) {
                if (Objects.equals(myVal.getServerId(), theirVal.getServerId())) {
                    if (theirVal.getRemotePath() != null && myVal.getLocalPath() != null) {
                        if (!FileUtils.getFileName(myVal.getLocalPath()).equals(FileUtils.getFileName(theirVal.getRemotePath()))) {
                            conflict.addConflictContent(new ConflictContent("Additional Photo", myVal, theirVal, "PHOTO"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to compare additional data in Physical objects and add conflicts to Conflict object.
     */
    private void compareAdditionalData(Physical mine, Physical theirs, Conflict conflict) {
        // A difference in list size is reported once, as a whole-list entry, and no per-item check
        // is made. Equal sizes lead to key-matched checks that each produce at most one "Data
        // Survey" entry.
        List<AssetAdditionalData> myList = mine.getAdditionalData();
        List<AssetAdditionalData> theirList = theirs.getAdditionalData();
        if (myList == null || theirList == null) return;
        // Example: 3 local items against 4 server items gives one "Additional Data Number" entry
        // holding both lists. The adapter shows that entry as item counts, and applying it
        // replaces the whole local list.
        if (myList.size() != theirList.size()) {
            conflict.addConflictContent(new ConflictContent("Additional Data Number", myList, theirList, "STRING"));
        } else {
            for (AssetAdditionalData myVal : myList) {
                for (AssetAdditionalData theirVal : theirList) {
                    // Items are matched by key, so local keys must be non-null. A key present on
                    // only one side is never reported once the sizes are equal.
                    if (myVal.getKey().equals(theirVal.getKey())) {
                        // The checks are tried in order (default value, then logic script, then
                        // index), and the first one that differs adds the entry. Null on both
                        // sides counts as equal.
                        if ((myVal.getDefaultValue() == null && theirVal.getDefaultValue() != null)
                                || (myVal.getDefaultValue() != null && !myVal.getDefaultValue().equals(theirVal.getDefaultValue()))) {
                            conflict.addConflictContent(new ConflictContent("Data Survey", myVal, theirVal, "STRING"));
                        } else if (theirVal.getLogicScript() != null && myVal.getLogicScript() == null) {
                            conflict.addConflictContent(new ConflictContent("Data Survey", myVal, theirVal, "STRING"));
                        } else if (theirVal.getLogicScript() != null && myVal.getLogicScript() != null
                                && !theirVal.getLogicScript().equals(myVal.getLogicScript())) {
                            conflict.addConflictContent(new ConflictContent("Data Survey", myVal, theirVal, "STRING"));
                        } else if (myVal.getIndex() != theirVal.getIndex()) {
                            conflict.addConflictContent(new ConflictContent("Data Survey", myVal, theirVal, "STRING"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to compare properties in Physical objects and add conflicts to Conflict object.
     */
    private void compareProperties(Physical mine, Physical theirs, Conflict conflict) {
        // A missing list counts as size 0, so null against an empty list is not a conflict. Null
        // against two items gives a size entry that holds null for the local side.
        List<DynamicProps> myList = mine.getProperties();
        List<DynamicProps> theirList = theirs.getProperties();
        int mySize = (myList == null) ? 0 : myList.size();
        int theirSize = (theirList == null) ? 0 : theirList.size();
        // As with additional data, a count difference gives one whole-list entry and skips the
        // per-property comparison.
        if (mySize != theirSize) {
            conflict.addConflictContent(new ConflictContent("Properties Number", myList, theirList, "STRING"));
        } else {
            if (myList != null && theirList != null) {
                for (DynamicProps myProps : myList) {
                    for (DynamicProps theirProps : theirList) {
                        // Properties are paired by index. The entry's field name is the local
                        // property's label, so it matches none of the fixed cases in
                        // applyConflictValue and is resolved by its default branch.
                        if (myProps.getIndex() == theirProps.getIndex()) {
                            if ((myProps.getValue() == null && theirProps.getValue() != null) ||
                                    (myProps.getValue() != null && !myProps.getValue().equals(theirProps.getValue()))) {
                                conflict.addConflictContent(new ConflictContent(myProps.getLabel(), myProps, theirProps, "STRING"));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to build a Conflict object based on differences between mine and theirs Physical objects.
     */
    private Conflict buildConflict(Physical mine, Physical theirs) {
        //Compile non-matching parameters
        String lastUpdateTime = PhysicalAssetUtils.formatDateTime(theirs.getLastUpdateTime());
        // The header takes its identity from the local item and its last update time and user from
        // the server item. These feed the dialog's title and last-update lines.
        Conflict conflict = new Conflict(mine.getReferenceId(), String.valueOf(mine.getSurveyId()), mine.getSurveyBarcode(), mine.getName(), mine.getCode(), mine.getSurveySN(), lastUpdateTime, theirs.getLastUpdateUserName());
        // The four NE fields are grouped so that one entry, compared through NullableNEGroup's
        // equals, covers them all. Resolving it writes all four fields back together.
        NullableNEGroup myNE = new NullableNEGroup(mine.getNeId(), mine.getNeName(), mine.getNeCatalogGroup(), mine.getNeCatalog());
        NullableNEGroup theirNE = new NullableNEGroup(theirs.getNeId(), theirs.getNeName(), theirs.getNeCatalogGroup(), theirs.getNeCatalog());
        if (!myNE.equals(theirNE)) {
            conflict.addConflictContent(new ConflictContent("NE Info", myNE, theirNE, "STRING"));
        }
        if (!Objects.equals(mine.getSurveySN(), theirs.getSurveySN())) {
            conflict.addConflictContent(new ConflictContent("Serial Number", mine.getSurveySN(), theirs.getSurveySN(), "STRING"));
        }
        // Owners are compared only when neither side is owned. A difference in the owned flag
        // alone is also a conflict. When both sides are owned, differing Company objects produce
        // no entry.
        if (mine.isOwned() != theirs.isOwned() ||
                (!mine.isOwned() && !theirs.isOwned() &&
                        (mine.getCompanyOwner() == null ? theirs.getCompanyOwner() != null : !mine.getCompanyOwner().equals(theirs.getCompanyOwner())))) {
            conflict.addConflictContent(new ConflictContent("Asset Owner", mine.getCompanyOwner(), theirs.getCompanyOwner(), "STRING"));
        }
        if (!Objects.equals(mine.getSurveyBarcode(), theirs.getSurveyBarcode())) {
            conflict.addConflictContent(new ConflictContent("Barcode Number", mine.getSurveyBarcode(), theirs.getSurveyBarcode(), "STRING"));
        }
        if (!Objects.equals(mine.getExistenceStatus(), theirs.getExistenceStatus())) {
            conflict.addConflictContent(new ConflictContent("Existence Status", mine.getExistenceStatus(), theirs.getExistenceStatus(), "STRING"));
        }
        // The five location levels share one null-safe pattern: null against null is equal, null
        // against a value differs, otherwise equals decides.
        if (mine.getLocation1() == null ? theirs.getLocation1() != null : !mine.getLocation1().equals(theirs.getLocation1())) {
            conflict.addConflictContent(new ConflictContent("Building", mine.getLocation1(), theirs.getLocation1(), "STRING"));
        }
        if (mine.getLocation2() == null ? theirs.getLocation2() != null : !mine.getLocation2().equals(theirs.getLocation2())) {
            conflict.addConflictContent(new ConflictContent("Floor", mine.getLocation2(), theirs.getLocation2(), "STRING"));
        }
        if (mine.getLocation3() == null ? theirs.getLocation3() != null : !mine.getLocation3().equals(theirs.getLocation3())) {
            conflict.addConflictContent(new ConflictContent("Room", mine.getLocation3(), theirs.getLocation3(), "STRING"));
        }
        if (mine.getLocation4() == null ? theirs.getLocation4() != null : !mine.getLocation4().equals(theirs.getLocation4())) {
            conflict.addConflictContent(new ConflictContent("Corridor", mine.getLocation4(), theirs.getLocation4(), "STRING"));
        }
        if (mine.getLocation5() == null ? theirs.getLocation5() != null : !mine.getLocation5().equals(theirs.getLocation5())) {
            conflict.addConflictContent(new ConflictContent("Rack", mine.getLocation5(), theirs.getLocation5(), "STRING"));
        }
        if (mine.getSurveyNote() == null ? theirs.getSurveyNote() != null : !mine.getSurveyNote().equals(theirs.getSurveyNote())) {
            conflict.addConflictContent(new ConflictContent("Notes", mine.getSurveyNote(), theirs.getSurveyNote(), "STRING"));
        }
        // Near and far photos are compared only when the server has one, so a local picture
        // against a null server picture is never reported.
        if (theirs.getSurveyPicture() != null) {
            if (mine.getSurveyPicture() == null ? theirs.getSurveyPicture() != null : !mine.getSurveyPicture().equals(theirs.getSurveyPicture())) {
                conflict.addConflictContent(new ConflictContent("Near Photos", mine.getSurveyPicture(), theirs.getSurveyPicture(), "STRING"));
            }
        }
        if (theirs.getSurveyPictureFar() != null) {
            if (mine.getSurveyPictureFar() == null ? theirs.getSurveyPictureFar() != null : !mine.getSurveyPictureFar().equals(theirs.getSurveyPictureFar())) {
                conflict.addConflictContent(new ConflictContent("Far Photos", mine.getSurveyPictureFar(), theirs.getSurveyPictureFar(), "STRING"));
            }
        }
        if (mine.getMaterialQuantity() != theirs.getMaterialQuantity()) {
            conflict.addConflictContent(new ConflictContent("Material Quantity", mine.getMaterialQuantity(), theirs.getMaterialQuantity(), "STRING"));
        }
        if (!Objects.equals(mine.getMaterialNote(), theirs.getMaterialNote())) {
            conflict.addConflictContent(new ConflictContent("Material Note", mine.getMaterialNote(), theirs.getMaterialNote(), "STRING"));
        }
        if (mine.getMaterialMinimumChild() != theirs.getMaterialMinimumChild()) {
            conflict.addConflictContent(new ConflictContent("Material Minimum Child", mine.getMaterialMinimumChild(), theirs.getMaterialMinimumChild(), "STRING"));
        }
        if (mine.isMaterialIsExcluded() != theirs.isMaterialIsExcluded()) {
            conflict.addConflictContent(new ConflictContent("Material Is Excluded", mine.isMaterialIsExcluded(), theirs.isMaterialIsExcluded(), "STRING"));
        }
        if (mine.getNeStatus() == null ? theirs.getNeStatus() != null : !mine.getNeStatus().equals(theirs.getNeStatus())) {
            conflict.addConflictContent(new ConflictContent("NE Status", mine.getNeStatus(), theirs.getNeStatus(), "STRING"));
        }
        // Runs only when configKey is non-empty. Null local photos conflict only when the server
        // has some; otherwise FilterUtils.arePhotosEqual decides.
        if(configKey != null && !configKey.equals("")){
            if (mine.getConfigPhotos() == null ? theirs.getConfigPhotos() != null : !FilterUtils.arePhotosEqual(mine.getConfigPhotos(), theirs.getConfigPhotos())) {
                conflict.addConflictContent(new ConflictContent("Config photos", mine.getConfigPhotos(), theirs.getConfigPhotos(), "STRING"));
            }
        }
        // The subtype test ignores case, and so do the region tests. Example: subtype "1-new" with
        // region "sto" still compares the editable flag.
        if (ticket.getSubType().equalsIgnoreCase("1-NEW") && (region.equalsIgnoreCase("TTC") || region.equalsIgnoreCase("STO"))) {
            if (mine.isEditable() != theirs.isEditable()) {
                conflict.addConflictContent(new ConflictContent("Is Editable", mine.isEditable(), theirs.isEditable(), "STRING"));
            }
        }
        // This subtype also adds the evidence SN and switch flag here, and further down the
        // additional photo and additional data comparisons.
        if (ticket.getSubType().equals("21-ASSETVALIDATIONOQ")) {
            if (!Objects.equals(mine.getEvidencePhotoSN(), theirs.getEvidencePhotoSN())) {
                conflict.addConflictContent(new ConflictContent("Evidence Photo Sn", mine.getEvidencePhotoSN(), theirs.getEvidencePhotoSN(), "STRING"));
            }
            if(mine.isSelectedSwitchSn() != theirs.isSelectedSwitchSn()) {
                conflict.addConflictContent(new ConflictContent("BARCODE/SN Was Changed", mine.isSelectedSwitchSn(), theirs.isSelectedSwitchSn(), "STRING"));
            }
        }
        if (ticket.getSubType().equals("21-ASSETVALIDATIONOQ")) {
            comparePhotos(mine, theirs, conflict);
        }
        // For this subtype the installation position is always compared. An unowned local item
        // then compares ownership status and skips properties, while an owned one compares
        // properties. Every other subtype compares properties.
        if (ticket.getSubType().equals("4-PCHECK")) {
            if (mine.getInstallationPosition() == null ? theirs.getInstallationPosition() != null : !mine.getInstallationPosition().equals(theirs.getInstallationPosition())) {
                conflict.addConflictContent(new ConflictContent("Installation Position", mine.getInstallationPosition(), theirs.getInstallationPosition(), "STRING"));
            }
            if (!mine.isOwned()) {
                if (!Objects.equals(mine.getOwnershipStatus(), theirs.getOwnershipStatus())) {
                    conflict.addConflictContent(new ConflictContent("Ownership Status", mine.getOwnershipStatus(), theirs.getOwnershipStatus(), "STRING"));
                }
            } else {
                compareProperties(mine, theirs, conflict);
            }
        } else {
            compareProperties(mine, theirs, conflict);
        }
        if (ticket.getSubType().equals("21-ASSETVALIDATIONOQ")) {
            compareAdditionalData(mine, theirs, conflict);
        }
        // A pair with no differences returns null, so only non-empty conflicts reach callers.
        if (conflict.getConflictContentList().size() > 0) {
            return conflict;
        } else {
            return null;
        }
    }

    /**
     * Method to check if there are conflicts.
     */
    private boolean hasConflicts(List<Conflict> conflicts) {
        // True as soon as one conflict has entries; an empty list gives false.
        for (Conflict conflict : conflicts) {
            if (conflict.getConflictContentList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to check conflicts between Physical objects and trigger conflict listener.
     */
    public void checkConflicts(List<Physical> physicals, Map<String, Physical> physicalsByRef) {
        // Saved for the dialog callbacks, which resolve conflicts later against these same
        // collections.
        this.physicals = physicals;
        this.physicalsByRef = physicalsByRef;
        List<Conflict> conflicts = new ArrayList<>();
        for (Physical mine : physicals) {
            // A local item with no server counterpart cannot conflict, so it is skipped.
            Physical theirs = physicalsByRef.get(mine.getReferenceId());
            if (theirs == null) continue;
            // Only pairs that actually differ are added to the list.
            if (buildConflict(mine, theirs) != null) {
                conflicts.add(buildConflict(mine, theirs));
            }
        }
        if (hasConflicts(conflicts)) {
            if (listener != null) {
                // The listener hears the outcome before any dialog appears, and hears it in the
                // no-conflict branch as well.
                listener.onConflictsChecked(true);
            }
            // The builder's button handlers are no-ops; the real handlers are attached in the show
            // listener. On those buttons a click does not close the dialog on its own, so each
            // handler decides when to dismiss. The dialog is also not cancelable, so the user must
            // pick one of the three buttons.
            final AlertDialog dlg = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(StringResourceIds.activity_physical_conflict_detected)
                    .setMessage(StringResourceIds.activity_physical_conflict_detected_notification)
                    .setNegativeButton(StringResourceIds.activity_physical_accept_mine,
                            (dialog, which) -> ignoreMineConflict(dialog, which))
                    .setPositiveButton(StringResourceIds.activity_physical_accept_servers,
                            (dialog, which) -> ignoreServersConflict(dialog, which))
                    .setNeutralButton(StringResourceIds.activity_physical_resolve_conflict,
                            (dialog, which) -> ignoreResolveConflict(dialog, which))
                    .create();
            // Dialog buttons exist only once the dialog is shown, so they are rebound from the
            // show listener.
            dlg.setOnShowListener(dialog -> bindConflictButtons(dlg, conflicts, dialog));
            dlg.show();
        } else {
            if (listener != null) {
                listener.onConflictsChecked(false);
            }
        }
    }

    /**
     * Method to resolve a conflict by applying conflict values to my Physical object.
     * Type 1 applies my values, any other type the server's.
     */
    private void applyConflictValue(Physical mine, List<ConflictContent> contents, int type) {
        // Field names must match the strings created by buildConflict and the compare methods. A
        // name that matches no case falls to the default branch, which casts the value to
        // DynamicProps. Each cast assumes the value type that buildConflict stored under that
        // name.
        for (ConflictContent conflict : contents) {
            Object chosenValue;
            if (type == 1) {
                chosenValue = conflict.getMyValue();
            } else {
                chosenValue = conflict.getTheirValue();
            }
            switch (conflict.getFieldName()) {
                case "NE Info":
                    NullableNEGroup neGroup = (NullableNEGroup) chosenValue;
                    mine.setNeId(neGroup.getId());
                    mine.setNeName(neGroup.getName());
                    mine.setNeCatalogGroup(neGroup.getNeCatalogGroup());
                    mine.setNeCatalog(neGroup.getNeCatalogId());
                    break;
                case "Serial Number":
                    mine.setSurveySN((String) chosenValue);
                    break;
                case "Asset Owner":
                    mine.setCompanyOwner((Company) chosenValue);
                    break;
                case "Barcode Number":
                    mine.setSurveyBarcode((String) chosenValue);
                    break;
                case "Existence Status":
                    AssetExistenceStatus serverExistenceStatus = (AssetExistenceStatus) chosenValue;
                    // The chosen status is copied into a new object rather than shared. A null
                    // value clears the local status.
                    mine.setExistenceStatus(serverExistenceStatus == null ? null : new AssetExistenceStatus(serverExistenceStatus.getId(), serverExistenceStatus.getCode(), serverExistenceStatus.getName()));
                    break;
                case "Building":
                    Physical.Location serverLocation = (Physical.Location) chosenValue;
                    // Each location is rebuilt with its level name ("Building", "Floor", and so
                    // on) and the chosen id, name and short name. Null clears that level.
                    mine.setLocation1(serverLocation == null ? null : new Physical.Location("Building", serverLocation.getId(), serverLocation.getName(), serverLocation.getShortName()));
                    break;
                case "Floor":
                    Physical.Location serverLocation2 = (Physical.Location) chosenValue;
                    mine.setLocation2(serverLocation2 == null ? null : new Physical.Location("Floor", serverLocation2.getId(), serverLocation2.getName(), serverLocation2.getShortName()));
                    break;
                case "Room":
                    Physical.Location serverLocation3 = (Physical.Location) chosenValue;
                    mine.setLocation3(serverLocation3 == null ? null : new Physical.Location("Room", serverLocation3.getId(), serverLocation3.getName(), serverLocation3.getShortName()));
                    break;
                case "Corridor":
                    Physical.Location serverLocation4 = (Physical.Location) chosenValue;
                    mine.setLocation4(serverLocation4 == null ? null : new Physical.Location("Corridor", serverLocation4.getId(), serverLocation4.getName(), serverLocation4.getShortName()));
                    break;
                case "Rack":
                    Physical.Location serverLocation5 = (Physical.Location) chosenValue;
                    mine.setLocation5(serverLocation5 == null ? null : new Physical.Location("Rack", serverLocation5.getId(), serverLocation5.getName(), serverLocation5.getShortName()));
                    break;
                case "Notes":
                    mine.setSurveyNote((String) chosenValue);
                    break;
                case "Far Photos":
                    mine.setSurveyPictureFar((String) chosenValue);
                    break;
                case "Near Photos":
                    mine.setSurveyPicture((String) chosenValue);
                    break;
                case "Material Is Excluded":
                    mine.setMaterialIsExcluded((Boolean) chosenValue);
                    break;
                case "NE Status":
                    mine.setNeStatus((String) chosenValue);
                    break;
                case "Installation Position":
                    mine.setInstallationPosition((AssetPosition) chosenValue);
                    break;
                case "Ownership Status":
                    mine.setOwnershipStatus((AssetOwnership) chosenValue);
                    break;
                case "Material Quantity":
                    mine.setMaterialQuantity((Integer) chosenValue);
                    break;
                case "Material Note":
                    mine.setMaterialNote((String) chosenValue);
                    break;
                case "Material Minimum Child":
                    mine.setMaterialMinimumChild((Integer) chosenValue);
                    break;
                case "Material Group":
                    mine.setMaterialGroup((String) chosenValue);
                    break;
                case "Config photos":
                    // A null chosen list leaves the local photos unchanged. Otherwise the local
                    // list is cleared and the field is set to the chosen list itself.
                    List resPhotos = (List) chosenValue;
                    if(resPhotos != null) {
                        if (mine.getConfigPhotos() == null) {
                            mine.setConfigPhotos(new RealmList<>());
                        }
                        mine.getConfigPhotos().clear();
                        mine.setConfigPhotos((RealmList) resPhotos);
                    }
                    break;
                case "Asset Condition":
                    mine.setAssetCondition((String) chosenValue);
                    break;
                case "Material Id":
                    mine.setMaterialId((Integer) chosenValue);
                    break;
                case "Material Job Type":
                    mine.setMaterialJobType((String) chosenValue);
                    break;
                case "Is Editable":
                    mine.setEditable((Boolean) chosenValue);
                    break;
                case "Evidence Photo Sn":
                    mine.setEvidencePhotoSN((String) chosenValue);
                    break;
                case "BARCODE/SN Was Changed":
                    mine.setSelectedSwitchSn((Boolean) chosenValue);
                    break;
                case "Properties Number":
                    // The local list is emptied and refilled with clones in the chosen list's
                    // order, so the local item does not share property objects with the other
                    // side. The evaluator is then pointed at the local list.
                    List<DynamicProps> serverProperties = (List) chosenValue;
                    if (serverProperties != null) {
                        if (mine.getProperties() == null) {
                            mine.setProperties(new RealmList<>());
                        }
                        mine.getProperties().clear();
                        for (DynamicProps prop : serverProperties) {
                            mine.getProperties().add((DynamicProps) prop.clone());
                        }
                        propertiesList.setComponents(mine.getProperties());
                        propertiesList.evaluateAll();
                    }
                    break;
                case "Additional Data Number":
                    List<AssetAdditionalData> chosenDataList = (List) chosenValue;
                    // The whole local list is replaced by a copy of the chosen list.
                    if (chosenDataList != null && mine.getAdditionalData() != null) {
                        // The copy is taken before clearing because, when type 1 is chosen, the
                        // chosen list is the local list itself and clearing it first would leave
                        // nothing to add back.
                        List<AssetAdditionalData> copiedData = new ArrayList<>(chosenDataList);
                        mine.getAdditionalData().clear();
                        mine.getAdditionalData().addAll(copiedData);
                        List<AssetAdditionalData> clonedList = new ArrayList<>();
                        for (AssetAdditionalData data : mine.getAdditionalData()) {
                            // Cloning reads the local existence status code, so that status must
                            // be non-null here. The evaluator gets clones, not the stored items.
                            clonedList.add(data.clone(mine.getExistenceStatus().getCode()));
                        }
                        additionalDataList.setComponents(clonedList);
                        additionalDataList.evaluateAll();
                    }
                    break;
                case "Data Survey":
                    // Every local item whose key matches gets all of the server item's attributes,
                    // then the list is re-sorted. The sort lets a changed index move the item to
                    // its new position.
                    AssetAdditionalData serverData = (AssetAdditionalData) chosenValue;
                    if (mine.getAdditionalData() != null) {
                        for (AssetAdditionalData myData : mine.getAdditionalData()) {
                            if (serverData.getKey().equals(myData.getKey())) {
                                myData.setLabel(serverData.getLabel());
                                myData.setType(serverData.getType());
                                myData.setKey(serverData.getKey());
                                myData.setDefaultValue(serverData.getDefaultValue());
                                myData.setLogicScript(serverData.getLogicScript());
                                myData.setVisible(serverData.isVisible());
                                myData.setIndex(serverData.getIndex());
                                myData.setOptions(serverData.getOptions());
                                myData.setRequired(serverData.isRequired());
                            }
                        }
                        Collections.sort(mine.getAdditionalData(), new Comparator<AssetAdditionalData>() {
                            @Override
                            public int compare(AssetAdditionalData o1, AssetAdditionalData o2) {
                                // Sorts ascending by index. Example: indexes 3 and 1 give 3 - 1 =
                                // 2, which is positive, so the item with index 1 comes first.
                                return o1.getIndex() - o2.getIndex();
                            }
                        });
                        List<AssetAdditionalData> clonedData = new ArrayList<>();
                        for (AssetAdditionalData data : mine.getAdditionalData()) {
                            clonedData.add(data.clone(mine.getExistenceStatus().getCode()));
                        }
                        additionalDataList.setComponents(clonedData);
                        additionalDataList.evaluateAll();
                    }
                    break;
                case "Additional Photo":
                    PhotoModel serverPhoto = (PhotoModel) chosenValue;
                    if (mine.getAdditionalPhotos() != null) {
                        for (PhotoModel myPhoto : mine.getAdditionalPhotos()) {
                            // Local photos are matched by server id, and the local id is
                            // dereferenced, so it must be non-null.
                            if (myPhoto.getServerId().equals(serverPhoto.getServerId())) {
                                //Take the server's photo and drop the local file reference
                                myPhoto.setRemotePath(serverPhoto.getRemotePath());
                                myPhoto.setLocalPath(null);
                                myPhoto.setDeleted(serverPhoto.isDeleted());
                                myPhoto.setLabel(serverPhoto.getLabel());
                                myPhoto.setRequired(serverPhoto.isRequired());
                                myPhoto.setEdited(serverPhoto.isEdited());
                            }
                        }
                    }
                    break;
                default:
                    //Properties Conflict
                    DynamicProps serverProps = (DynamicProps) chosenValue;
                    // Property entries are matched back by index, the same key compareProperties
                    // used. The local property list must be non-null, and every listed attribute
                    // is overwritten from the chosen property.
                    for (DynamicProps myProps : mine.getProperties()) {
                        if (serverProps.getIndex() == myProps.getIndex()) {
                            myProps.setLabel(serverProps.getLabel());
                            myProps.setEvaluator(serverProps.getEvaluator());
                            myProps.setTextParam((AssetNTextParam) serverProps.getTextParam());
                            myProps.setSelectionParam((AssetNSelectionParam) serverProps.getSelectionParam());
                            myProps.setNumberParam((AssetNNumberParam) serverProps.getNumberParam());
                            myProps.setType(serverProps.getType());
                            myProps.setUnit(serverProps.getUnit());
                            myProps.setValue(serverProps.getValue());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Method to resolve a single conflict by applying server values to my Physical object.
     */
    private void resolveConflict(Conflict theirs) {
        // The entry with this reference id in physicalsByRef goes to the callback, if present,
        // before any values change. The values are applied to the first item in physicals with the
        // same reference id. Conflicts are only built from items in physicals, so that lookup
        // finds one as long as the list has not changed.
        Physical mine = physicalsByRef.get(theirs.getReferenceId());
        Physical reference = Iterables.filter(physicals,
                physical -> matchesReference(theirs, physical)).iterator().next();
        if(mine != null)
            callback.onPhysicalUpdated(mine);
        //Apply server values to the local entity
        applyConflictValue(reference, theirs.getConflictContentList(), 2);
    }

    /**
     * Method to resolve all conflicts by applying server values to my list of Physical objects.
     */
    private void resolveAll(List<Conflict> conflicts) {
        // Each conflict is applied in list order, and onResolutionFinished runs once at the end.
        // This path never shows the completion dialog.
        for (Conflict conflict : conflicts) {
            resolveConflict(conflict);
        }
        callback.onResolutionFinished();
    }

    /**
     * Method to show a dialog when there are conflicts.
     */
    private void showConflictDialog(final List<Conflict> conflicts) {
        // With nothing to step through, the user goes straight to the completion dialog, whose
        // dismissal reports that resolution has finished.
        if (conflicts.size() < 1) {
            showResolveComplete();
            return;
        }
        // Holds the index of the conflict currently on screen. It is shared by the skip and
        // resolve handlers, and each click advances it by one.
        final AtomicInteger count = new AtomicInteger();
        final PhysicalConflictResolveBinding binding =  PhysicalConflictResolveBinding.inflate(LayoutInflater.from(context));
        binding.recylerviewConflict.setLayoutManager(new LinearLayoutManager(context));
        binding.recylerviewConflict.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        binding.recylerviewConflict.setAdapter(new ConflictAdapter());
        // The first conflict is shown with a remaining count equal to the list size, for example 3
        // when there are three conflicts.
        bindConflict(binding, conflicts.get(0), conflicts.size() - count.get(), conflicts);
        final AlertDialog dlg = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(null)
                .setView(binding.getRoot())
                .setPositiveButton(StringResourceIds.activity_physical_accept_servers, (dialog, which) -> ignoreServersChoice(dialog, which))
                .setNegativeButton(StringResourceIds.activity_physical_accept_mine, (dialog, which) -> ignoreMineChoice(dialog, which))
                .create();
        // Handlers are rebound after show so that the dialog stays open while the user steps
        // through the conflicts. It closes only after the last one.
        dlg.setOnShowListener(dialog -> bindDialogButtons(dlg, binding, conflicts, count, dialog));
        dlg.show();
    }

    /**
     * Method to skip the current conflict and move to the next.
     */
    private void skipCurrentClick(PhysicalConflictResolveBinding binding,
                                  List<Conflict> conflicts, AtomicInteger count, DialogInterface dialog, View v) {
        // Advances past the current conflict without applying anything, which keeps the local
        // values for that item.
        resolveCurrent(binding, conflicts, count, true);
        // Once the index reaches the list size, every conflict has been handled, so the completion
        // dialog opens and the stepper closes.
        if (count.get() >= conflicts.size()) {
            showResolveComplete();
            dialog.dismiss();
        }
    }

    /**
     * Method to resolve the current conflict and move to the next.
     */
    private void resolveCurrentClick(PhysicalConflictResolveBinding binding,
                                     List<Conflict> conflicts, AtomicInteger count, DialogInterface dialog, View v) {
        // Applies the server's values to the current item and advances. The closing rule is the
        // same as for skip.
        resolveCurrent(binding, conflicts, count, false);
        if (count.get() >= conflicts.size()) {
            showResolveComplete();
            dialog.dismiss();
        }
    }

    /**
     * Method to resolve the current conflict and optionally skip it.
     */
    private void resolveCurrent(final PhysicalConflictResolveBinding binding,
        final List<Conflict> conflicts, final AtomicInteger count, final boolean skip) {
        // last is the conflict being handled and now is the next one. Example with 3 conflicts:
        // the first click gives last 0 and now 1, and shows conflict 1 with 2 remaining. The third
        // click gives last 2 and now 3, so nothing is rebound.
        final int last = count.getAndIncrement(), now = count.get();
        final Conflict current = conflicts.get(last);
        if (count.get() < conflicts.size())
            bindConflict(binding, conflicts.get(now),
                    conflicts.size() - count.get(), conflicts);
        // The next conflict is bound before this one is applied, so the screen moves on even while
        // the callback runs.
        if (!skip) {
            resolveConflict(current);
        }
        // Confirms the handled item by name, whether it was skipped or resolved.
        Toast.makeText(context, context.getString(
                StringResourceIds.activity_physical_item_resolved, current.getItemName()),
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Method to bind conflict information to the dialog.
     */
    private void bindConflict(PhysicalConflictResolveBinding binding,
                              Conflict conflict, int of, List<Conflict> conflicts) {
        // Barcode, SN, part code and last-update lines appear only for "21-ASSETVALIDATIONOQ". Any
        // of the first three that is null is hidden, and a missing last user or time shows " - ".
        binding.textTitle.setText(conflict.getItemName());
        if(ticket.getSubType().equals("21-ASSETVALIDATIONOQ")){
            if(conflict.getSurveyBarcode() != null) {
                binding.barcode.setText(context.getString(StringResourceIds.text_barcode_local, conflict.getSurveyBarcode()));
                binding.barcode.setVisibility(View.VISIBLE);
            } else {
                binding.barcode.setVisibility(View.GONE);
            }
            if(conflict.getSurveySn() != null) {
                binding.sn.setText(context.getString(StringResourceIds.text_sn_local, conflict.getSurveySn()));
                binding.sn.setVisibility(View.VISIBLE);
            } else {
                binding.sn.setVisibility(View.GONE);
            }
            if(conflict.getPartCode() != null) {
                binding.partCode.setText(context.getString(StringResourceIds.text_part_code_local, conflict.getPartCode()));
                binding.partCode.setVisibility(View.VISIBLE);
            } else {
                binding.partCode.setVisibility(View.GONE);
            }
            binding.containerLastUpdate.setVisibility(View.VISIBLE);
            binding.lastUpdateUser.setText(context.getString(StringResourceIds.last_update_by,
                    conflict.getLastUser() != null ? conflict.getLastUser() : " - "));
            binding.lastUpdateTime.setText(context.getString(StringResourceIds.last_update_time,
                    conflict.getLastUpdate() != null ? conflict.getLastUpdate() : " - "));
        }else{
            binding.containerLastUpdate.setVisibility(View.GONE);
        }
        // Shows how many conflicts remain, including the one now on screen.
        binding.textStage.setText(context.getString(
                StringResourceIds.activity_physical_of_resolved, of));
        ConflictAdapter adapter = (ConflictAdapter) binding.recylerviewConflict.getAdapter();
        // The adapter shows this conflict's field entries; the whole conflict list is passed along
        // as well.
        adapter.setConflicts(conflict.getConflictContentList(), conflicts);
    }

    /**
     * Method to show a dialog when conflict resolution is complete.
     */
    private void showResolveComplete() {
        // The dismiss listener fires for the OK button and for any other way the dialog closes, so
        // onResolutionFinished runs once per completion dialog.
        new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.activity_physical_resolve_complete)
                .setMessage(StringResourceIds.activity_physical_resolve_complete_message)
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> dismissOnOk(dialog, which))
                .setOnDismissListener(dialog -> onResolveCompleteDismiss(dialog))
                .show();
    }

    /**
     * Method to set the conflict listener.
     */
    public void setListener(ConflictListener listener){
        // May be set or replaced at any time; checkConflicts reads it when it runs.
        this.listener = listener;
    }

    /**
     * Method to set the key that enables the config photos comparison.
     */
    public void setConfigKey(String configKey) {
        // Affects later buildConflict calls only. Null or empty turns off the config photos
        // comparison.
        this.configKey = configKey;
    }

    // Interfaces
    public interface ConflictListener{
        /**
         * Receives true when at least one conflict was found, before the first dialog appears, and
         * false otherwise.
         */
        void onConflictsChecked(boolean isConflictExist);
    }

    /**
     * onPhysicalUpdated runs once per applied conflict. onResolutionFinished runs after an
     * accept-all, or when the completion dialog closes.
     */
    public interface PhysicalUpdateListener{
        void onPhysicalUpdated(Physical physical);
        void onResolutionFinished();
    }

    /**
     * Closes the completion dialog; its dismiss listener then reports that resolution has
     * finished.
     */
    private static void dismissOnOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builder handlers for the stepper are no-ops. Passing them still makes the builder create the
     * buttons, which bindDialogButtons then rebinds.
     */
    private static void ignoreServersChoice(DialogInterface dialog, int which) {
        //no op
    }

    /**
     * No-op builder handlers for the first dialog's three buttons, replaced in bindConflictButtons
     * once the dialog is shown.
     */
    private static void ignoreMineConflict(DialogInterface dialog, int which) {}

    private static void ignoreServersConflict(DialogInterface dialog, int which) {}

    private static void ignoreResolveConflict(DialogInterface dialog, int which) {}

    private static void ignoreMineChoice(DialogInterface dialog, int which) {
        //no op
    }

    /**
     * In the stepper, the negative (accept mine) button skips the current conflict, and the
     * positive (accept server's) button applies it. Both share the binding, the list and the
     * counter.
     */
    private void bindDialogButtons(AlertDialog dlg,
        PhysicalConflictResolveBinding binding, List<Conflict> conflicts,
        AtomicInteger count, DialogInterface dialog) {
        View bNegative = dlg.getButton(DialogInterface.BUTTON_NEGATIVE);
        View bPositive = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
        bNegative.setOnClickListener(view ->
                skipCurrentClick(binding, conflicts, count, dialog, view));
        bPositive.setOnClickListener(view ->
                resolveCurrentClick(binding, conflicts, count, dialog, view));
    }

    /**
     * Runs for every dismissal of the completion dialog.
     */
    private void onResolveCompleteDismiss(DialogInterface dialog) {
        callback.onResolutionFinished();
    }

    /**
     * Negative closes the dialog and changes nothing, which keeps every local value. Positive asks
     * for confirmation before accepting all server values. Neutral opens the one-by-one stepper.
     */
    private void bindConflictButtons(AlertDialog dlg,
        List<Conflict> conflicts, DialogInterface dialog) {
        View bNeutral = dlg.getButton(DialogInterface.BUTTON_NEUTRAL);
        View bNegative = dlg.getButton(DialogInterface.BUTTON_NEGATIVE);
        View bPositive = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
        bNegative.setOnClickListener(view ->
                dismissView(dialog, view));
        bPositive.setOnClickListener(view ->
                confirmAcceptServers(conflicts, dialog, view));
        bNeutral.setOnClickListener(view ->
                reopenConflicts(conflicts, dialog, view));
    }

    private static void dismissView(DialogInterface dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Answering no closes only the confirmation, so the conflict dialog stays open and the user
     * can choose again. Answering yes applies everything and closes both dialogs.
     */
    private void confirmAcceptServers(List<Conflict> conflicts,
                                      DialogInterface dialog, View view) {
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(StringResourceIds.activity_physical_accept_servers_confirmation_title)
                .setMessage(StringResourceIds.activity_physical_accept_servers_confirmation)
                .setNegativeButton(StringResourceIds.alert_button_no,
                        (dialog1, which) -> dismissDialog(dialog1, which))
                .setPositiveButton(StringResourceIds.alert_button_yes,
                        (dialog2, which) -> applyServersAndDismiss(
                                conflicts, dialog, dialog2, which))
                .show();
    }

    /**
     * The stepper is opened before the first dialog is dismissed, and both use the same conflict
     * list.
     */
    private void reopenConflicts(List<Conflict> conflicts,
                                 DialogInterface dialog, View view) {
        showConflictDialog(conflicts);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * All server values are applied before either dialog closes. The confirmation closes first,
     * then the conflict dialog.
     */
    private void applyServersAndDismiss(List<Conflict> conflicts,
        DialogInterface dialog, DialogInterface dialog1, int which) {
        resolveAll(conflicts);
        dialog1.dismiss();
        dialog.dismiss();
    }

    /**
     * Adapter to display conflict contents in RecyclerView.
     */
    private static class ConflictAdapter extends RecyclerView.Adapter<ConflictAdapter.ConflictViewHolder> {

        /**
         * Keeps the row binding so onBindViewHolder can fill the title and both value texts
         * without looking views up again.
         */
        static class ConflictViewHolder extends RecyclerView.ViewHolder {

            PhysicalConflictResolveItemBinding2 binding;

            ConflictViewHolder(PhysicalConflictResolveItemBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Starts empty so getItemCount returns 0 before the first setConflicts call. The list is
         * replaced, not copied.
         */
        private List<ConflictContent> contents = new ArrayList<>();

        @Override
        public ConflictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ConflictViewHolder(PhysicalConflictResolveItemBinding2
                .inflate(LayoutInflater.from(parent.getContext()), parent, false)) ;
        }

        @Override
        public void onBindViewHolder(ConflictViewHolder holder, int position) {
            ConflictContent content = contents.get(position);
            // Every conflict type is shown as text: the picture container is hidden and the text
            // view is shown in both branches.
            switch (content.getConflictType()) {
                case "PHOTO":
                    holder.binding.typePictureConflictContainer.setVisibility(View.GONE);
                    holder.binding.typeTextConflict.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.binding.typePictureConflictContainer.setVisibility(View.GONE);
                    holder.binding.typeTextConflict.setVisibility(View.VISIBLE);
                    break;
            }

            holder.binding.textTitle.setText(content.getFieldName());
            // The local value goes in the left text and the server value in the right text; both
            // pass through the same formatting rules.
            holder.binding.textMyValue.setText(localValueText(holder.itemView.getContext(), content));
            holder.binding.textTheirValue.setText(remoteValueText(holder.itemView.getContext(), content));
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }

        /**
         * Keeps the given list by reference and redraws every row, since the whole list changes
         * from one conflict to the next.
         */
        public void setConflicts(List<ConflictContent> contents, List<Conflict> conflicts) {
            this.contents = contents;
            notifyDataSetChanged();
        }

        /**
         * For photos the local path is shown with the label in brackets. Other fields go through
         * valueText.
         */
        private String localValueText(Context context, ConflictContent content) {
            if(content.getFieldName().equals("Additional Photo")){
                PhotoModel myPhoto = ((PhotoModel) content.getMyValue());
                return myPhoto.getLocalPath() + "[" + myPhoto.getLabel() + "]";
            }
            return valueText(context, content.getFieldName(), content.getMyValue());
        }

        /**
         * Mirrors localValueText but shows the server photo's remote path. Other fields fall
         * through to valueText.
         */
        private String remoteValueText(Context context, ConflictContent content) {
            if(content.getFieldName().equals("Additional Photo")){
                PhotoModel theirPhoto = ((PhotoModel) content.getTheirValue());
                return theirPhoto.getRemotePath() + "[" + theirPhoto.getLabel() + "]";
            }
            return valueText(context, content.getFieldName(), content.getTheirValue());
        }

        /**
         * A null value gives null text, so the row shows empty. Owners appear as an owned or
         * unowned text with the company name. Survey data shows its label and default value on two
         * lines. The two count fields show the list size, so a list of 4 properties is shown
         * through the "has n properties" resource with 4. Anything else uses toString.
         */
        private String valueText(Context context, String fieldName, Object value) {
            if (value == null) {
                return null;
            }
            switch (fieldName) {
                case "Asset Owner":
                    Company company = (Company) value;
                    return Company.isOwned(company) ?
                            context.getString(StringResourceIds.activity_physical_owned) :
                            context.getString(StringResourceIds.activity_physical_unowned, company.getName());
                case "Data Survey":
                    AssetAdditionalData myData = (AssetAdditionalData) value;
                    return myData.getLabel() + "\n" + myData.getDefaultValue();
                case "Properties Number":
                    List<DynamicProps> props = (List<DynamicProps>) value;
                    return context.getString(StringResourceIds.activity_physical_item_has_n_properties, props.size());
                case "Additional Data Number":
                    List<AssetAdditionalData> additionalData = (List<AssetAdditionalData>) value;
                    return context.getString(StringResourceIds.activity_physical_item_has_n_data_survey, additionalData.size());
                default:
                    break;
            }

            return value.toString();
        }
    }

}
