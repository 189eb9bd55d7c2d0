/*
 * Gathers field-name strings for an asset record so query code can name fields without literals.
 * Top-level constants name the record's own fields. Each nested class names one linked field in
 * its $ constant and builds dotted paths, such as owner.id, by joining $ with a child field name.
 * MAPPING_TO repeats nearly every top-level name, including the link names, under the mappingTo
 * prefix, so the same lookups can target the mapped asset. The compiler does not check these
 * strings against the model, so renaming a model field means updating the string here as well.
 */
package id.mit.ineom.m.android.db;

public final class AssetFields {
    /**
     * Top-level names address the asset record itself. For example, NAME is "name".
     */
    public static final String ID = "id";
    public static final String PART_ID = "partId";
    public static final String CODE = "code";
    public static final String NAME = "name";
    public static final String TAXONOMY = "taxonomy";
    public static final String BRAND_NAME = "brandName";
    public static final String REMARK = "remark";
    public static final String DETAIL = "detail";
    public static final String ASSET_ID = "assetId";
    public static final String ASSET_SERIAL_NUMBER = "assetSerialNumber";
    public static final String ASSET_BARCODE = "assetBarcode";
    /**
     * The constant name and its value differ: queries receive the string teldeMex, not anything
     * spelled like ASSET_NOTE.
     */
    public static final String ASSET_NOTE = "teldeMex";
    public static final String ASSET_DATE = "assetDate";
    public static final String READ_ONLY = "readOnly";
    public static final String IS_REPRESENT_OBJECT = "isRepresentObject";
    public static final String IS_TEMPORARY = "isTemporary";
    public static final String REJECTION_NOTE = "rejectionNote";

    /**
     * neId and neId2 are two distinct fields, each with its own constant.
     */
    public static final String NE_ID = "neId";
    public static final String NE_ID2 = "neId2";
    public static final String NE_NAME = "neName";
    public static final String NE_CATALOG_GROUP = "neCatalogGroup";

    public static final String SOURCE = "source";
    public static final String FLAG = "flag";
    public static final String FLAG_AFTER_PHOTO = "flagAfterPhoto";

    /**
     * LOCATION1 to LOCATION5 name five location fields. The _ID set that follows pairs each of
     * them with its id field, for example location3 with location3Id.
     */
    public static final String LOCATION1 = "location1";
    public static final String LOCATION2 = "location2";
    public static final String LOCATION3 = "location3";
    public static final String LOCATION4 = "location4";
    public static final String LOCATION5 = "location5";

    public static final String LOCATION1_ID = "location1Id";
    public static final String LOCATION2_ID = "location2Id";
    public static final String LOCATION3_ID = "location3Id";
    public static final String LOCATION4_ID = "location4Id";
    public static final String LOCATION5_ID = "location5Id";

    /**
     * These flat originSite* names are separate from the nested ORIGIN_SITE paths below, which go
     * through the originSite link instead.
     */
    public static final String ORIGIN_SITE_CODE = "originSiteCode";
    public static final String ORIGIN_SITE_NAME = "originSiteName";
    public static final String SAP_EQP_NUMBER = "sapEqpNumber";

    public static final String IS_NEED_REVALIDATE = "isNeedRevalidate"; // is asset needs revalidate
    public static final String IS_SYNCHRONIZED = "isSynchronized"; // is asset has been synchronized
    /**
     * Also repeated under MAPPING_TO as mappingTo.flagAssetIdRollback.
     */
    public static final String FLAG_ASSET_ID_ROLLBACK = "flagAssetIdRollback";

    public static final String CHECK_LIST_LOGIC_SCRIPT = "checkListLogicScript";
    // Root
    public static final class ORIGIN_SITE {
        /**
         * $ is the link name. Each child constant joins it with a dot when the class initializes,
         * so ID becomes originSite.id.
         */
        public static final String $ = "originSite";
        public static final String ID = $ + "." + "id";
        public static final String CODE = $ + "." + "code";
        public static final String NAME = $ + "." + "name";
    }

    // Root
    public static final class OWNER {
        /**
         * Same pattern as above: OWNER.CODE evaluates to owner.code.
         */
        public static final String $ = "owner";
        public static final String ID = $ + "." + "id";
        public static final String CODE = $ + "." + "code";
        public static final String NAME = $ + "." + "name";
    }

    // Root
    public static final class OWNERSHIP {
        /**
         * Besides id, code and name, ownership exposes propList and localId, which give paths such
         * as ownership.localId.
         */
        public static final String $ = "ownership";
        public static final String ID = $ + "." + "id";
        public static final String CODE = $ + "." + "code";
        public static final String NAME = $ + "." + "name";
        public static final String PROP_LIST = $ + "." + "propList";
        public static final String LOCAL_ID = $ + "." + "localId";
    }

    // Root
    public static final class ASSET_FLAG {
        /**
         * ASSET_FLAG.NAME resolves to assetFlag.name.
         */
        public static final String $ = "assetFlag";
        public static final String ID = $ + "." + "id";
        public static final String CODE = $ + "." + "code";
        public static final String NAME = $ + "." + "name";
    }

    // Root
    public static final class ALTERNATE_ASSET_SERIAL_NUMBERS {
        /**
         * VALUE reaches the value field of each alternate serial number entry, giving
         * alternateAssetSerialNumbers.value.
         */
        public static final String $ = "alternateAssetSerialNumbers";
        public static final String VALUE = $ + "." + "value";
    }

    // Root
    public static final class ASSET_PHOTO {
        /**
         * Covers six photo slots: near and far in each of three groups (plain, existing and
         * activity). For example, EXISTING_FAR is assetPhoto.existingFar.
         */
        public static final String $ = "assetPhoto";
        public static final String NEAR = $ + "." + "near";
        public static final String FAR = $ + "." + "far";
        public static final String EXISTING_NEAR = $ + "." + "existingNear";
        public static final String EXISTING_FAR = $ + "." + "existingFar";
        public static final String ACTIVITY_NEAR = $ + "." + "activityNear";
        public static final String ACTIVITY_FAR = $ + "." + "activityFar";
    }

    // Root
    public static final class ASSET_STATUS {
        /**
         * ASSET_STATUS.ID resolves to assetStatus.id.
         */
        public static final String $ = "assetStatus";
        public static final String ID = $ + "." + "id";
        public static final String CODE = $ + "." + "code";
        public static final String NAME = $ + "." + "name";
    }

    // Root
    public static final class ASSET_TAB_GROUPS {
        /**
         * The class name and the stored field name differ here. Paths start with dralaRioGroups,
         * for example dralaRioGroups.groupId.
         */
        public static final String $ = "dralaRioGroups";
        public static final String GROUP_ID = $ + "." + "groupId";
        public static final String GROUP_CODE = $ + "." + "groupCode";
        public static final String GROUP_NAME = $ + "." + "groupName";
    }

    // Root
    public static final class DYNAMIC_PROPS {
        /**
         * Covers the per-entry fields of dynamicProps. For example, NUMBER_PARAM is
         * dynamicProps.numberParam.
         */
        public static final String $ = "dynamicProps";
        public static final String KEY = $ + "." + "key";
        public static final String VALUE = $ + "." + "value";
        public static final String TEXT_PARAM = $ + "." + "textParam";
        public static final String NUMBER_PARAM = $ + "." + "numberParam";
        public static final String SELECTION_PARAM = $ + "." + "selectionParam";
        public static final String TYPE = $ + "." + "type";
        public static final String LABEL = $ + "." + "label";
        public static final String INDEX = $ + "." + "index";
        public static final String IS_VISIBLE = $ + "." + "isVisible";
        public static final String UNIT = $ + "." + "unit";
        public static final String EVALUATOR = $ + "." + "evaluator";
        public static final String EXTRA_DATA_JSON = $ + "." + "extraDataJson";
        /**
         * LOCAL_ID gives dynamicProps.localId, the same child name that OWNERSHIP uses under its
         * own prefix.
         */
        public static final String LOCAL_ID = $ + "." + "localId";
    }

    // Root
    public static final class MAPPING_TO {
        /**
         * Prefixes the asset field names with mappingTo so queries can filter on the mapped asset.
         * For example, IS_SYNCHRONIZED becomes mappingTo.isSynchronized.
         */
        public static final String $ = "mappingTo";
        public static final String ID = $ + "." + "id";
        public static final String PART_ID = $ + "." + "partId";
        public static final String CODE = $ + "." + "code";
        public static final String NAME = $ + "." + "name";
        public static final String TAXONOMY = $ + "." + "taxonomy";
        public static final String BRAND_NAME = $ + "." + "brandName";
        public static final String REMARK = $ + "." + "remark";
        public static final String DETAIL = $ + "." + "detail";
        public static final String ASSET_ID = $ + "." + "assetId";
        public static final String ASSET_SERIAL_NUMBER = $ + "." + "assetSerialNumber";
        public static final String ASSET_BARCODE = $ + "." + "assetBarcode";
        /**
         * Keeps the teldeMex value, giving mappingTo.teldeMex.
         */
        public static final String ASSET_NOTE = $ + "." + "teldeMex";
        public static final String ASSET_DATE = $ + "." + "assetDate";
        public static final String READ_ONLY = $ + "." + "readOnly";
        public static final String IS_REPRESENT_OBJECT = $ + "." + "isRepresentObject";
        public static final String IS_TEMPORARY = $ + "." + "isTemporary";
        public static final String REJECTION_NOTE = $ + "." + "rejectionNote";
        public static final String NE_ID = $ + "." + "neId";
        public static final String NE_ID2 = $ + "." + "neId2";
        public static final String NE_NAME = $ + "." + "neName";
        public static final String NE_CATALOG_GROUP = $ + "." + "neCatalogGroup";
        public static final String SOURCE = $ + "." + "source";
        public static final String FLAG = $ + "." + "flag";
        public static final String FLAG_AFTER_PHOTO = $ + "." + "flagAfterPhoto";
        public static final String LOCATION1 = $ + "." + "location1";
        public static final String LOCATION2 = $ + "." + "location2";
        public static final String LOCATION3 = $ + "." + "location3";
        public static final String LOCATION4 = $ + "." + "location4";
        public static final String LOCATION5 = $ + "." + "location5";
        public static final String LOCATION1_ID = $ + "." + "location1Id";
        public static final String LOCATION2_ID = $ + "." + "location2Id";
        public static final String LOCATION3_ID = $ + "." + "location3Id";
        public static final String LOCATION4_ID = $ + "." + "location4Id";
        public static final String LOCATION5_ID = $ + "." + "location5Id";
        public static final String ORIGIN_SITE_CODE = $ + "." + "originSiteCode";
        public static final String ORIGIN_SITE_NAME = $ + "." + "originSiteName";
        public static final String SAP_EQP_NUMBER = $ + "." + "sapEqpNumber";
        public static final String IS_NEED_REVALIDATE = $ + "." + "isNeedRevalidate";
        public static final String IS_SYNCHRONIZED = $ + "." + "isSynchronized";
        public static final String CHECK_LIST_LOGIC_SCRIPT = $ + "." + "checkListLogicScript";
        public static final String FLAG_ASSET_ID_ROLLBACK = $ + "." + "flagAssetIdRollback";
        /**
         * From here on, the entries name the mapped asset's linked fields themselves, such as
         * mappingTo.mappingTo and mappingTo.owner. They stop at the link and carry no child field.
         */
        public static final String MAPPING_TO = $ + "." + "mappingTo";
        public static final String DYNAMIC_PROPS = $ + "." + "dynamicProps";
        public static final String ALTERNATE_ASSET_SERIAL_NUMBERS = $ + "." + "alternateAssetSerialNumbers";
        /**
         * Again uses dralaRioGroups rather than a name matching the constant, which yields
         * mappingTo.dralaRioGroups.
         */
        public static final String ASSET_TAB_GROUPS = $ + "." + "dralaRioGroups";
        public static final String ASSET_PHOTO = $ + "." + "assetPhoto";
        public static final String ASSET_STATUS = $ + "." + "assetStatus";
        public static final String OWNER = $ + "." + "owner";
        public static final String OWNERSHIP = $ + "." + "ownership";
        public static final String ORIGIN_SITE = $ + "." + "originSite";
        /**
         * The last path is mappingTo.assetFlag, which mirrors the top-level ASSET_FLAG link.
         */
        public static final String ASSET_FLAG = $ + "." + "assetFlag";
    }
}
