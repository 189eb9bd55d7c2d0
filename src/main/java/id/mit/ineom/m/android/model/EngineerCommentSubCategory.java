package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped subcategory of an engineer comment category (an entry of its "sub" list).
 */
public class EngineerCommentSubCategory {
    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
