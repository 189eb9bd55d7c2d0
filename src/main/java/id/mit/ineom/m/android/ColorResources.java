package id.mit.ineom.m.android;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class ColorResources {
    public static final int chip_color = R.color.chip_color;
    public static final int chip_text_color = R.color.chip_text_color;
    public static final int colorAccentNew = R.color.colorAccentNew;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int colorWinonaBlueAccent = R.color.colorWinonaBlueAccent;
    public static final int colorWinonaOrangeAccent = R.color.colorWinonaOrangeAccent;
    public static final int colorWinonaPrimary = R.color.colorWinonaPrimary;
    public static final int colorWinonaYellowAccent = R.color.colorWinonaYellowAccent;
    public static final int tagActive = R.color.tagActive;
    public static final int tagApprovalCNOP = R.color.tagApprovalCNOP;
    public static final int tagApprovalCloseOss = R.color.tagApprovalCloseOss;
    public static final int tagApprovalCloseSWU = R.color.tagApprovalCloseSWU;
    public static final int tagApprovalCluster = R.color.tagApprovalCluster;
    public static final int tagApprovalDelivery = R.color.tagApprovalDelivery;
    public static final int tagApprovalHQ = R.color.tagApprovalHQ;
    public static final int tagApprovalInstallation = R.color.tagApprovalInstallation;
    public static final int tagApprovalMgrEnom = R.color.tagApprovalMgrEnom;
    public static final int tagApprovalNOA = R.color.tagApprovalNOA;
    public static final int tagApprovalRAN = R.color.tagApprovalRAN;
    public static final int tagApprovalRegional = R.color.tagApprovalRegional;
    public static final int tagApprovalRequest = R.color.tagApprovalRequest;
    public static final int tagApprovalReturn = R.color.tagApprovalReturn;
    public static final int tagApprovalReviewStaffHQ = R.color.tagApprovalReviewStaffHQ;
    public static final int tagApprovalTSA = R.color.tagApprovalTSA;
    public static final int tagApprovalTelkom = R.color.tagApprovalTelkom;
    public static final int tagApprovalTransOP = R.color.tagApprovalTransOP;
    public static final int tagCancelled = R.color.tagCancelled;
    public static final int tagCloseOSS = R.color.tagCloseOSS;
    public static final int tagCloseSRSM = R.color.tagCloseSRSM;
    public static final int tagCloseSWU = R.color.tagCloseSWU;
    public static final int tagClosed = R.color.tagClosed;
    public static final int tagConfirmClose = R.color.tagConfirmClose;
    public static final int tagConfirmInstall = R.color.tagConfirmInstall;
    public static final int tagDeliveryItem = R.color.tagDeliveryItem;
    public static final int tagDiscussProcess = R.color.tagDiscussProcess;
    public static final int tagExtended = R.color.tagExtended;
    public static final int tagInstallationItem = R.color.tagInstallationItem;
    public static final int tagNew = R.color.tagNew;
    public static final int tagNotActive = R.color.tagNotActive;
    public static final int tagPMProcess = R.color.tagPMProcess;
    public static final int tagPostponed = R.color.tagPostponed;
    public static final int tagProposed = R.color.tagProposed;
    public static final int tagReadyForReturn = R.color.tagReadyForReturn;
    public static final int tagRejected = R.color.tagRejected;
    public static final int tagReturnItem = R.color.tagReturnItem;
    public static final int tagReviseRequest = R.color.tagReviseRequest;
    public static final int tagSubmitAttach = R.color.tagSubmitAttach;
    public static final int tagVendorRespond = R.color.tagVendorRespond;
    public static final int tagVerifiedHQ = R.color.tagVerifiedHQ;
    public static final int tagVerifiedRegional = R.color.tagVerifiedRegional;
    public static final int white = R.color.white;
}
