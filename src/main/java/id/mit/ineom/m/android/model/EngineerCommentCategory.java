/*
 * Gson-mapped category of engineer comments: an id, display text read from the JSON key text, and
 * sub-categories read from the key sub.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EngineerCommentCategory {
    @SerializedName("id")
    private int id;

    /**
     * This field has no initializer, so it stays null, not empty, when the JSON has no sub key and
     * no setter runs.
     */
    @SerializedName("sub")
    private ArrayList<EngineerCommentSubCategory> subCategory;

    @SerializedName("text")
    private String text;

    public int getId() {
        return id;
    }

    public ArrayList<EngineerCommentSubCategory> getSubCategory() {
        return subCategory;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubCategory(ArrayList<EngineerCommentSubCategory> subCategory) {
        this.subCategory = subCategory;
    }

    public void setText(String text) {
        this.text = text;
    }
}
