package id.mit.ineom.m.android.model;

/**
 * One picture slot of a surveyed site, as PhotoListAdapter builds and reads it: the SurveySiteItem field
 * it fills (key), its label and hint, the stored picture's path (value), its obstacle flag and whether the
 * slot has one, the site's internal id and the row's position.
 */
public class SurveyPhoto {
    private String key;
    private String label;
    private String hint;
    private String value;
    private boolean obstacle;
    private boolean useObstacle;
    private int internalId;
    private int position;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getHint() { return hint; }
    public void setHint(String hint) { this.hint = hint; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public boolean isObstacle() { return obstacle; }
    public void setObstacle(boolean obstacle) { this.obstacle = obstacle; }
    public boolean isUseObstacle() { return useObstacle; }
    public void setUseObstacle(boolean useObstacle) { this.useObstacle = useObstacle; }
    public int getInternalId() { return internalId; }
    public void setInternalId(int internalId) { this.internalId = internalId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
