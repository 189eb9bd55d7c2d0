/*
 * Stores a ticket's offline copy in Realm. It combines server-supplied settings and details with
 * locally kept state such as status, a validity date, work info and the last signal readings.
 * Every public accessor goes through its realmGet$/realmSet$ pair so Realm's proxy subclass can
 * serve managed objects. The nested type adapter factory fills the parsed JSON with values from a
 * Ticket model and a collaboration flag. It also reshapes the ticket_detail map into the list of
 * title/content entries stored as TicketDetail objects.
 */
package id.mit.ineom.m.android.db;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TicketOfflineDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Map;

public class TicketOfflineData extends RealmObject
        implements TicketOfflineDataRealmProxyInterface {
    /**
     * The adapter factory fills this from Ticket.getId() by parsing that string as an int.
     */
    @SerializedName("ticket_id")
    private int ticketId;

    @SerializedName("ticket_type")
    private String ticketType;

    /**
     * JSON text of the ticket, copied from Ticket.getJsonTicket() by the adapter factory.
     */
    @SerializedName("json_ticket")
    private String jsonTicket;

    /**
     * Arrives as a JSON object that maps titles to contents; the adapter factory rewrites it into
     * an array of title/content objects before it is bound to this list.
     */
    @SerializedName("ticket_detail")
    private RealmList<TicketDetail> ticketDetails;

    /**
     * Taken as sent in checkin_restrict_distance, unlike the keys the adapter factory overwrites.
     */
    @SerializedName("checkin_restrict_distance")
    private boolean restrictCheckInDistance;

    @SerializedName("checkout_restrict_distance")
    private boolean restrictCheckOutDistance;

    @SerializedName("config_print_barcode")
    private boolean configPrintBarcode;

    /**
     * The adapter factory overwrites this from Ticket.getTicketRole().
     */
    @SerializedName("role_id")
    private int roleId;

    @RuntimeFieldMarker
    private int status;

    @RuntimeFieldMarker
    private Date ticketValidUntil;

    /**
     * A separate list from ticketDetails, queried through the TicketOfflineDataFields.WORK_INFO
     * paths.
     */
    @RuntimeFieldMarker
    private RealmList<WorkInfo> workInfo;

    /**
     * The adapter factory overwrites this with its isCollaborationMode flag, whatever the payload
     * says.
     */
    @SerializedName("is_collaboration")
    private boolean isCollaboration;

    @RuntimeFieldMarker
    private boolean isExistOnServer;

    @RuntimeFieldMarker
    private String siteType;

    /**
     * Primitive long, so an object that was never updated reads 0 here and in initialUpdate.
     */
    @RuntimeFieldMarker
    private long lastUpdate;

    @RuntimeFieldMarker
    private String lastRssi;

    @RuntimeFieldMarker
    private String lastCGI;

    @RuntimeFieldMarker
    private long initialUpdate;

    public TicketOfflineData() {
        // Binds a managed proxy to its Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getInitialUpdate() {
        return realmGet$initialUpdate();
    }

    public String getJsonTicket() {
        return realmGet$jsonTicket();
    }

    public String getLastCGI() {
        return realmGet$lastCGI();
    }

    public String getLastRssi() {
        return realmGet$lastRssi();
    }

    public long getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public int getRoleId() {
        return realmGet$roleId();
    }

    public String getSiteType() {
        return realmGet$siteType();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public RealmList<TicketDetail> getTicketDetails() {
        return realmGet$ticketDetails();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public String getTicketType() {
        return realmGet$ticketType();
    }

    public Date getTicketValidUntil() {
        return realmGet$ticketValidUntil();
    }

    public RealmList<WorkInfo> getWorkInfo() {
        return realmGet$workInfo();
    }

    public boolean isCollaboration() {
        return realmGet$isCollaboration();
    }

    public boolean isConfigPrintBarcode() {
        return realmGet$configPrintBarcode();
    }

    public boolean isExistOnServer() {
        return realmGet$isExistOnServer();
    }

    public boolean isRestrictCheckInDistance() {
        return realmGet$restrictCheckInDistance();
    }

    public boolean isRestrictCheckOutDistance() {
        return realmGet$restrictCheckOutDistance();
    }

    public void setCollaboration(boolean collaboration) {
        realmSet$isCollaboration(collaboration);
    }

    public void setConfigPrintBarcode(boolean configPrintBarcode) {
        realmSet$configPrintBarcode(configPrintBarcode);
    }

    public void setExistOnServer(boolean existOnServer) {
        realmSet$isExistOnServer(existOnServer);
    }

    public void setInitialUpdate(long initialUpdate) {
        realmSet$initialUpdate(initialUpdate);
    }

    public void setJsonTicket(String jsonTicket) {
        realmSet$jsonTicket(jsonTicket);
    }

    public void setLastCGI(String lastCGI) {
        realmSet$lastCGI(lastCGI);
    }

    public void setLastRssi(String lastRssi) {
        realmSet$lastRssi(lastRssi);
    }

    public void setLastUpdate(long lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public void setRestrictCheckInDistance(boolean restrictCheckInDistance) {
        realmSet$restrictCheckInDistance(restrictCheckInDistance);
    }

    public void setRestrictCheckOutDistance(boolean restrictCheckOutDistance) {
        realmSet$restrictCheckOutDistance(restrictCheckOutDistance);
    }

    public void setRoleId(int roleId) {
        realmSet$roleId(roleId);
    }

    public void setSiteType(String siteType) {
        realmSet$siteType(siteType);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setTicketDetails(RealmList<TicketDetail> ticketDetails) {
        realmSet$ticketDetails(ticketDetails);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setTicketType(String ticketType) {
        realmSet$ticketType(ticketType);
    }

    public void setTicketValidUntil(Date ticketValidUntil) {
        realmSet$ticketValidUntil(ticketValidUntil);
    }

    public void setWorkInfo(RealmList<WorkInfo> workInfo) {
        realmSet$workInfo(workInfo);
    }

    @Override
    public boolean realmGet$configPrintBarcode() {
        return configPrintBarcode;
    }

    @Override
    public long realmGet$initialUpdate() {
        return initialUpdate;
    }

    @Override
    public boolean realmGet$isCollaboration() {
        return isCollaboration;
    }

    @Override
    public boolean realmGet$isExistOnServer() {
        return isExistOnServer;
    }

    @Override
    public String realmGet$jsonTicket() {
        return jsonTicket;
    }

    @Override
    public String realmGet$lastCGI() {
        return lastCGI;
    }

    @Override
    public String realmGet$lastRssi() {
        return lastRssi;
    }

    @Override
    public long realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public boolean realmGet$restrictCheckInDistance() {
        return restrictCheckInDistance;
    }

    @Override
    public boolean realmGet$restrictCheckOutDistance() {
        return restrictCheckOutDistance;
    }

    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    @Override
    public String realmGet$siteType() {
        return siteType;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public RealmList realmGet$ticketDetails() {
        return ticketDetails;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public String realmGet$ticketType() {
        return ticketType;
    }

    @Override
    public Date realmGet$ticketValidUntil() {
        return ticketValidUntil;
    }

    @Override
    public RealmList realmGet$workInfo() {
        return workInfo;
    }

    @Override
    public void realmSet$configPrintBarcode(boolean configPrintBarcode) {
        this.configPrintBarcode = configPrintBarcode;
    }

    @Override
    public void realmSet$initialUpdate(long initialUpdate) {
        this.initialUpdate = initialUpdate;
    }

    @Override
    public void realmSet$isCollaboration(boolean isCollaboration) {
        this.isCollaboration = isCollaboration;
    }

    @Override
    public void realmSet$isExistOnServer(boolean isExistOnServer) {
        this.isExistOnServer = isExistOnServer;
    }

    @Override
    public void realmSet$jsonTicket(String jsonTicket) {
        this.jsonTicket = jsonTicket;
    }

    @Override
    public void realmSet$lastCGI(String lastCGI) {
        this.lastCGI = lastCGI;
    }

    @Override
    public void realmSet$lastRssi(String lastRssi) {
        this.lastRssi = lastRssi;
    }

    @Override
    public void realmSet$lastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$restrictCheckInDistance(boolean restrictCheckInDistance) {
        this.restrictCheckInDistance = restrictCheckInDistance;
    }

    @Override
    public void realmSet$restrictCheckOutDistance(boolean restrictCheckOutDistance) {
        this.restrictCheckOutDistance = restrictCheckOutDistance;
    }

    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public void realmSet$siteType(String siteType) {
        this.siteType = siteType;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$ticketDetails(RealmList<TicketDetail> ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$ticketType(String ticketType) {
        this.ticketType = ticketType;
    }

    @Override
    public void realmSet$ticketValidUntil(Date ticketValidUntil) {
        this.ticketValidUntil = ticketValidUntil;
    }

    @Override
    public void realmSet$workInfo(RealmList<WorkInfo> workInfo) {
        this.workInfo = workInfo;
    }

    /**
     * Gson adapter factory bound to one Ticket and one collaboration flag. Create a new factory
     * for each ticket, because the values it writes into the JSON come from these final fields and
     * not from the payload.
     */
    public static final class TicketOfflineDataTypeAdapterFactory
            extends CustomizedTypeAdapterFactory<TicketOfflineData> {
        /**
         * Source of ticket_id, ticket_type, json_ticket and role_id for every object this factory
         * parses.
         */
        private final id.mit.ineom.m.android.model.Ticket ticket;
        /**
         * Written as is_collaboration into every parsed object.
         */
        private final boolean isCollaborationMode;

        /**
         * ticket must be non-null, because afterRead dereferences it on every call.
         */
        public TicketOfflineDataTypeAdapterFactory(
                id.mit.ineom.m.android.model.Ticket ticket,
                boolean isCollaborationMode) {
            super(TicketOfflineData.class);
            this.ticket = ticket;
            this.isCollaborationMode = isCollaborationMode;
        }

        /**
         * Expects element to be a JSON object; getAsJsonObject throws IllegalStateException
         * otherwise.
         */
        @Override
        protected void afterRead(JsonElement element) {
            // Copies the ticket's values in and turns the ticket_detail object into a title/content array
            JsonObject object = element.getAsJsonObject();
            // JsonObject.add replaces existing members, so these five keys always take the
            // ticket's values. Integer.parseInt throws NumberFormatException unless the ticket id
            // is a decimal integer: "123" gives 123, but "T-1" fails.
            object.add("ticket_id", new JsonPrimitive(Integer.parseInt(ticket.getId())));
            object.add("ticket_type", new JsonPrimitive(ticket.getType()));
            object.add("json_ticket", new JsonPrimitive(ticket.getJsonTicket()));
            object.add("role_id", new JsonPrimitive(ticket.getTicketRole()));
            object.add("is_collaboration", new JsonPrimitive(isCollaborationMode));

            if (object.has("ticket_detail")) {
                // getAsJsonObject casts the member, so a ticket_detail that is null or already an
                // array throws ClassCastException; only an object is handled.
                JsonObject ticketDetail = object.getAsJsonObject("ticket_detail");

                JsonArray ticketDetailArray = new JsonArray();

                // Entries keep the object's member order, so details appear in the order they
                // arrived; an empty object gives an empty array.
                for (Map.Entry<String, JsonElement> entry : ticketDetail.entrySet()) {
                    // Each entry becomes {"title": key, "content": value}, matching the title and
                    // content paths in TicketOfflineDataFields.TICKET_DETAILS.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("title", new JsonPrimitive(entry.getKey()));

                    // JSON null becomes "-", and other values go through getAsString, which turns
                    // numbers and booleans into text and throws for a nested object. For example,
                    // {"Site":"A1","Note":null} becomes
                    // [{"title":"Site","content":"A1"},{"title":"Note","content":"-"}].
                    String content = entry.getValue().isJsonNull() ? "-" : entry.getValue().getAsString();
                    jsonObject.add("content", new JsonPrimitive(content));

                    ticketDetailArray.add(jsonObject);
                }

                // Removing and re-adding the key places the array under the name that the
                // SerializedName on ticketDetails expects, now shaped as a list of entries.
                object.remove("ticket_detail");

                object.add("ticket_detail", ticketDetailArray);
            }
        }
    }
}
