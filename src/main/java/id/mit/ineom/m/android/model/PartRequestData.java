/*
 * Plain data holders for spare part requests. The outer class stores one request through getters
 * and setters. The nested static classes DOP, List, Part and Site each pair a set of JSON key
 * constants with fields, but nothing here reads JSON, and the keys are public static and not
 * final, so any code can reassign them. No setter checks or converts its value.
 */
package id.mit.ineom.m.android.model;

public class PartRequestData {

    private String category;
    private String description;
    /**
     * Only a name is kept here; the nested DOP class holds id, address and distances separately,
     * and nothing in this class links the two.
     */
    private String DOPName;
    private String id;
    private String partName;
    /**
     * Defaults to 0 until set; negative or zero values are stored as given.
     */
    private int quantity;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String requestDate;
    private String requester;
    private String siteId;
    private String siteName;
    private String statusId;
    private String vendorName;

    public String getCategory() {
        return category;
    }

    public String getDOPName() {
        return DOPName;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPartName() {
        return partName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequester() {
        return requester;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDOPName(String DOPName) {
        this.DOPName = DOPName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * Fields are public and also have getters and setters, so both routes reach the same value.
     */
    public static class DOP {
        public String id;
        public String name;
        public String address;
        /**
         * Distances are strings, stored as given with no unit or number conversion.
         */
        public String distanceToSite;
        public String distanceToRequester;

        /**
         * These keys are not final, and no code in this class reads them.
         */
        public static String DOP_ID = "spmsdop_id";
        public static String DOP_NAME = "spmsdop_name";
        public static String DOP_ADDRESS = "spmsdop_address";
        public static String DOPTO_SITE = "dopdistance";
        public static String DOPTO_USER = "userdistance";

        public String getAddress() {
            return address;
        }

        public String getDistanceToRequester() {
            return distanceToRequester;
        }

        public String getDistanceToSite() {
            return distanceToSite;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistanceToRequester(String distanceToRequester) {
            this.distanceToRequester = distanceToRequester;
        }

        public void setDistanceToSite(String distanceToSite) {
            this.distanceToSite = distanceToSite;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The name matches java.util.List, so code that imports both must write one of them with its
     * full package name.
     */
    public static class List {
        /**
         * 15 key strings for 16 fields, and none names a user id. PART_ID and PART_NAME repeat
         * Part's values, and SPMSDOP_NAME repeats DOP.DOP_NAME. Because none is final, reassigning
         * one copy leaves the others unchanged.
         */
        public static String PART_ID = "part_id";
        public static String SPMS_TICKET = "spms_refnumber";
        public static String PART_NAME = "part_name";
        public static String SPMS_RETURNEDDATE = "spms_datetimereturned";
        public static String SITEOPERATOR_CODE = "siteoperator_code";
        public static String SPMS_STATUS = "spmsstatus_code";
        public static String SPMS_RECEIVEDDATE = "spms_datetimereceived";
        public static String SITEOPERATOR_NAME = "siteoperator_name";
        public static String BRAND_NAME = "brand_name";
        public static String SPMSDOP_NAME = "spmsdop_name";
        public static String SPMS_PROCESSEDDATE = "spms_datetimeprocessed";
        public static String SPMS_QUANTITY = "spms_quantity";
        public static String USER_NAME = "user_name";
        public static String SPMSDOP_ID = "spmsdop_id";
        public static String SPMS_REQUESTEDDATE = "spms_datetime";

        /**
         * Ids are int here, while DOP.id and Part.id are strings, so moving an id between them
         * needs an explicit conversion.
         */
        private int dopId;
        private String dopName;
        private String partBrand;
        private int partId;
        private String partName;
        /**
         * Defaults to 0 until set.
         */
        private int partQuantity;
        /**
         * All four dates are plain strings with no parsing.
         */
        private String processedDate;
        private String receivedDate;
        private String requestedDate;
        private String returnedDate;
        private String siteCode;
        private String siteName;
        /**
         * Free text; no set of allowed status values is enforced here.
         */
        private String status;
        private String ticketId;
        private int userId;
        private String userName;

        public int getDopId() {
            return dopId;
        }

        public String getDopName() {
            return dopName;
        }

        public String getPartBrand() {
            return partBrand;
        }

        public int getPartId() {
            return partId;
        }

        public String getPartName() {
            return partName;
        }

        public int getPartQuantity() {
            return partQuantity;
        }

        public String getProcessedDate() {
            return processedDate;
        }

        public String getReceivedDate() {
            return receivedDate;
        }

        public String getRequestedDate() {
            return requestedDate;
        }

        public String getReturnedDate() {
            return returnedDate;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getStatus() {
            return status;
        }

        public String getTicketId() {
            return ticketId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setDopId(int dopId) {
            this.dopId = dopId;
        }

        public void setDopName(String dopName) {
            this.dopName = dopName;
        }

        public void setPartBrand(String partBrand) {
            this.partBrand = partBrand;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public void setPartQuantity(int partQuantity) {
            this.partQuantity = partQuantity;
        }

        public void setProcessedDate(String processedDate) {
            this.processedDate = processedDate;
        }

        public void setReceivedDate(String receivedDate) {
            this.receivedDate = receivedDate;
        }

        public void setRequestedDate(String requestedDate) {
            this.requestedDate = requestedDate;
        }

        public void setReturnedDate(String returnedDate) {
            this.returnedDate = returnedDate;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Part record with public fields plus accessors.
     */
    public static class Part {
        public static String PART_ID = "part_id";
        public static String PART_NAME = "part_name";
        public static String PART_DETAIL = "part_detail";
        public static String BRAND_NAME = "brand_name";
        public static String PART_CODE = "part_code";
        /**
         * The keys cover four category levels plus a short name and a group, but only one category
         * field exists to hold a value.
         */
        public static String PARTCATEGORY1_NAME = "partcategory1_name";
        public static String PARTCATEGORY1_SHORTNAME = "partcategory1_shortname";
        public static String PARTCATEGORY2_NAME = "partcategory2_name";
        public static String PARTCATEGORY3_NAME = "partcategory3_name";
        public static String PARTCATEGORY4_NAME = "partcategory4_name";
        public static String PARTCATEGORY1_GROUP = "partcategory1_group";

        public String brandName;
        public String category;
        public String code;
        public String id;
        public String name;

        public String getBrandName() {
            return brandName;
        }

        public String getCategory() {
            return category;
        }

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Site record with public fields plus accessors.
     */
    public static class Site {
        public static String SITE_ADDRESS = "site_address";
        public static String SITEOPERATOR_CODE = "siteoperator_code";
        /**
         * The value is "site_name", unlike List.SITEOPERATOR_NAME, which is "siteoperator_name",
         * so code filling name must use this class's constant for site JSON.
         */
        public static String SITEOPERATOR_NAME = "site_name";
        /**
         * The key is the bare "id".
         */
        public static String SITEOPERATOR_ID = "id";

        public String address;
        public String code;
        public String id;
        public String name;

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
