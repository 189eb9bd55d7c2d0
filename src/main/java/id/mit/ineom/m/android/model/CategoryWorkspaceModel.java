/*
 * Holds a category name and id with a checked flag; it is created empty and filled by setters, or
 * filled at once by the three-argument constructor.
 */
package id.mit.ineom.m.android.model;

public class CategoryWorkspaceModel {

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the setters.
     */
    String categoryName, categoryId;
    boolean checkBoxState;

    public CategoryWorkspaceModel() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isCheckBoxState() {
        return checkBoxState;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckBoxState(boolean checkBoxState) {
        this.checkBoxState = checkBoxState;
    }

    public CategoryWorkspaceModel(String categoryName, String categoryId, boolean checkBoxState) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.checkBoxState = checkBoxState;
    }
}
