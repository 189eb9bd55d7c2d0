/*
 * Creates the local MarketSurveyList record for a new survey inside a Realm transaction. It stamps
 * the record with the current time and the current user's id and role, and marks it not uploaded
 * and not complete.
 */
package id.mit.ineom.mobile.android.util;

import id.mit.ineom.m.android.db.MarketSurveyList;
import id.mit.ineom.android.obj.UserProfile2;

import io.realm.Realm;

import java.util.Date;

class SaveSurveyTransaction implements Realm.Transaction {
    final NewTicketHandler handler;
    final String formId, ticket;
    final UserProfile2 profile;

    SaveSurveyTransaction(NewTicketHandler handler, String formId, UserProfile2 profile,
                                 String ticket) {
        this.handler = handler;
        this.formId = formId;
        this.profile = profile;
        this.ticket = ticket;
    }

    @Override
    public void execute(Realm realm) {
        // formId is the primary key. If a record with it already exists, Realm throws, the
        // transaction is discarded and the success callback does not run.
        MarketSurveyList list = realm.createObject(MarketSurveyList.class, formId);
        list.setFormCreatedDate(new Date());
        list.setUserId(profile.userIdMd5);
        list.setUserRoleId(profile.roleId);
        list.setFormTicketId(ticket);
        list.setUploaded(false);
        list.setComplete(false);
    }
}
