/*
 * Describes one filter choice: the field it filters (a FieldName constant with a display label),
 * the value to match, an optional displayed name and a checked flag. Two asset status code strings
 * are provided as constants. Keywords are compared by their field and by the text form of their
 * value.
 */
package id.mit.ineom.m.android.model;

public class FilterKeyword {

    public static final String ASSET_STATUS_CODE_ACTIVE = "ASSET_STATUS_ACTIVE";
    public static final String ASSET_STATUS_CODE_WRITTEN_OFF = "ASSET_STATUS_WRITTEN_OFF";

    /**
     * Each constant carries a human-readable label returned by getName. The equals method compares
     * the constants themselves, not these labels.
     */
    public enum FieldName {
        CATEGORY("Category"),
        LOCATION("Location"),
        LOCATION_1("Building"),
        LOCATION_2("Floor"),
        LOCATION_3("Room"),
        LOCATION_4("Corridor"),
        LOCATION_5("Rack"),
        TICKET_TYPE("Ticket Type"),
        TICKET_STATUS("Ticket Status"),
        ASSET_CATEGORY("Asset Category"),
        ASSET_OWNER("Asset Owner"),
        ASSET_TYPE("Asset Type"),
        ASSET_FLOOR("Asset Floor"),
        ASSET_BUILDING("Asset Building"),
        ASSET_ROOM("Asset Room"),
        ASSET_CORIDOR("Asset Coridor"),
        ASSET_STATUS("Asset Status"),
        ASSET_RACK("Asset Rack"),
        TIME("Time"),
        COMPLETENESS("Asset Completeness"),
        SELECTED("Asset Selected");

        private final String name;

        FieldName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private FieldName field;
    /**
     * Stored as any Object, but read back only through toString in getKeyword.
     */
    private Object keyword;
    private String displayedName;
    private boolean checked;

    /**
     * Leaves displayedName null and checked false.
     */
    public FilterKeyword(FieldName field, String keyword) {
        this.field = field;
        this.keyword = keyword;
    }

    public FilterKeyword(FieldName field, Object keyword, boolean checked) {
        this.field = field;
        this.keyword = keyword;
        this.checked = checked;
    }

    public FilterKeyword(FieldName field, Object keyword, String displayedName, boolean checked){
        this.field = field;
        this.keyword = keyword;
        this.displayedName = displayedName;
        this.checked = checked;
    }

    /**
     * Returns true when both keywords name the same FieldName and their keyword texts match.
     * Because getKeyword uses toString, an Integer 5 and the String "5" count as equal.
     */
    public boolean equals(FilterKeyword filterKeyword){
        if(!field.equals(filterKeyword.getField())){
            return false;
        }
        return (getKeyword().equals(filterKeyword.getKeyword())) ? true : false;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getDisplayedName() {
        return displayedName;
    }

    public FilterKeyword.FieldName getField() {
        return field;
    }

    /**
     * Returns the text form of the stored object, so a non-String keyword passed to the Object
     * constructors comes back converted.
     */
    public String getKeyword() {
        return keyword.toString();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDisplayedName(String displayedName) {
        this.displayedName = displayedName;
    }

    public void setField(FilterKeyword.FieldName field) {
        this.field = field;
    }

    /**
     * Accepts only a String, although the constructors accept any Object.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


}
