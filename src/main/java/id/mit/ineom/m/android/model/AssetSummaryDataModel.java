/*
 * Groups a list of ChildAssetSummaryListDataModel entries under one regional name.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;

public class AssetSummaryDataModel {

    private String regionalName;

    private ArrayList<ChildAssetSummaryListDataModel> assetList;

    public AssetSummaryDataModel() {
    }

    public ArrayList<ChildAssetSummaryListDataModel> getAssetList() {
        return assetList;
    }

    public String getRegionalName() {
        return regionalName;
    }

    public void setAssetList(ArrayList<ChildAssetSummaryListDataModel> assetList) {
        this.assetList = assetList;
    }

    public void setRegionalName(String regionalName) {
        this.regionalName = regionalName;
    }

    /**
     * Stores the given list reference directly. The no-arg constructor instead leaves both fields
     * null until the setters run.
     */
    public AssetSummaryDataModel(String regionalName, ArrayList<ChildAssetSummaryListDataModel> assetList) {

        this.regionalName = regionalName;
        this.assetList = assetList;
    }
}
