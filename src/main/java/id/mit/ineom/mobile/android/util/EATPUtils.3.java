package id.mit.ineom.mobile.android.util;
import android.text.TextUtils;
import android.util.Pair;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicket;
import io.realm.Realm;
import io.realm.RealmList;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static id.mit.ineom.m.android.model.Physical.*;

public class EATPUtils {

    /**
     * Builds one Physical per element of data and returns a pair: the list is what callers
     * display, and the map, keyed by reference id, always holds the object parsed from JSON. A
     * null data gives an empty list and an empty map. Any JSONException from a required getter
     * aborts the whole call, and no pair is returned.
     */
    private static Pair<List<Physical>, Map<String, Physical>> parsePhysicalList2(Realm realm, Gson gs, int ticketid, JSONArray data, boolean enablePoNumber, boolean enableNe, boolean enableLocation) throws JSONException {
        List<Physical> physicals = new ArrayList<>();
        // always save reference even when deleted
        Map<String, Physical> mapRef = new LinkedHashMap<>();
        if (null != data) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObj = data.getJSONObject(i);
                // The reference id falls back to the plain barcode when the reference barcode is
                // null. It is also stored as the survey barcode below, so both always hold the
                // same value here.
                String referenceId = jsonObj.isNull(SURVEY_BARCODEREFF) ? jsonObj.getString(SURVEY_BARCODE) : jsonObj.getString(SURVEY_BARCODEREFF);
                Physical p = new Physical(referenceId);
                p.setPartId(jsonObj.getInt(PART_ID));
                p.setCode(jsonObj.getString(PART_CODE));
                p.setName(jsonObj.getString(PART_NAME));
                p.setDetail(jsonObj.isNull(PART_DETAIL) ? null : jsonObj.getString(PART_DETAIL));
                p.setPartName1(jsonObj.getString(PART_NAME1));
                p.setPartName2(jsonObj.getString(PART_NAME2));
                p.setPartName3(jsonObj.getString(PART_NAME3));
                p.setPartName4(jsonObj.getString(PART_NAME4));
                p.setPartShortName(jsonObj.getString(PART_SHORTNAME));
                p.setPartGroup(jsonObj.getString(PART_GROUP));
                p.setBrandName(jsonObj.getString(PART_BRAND));
                p.setSurveyId(jsonObj.getInt(SURVEY_ID));
                p.setSurveyNote(jsonObj.isNull(SURVEY_NOTE) ? null : jsonObj.getString(SURVEY_NOTE));
                p.setSurveySN(jsonObj.isNull(SURVEY_SN) ? null : jsonObj.getString(SURVEY_SN));
                p.setSurveyPicture(jsonObj.isNull(SURVEY_PICTURE) ? null : jsonObj.getString(SURVEY_PICTURE));
                p.setSurveyBarcode(referenceId);
                p.setValid(jsonObj.isNull(SURVEY_ISVALID) ? "0" : jsonObj.getString(SURVEY_ISVALID));
                p.setScanned(jsonObj.isNull(SURVEY_SCANNED) ? null : jsonObj.getString(SURVEY_SCANNED));
                p.setAssetId(jsonObj.isNull(ASSET_ID) ? null : jsonObj.getString(ASSET_ID));
                p.setNeStatus(jsonObj.isNull(ASSET_NE_STATUS) ? null : jsonObj.getString(ASSET_NE_STATUS));
                p.setAssetCategoryCode1(jsonObj.isNull(ASSET_CATEGORY_CODE_1) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_1));
                p.setAssetCategoryCode2(jsonObj.isNull(ASSET_CATEGORY_CODE_2) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_2));
                p.setAssetCategoryCode3(jsonObj.isNull(ASSET_CATEGORY_CODE_3) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_3));
                p.setAssetCategoryCode4(jsonObj.isNull(ASSET_CATEGORY_CODE_4) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_4));
                p.setAssetCategoryCode5(jsonObj.isNull(ASSET_CATEGORY_CODE_5) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_5));
                p.setAssetCategory5Numbering(jsonObj.isNull(ASSET_CATEGORY_5_NUMBERING) ? null : jsonObj.getString(ASSET_CATEGORY_5_NUMBERING));
                p.setAssetPhysicalgroupCode(jsonObj.isNull(ASSET_PHYSICALGROUP_CODE) ? null : jsonObj.getString(ASSET_PHYSICALGROUP_CODE));
                p.setSurveyPictureFar(jsonObj.isNull(SURVEY_PICTUREFAR) ? null : jsonObj.getString(SURVEY_PICTUREFAR));

                // The whole addition_photos object goes through Gson into the config. Its photos
                // array is then parsed again on its own, into a RealmList. That array must be
                // present once addition_photos is. An empty array leaves the config photos unset
                // rather than set to an empty list.
                if (!jsonObj.isNull("addition_photos")) {
                    JSONObject addPhotoCfg = jsonObj.getJSONObject("addition_photos");
                    AssetAdditionalPhotoConfig additionalPhotoConfig = gs.fromJson(addPhotoCfg.toString(), AssetAdditionalPhotoConfig.class);
                    p.setAdditionalPhotoConfig(additionalPhotoConfig);

                    JSONArray photos = addPhotoCfg.getJSONArray("photos");
                    if (photos.length() != 0) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds AssetConfigPhoto entries instead of untyped maps.
                        Type listType = new TypeToken<RealmList<AssetConfigPhoto>>() {
                        }.getType();
                        RealmList<AssetConfigPhoto> configPhotos = gs.fromJson(photos.toString(), listType);
                        p.setConfigPhotos(configPhotos);
                    }
                }

                if (!jsonObj.isNull("cells_config")) {
                    JSONArray cells = jsonObj.getJSONArray("cells_config");
                    // An empty cells_config array leaves the cell configs unset, the same as a
                    // missing key.
                    if (cells.length() != 0) {
                        Type listType = new TypeToken<RealmList<CellsConfig>>() {}.getType();
                        RealmList<CellsConfig> cellConfigList = gs.fromJson(cells.toString(), listType);
                        p.setCellConfigs(cellConfigList);
                    }
                }

                // Owner precedence: an owned-by-operator value of exactly "1" wins and uses the
                // default company. Otherwise a non-null owner gives a Company with only its name
                // filled. Otherwise the owner is cleared to null.
                if (!jsonObj.isNull(SURVEY_OWNEDBYOPERATOR) && jsonObj.getString(SURVEY_OWNEDBYOPERATOR).equals("1")) {
                    Company owner = Company.getDefaultCompany();
                    p.setCompanyOwner(owner);
                } else if (!jsonObj.isNull(SURVEY_OWNER)) {
                    Company owner = new Company();
                    owner.setName(jsonObj.getString(SURVEY_OWNER));
                    p.setCompanyOwner(owner);
                } else {
                    p.setCompanyOwner(null);
                }
                // PO number related
                p.setEnablePONumber(enablePoNumber);
                if (enablePoNumber) {
                    p.setPoNumber(jsonObj.isNull(ASSET_SURVEY_PO_NUMBER) ? null : jsonObj.getString(ASSET_SURVEY_PO_NUMBER));
                }
                // Network Element related
                p.setEnableNE(enableNe);
                if (enableNe) {
                    p.setNeId(jsonObj.isNull(ASSET_SURVEY_NE_ID) ? null : jsonObj.getString(ASSET_SURVEY_NE_ID));
                    p.setNeName(jsonObj.isNull(ASSET_SURVEY_NE_NAME) ? null : jsonObj.getString(ASSET_SURVEY_NE_NAME));
                }
                // Location related
                p.setEnableLocation(enableLocation);
                if (enableLocation) {
                    String surveyL1 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_1) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_1);
                    String l1Id = jsonObj.isNull(ASSET_PART_LOC_1) ? null : jsonObj.getString(ASSET_PART_LOC_1);
                    String l1ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_1) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_1);

                    String surveyL2 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_2) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_2);
                    String l2Id = jsonObj.isNull(ASSET_PART_LOC_2) ? null : jsonObj.getString(ASSET_PART_LOC_2);
                    String l2ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_2) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_2);

                    String surveyL3 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_3) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_3);
                    String l3Id = jsonObj.isNull(ASSET_PART_LOC_3) ? null : jsonObj.getString(ASSET_PART_LOC_3);
                    String l3ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_3) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_3);

                    String surveyL4 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_4) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_4);
                    String l4Id = jsonObj.isNull(ASSET_PART_LOC_4) ? null : jsonObj.getString(ASSET_PART_LOC_4);
                    String l4ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_4) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_4);

                    String surveyL5 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_5) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_5);
                    String l5Id = jsonObj.isNull(ASSET_PART_LOC_5) ? null : jsonObj.getString(ASSET_PART_LOC_5);
                    String l5ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_5) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_5);

                    // These five labels must match the ones passed to findLocationByLabel further
                    // down. The stored-row path looks locations up by label.
                    Physical.Location loc1 = new Physical.Location("Building", surveyL1, l1Id, l1ShortName);
                    Physical.Location loc2 = new Physical.Location("Floor", surveyL2, l2Id, l2ShortName);
                    Physical.Location loc3 = new Physical.Location("Room", surveyL3, l3Id, l3ShortName);
                    Physical.Location loc4 = new Physical.Location("Corridor", surveyL4, l4Id, l4ShortName);
                    Physical.Location loc5 = new Physical.Location("Rack", surveyL5, l5Id, l5ShortName);
                    p.setLocation1(loc1);
                    p.setLocation2(loc2);
                    p.setLocation3(loc3);
                    p.setLocation4(loc4);
                    p.setLocation5(loc5);
                }

                // Uses has() rather than isNull(). The key may be absent, but if it is present it
                // must hold an int, because a JSON null here makes getInt throw. Only the value 1
                // counts as true.
                p.setRepresentingObject(jsonObj.has(ASSET_IS_REPRESENTING_OBJECT) && jsonObj.getInt(ASSET_IS_REPRESENTING_OBJECT) == 1);
                p.setPartCategory4Group(jsonObj.isNull(PART_CAT_4_GROUP) ? null : jsonObj.getString(PART_CAT_4_GROUP));
                p.setNeCatalogGroup(jsonObj.isNull(NE_CATALOG_GROUP) ? null : jsonObj.getString(NE_CATALOG_GROUP));
                p.setNeCatalogGroupName(jsonObj.isNull(NE_CATALOG_GROUP_NAME) ? null : jsonObj.getString(NE_CATALOG_GROUP_NAME));
                p.setNeCatalog(jsonObj.isNull(ASSET_SURVEY_NE_CATALOG) ? null : jsonObj.getString(ASSET_SURVEY_NE_CATALOG));

                p.setPhysicalGroupName(jsonObj.isNull(ASSET_PHYSICALGROUP_NAME) ? null : jsonObj.getString(ASSET_PHYSICALGROUP_NAME));

                p.setNeLevel(!jsonObj.isNull(IS_NE_LEVEL) && jsonObj.getBoolean(IS_NE_LEVEL));

                // -1 marks a missing status id. A status object is built only when id, code and
                // name are all present. Any gap clears the existence status to null.
                int existenceStatusId = jsonObj.isNull(ASSET_STATUS_ID) ? -1 : jsonObj.getInt(ASSET_STATUS_ID);

                String existenceStatusCode = jsonObj.isNull(ASSET_STATUS_CODE) ? null : jsonObj.getString(ASSET_STATUS_CODE);
                String existenceStatusName = jsonObj.isNull(ASSET_STATUS_NAME) ? null : jsonObj.getString(ASSET_STATUS_NAME);
                if (existenceStatusId != -1 && existenceStatusCode != null && existenceStatusName != null) {
                    AssetExistenceStatus status = new AssetExistenceStatus(existenceStatusId, existenceStatusCode, existenceStatusName);
                    p.setExistenceStatus(status);
                } else {
                    p.setExistenceStatus(null);
                }

                // Nested objects are turned back into JSON text and mapped by Gson, so their field
                // names must match the Gson bindings of the target classes.
                if (!jsonObj.isNull(ASSET_POSITION)) {
                    JSONObject assetPositionObj = jsonObj.getJSONObject(ASSET_POSITION);
                    AssetPosition assetPosition = gs.fromJson(assetPositionObj.toString(), AssetPosition.class);
                    p.setInstallationPosition(assetPosition);
                }

                if (!jsonObj.isNull(ASSET_OWNERSHIP)) {
                    JSONObject ownershipObj = jsonObj.getJSONObject(ASSET_OWNERSHIP);
                    AssetOwnership assetOwnership = gs.fromJson(ownershipObj.toString(), AssetOwnership.class);
                    p.setOwnershipStatus(assetOwnership);
                }

                if (!jsonObj.isNull(ASSET_PHYSICAL_GROUP_2)) {
                    JSONObject physicalGroup2Obj = jsonObj.getJSONObject(ASSET_PHYSICAL_GROUP_2);
                    PhysicalGroup physicalGroup = gs.fromJson(physicalGroup2Obj.toString(), PhysicalGroup.class);
                    p.setPhysicalGroup2(physicalGroup);
                }

                // The key must hold an array when present. A missing key leaves the hidden fields
                // unset, while an empty array sets an empty list.
                if (jsonObj.has(HIDDEN_FIELDS)) {
                    JSONArray hiddens = jsonObj.getJSONArray(HIDDEN_FIELDS);
                    ArrayList<String> hiddenFields = new ArrayList<>();
                    for (int j = 0; j < hiddens.length(); j++) {
                        hiddenFields.add(hiddens.getString(j));
                    }
                    p.setHiddenFields(hiddenFields);
                }

                if (jsonObj.has(PROPERTIES)) {
                    JSONArray prop = jsonObj.getJSONArray(PROPERTIES);
                    Type listType = new TypeToken<RealmList<DynamicProps>>() {
                    }.getType();
                    RealmList<DynamicProps> properties = gs.fromJson(prop.toString(), listType);
                    p.setProperties(properties);
                }

                p.setTangible(!jsonObj.isNull(IS_TANGIBLE) && jsonObj.getBoolean(IS_TANGIBLE));
                p.setMaterialNote(jsonObj.isNull(MATERIAL_NOTE) ? null : jsonObj.getString(MATERIAL_NOTE));
                // A missing quantity, minimum child count or material id defaults to 0.
                p.setMaterialQuantity(jsonObj.isNull(MATERIAL_QUANTITY) ? 0 : jsonObj.getInt(MATERIAL_QUANTITY));
                p.setMaterialGroup(jsonObj.isNull(MATERIAL_GROUP) ? null : jsonObj.getString(MATERIAL_GROUP));
                p.setMaterialMinimumChild(jsonObj.isNull(MATERIAL_MINIMUM_CHILD) ? 0 : jsonObj.getInt(MATERIAL_MINIMUM_CHILD));
                // An empty job type string is normalised to null, so callers see a single "no job
                // type" value.
                p.setMaterialJobType(jsonObj.isNull(MATERIAL_JOB_TYPE) || TextUtils.isEmpty(jsonObj.getString(MATERIAL_JOB_TYPE)) ? null : jsonObj.getString(MATERIAL_JOB_TYPE));
                p.setMaterialIsExcluded(!jsonObj.isNull(MATERIAL_IS_EXCLUDED) && jsonObj.getBoolean(MATERIAL_IS_EXCLUDED));
                p.setMaterialRelatedTicketIsClear(!jsonObj.isNull(MATERIAL_IS_CLEAR) && jsonObj.getBoolean(MATERIAL_IS_CLEAR));
                // The valid flag is "1" only when material-clear is present and true. A missing or
                // null flag gives "0".
                p.setValid(!jsonObj.isNull(MATERIAL_IS_CLEAR) && jsonObj.getBoolean(MATERIAL_IS_CLEAR) ? "1" : "0");
                p.setMaterialCreateRelatedTicketAllowed(!jsonObj.isNull(MATERIAL_CREATE_RELATED_TICKET_ALLOWED) && jsonObj.getBoolean(MATERIAL_CREATE_RELATED_TICKET_ALLOWED));
                p.setMaterialId(jsonObj.isNull(MATERIAL_ID) ? 0 : jsonObj.getInt(MATERIAL_ID));

                // getString returns the JSON text of the array, which Gson then parses into
                // RelatedTicket objects.
                if (jsonObj.has(MATERIAL_RELATED_TICKET)) {
                    Type listType = new TypeToken<ArrayList<RelatedTicket>>() {}.getType();
                    ArrayList<RelatedTicket> relatedTickets = gs.fromJson(jsonObj.getString(MATERIAL_RELATED_TICKET), listType);
                    p.setMaterialRelatedTicket(relatedTickets);
                }

                // Saving comes before the deleted count and the stored-row lookup, so both queries
                // run against the state after this item has been written.
                savePhysicalItem(realm, ticketid, p, enablePoNumber, enableNe, enableLocation);

                // check tandain boolean delete
                long deletedCount = realm.where(PhysicalItem.class)
                        .equalTo("ticketId", ticketid)
                        .equalTo("surveyId", p.getSurveyId())
                        .equalTo("deleted", true)
                        .count();
                // Any stored row for the same ticket and survey id that is marked deleted flags
                // this item as deleted. Only zero or non-zero matters.
                if (deletedCount != 0L) {
                    p.setDeleted(true);
                }

                // Every element is recorded here, including deleted ones. A repeated reference id
                // replaces the earlier object but keeps its first insertion position.
                mapRef.put(p.getReferenceId(), p);

                // When a stored item exists, the list gets an object rebuilt from the stored row
                // instead of from JSON. This keeps local edits, while the map still holds the
                // JSON-built p.
                if (hasPhysicalItems(realm, p)) {
                    // The row is used without a null check, so it must exist whenever the guard
                    // above passes.
                    PhysicalItem physicalItem = findPhysicalItem(realm, p.getSurveyId(), ticketid);
                    Physical physical = new Physical(physicalItem.getReferenceId());
                    physical.setPartId(physicalItem.getId());
                    physical.setCode(physicalItem.getCode());
                    physical.setName(physicalItem.getName());
                    physical.setDetail(physicalItem.getDetail());
                    physical.setPartName1(physicalItem.getPartName1());
                    physical.setPartName2(physicalItem.getPartName2());
                    physical.setPartName3(physicalItem.getPartName3());
                    physical.setPartName4(physicalItem.getPartName4());
                    physical.setPartShortName(physicalItem.getPartShortName());
                    physical.setPartGroup(physicalItem.getPartGroup());
                    physical.setBrandName(physicalItem.getBrandName());
                    physical.setSurveyId(physicalItem.getSurveyId());
                    physical.setSurveyNote(physicalItem.getSurveyNote());
                    physical.setSurveySN(physicalItem.getSurveySN());
                    physical.setSurveyPicture(physicalItem.getSurveyPicture());
                    physical.setSurveyBarcode(physicalItem.getSurveyBarcode());
                    physical.setValid(physicalItem.getValid());
                    physical.setScanned(physicalItem.getScanned());
                    physical.setNeStatus(physicalItem.getNeStatus());
                    physical.setAssetId(physicalItem.getAssetId());
                    physical.setInternalLocalId(physicalItem.getInternalId());
                    physical.setDeleted(physicalItem.isDeleted());
                    physical.setAssetCategoryCode1(physicalItem.getAssetCategoryCode1());
                    physical.setAssetCategoryCode2(physicalItem.getAssetCategoryCode2());
                    physical.setAssetCategoryCode3(physicalItem.getAssetCategoryCode3());
                    physical.setAssetCategoryCode4(physicalItem.getAssetCategoryCode4());
                    physical.setAssetCategoryCode5(physicalItem.getAssetCategoryCode5());
                    physical.setAssetCategory5Numbering(physicalItem.getAssetCategory5Numbering());
                    physical.setAssetPhysicalgroupCode(physicalItem.getAssetPhysicalGroupCode());
                    physical.setSurveyPictureFar(physicalItem.getSurveyPictureFar());
                    physical.setCompanyOwner(physicalItem.getCompanyOwner());
                    // Cell configs, the photo config and the config photos come from the fresh
                    // JSON rather than the stored row.
                    physical.setCellConfigs(p.getCellConfigs());
                    physical.setAdditionalPhotoConfig(p.getAdditionalPhotoConfig());
                    physical.setConfigPhotos(p.getConfigPhotos());

                    physical.setEnablePONumber(enablePoNumber);
                    physical.setHqCameraEnabled(physical.isHqCameraEnabled());
                    if (enablePoNumber) {
                        physical.setPoNumber(physicalItem.getPoNumber());
                    }
                    physical.setEnableNE(enableNe);
                    if (enableNe) {
                        physical.setNeId(physicalItem.getNeId());
                        physical.setNeName(physicalItem.getNeName());
                    }
                    physical.setEnableLocation(enableLocation);
                    if (enableLocation) {
                        // need to get value from db
                        PhysicalItemLocation l1 = findLocationByLabel(realm, "Building", p.getSurveyId());
                        PhysicalItemLocation l2 = findLocationByLabel(realm, "Floor", p.getSurveyId());
                        PhysicalItemLocation l3 = findLocationByLabel(realm, "Room", p.getSurveyId());
                        PhysicalItemLocation l4 = findLocationByLabel(realm, "Corridor", p.getSurveyId());
                        PhysicalItemLocation l5 = findLocationByLabel(realm, "Rack", p.getSurveyId());
                        physical.setLocation1FromDB(l1);
                        physical.setLocation2FromDB(l2);
                        physical.setLocation3FromDB(l3);
                        physical.setLocation4FromDB(l4);
                        physical.setLocation5FromDB(l5);
                    }
                    // Stored properties are copied only when this JSON element carries a
                    // properties key. Otherwise they stay unset.
                    if (jsonObj.has(PROPERTIES)) {
                        physical.setProperties(physicalItem.getProperties());
                    }
                    physical.setRepresentingObject(physicalItem.isRepresentingObject());
                    physical.setPartCategory4Group(physicalItem.getPartCategory4Group());
                    physical.setNeCatalogGroup(physicalItem.getNeCatalogGroup());
                    physical.setNeCatalogGroupName(physicalItem.getNeCatalogGroupName());
                    physical.setNeCatalog(physicalItem.getNeCatalog());

                    physical.setPhysicalGroupName(physicalItem.getPhysicalGroupName());

                    physical.setNeLevel(physicalItem.isNeLevel());
                    physical.setExistenceStatus(physicalItem.getExistenceStatus());
                    physical.setInstallationPosition(physicalItem.getInstallationPosition());
                    physical.setOwnershipStatus(physicalItem.getOwnershipStatus());
                    physical.setPhysicalGroup2(physicalItem.getPhysicalGroup2());
                    physical.setFlag(physicalItem.getFlag());

                    physical.setTangible(physicalItem.isTangible());
                    physical.setMaterialNote(physicalItem.getMaterialNote());
                    physical.setMaterialQuantity(physicalItem.getMaterialQuantity());
                    physical.setMaterialGroup(physicalItem.getMaterialGroup());
                    physical.setMaterialMinimumChild(physicalItem.getMaterialMinimumChild());
                    physical.setMaterialJobType(physicalItem.getMaterialJobType());
                    physical.setMaterialId(physicalItem.getMaterialId());
                    physical.setMaterialIsExcluded(physicalItem.isMaterialIsExcluded());
                    // The material-clear, create-allowed and related-ticket values come from the
                    // JSON, not the stored row. The valid flag follows the same rule as on the
                    // JSON path.
                    physical.setMaterialRelatedTicketIsClear(p.isMaterialRelatedTicketIsClear());
                    physical.setMaterialCreateRelatedTicketAllowed(p.isMaterialCreateRelatedTicketAllowed());
                    physical.setMaterialRelatedTicket(p.getMaterialRelatedTicket());
                    physical.setValid(p.isMaterialRelatedTicketIsClear() ? "1" : "0");
                    // Hidden fields are kept on the stored row as JSON array text. A parse failure
                    // is only printed, so the item is still added, just without hidden fields.
                    try {
                        if (physicalItem.getHiddenFields() != null) {
                            JSONArray hiddens = new JSONArray(physicalItem.getHiddenFields());
                            List<String> hiddenFields = new ArrayList<>();
                            for (int j = 0; j < hiddens.length(); j++) {
                                hiddenFields.add(hiddens.getString(j));
                            }
                            physical.setHiddenFields(hiddenFields);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    physicals.add(physical);
                } else {
                    // With no stored row, the list receives p.clone() while the map keeps p
                    // itself.
                    physicals.add(p.clone());
                }
            }
        }
        return new Pair<>(physicals, mapRef);
    }

}
