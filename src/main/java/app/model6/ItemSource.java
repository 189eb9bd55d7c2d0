/*
 * Supplies an array of tree items plus string and drawable resources for a title and an icon.
 */
package app.model6;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface ItemSource {
    TreeItem[] getChildren();
    @StringRes int getTitle();
    @DrawableRes int getIcon();
}
