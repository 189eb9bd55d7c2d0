/*
 * Collects what one asset review needs in a single object: two review forms, page configuration,
 * filters, an approval category, and lists of work info, photos, approval and review items,
 * summaries and rejection categories, plus a flag saying whether rejection is allowed. Instances
 * are filled either through the setters or by Android's Parcel machinery. writeToParcel and the
 * Parcel constructor are a matched pair that must handle the same sixteen values in the same
 * order. getAllReviewForms is the one accessor that builds a new list; every other getter and
 * setter hands over or stores the field reference itself, so callers share the stored lists rather
 * than copies.
 */
package id.mit.ineom.m.android.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.model.ActivityReviewData;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.assetreview.ApprovalCategory;
import id.mit.ineom.m.android.model.assetreview.ApprovalItem;
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem;
import id.mit.ineom.m.android.model.assetreview.ReviewConfig;

import java.util.ArrayList;
import java.util.List;

import app.approval3.PhysicalFilterItem;

/**
 * Parcelable holder for one asset review screen. A parcel round trip restores every field.
 */
public class AssetReviewData implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor. Android looks this static field up by
     * name when unparcelling, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AssetReviewData> CREATOR = new Parcelable.Creator<AssetReviewData>() {
        @Override
        public AssetReviewData createFromParcel(Parcel in) {
            return new AssetReviewData(in);
        }

        @Override
        public AssetReviewData[] newArray(int size) {
            return new AssetReviewData[size];
        }
    };
    /**
     * Gson fills label from the ticket_subtype key rather than from a key named after the field.
     */
    @SerializedName("ticket_subtype")
    private String label;
    private ReviewForm generalInfo;
    private ReviewForm sitePhotoList;
    private ReviewConfig pageConfig;
    private PhysicalFilterItem filters;
    private ApprovalCategory approvalCategory;
    private List<WorkInfo> workInfo;
    private List<TicketPhoto> ticketPhotoList;
    private List<TicketPhoto> generalSitePhoto;
    private List<ApprovalItem> assetApprovalItems;
    private List<DralaRio> dralaRioList;
    private List<AssetReviewItem> assetReviewItems;
    private ActivityReviewData activityReviewData;
    private List<String> rejectionCategories;
    /**
     * Starts as true for objects built with the no-argument constructor. The Parcel constructor
     * replaces it with the stored byte.
     */
    private boolean rejectAble = true;
    private List<VellaRioSummary> vellaRioSummaryList;

    public AssetReviewData() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The parcel stores no field
     * names, so reordering either side shifts every later read onto the wrong value. Lists that
     * were written as null come back as null, not as empty lists.
     */
    protected AssetReviewData(Parcel in) {
        label = in.readString();
        // Each nested Parcelable is read with its declared class's loader so that its own CREATOR
        // can be found.
        generalInfo = in.readParcelable(ReviewForm.class.getClassLoader());
        sitePhotoList = in.readParcelable(ReviewForm.class.getClassLoader());
        pageConfig = in.readParcelable(ReviewConfig.class.getClassLoader());
        filters = in.readParcelable(PhysicalFilterItem.class.getClassLoader());
        workInfo = in.createTypedArrayList(WorkInfo.CREATOR);
        ticketPhotoList = in.createTypedArrayList(TicketPhoto.CREATOR);
        generalSitePhoto = in.createTypedArrayList(TicketPhoto.CREATOR);
        dralaRioList = in.createTypedArrayList(DralaRio.CREATOR);
        assetReviewItems = in.createTypedArrayList(AssetReviewItem.CREATOR);
        assetApprovalItems = in.createTypedArrayList(ApprovalItem.CREATOR);
        vellaRioSummaryList = in.createTypedArrayList(VellaRioSummary.CREATOR);
        rejectionCategories = in.createStringArrayList();
        activityReviewData = in.readParcelable(ActivityReviewData.class.getClassLoader());
        // Any non-zero byte counts as true; writeToParcel only ever stores 1 or 0.
        rejectAble = in.readByte() != 0;
        approvalCategory = in.readParcelable(ApprovalCategory.class.getClassLoader());
    }

    public ActivityReviewData getActivityReviewData() {
        return activityReviewData;
    }

    /**
     * Builds a new list on each call, with generalInfo first and sitePhotoList second, skipping
     * whichever is null. For example, with only sitePhotoList set the result has one element, and
     * with neither set it is empty. Changing the returned list does not change this object.
     */
    public List<ReviewForm> getAllReviewForms() {
        List<ReviewForm> temp = new ArrayList<>();
        if (generalInfo != null)
            temp.add(generalInfo);
        if (sitePhotoList != null)
            temp.add(sitePhotoList);
        return temp;
    }

    public ApprovalCategory getApprovalCategory() {
        return approvalCategory;
    }

    public List<ApprovalItem> getAssetApprovalItems() {
        return assetApprovalItems;
    }

    public List<AssetReviewItem> getAssetReviewItems() {
        return assetReviewItems;
    }

    public List<DralaRio> getDralaRioList() {
        return dralaRioList;
    }

    public PhysicalFilterItem getFilters() {
        return filters;
    }

    public ReviewForm getGeneralInfo() {
        return generalInfo;
    }

    public List<TicketPhoto> getGeneralSitePhoto() {
        return generalSitePhoto;
    }

    public String getLabel() {
        return label;
    }

    public ReviewConfig getPageConfig() {
        return pageConfig;
    }

    public List<VellaRioSummary> getVellaRioSummaryList() {
        return vellaRioSummaryList;
    }

    public List<String> getRejectionCategories() {
        return rejectionCategories;
    }

    public ReviewForm getSitePhotoList() {
        return sitePhotoList;
    }

    public List<TicketPhoto> getTicketPhotoList() {
        return ticketPhotoList;
    }

    public List<WorkInfo> getWorkInfo() {
        return workInfo;
    }

    public boolean isRejectAble() {
        return rejectAble;
    }

    public void setActivityReviewData(ActivityReviewData activityReviewData) {
        this.activityReviewData = activityReviewData;
    }

    public void setApprovalCategory(ApprovalCategory approvalCategory) {
        this.approvalCategory = approvalCategory;
    }

    public void setAssetApprovalItems(List<ApprovalItem> assetApprovalItems) {
        this.assetApprovalItems = assetApprovalItems;
    }

    public void setAssetReviewItems(List<AssetReviewItem> assetReviewItems) {
        this.assetReviewItems = assetReviewItems;
    }

    public void setDralaRioList(List<DralaRio> dralaRioList) {
        this.dralaRioList = dralaRioList;
    }

    public void setFilters(PhysicalFilterItem filters) {
        this.filters = filters;
    }

    public void setGeneralInfo(ReviewForm generalInfo) {
        this.generalInfo = generalInfo;
    }

    public void setGeneralSitePhoto(List<TicketPhoto> generalSitePhoto) {
        this.generalSitePhoto = generalSitePhoto;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPageConfig(ReviewConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    public void setVellaRioSummaryList(List<VellaRioSummary> vellaRioSummaryList) {
        this.vellaRioSummaryList = vellaRioSummaryList;
    }

    public void setRejectAble(boolean rejectAble) {
        this.rejectAble = rejectAble;
    }

    public void setRejectionCategories(List<String> rejectionCategories) {
        this.rejectionCategories = rejectionCategories;
    }

    public void setSitePhotoList(ReviewForm sitePhotoList) {
        this.sitePhotoList = sitePhotoList;
    }

    public void setTicketPhotoList(List<TicketPhoto> ticketPhotoList) {
        this.ticketPhotoList = ticketPhotoList;
    }

    public void setWorkInfo(List<WorkInfo> workInfo) {
        this.workInfo = workInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeParcelable(generalInfo, flags);
        dest.writeParcelable(sitePhotoList, flags);
        dest.writeParcelable(pageConfig, flags);
        dest.writeParcelable(filters, flags);
        dest.writeTypedList(workInfo);
        dest.writeTypedList(ticketPhotoList);
        dest.writeTypedList(generalSitePhoto);
        dest.writeTypedList(dralaRioList);
        dest.writeTypedList(assetReviewItems);
        dest.writeTypedList(assetApprovalItems);
        dest.writeTypedList(vellaRioSummaryList);
        dest.writeStringList(rejectionCategories);
        dest.writeParcelable(activityReviewData, flags);
        dest.writeByte((byte) (rejectAble ? 1 : 0));
        dest.writeParcelable(approvalCategory, flags);
    }
}
