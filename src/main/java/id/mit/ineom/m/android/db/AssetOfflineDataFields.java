/*
 * Collects string constants naming the fields of one record and of the objects it links to, so
 * callers can spell a field name once instead of repeating literals. Top-level constants are plain
 * field names on the record itself. Each nested class covers one linked field: $ holds the link's
 * own name, and every other constant is that name, a dot, then a field of the linked object. The
 * classes hold only constants and share no state, so nothing depends on call order. Nothing ties
 * these literals to the model's actual fields, so a renamed field needs its string changed here by
 * hand.
 */
package id.mit.ineom.m.android.db;

public final class AssetOfflineDataFields {
    /**
     * Top-level names carry no prefix, so they refer to fields directly on the record rather than
     * on a linked object.
     */
    public static final String TICKET_ID = "ticketId";
    public static final String JSON_CHECKIN = "jsonCheckin";
    public static final String USE_HIERARCHY_STRUCTURE = "useHierarchyStructure";

    /**
     * Paths through the savedTicketGlobalProperties link; $ is the link name alone, for use where
     * the whole linked value is meant, and each other constant adds one field name after a dot.
     */
    public static final class SAVED_TICKET_GLOBAL_PROPERTIES {
        public static final String $ = "savedTicketGlobalProperties";
        public static final String ID = "savedTicketGlobalProperties.id";
        /**
         * This TICKET_ID differs from the top-level TICKET_ID: it reads ticketId on the linked
         * object, while the top-level constant reads it on the record itself.
         */
        public static final String TICKET_ID = "savedTicketGlobalProperties.ticketId";
        public static final String FIELD_NAME = "savedTicketGlobalProperties.fieldName";
        public static final String TYPE = "savedTicketGlobalProperties.type";
        public static final String OPTIONS = "savedTicketGlobalProperties.options";
        public static final String NAME = "savedTicketGlobalProperties.name";
        public static final String EVALUATOR_SCRIPT = "savedTicketGlobalProperties.evaluatorScript";
        public static final String UNIT = "savedTicketGlobalProperties.unit";
        public static final String VALUE = "savedTicketGlobalProperties.value";
        public static final String DATA_PARAM = "savedTicketGlobalProperties.dataParam";
    }

    /**
     * Mirrors SAVED_TICKET_GLOBAL_PROPERTIES member for member under the
     * remoteTicketGlobalProperties prefix; a field added to one of the two classes must be added
     * to the other by hand if both links carry it.
     */
    public static final class REMOTE_TICKET_GLOBAL_PROPERTIES {
        public static final String $ = "remoteTicketGlobalProperties";
        public static final String ID = "remoteTicketGlobalProperties.id";
        public static final String TICKET_ID = "remoteTicketGlobalProperties.ticketId";
        public static final String FIELD_NAME = "remoteTicketGlobalProperties.fieldName";
        public static final String TYPE = "remoteTicketGlobalProperties.type";
        public static final String OPTIONS = "remoteTicketGlobalProperties.options";
        public static final String NAME = "remoteTicketGlobalProperties.name";
        public static final String EVALUATOR_SCRIPT = "remoteTicketGlobalProperties.evaluatorScript";
        public static final String UNIT = "remoteTicketGlobalProperties.unit";
        public static final String VALUE = "remoteTicketGlobalProperties.value";
        public static final String DATA_PARAM = "remoteTicketGlobalProperties.dataParam";
    }

    /**
     * Paths into the companyList link, covering the id, code and name of each linked entry.
     */
    public static final class COMPANY_LIST {
        public static final String $ = "companyList";
        public static final String ID = "companyList.id";
        public static final String CODE = "companyList.code";
        public static final String NAME = "companyList.name";
    }

    /**
     * The class name says ASSET_TAB_GROUPS while every string uses the dralaRioGroups prefix, so
     * searching the model for the constant's name will not find the field; match on the string
     * value instead.
     */
    public static final class ASSET_TAB_GROUPS {
        public static final String $ = "dralaRioGroups";
        public static final String GROUP_ID = "dralaRioGroups.groupId";
        public static final String GROUP_CODE = "dralaRioGroups.groupCode";
        public static final String GROUP_NAME = "dralaRioGroups.groupName";
    }

    /**
     * Each constant reaches one field of an asset in the assetList link; the five location levels
     * each come as a name and id pair, for example LOCATION3 with LOCATION3_ID.
     */
    public static final class ASSET_LIST {
        public static final String $ = "assetList";
        /**
         * ASSET_ID and ID point at two separate fields of the linked asset, so a query must pick
         * the one it means.
         */
        public static final String ASSET_ID = "assetList.assetId";
        public static final String ID = "assetList.id";
        public static final String CODE = "assetList.code";
        public static final String NAME = "assetList.name";
        public static final String LOCATION1 = "assetList.location1";
        public static final String LOCATION1_ID = "assetList.location1Id";
        public static final String LOCATION2 = "assetList.location2";
        public static final String LOCATION2_ID = "assetList.location2Id";
        public static final String LOCATION3 = "assetList.location3";
        public static final String LOCATION3_ID = "assetList.location3Id";
        public static final String LOCATION4 = "assetList.location4";
        public static final String LOCATION4_ID = "assetList.location4Id";
        public static final String LOCATION5 = "assetList.location5";
        public static final String LOCATION5_ID = "assetList.location5Id";
        public static final String BRAND_NAME = "assetList.brandName";
        public static final String ASSET_SERIAL_NUMBER = "assetList.assetSerialNumber";
        public static final String ASSET_BARCODE = "assetList.assetBarcode";
        public static final String TAXONOMY = "assetList.taxonomy";
        public static final String IS_NEED_REVALIDATE = "assetList.isNeedRevalidate";
        public static final String ASSET_PHOTO = "assetList.assetPhoto";
        public static final String PART_ID = "assetList.partId";
        /**
         * The constant name and the stored field name differ here: ASSET_NOTE resolves to the
         * teldeMex field, so code that builds paths from the word assetNote would not reach it.
         */
        public static final String ASSET_NOTE = "assetList.teldeMex";
        public static final String ASSET_STATUS = "assetList.assetStatus";
        public static final String ASSET_DATE = "assetList.assetDate";
        public static final String ASSET_FLAG = "assetList.assetFlag";
        /**
         * Paths below this link would start with "assetList.dralaRioGroups". The ASSET_TAB_GROUPS
         * class above starts at the top-level dralaRioGroups link instead.
         */
        public static final String ASSET_TAB_GROUPS = "assetList.dralaRioGroups";
        public static final String FLAG = "assetList.flag";
        public static final String ALTERNATE_ASSET_SERIAL_NUMBERS = "assetList.alternateAssetSerialNumbers";
        public static final String REMARK = "assetList.remark";
        public static final String CHECK_LIST_LOGIC_SCRIPT = "assetList.checkListLogicScript";
        public static final String DYNAMIC_PROPS = "assetList.dynamicProps";
        public static final String MAPPING_TO = "assetList.mappingTo";
        public static final String NE_ID = "assetList.neId";
        public static final String NE_NAME = "assetList.neName";
        public static final String OWNER = "assetList.owner";
        public static final String SAP_EQP_NUMBER = "assetList.sapEqpNumber";
        public static final String NE_CATALOG_GROUP = "assetList.neCatalogGroup";
        public static final String FLAG_ASSET_ID_ROLLBACK = "assetList.flagAssetIdRollback";
        /**
         * NE_ID2 is a field of its own next to NE_ID, not a second path to the same value.
         */
        public static final String NE_ID2 = "assetList.neId2";
        public static final String IS_REPRESENT_OBJECT = "assetList.isRepresentObject";
        public static final String DETAIL = "assetList.detail";
        public static final String FLAG_AFTER_PHOTO = "assetList.flagAfterPhoto";
        public static final String IS_TEMPORARY = "assetList.isTemporary";
        public static final String OWNERSHIP = "assetList.ownership";
        public static final String ORIGIN_SITE = "assetList.originSite";
        public static final String IS_SYNCHRONIZED = "assetList.isSynchronized";
        public static final String REJECTION_NOTE = "assetList.rejectionNote";
        public static final String SOURCE = "assetList.source";
        public static final String ORIGIN_SITE_CODE = "assetList.originSiteCode";
        public static final String ORIGIN_SITE_NAME = "assetList.originSiteName";
        public static final String READ_ONLY = "assetList.readOnly";
    }

    /**
     * Paths into the assetActivityType link, with the same id, code and name trio as companyList.
     */
    public static final class ASSET_ACTIVITY_TYPE {
        public static final String $ = "assetActivityType";
        public static final String ID = "assetActivityType.id";
        public static final String CODE = "assetActivityType.code";
        public static final String NAME = "assetActivityType.name";
    }

    /**
     * Paths into the addAssetConfig link; both settings live on that linked object, not on the
     * record.
     */
    public static final class ADD_ASSET_CONFIG {
        public static final String $ = "addAssetConfig";
        public static final String ENABLE_ASSET_ADDITION = "addAssetConfig.enableAssetAddition";
        public static final String IS_TENANT = "addAssetConfig.isTenant";
    }

}
