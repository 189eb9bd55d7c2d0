/*
 * Abstract base for syncing one ticket's offline work. It holds the ticket id, context and a
 * Realm, loads the ticket's TicketOfflineData at construction, and leaves the Gson setup, ticket
 * type and synchronize step to subclasses. The nested Builder picks the concrete subclass from the
 * ticket's type and subtype. It takes these from a Ticket when one is set and from setType and
 * setSubType otherwise.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import app.callbacks3.TaskCallbacks;

import com.google.gson.Gson;

import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;

import io.realm.Realm;

public abstract class OfflineTicket {

    private Gson gson;
    private final int ticketId;
    private final Context context;
    private Realm realm;
    private TicketOfflineData offlineData;


    protected OfflineTicket(final Context context, final Realm realm, final int ticketId) {
        this.ticketId = ticketId;
        this.context = context;
        this.realm = realm;

        // A null realm is replaced by one obtained from a new RealmHelper for this context.
        if (this.realm == null) this.realm = new RealmHelper(context).getRealm();
        // loadData runs inside the constructor, so a subclass's createGson override executes
        // before that subclass's own field initializers and constructor body and must not depend
        // on them.
        loadData();
    }

    private void loadData() {
        offlineData = realm.h1(TicketOfflineData.class)
                .w("ticketId", ticketId).D();

        gson = createGson();
    }

    protected abstract Gson createGson();

    public Context getContext() {
        return context;
    }

    public Gson getGson() {
        return gson;
    }

    public Realm getRealm() {
        return realm;
    }

    public int getTicketId() {
        return ticketId;
    }

    public abstract void synchronize(TaskCallbacks taskCallbacks);

    public TicketOfflineData getOfflineData() {
        return offlineData;
    }

    /** The ticket's check-in and check-out records (CheckinHistory, CheckOutHistory of its session), read at each call. */
    public ETSAOfflineTicketInserter getSubmitChecker() {
        return new ETSAOfflineTicketInserter(realm, String.valueOf(ticketId));
    }

    public abstract String getTicketType();

    public static class Builder {

        private final Context context;
        private int ticketId;
        private Realm realm;
        private Ticket ticket;
        private String siteType;
        private String subType;
        private String type;

        public Builder(Context context, int ticketId) {
            this.context = context;
            this.ticketId =  ticketId;
        }

        /**
         * Only type "AM" is handled; any other type, or an AM subtype not listed, returns null, so
         * callers must check the result. With type "AM", ticketSubType must not be null, since
         * switching on a null String throws NullPointerException. For example,
         * setType("AM").setSubType("6-REPLACE") builds an AssetReplacementTask.
         */
        public OfflineTicket build() {
            final String ticketType = ticket != null ? ticket.getType() : type;
            final String ticketSubType = ticket != null ? ticket.getSubType() : subType;

            if ("AM".equals(ticketType)) {
                switch (ticketSubType) {
                    case "3-DISMANTLE":
                        return new AssetDismantleSync2(context, realm, ticketId);
                    case "6-REPLACE":
                        return new AssetReplacementTask(context, realm, ticketId);
                    case "8-INSTALLATION":
                        return new InstallationSynchronizer(context, realm, ticketId);
                    case "11-ASSETTAKE":
                        return new AssetDismantleSync(context, realm, ticketId);
                    case "10-ASSETSTORE":
                        return new AssetStoreSubmitTask(context, realm, ticketId);
                    case "12-ASSETLOST":
                        return new AssetLostSubmitTask(context, realm, ticketId);
                    case "14-TROUBLESHOOT":
                        return new TroubleshootTicket(context, realm, ticketId);
                    case "15-DISMANTLETENANT":
                        return new AssetDismantleTenantSync(context, realm, ticketId);
                    case "19-ASSETTRADEIN":
                        return new AssetTradeInSyncTask(context, realm, ticketId);
                    case "17-DISPOSAL":
                        // The site type comes from the Ticket first, then from setSiteType.
                        // TRANSITWAREHOUSE, or no site type at all, gives AssetDisposalSyncTask,
                        // and any other value gives AssetDisposalTask.
                        if (ticket != null) {
                            if (ticket.getSiteTypeCode().equals("TRANSITWAREHOUSE")) {
                                return new AssetDisposalSyncTask(context, realm, ticketId);
                            } else {
                                return new AssetDisposalTask(context, realm, ticketId);
                            }
                        } else if (siteType != null) {
                            if (siteType.equals("TRANSITWAREHOUSE")) {
                                return new AssetDisposalSyncTask(context, realm, ticketId);
                            } else {
                                return new AssetDisposalTask(context, realm, ticketId);
                            }
                        } else {
                            return new AssetDisposalSyncTask(context, realm, ticketId);
                        }
                }
            }

            return null;
        }

        public Builder setRealm(Realm realm) {
            this.realm = realm;
            return this;
        }

        public Builder setTicket(Ticket ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder setSiteType(String siteType) {
            this.siteType = siteType;
            return this;
        }

        public Builder setSubType(String subType) {
            this.subType = subType;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
