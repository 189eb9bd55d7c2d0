package id.mit.ineom.m.android.model;

/**
 * A ticket finding as the finding list and the upload read it: a plain copy of a TicketFindingItem
 * row (with its category id as a number), plus the list's selection mark.
 */
public class TicketFindingData {

    private int id;
    private String category;
    private int categoryId;
    private String descriptionFinding;
    private String imageFinding;
    private Long timeFinding;
    private boolean uploaded;
    private boolean selected;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }

    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public String getDescriptionFinding() { return descriptionFinding; }
    public void setDescriptionFinding(String descriptionFinding) { this.descriptionFinding = descriptionFinding; }

    public String getImageFinding() { return imageFinding; }
    public void setImageFinding(String imageFinding) { this.imageFinding = imageFinding; }

    public Long getTimeFinding() { return timeFinding; }
    public void setTimeFinding(Long timeFinding) { this.timeFinding = timeFinding; }

    public boolean isUploaded() { return uploaded; }
    public void setUploaded(boolean uploaded) { this.uploaded = uploaded; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
