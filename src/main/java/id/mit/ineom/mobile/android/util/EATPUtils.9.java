package id.mit.ineom.mobile.android.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.m.android.model.Ticket;
import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that rebuild Physical records from server JSON and keep the in-memory list, the
 * lookup map and the Realm copy in step.
 */
public class EATPUtils {

    /**
     * Finds the first entry in physicals whose survey barcode equals that of physical, then builds
     * a new Physical from each element of array. Each one is put in physMap, written over that
     * same list slot, and persisted. If no entry matches or array is null, nothing changes.
     * Because every element targets one slot, the list ends up holding the clone built from the
     * last good element.
     */
    private static void updatePhysicalsFromJson(Realm realm, Gson gson, Ticket ticket, List<Physical> physicals, Map<String, Physical> physMap, Physical physical, JSONArray array, boolean enablePoNumber, boolean enableNE, boolean enableLocation) {
        int index = -1;
        for (int i = 0; i < physicals.size(); i++) {
            // Each list entry must have a non-null survey barcode, or this throws before any
            // matching is done.
            if (physicals.get(i).getSurveyBarcode().equals(physical.getSurveyBarcode())) {
                index = i;
                break;
            }
        }
        if (index != -1 && array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A JSONException drops only the current element, and it is thrown before physMap,
                // the list or Realm are touched. Keys read without an isNull guard are required:
                // part id, code, name, name1 to name4, short name, group, brand, survey id,
                // is-valid and scanned.
                try {
                    JSONObject object = array.getJSONObject(i);
                    // The reference barcode wins when present. Otherwise the survey barcode must
                    // exist, or the element is skipped.
                    String scannedBarcode = !object.isNull(Physical.SURVEY_BARCODEREFF) ? object.getString(Physical.SURVEY_BARCODEREFF) : object.getString(Physical.SURVEY_BARCODE);
                    Physical newPhy = new Physical(scannedBarcode);

                    newPhy.setPartId(object.getInt(Physical.PART_ID));
                    newPhy.setCode(object.getString(Physical.PART_CODE));
                    newPhy.setName(object.getString(Physical.PART_NAME));
                    // isNull is true both for a missing key and for JSON null, so either case
                    // gives null here and in the fields below.
                    newPhy.setDetail(!object.isNull(Physical.PART_DETAIL) ? object.getString(Physical.PART_DETAIL) : null);

                    newPhy.setPartName1(object.getString(Physical.PART_NAME1));
                    newPhy.setPartName2(object.getString(Physical.PART_NAME2));
                    newPhy.setPartName3(object.getString(Physical.PART_NAME3));
                    newPhy.setPartName4(object.getString(Physical.PART_NAME4));

                    newPhy.setPartShortName(object.getString(Physical.PART_SHORTNAME));
                    newPhy.setPartGroup(object.getString(Physical.PART_GROUP));
                    newPhy.setBrandName(object.getString(Physical.PART_BRAND));
                    newPhy.setSurveyId(object.getInt(Physical.SURVEY_ID));
                    newPhy.setSurveyNote(!object.isNull(Physical.SURVEY_NOTE) ? object.getString(Physical.SURVEY_NOTE) : null);
                    newPhy.setSurveySN(!object.isNull(Physical.SURVEY_SN) ? object.getString(Physical.SURVEY_SN) : null);
                    newPhy.setSurveyPicture(!object.isNull(Physical.SURVEY_PICTURE) ? object.getString(Physical.SURVEY_PICTURE) : null);
                    newPhy.setSurveyBarcode(scannedBarcode);
                    // This value is replaced further down by the material-clear result.
                    newPhy.setValid(object.getString(Physical.SURVEY_ISVALID));
                    newPhy.setScanned(object.getString(Physical.SURVEY_SCANNED));
                    newPhy.setAssetId(!object.isNull(Physical.ASSET_ID) ? object.getString(Physical.ASSET_ID) : null);
                    newPhy.setNeStatus(!object.isNull(Physical.ASSET_NE_STATUS) ? object.getString(Physical.ASSET_NE_STATUS) : null);

                    newPhy.setAssetCategoryCode1(!object.isNull(Physical.ASSET_CATEGORY_CODE_1) ? object.getString(Physical.ASSET_CATEGORY_CODE_1) : null);
                    newPhy.setAssetCategoryCode2(!object.isNull(Physical.ASSET_CATEGORY_CODE_2) ? object.getString(Physical.ASSET_CATEGORY_CODE_2) : null);
                    newPhy.setAssetCategoryCode3(!object.isNull(Physical.ASSET_CATEGORY_CODE_3) ? object.getString(Physical.ASSET_CATEGORY_CODE_3) : null);
                    newPhy.setAssetCategoryCode4(!object.isNull(Physical.ASSET_CATEGORY_CODE_4) ? object.getString(Physical.ASSET_CATEGORY_CODE_4) : null);
                    newPhy.setAssetCategoryCode5(!object.isNull(Physical.ASSET_CATEGORY_CODE_5) ? object.getString(Physical.ASSET_CATEGORY_CODE_5) : null);
                    newPhy.setAssetCategory5Numbering(!object.isNull(Physical.ASSET_CATEGORY_5_NUMBERING) ? object.getString(Physical.ASSET_CATEGORY_5_NUMBERING) : null);
                    newPhy.setAssetPhysicalgroupCode(!object.isNull(Physical.ASSET_PHYSICALGROUP_CODE) ? object.getString(Physical.ASSET_PHYSICALGROUP_CODE) : null);
                    // A missing or null flag means editable. Otherwise only the integer 1 enables
                    // editing, and a non-numeric value throws and drops the element.
                    if(!object.isNull(Physical.IS_EDITABLE)) {
                        newPhy.setEditable(object.has(Physical.IS_EDITABLE) && object.getInt(Physical.IS_EDITABLE) == 1);
                    } else {
                        newPhy.setEditable(true);
                    }

                    // Photo Config
                    if (!object.isNull("addition_photos")) {
                        // Once addition_photos is present, its photos array is required. A missing
                        // array throws and drops the whole element.
                        JSONObject photo = object.getJSONObject("addition_photos");
                        newPhy.setAdditionalPhotoConfig(gson.fromJson(photo.toString(), AssetAdditionalPhotoConfig.class));
                        JSONArray list = photo.getJSONArray("photos");
                        // An empty photos array leaves the config photos unset rather than setting
                        // an empty list.
                        if (list.length() != 0) {
                            TypeToken<RealmList<AssetConfigPhoto>> token = new TypeToken<RealmList<AssetConfigPhoto>>() {};
                            newPhy.setConfigPhotos(gson.fromJson(list.toString(), token.getType()));
                        }
                    }

                    if (!object.isNull("cells_config")) {
                        JSONArray list = object.getJSONArray("cells_config");
                        // An empty cells_config array leaves the cell configs unset.
                        if (list.length() != 0) {
                            TypeToken<RealmList<CellsConfig>> token = new TypeToken<RealmList<CellsConfig>>() {};
                            newPhy.setCellConfigs(gson.fromJson(list.toString(), token.getType()));
                        }
                    }

                    newPhy.setSurveyPictureFar(!object.isNull(Physical.SURVEY_PICTUREFAR) ? object.getString(Physical.SURVEY_PICTUREFAR) : null);
                    // Operator ownership ("1") takes priority over a named owner. A named owner
                    // becomes a Company with only its name set, and no owner clears the field.
                    if (!object.isNull(Physical.SURVEY_OWNEDBYOPERATOR) && object.getString(Physical.SURVEY_OWNEDBYOPERATOR).equals("1")) {
                        newPhy.setCompanyOwner(Company.getDefaultCompany());
                    } else {
                        if (!object.isNull(Physical.SURVEY_OWNER)) {
                            Company company = new Company();
                            company.setName(object.getString(Physical.SURVEY_OWNER));
                            newPhy.setCompanyOwner(company);
                        } else {
                            newPhy.setCompanyOwner(null);
                        }
                    }

                    newPhy.setEnablePONumber(enablePoNumber);
                    // The PO number, NE fields and location fields are read only when their
                    // feature flag is on. When a flag is off, those fields keep whatever the new
                    // Physical starts with.
                    if (enablePoNumber) {
                        newPhy.setPoNumber(!object.isNull(Physical.ASSET_SURVEY_PO_NUMBER) ? object.getString(Physical.ASSET_SURVEY_PO_NUMBER) : null);
                    }

                    newPhy.setEnableNE(enableNE);
                    if (enableNE) {
                        newPhy.setNeId(!object.isNull(Physical.ASSET_SURVEY_NE_ID) ? object.getString(Physical.ASSET_SURVEY_NE_ID) : null);
                        newPhy.setNeName(!object.isNull(Physical.ASSET_SURVEY_NE_NAME) ? object.getString(Physical.ASSET_SURVEY_NE_NAME) : null);
                    }

                    newPhy.setEnableLocation(enableLocation);
                    if (enableLocation) {
                        String surveyBuilding = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_1) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_1) : null;
                        String building = !object.isNull(Physical.ASSET_PART_LOC_1) ? object.getString(Physical.ASSET_PART_LOC_1) : null;
                        String buildingShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_1) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_1) : null;

                        String surveyFloor = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_2) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_2) : null;
                        String floor = !object.isNull(Physical.ASSET_PART_LOC_2) ? object.getString(Physical.ASSET_PART_LOC_2) : null;
                        String floorShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_2) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_2) : null;

                        String surveyRoom = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_3) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_3) : null;
                        String room = !object.isNull(Physical.ASSET_PART_LOC_3) ? object.getString(Physical.ASSET_PART_LOC_3) : null;
                        String roomShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_3) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_3) : null;

                        String surveyCorridor = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_4) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_4) : null;
                        String corridor = !object.isNull(Physical.ASSET_PART_LOC_4) ? object.getString(Physical.ASSET_PART_LOC_4) : null;
                        String corridorShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_4) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_4) : null;

                        String surveyRack = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_5) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_5) : null;
                        String rack = !object.isNull(Physical.ASSET_PART_LOC_5) ? object.getString(Physical.ASSET_PART_LOC_5) : null;
                        String rackShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_5) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_5) : null;

                        // The five location levels always run Building, Floor, Room, Corridor,
                        // Rack. Each one carries the survey value, the asset value and the short
                        // name, and any of these may be null.
                        newPhy.setLocation1(new Physical.Location("Building", surveyBuilding, building, buildingShortName));
                        newPhy.setLocation2(new Physical.Location("Floor", surveyFloor, floor, floorShortName));
                        newPhy.setLocation3(new Physical.Location("Room", surveyRoom, room, roomShortName));
                        newPhy.setLocation4(new Physical.Location("Corridor", surveyCorridor, corridor, corridorShortName));
                        newPhy.setLocation5(new Physical.Location("Rack", surveyRack, rack, rackShortName));
                    }

                    // This check uses has rather than isNull, so a key present with JSON null
                    // makes getJSONArray throw and drops the element. The same holds for hidden
                    // fields below.
                    if (object.has(Physical.PROPERTIES)) {
                        TypeToken<RealmList<DynamicProps>> typeToken = new TypeToken<RealmList<DynamicProps>>() {};
                        newPhy.setProperties(gson.fromJson(object.getJSONArray(Physical.PROPERTIES).toString(), typeToken.getType()));
                    }
                    // This is true only when the key exists and holds the integer 1.
                    newPhy.setRepresentingObject(object.has(Physical.ASSET_IS_REPRESENTING_OBJECT) && object.getInt(Physical.ASSET_IS_REPRESENTING_OBJECT) == 1);
                    newPhy.setPartCategory4Group(!object.isNull(Physical.PART_CAT_4_GROUP) ? object.getString(Physical.PART_CAT_4_GROUP) : null);

                    newPhy.setNeCatalogGroup(!object.isNull(Physical.NE_CATALOG_GROUP) ? object.getString(Physical.NE_CATALOG_GROUP) : null);
                    newPhy.setNeCatalogGroupName(!object.isNull(Physical.NE_CATALOG_GROUP_NAME) ? object.getString(Physical.NE_CATALOG_GROUP_NAME) : null);
                    newPhy.setNeCatalog(!object.isNull(Physical.ASSET_SURVEY_NE_CATALOG) ? object.getString(Physical.ASSET_SURVEY_NE_CATALOG) : null);

                    newPhy.setPhysicalGroupName(!object.isNull(Physical.ASSET_PHYSICALGROUP_NAME) ? object.getString(Physical.ASSET_PHYSICALGROUP_NAME) : null);

                    newPhy.setNeLevel(!object.isNull(Physical.IS_NE_LEVEL) && object.getBoolean(Physical.IS_NE_LEVEL));
                    // The flag comes from the matched input record, not from the JSON.
                    newPhy.setFlag(physical.getFlag());

                    // -1 marks a missing id. An existence status is built only when id, code and
                    // name are all present. For example, id 3 with a null name gives no status.
                    int id = !object.isNull(Physical.ASSET_STATUS_ID) ? object.getInt(Physical.ASSET_STATUS_ID) : -1;
                    String code = !object.isNull(Physical.ASSET_STATUS_CODE) ? object.getString(Physical.ASSET_STATUS_CODE) : null;
                    String name = !object.isNull(Physical.ASSET_STATUS_NAME) ? object.getString(Physical.ASSET_STATUS_NAME) : null;
                    if (id != -1 && code != null && name != null) {
                        AssetExistenceStatus status = new AssetExistenceStatus(id, code, name);
                        newPhy.setExistenceStatus(status);
                    } else {
                        newPhy.setExistenceStatus(null);
                    }

                    if (!object.isNull(Physical.ASSET_POSITION)) newPhy.setInstallationPosition(gson.fromJson(object.getJSONObject(Physical.ASSET_POSITION).toString(), AssetPosition.class));
                    if (!object.isNull(Physical.ASSET_OWNERSHIP)) newPhy.setOwnershipStatus(gson.fromJson(object.getJSONObject(Physical.ASSET_OWNERSHIP).toString(), AssetOwnership.class));
                    if (!object.isNull(Physical.ASSET_PHYSICAL_GROUP_2)) newPhy.setPhysicalGroup2(gson.fromJson(object.getJSONObject(Physical.ASSET_PHYSICAL_GROUP_2).toString(), PhysicalGroup.class));

                    if(object.has(Physical.HIDDEN_FIELDS)) {
                        JSONArray hiddenArray = object.getJSONArray(Physical.HIDDEN_FIELDS);
                        List<String> hiddenFields = new ArrayList<>();
                        for (int j = 0; j < hiddenArray.length(); j++) {
                            hiddenFields.add(hiddenArray.getString(j));
                        }
                        newPhy.setHiddenFields(hiddenFields);
                    }

                    // Material
                    newPhy.setTangible(!object.isNull(Physical.IS_TANGIBLE) && object.getBoolean(Physical.IS_TANGIBLE));
                    newPhy.setMaterialNote(!object.isNull(Physical.MATERIAL_NOTE) ? object.getString(Physical.MATERIAL_NOTE) : null);
                    // Missing quantity, minimum child and material id default to 0.
                    newPhy.setMaterialQuantity(!object.isNull(Physical.MATERIAL_QUANTITY) ? object.getInt(Physical.MATERIAL_QUANTITY) : 0);
                    newPhy.setMaterialGroup(!object.isNull(Physical.MATERIAL_GROUP) ? object.getString(Physical.MATERIAL_GROUP) : null);
                    newPhy.setMaterialMinimumChild(!object.isNull(Physical.MATERIAL_MINIMUM_CHILD) ? object.getInt(Physical.MATERIAL_MINIMUM_CHILD) : 0);
                    newPhy.setMaterialJobType(!object.isNull(Physical.MATERIAL_JOB_TYPE) ? object.getString(Physical.MATERIAL_JOB_TYPE) : null);
                    newPhy.setMaterialId(!object.isNull(Physical.MATERIAL_ID) ? object.getInt(Physical.MATERIAL_ID) : 0);
                    newPhy.setMaterialIsExcluded(!object.isNull(Physical.MATERIAL_IS_EXCLUDED) && object.getBoolean(Physical.MATERIAL_IS_EXCLUDED));

                    newPhy.setMaterialRelatedTicketIsClear(!object.isNull(Physical.MATERIAL_IS_CLEAR) && object.getBoolean(Physical.MATERIAL_IS_CLEAR));
                    // Overrides the survey is-valid value. It is "1" only when the material-clear
                    // flag is present and true, and a missing or null flag gives "0".
                    newPhy.setValid(!object.isNull(Physical.MATERIAL_IS_CLEAR) && object.getBoolean(Physical.MATERIAL_IS_CLEAR) ? "1" : "0");
                    newPhy.setMaterialCreateRelatedTicketAllowed(!object.isNull(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED) && object.getBoolean(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED));
                    // The value is handed to Gson as text and parsed as a list of RelatedTicket.
                    if (object.has(Physical.MATERIAL_RELATED_TICKET)) {
                        String data = object.getString(Physical.MATERIAL_RELATED_TICKET);
                        TypeToken<ArrayList<RelatedTicket>> type = new TypeToken<ArrayList<RelatedTicket>>() {};
                        ArrayList<RelatedTicket> tickets = gson.fromJson(data, type.getType());
                        newPhy.setMaterialRelatedTicket(tickets);
                    }

                    // Entries are keyed by reference id, so a later element with the same id
                    // replaces an earlier one.
                    physMap.put(newPhy.getReferenceId(), newPhy);

                    // The map keeps newPhy, while the list slot receives the result of clone().
                    Physical cloned = newPhy.clone();
                    physicals.set(index, cloned);

                    // This is persisted under the ticket id and the survey id taken from the JSON.
                    // Only JSONException is caught, so any other exception from here ends the loop
                    // for the remaining elements.
                    updatePhysicalItem(realm, newPhy, ticket.getIdAsInt(), newPhy.getSurveyId(), enablePoNumber, enableNE, enableLocation);
                } catch (JSONException e) {
                    // The error is printed and processing continues with the next element.
                    e.printStackTrace();
                }
            }
        }
    }

}
