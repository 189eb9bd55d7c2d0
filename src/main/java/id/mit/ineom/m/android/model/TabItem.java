package id.mit.ineom.m.android.model;

/**
 * A tab of the form pager's tab picker (ResourceManagementFormBaseActivityV2.showTabSelector,
 * app.ui4.TabListAdapter): its index in the tab strip, its title and whether it is the selected
 * one.
 */
public class TabItem {
    private final int tabIndex;
    private final String tabTitle;
    private boolean selected;

    public TabItem(int tabIndex, String tabTitle) {
        this.tabIndex = tabIndex;
        this.tabTitle = tabTitle;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
