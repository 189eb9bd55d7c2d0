/*
 * String names of AssetOwnership's fields, matching localId, id, code, name and propList, for use
 * wherever a field is looked up by name. PROP_LIST gives dotted paths into each DynamicProps entry
 * of propList, with $ holding the list's own name.
 */
package id.mit.ineom.m.android.db;

public final class AssetOwnershipFields {
    public static final String LOCAL_ID = "localId";
    public static final String ID = "id";
    public static final String CODE = "code";
    public static final String NAME = "name";

    public static final class PROP_LIST {
        public static final String $ = "propList";
        /**
         * Reaches localId on each linked prop, not the owner's own LOCAL_ID above.
         */
        public static final String LOCAL_ID = "propList.localId";
        public static final String TYPE = "propList.type";
        public static final String UNIT = "propList.unit";
        public static final String LABEL = "propList.label";
        public static final String EVALUATOR = "propList.evaluator";
        public static final String IS_VISIBLE = "propList.isVisible";
        public static final String INDEX = "propList.index";
        public static final String VALUE = "propList.value";
        public static final String TEXT_PARAM = "propList.textParam";
        public static final String NUMBER_PARAM = "propList.numberParam";
        public static final String SELECTION_PARAM = "propList.selectionParam";
        public static final String KEY = "propList.key";
        public static final String EXTRA_DATA_JSON = "propList.extraDataJson";
    }
}
