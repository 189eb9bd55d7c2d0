/*
 * Maps one flat JSON object into a few nested models. The static deserializer pulls ticket, user,
 * site operator, site coordinates and a site info array out of fixed keys and assembles them into
 * one GeneralInfo. The nested Ticket class is filled value by value inside the deserializer.
 * SiteInfo entries are created by Gson itself from each array element's label and value keys. The
 * deserializer only takes effect once it is registered with Gson as the adapter for GeneralInfo.
 */
package id.mit.ineom.m.android.model.form;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.model.Role;
import id.mit.ineom.m.android.model.SiteOperator;
import id.mit.ineom.m.android.model.User;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import api.json.AppConstants;

public class GeneralInfo {
    /**
     * Public key names. Within this class only FIELD_NAME_SITE_INFO is used, as the key of the
     * site info array.
     */
    public static final String FIELD_NAME = "general_information";
    public static final String FIELD_NAME_SITE_INFO = "site_info";
    public static final String FIELD_NAME_SITE_LOCATION = "site_location";
    public static final String FIELD_RECOMMENDATION = "recommendation";

    /**
     * Reads each value with a direct get on the top-level object. Every key other than the two
     * null-checked ones must therefore be present and non-null for the call to succeed. Each
     * nested object is built first and then attached to the result once it is complete.
     */
    public static JsonDeserializer<GeneralInfo> deserializer = (json, typeOfT, context) -> {
        // Uses the shared format from AppConstants, so the ticket_created string has to match that
        // format's pattern.
        DateFormat dateFormat = AppConstants.dateFormat;
        GeneralInfo generalInfo = new GeneralInfo();
        JsonObject jsonObject = json.getAsJsonObject();
        Ticket ticket = new Ticket();
        ticket.setId(jsonObject.get("ticket_id").getAsInt());
        ticket.setNumber(jsonObject.get("ticket_number").getAsString());
        ticket.setAssignee(jsonObject.get("ticket_assignee").getAsString());
        ticket.setAssignedGroup(jsonObject.get("ticket_assigned_group").getAsString());
        // ticket_refnumber may be JSON null; in that case refNumber stays null instead of the read
        // failing.
        if (!jsonObject.get("ticket_refnumber").isJsonNull())
            ticket.setRefNumber(jsonObject.get("ticket_refnumber").getAsString());
        // If the format cannot parse the date, creationDate stays null and the rest of the object
        // is still built.
        try {
            ticket.setCreationDate(dateFormat.parse(jsonObject.get("ticket_created").getAsString()));
        } catch (ParseException e) {
        }
        ticket.setStatus(jsonObject.get("ticketstatus_name").getAsString());
        ticket.setSubtype(jsonObject.get("ticket_ticketsubtype_name").getAsString());
        generalInfo.setTicket(ticket);

        // The user carries only an id and an active role, and the role's only set value is its id
        // taken from ticket_role.
        User user = new User();
        user.setId(jsonObject.get("ticket_user").getAsInt());
        Role role = new Role();
        role.setId(jsonObject.get("ticket_role").getAsInt());
        user.setActiveRole(role);
        generalInfo.setUser(user);

        SiteOperator siteOperator = new SiteOperator();
        siteOperator.setCode(jsonObject.get("siteoperator_code").getAsString());
        siteOperator.setName(jsonObject.get("siteoperator_name").getAsString());
        // siteoperatordest_code may likewise be JSON null, which leaves the destination code
        // unset.
        if (!jsonObject.get("siteoperatordest_code").isJsonNull())
            siteOperator.setDestinationCode(jsonObject.get("siteoperatordest_code").getAsString());
        generalInfo.setSiteOperator(siteOperator);

        // The anonymous TypeToken subclass captures the full List<SiteInfo> type, so the context
        // builds SiteInfo elements instead of generic maps.
        Type siteInfoListType = new TypeToken<List<SiteInfo>>() {
        }.getType();
        // site_info must be a JSON array; each of its elements becomes a SiteInfo through its
        // label and value keys.
        generalInfo.setSiteInfoList((List<SiteInfo>) context.deserialize(jsonObject.get(FIELD_NAME_SITE_INFO).getAsJsonArray(), siteInfoListType));

        // Only latitude and longitude are set on the Site. site_latitude and site_longitude must
        // be numbers or numeric strings for getAsDouble to succeed.
        Site site = new Site();
        site.setLatitude(jsonObject.get("site_latitude").getAsDouble());
        site.setLongitude(jsonObject.get("site_longitude").getAsDouble());

        generalInfo.setSite(site);
        return generalInfo;
    };

    private User user;
    private SiteOperator siteOperator;
    private Ticket ticket;
    private Site site;
    private List<SiteInfo> siteInfoList;

    public Site getSite() {
        return site;
    }

    public List<SiteInfo> getSiteInfoList() {
        return siteInfoList;
    }

    public SiteOperator getSiteOperator() {
        return siteOperator;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public User getUser() {
        return user;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setSiteInfoList(List<SiteInfo> siteInfoList) {
        this.siteInfoList = siteInfoList;
    }

    public void setSiteOperator(SiteOperator siteOperator) {
        this.siteOperator = siteOperator;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * One label and value pair from the site_info array.
     */
    private static class SiteInfo {
        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Ticket details taken from the ticket_* keys. creationDate and refNumber can stay null, as
     * the deserializer allows.
     */
    private static class Ticket {
        @SerializedName("ticket_id")
        private int id;
        @SerializedName("ticket_number")
        private String number;
        @SerializedName("ticket_assignee")
        private String assignee;
        @SerializedName("ticket_refnumber")
        private String refNumber;
        @SerializedName("ticket_assigned_group")
        private String assignedGroup;
        @SerializedName("ticket_created")
        private Date creationDate;
        @SerializedName("ticketstatus_name")
        private String status;
        @SerializedName("ticket_ticketsubtype_name")
        private String subtype;

        public String getAssignedGroup() {
            return assignedGroup;
        }

        public String getAssignee() {
            return assignee;
        }

        public Date getCreationDate() {
            return creationDate;
        }

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getRefNumber() {
            return refNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getSubtype() {
            return subtype;
        }

        public void setAssignedGroup(String assignedGroup) {
            this.assignedGroup = assignedGroup;
        }

        public void setAssignee(String assignee) {
            this.assignee = assignee;
        }

        public void setCreationDate(Date creationDate) {
            this.creationDate = creationDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRefNumber(String refNumber) {
            this.refNumber = refNumber;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }
    }
}
