/*
 * Runs once the new survey record is saved and opens the survey screen in add mode with the new
 * form id and ticket, marked not completed and with no prefilled values.
 */
package id.mit.ineom.mobile.android.util;

import io.realm.Realm;

class SaveSurveyCallback implements Realm.Transaction.OnSuccess {
    final NewTicketHandler handler;
    final String formId, ticket;

    SaveSurveyCallback(NewTicketHandler handler, String formId,
                                String ticket) {
        this.handler = handler;
        this.formId = formId;
        this.ticket = ticket;
    }

    @Override
    public void onSuccess() {
        handler.form.startSurveyActivity(handler.context, handler.helper,
                "ACTIVITY_ADD_NEW", formId, ticket, false, null);
    }
}
