/*
 * Holds one chip's display data: a title, an optional icon with a flag saying whether to show it,
 * and a free tag object.
 */
package id.mit.ineom.m.android.model;

public class ChipsItem{

    private String title;
    private boolean useIcon;
    private int icon;

    private Object tag;

    public ChipsItem(String title){
        this.title = title;
    }

    /**
     * Compares titles only, so two chips with the same title but different icons or tags are
     * equal, and List.contains or remove finds a chip by its title alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChipsItem)) {
            return false;
        }
        ChipsItem model = (ChipsItem) obj;
        return getTitle().equals(model.getTitle());
    }

    public int getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUseIcon() {
        return useIcon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
    }
}
