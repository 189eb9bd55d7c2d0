/*
 * Holds string constants that spell Tooltip's field names, for code that refers to a field as
 * text, such as a query. Each value must match the Java field name exactly, including the spelling
 * backgroud. Renaming a field in Tooltip without changing its constant here leaves a string that
 * points at no field.
 */
package id.mit.ineom.m.android.db;

public final class TooltipFields {
    public static final String APPLICATION_NAME = "applicationName";
    public static final String APP_ID = "appId";
    public static final String BACKGROUD_END_GRADIENT = "backgroudEndGradient";
    public static final String BACKGROUD_START_GRADIENT = "backgroudStartGradient";
    public static final String BUTTON_LABEL = "buttonLabel";
    public static final String DATA_SOURCE_ID = "dataSourceId";
    public static final String DESCRIPTION = "description";
    public static final String EXPIRED_TIME = "expiredTime";
    public static final String GROUP_CODE = "groupCode";
    public static final String ICON_URL = "iconUrl";
    public static final String ID = "id";
    public static final String INFO_TYPE = "infoType";
    public static final String INFO_TYPE_CODE = "infoTypeCode";
    public static final String IS_ACTION_COMPLETE = "isActionComplete";
    public static final String IS_ACTIVE = "isActive";
    public static final String IS_USE_BUTTON = "isUseButton";
    public static final String MIN_VERSION = "minVersion";
    public static final String ORDER = "order";
    public static final String PARAMS = "params";
    public static final String PLATFORM = "platform";
    public static final String TITLE = "title";
    public static final String TOOLTIP_VERSION = "tooltipVersion";

    /**
     * Groups the names for the list field: $ is the list itself, and VAL appends .val to give
     * listOfDataSourceId.val, a path to the val field of each list element.
     */
    public static final class LIST_OF_DATA_SOURCE_ID {
        public static final String $ = "listOfDataSourceId";
        public static final String VAL = $+".val";
    }
}
