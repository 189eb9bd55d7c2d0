package id.mit.ineom.m.android.model;

/**
 * One labelled line under an administration entry (a BoQ or KPI row): the label and its text, as
 * AdministrationListAdapter shows them.
 */
public class AdministrationDetail {
    private final String label;
    private final String content;

    public AdministrationDetail(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
