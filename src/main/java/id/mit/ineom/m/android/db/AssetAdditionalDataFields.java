/*
 * Field-name strings for an asset additional-data record. The nested OPTIONS class gives dotted
 * paths into its options child.
 */
package id.mit.ineom.m.android.db;

public final class AssetAdditionalDataFields {
    public static final String KEY           = "key";
    public static final String LABEL         = "label";
    public static final String INDEX         = "index";
    public static final String TYPE          = "type";
    public static final String LOGIC_SCRIPT  = "logicScript";
    public static final String IS_READ_ONLY  = "isReadOnly";
    public static final String IS_VISIBLE    = "isVisible";
    public static final String IS_REQUIRED   = "isRequired";
    public static final String DEFAULT_VALUE = "defaultValue";

    /**
     * $ is the bare options name. KEY and VALUE prefix it with a dot to reach fields inside
     * options, for example options.key.
     */
    public static final class OPTIONS {
        public static final String $     = "options";
        public static final String KEY   = "options.key";
        public static final String VALUE = "options.value";
    }
}
