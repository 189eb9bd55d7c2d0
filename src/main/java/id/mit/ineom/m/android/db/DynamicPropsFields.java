/*
 * Strings naming the stored fields of DynamicProps in the form Realm field paths take. Each one
 * equals the Java field name rather than the JSON name; for example, EVALUATOR is "evaluator"
 * where JSON uses script1. The nested classes give paths into the linked parameter objects as
 * parent name, a dot, then the child field.
 */
package id.mit.ineom.m.android.db;

public final class DynamicPropsFields {
    public static final String INDEX = "index";
    public static final String LABEL = "label";
    public static final String UNIT = "unit";
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String EVALUATOR = "evaluator";
    public static final String KEY = "key";
    public static final String IS_VISIBLE = "isVisible";
    public static final String LOCAL_ID = "localId";
    public static final String EXTRA_DATA_JSON = "extraDataJson";

    public static final class NUMBER_PARAM {
        /**
         * $ holds the parent field name that each path below starts with, so MIN_VALUE becomes
         * "numberParam.minValue".
         */
        public static final String $ = "numberParam";
        public static final String MAX_FILTER_LENGTH = $ + ".maxFilterLength";
        public static final String MIN_VALUE = $ + ".minValue";
        public static final String MAX_VALUE = $ + ".maxValue";
    }

    public static final class SELECTION_PARAM {
        public static final String $ = "selectionParam";
        public static final String LIST = $ + ".list";
    }

    public static final class TEXT_PARAM {
        public static final String $ = "textParam";
        public static final String MAX_LENGTH = $ + ".maxLength";
        public static final String MIN_LENGTH = $ + ".minLength";
    }
}
