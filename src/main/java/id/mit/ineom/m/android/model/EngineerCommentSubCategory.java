package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-category of an engineer comment category ("sub" of EngineerCommentCategory).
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
