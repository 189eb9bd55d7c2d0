package id.mit.ineom.m.android.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the survey menu: the survey key (survey_key) that picks the screen to open, and the
 * icon, title and description shown for it.
 */
public class SurveyManagementList {
    private final String key;
    private final Drawable icon;
    private final String title;
    private final String description;

    public SurveyManagementList(String key, Drawable icon, String title, String description) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
