/*
 * Holds one history record of a ticket and its task as plain strings, including when it was
 * created, the site, hours used, the task name, its review and the reviewer. A record is built
 * either from explicit values or from a JSONObject, which reads each field under the matching key
 * constant. The setters let callers overwrite any field afterwards, and nothing is validated or
 * parsed.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class MbpHistory {

    /**
     * Every value, including the hour count and the creation time, is kept as text exactly as
     * given, so callers must parse it themselves.
     */
    private String ticketNumber;
    private String ticketCreated;
    private String siteName;
    private String usedHour;
    private String mbpTaskName;
    private String review;
    private String reviewerName;

    /**
     * These keys are read only by the JSONObject constructor, and renaming one changes which JSON
     * field fills the matching member.
     */
    private static final String TICKET_NUMBER = "ticket_number";
    private static final String TICKET_CREATED = "ticket_created";
    /**
     * The site name is read from the siteoperator_name key, not a key called site_name.
     */
    private static final String SITE_NAME = "siteoperator_name";
    private static final String USED_HOUR = "used_hour";
    private static final String MBPTASK_NAME = "mbptask_name";
    private static final String MBPTASK_REVIEW = "mbptask_review";
    private static final String MBPTASK_REVIEWER = "mbptask_reviewer";

    public MbpHistory(String ticketNumber, String ticketCreated, String siteName, String usedHour, String mbpTaskName, String review, String reviewerName) {
        this.ticketNumber = ticketNumber;
        this.ticketCreated = ticketCreated;
        this.siteName = siteName;
        this.usedHour = usedHour;
        this.mbpTaskName = mbpTaskName;
        this.review = review;
        this.reviewerName = reviewerName;
    }

    public String getMbpTaskName() {
        return mbpTaskName;
    }

    public String getReview() {
        return review;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTicketCreated() {
        return ticketCreated;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getUsedHour() {
        return usedHour;
    }

    public void setMbpTaskName(String mbpTaskName) {
        this.mbpTaskName = mbpTaskName;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTicketCreated(String ticketCreated) {
        this.ticketCreated = ticketCreated;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setUsedHour(String usedHour) {
        this.usedHour = usedHour;
    }

    /**
     * A missing key gives an empty string, not null. If getString throws, the trace is printed and
     * construction still succeeds: fields read before the failing key keep their values and those
     * after it stay null.
     */
    public MbpHistory(JSONObject jsonObject) {

        try {
            this.ticketNumber = jsonObject.has(TICKET_NUMBER) ? jsonObject.getString(TICKET_NUMBER) : "";
            this.ticketCreated = jsonObject.has(TICKET_CREATED) ? jsonObject.getString(TICKET_CREATED) : "";
            this.siteName = jsonObject.has(SITE_NAME) ? jsonObject.getString(SITE_NAME) : "";
            this.usedHour = jsonObject.has(USED_HOUR) ? jsonObject.getString(USED_HOUR) : "";
            this.mbpTaskName = jsonObject.has(MBPTASK_NAME) ? jsonObject.getString(MBPTASK_NAME) : "";
            this.review = jsonObject.has(MBPTASK_REVIEW) ? jsonObject.getString(MBPTASK_REVIEW) : "";
            this.reviewerName = jsonObject.has(MBPTASK_REVIEWER) ? jsonObject.getString(MBPTASK_REVIEWER) : "";

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
