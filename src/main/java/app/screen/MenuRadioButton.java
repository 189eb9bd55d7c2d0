package app.screen;

import android.content.Context;

/**
 * A radio button that shows a label and also carries a separate item id string, which can be read
 * or replaced after creation.
 */
public class MenuRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    private String itemId;
    public MenuRadioButton(Context context,String itemId,String text) {
        super(context);
        this.itemId = itemId;
        setText(text);
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
