package formdata;

import android.util.Pair;
import android.view.View;

import app.form.FormComponent;
import app.form4.Ticket2;

import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State of one open form instance: its ticket (the stored instance) and form id, the request
 * context (ticket id, workscope, subtype), the components built for it and the one being edited,
 * and what a submit collects (validation errors, pending pictures, the server's id and form hash).
 */
public class FormController {

    private int formId;
    private Ticket2 ticket;
    private int ticketId;
    private String workscope;
    private String ticketSubtype;
    /** A single-instance form deletes its records once submitted. */
    private boolean clearAfterSubmit;
    private FormComponent current;
    private final ArrayList<FormComponent> components = new ArrayList<>();
    /** Components by field id, or by "fieldId.collectionId" inside a collection. */
    private final HashMap<String, FormComponent> componentMap = new HashMap<>();
    /** The row layout of each collection, by the collection's field id. */
    private final HashMap<String, View> collectionLayouts = new HashMap<>();
    private final ArrayList<ErrorRecord> validationErrors = new ArrayList<>();
    private final ArrayList<SiteMaintenanceOverviewActivity.AbstractPictureUpload> pendingPictures = new ArrayList<>();
    /** id and form_hash returned by the base upload. */
    private Pair<Integer, Integer> submitResult;

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public Ticket2 getTicket() {
        return ticket;
    }

    public void setTicket(Ticket2 ticket) {
        this.ticket = ticket;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getWorkscope() {
        return workscope;
    }

    public void setWorkscope(String workscope) {
        this.workscope = workscope;
    }

    public String getTicketSubtype() {
        return ticketSubtype;
    }

    public void setTicketSubtype(String ticketSubtype) {
        this.ticketSubtype = ticketSubtype;
    }

    public boolean isClearAfterSubmit() {
        return clearAfterSubmit;
    }

    public void setClearAfterSubmit(boolean clearAfterSubmit) {
        this.clearAfterSubmit = clearAfterSubmit;
    }

    public FormComponent getCurrent() {
        return current;
    }

    public void setCurrent(FormComponent current) {
        this.current = current;
    }

    public ArrayList<FormComponent> getComponents() {
        return components;
    }

    public HashMap<String, FormComponent> getComponentMap() {
        return componentMap;
    }

    public HashMap<String, View> getCollectionLayouts() {
        return collectionLayouts;
    }

    public ArrayList<ErrorRecord> getValidationErrors() {
        return validationErrors;
    }

    public ArrayList<SiteMaintenanceOverviewActivity.AbstractPictureUpload> getPendingPictures() {
        return pendingPictures;
    }

    public Pair<Integer, Integer> getSubmitResult() {
        return submitResult;
    }

    public void setSubmitResult(Pair<Integer, Integer> submitResult) {
        this.submitResult = submitResult;
    }
}
