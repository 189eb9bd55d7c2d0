/*
 * Describes one resolution choice built from JSON by createFromJSON: three category tiers given as
 * name and id, a root cause, an action text, a percentage, and an icon resource picked from the
 * first tier's icon class. Only keys present in the JSON are copied, so absent strings stay null
 * and absent numbers stay 0. type and isFirstItem are never read from JSON and change only through
 * their setters. TYPE_SUGGESTION and TYPE_LAST_HISTORY are string constants available for type.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.m.android.DrawableResources;

import org.json.JSONObject;

public class ResolveTemplateItem {

    public final static String TYPE_SUGGESTION = "suggestion";
    public final static String TYPE_LAST_HISTORY = "last_history";

    private String action;
    private String type;
    private String rootCause;
    private String tier1;
    private String tier1Id;
    private String tier2;
    private String tier2Id;
    private String tier3;
    private String tier3Id;
    private int icon;
    private double percentage;
    private boolean isFirstItem;

    public ResolveTemplateItem() {
    }

    /**
     * Unlike ResolveTemplate, a JSON null is copied here as the text "null" rather than replaced
     * by an empty string, because getString turns null into that text.
     */
    public static ResolveTemplateItem createFromJSON(JSONObject jsonObject){
        ResolveTemplateItem resolveTemplateItem = new ResolveTemplateItem();
        try {

            if (jsonObject.has("resolutionaction")){
                resolveTemplateItem.setAction(jsonObject.getString("resolutionaction"));
            }

            if (jsonObject.has("rootcause")){
                resolveTemplateItem.setRootCause(jsonObject.getString("rootcause"));
            }
            if (jsonObject.has("resolutioncat1_name")){
                resolveTemplateItem.setTier1(jsonObject.getString("resolutioncat1_name"));
            }

            if (jsonObject.has("resolutioncat2_name")){
                resolveTemplateItem.setTier2(jsonObject.getString("resolutioncat2_name"));
            }
            if (jsonObject.has("resolutioncat3_name")){
                resolveTemplateItem.setTier3(jsonObject.getString("resolutioncat3_name"));
            }
            if (jsonObject.has("resolutioncat1_id")){
                resolveTemplateItem.setTier1Id(jsonObject.getString("resolutioncat1_id"));
            }
            if (jsonObject.has("resolutioncat2_id")){
                resolveTemplateItem.setTier2Id(jsonObject.getString("resolutioncat2_id"));
            }
            if (jsonObject.has("resolutioncat3_id")){
                resolveTemplateItem.setTier3Id(jsonObject.getString("resolutioncat3_id"));
            }
            // getDouble also accepts numeric strings, so "12.5" yields 12.5. A non-numeric value
            // throws, the catch ends parsing, and the icon below is then left at 0.
            if (jsonObject.has("percentage")){
                resolveTemplateItem.setPercentage(jsonObject.getDouble("percentage"));
            }

            // Without this key the icon stays 0. With it, the six known classes map to their
            // DrawableResources constants, and any other text, including "other", falls through to
            // DrawableResources.other.
            if (jsonObject.has("resolutioncat1_iconcls")){
                switch (jsonObject.getString("resolutioncat1_iconcls")) {
                    case "transmission_access":
                        resolveTemplateItem.setIcon(DrawableResources.transmission_access);
                        break;
                    case "power":
                        resolveTemplateItem.setIcon(DrawableResources.power);
                        break;
                    case "telkom":
                        resolveTemplateItem.setIcon(DrawableResources.telkom);
                        break;
                    case "oss_server":
                        resolveTemplateItem.setIcon(DrawableResources.oss_server);
                        break;
                    case "new_site":
                        resolveTemplateItem.setIcon(DrawableResources.new_site);
                        break;
                    case "activity":
                        resolveTemplateItem.setIcon(DrawableResources.activity);
                        break;
                    case "other":
                    default:
                        resolveTemplateItem.setIcon(DrawableResources.other);
                        break;

                }
            }


        }catch (Exception e){
            // Any failure is only printed, and the partly filled item is still returned with the
            // fields after the failing key left unset.
            e.printStackTrace();

        }

        return resolveTemplateItem;
    }

    public String getAction() {
        return action;
    }

    public String getRootCause() {
        return rootCause;
    }

    public String getTier1() {
        return tier1;
    }

    public String getTier1Id() {
        return tier1Id;
    }

    public String getTier2() {
        return tier2;
    }

    public String getTier2Id() {
        return tier2Id;
    }

    public String getTier3() {
        return tier3;
    }

    public String getTier3Id() {
        return tier3Id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setRootCause(String rootCause) {
        this.rootCause = rootCause;
    }

    public void setTier1(String tier1) {
        this.tier1 = tier1;
    }

    public void setTier1Id(String tier1Id) {
        this.tier1Id = tier1Id;
    }

    public void setTier2(String tier2) {
        this.tier2 = tier2;
    }

    public void setTier2Id(String tier2Id) {
        this.tier2Id = tier2Id;
    }

    public void setTier3(String tier3) {
        this.tier3 = tier3;
    }

    public void setTier3Id(String tier3Id) {
        this.tier3Id = tier3Id;
    }

    public int getIcon() {
        return icon;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
