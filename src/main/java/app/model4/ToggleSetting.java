package app.model4;

import io.realm.RealmObject;
import io.realm.ViewTargetHistoryAccessor;

public class ToggleSetting extends RealmObject implements ViewTargetHistoryAccessor {

    private String name;
    private boolean enabled;

    public ToggleSetting() {

    }

    /**
     * Sets name and enabled through the accessor methods. name can be read only via getTargetView; there is no
     * public getter.
     */
    public ToggleSetting(String name, boolean enabled) {
        setTargetView(name);
        setFirstOpen(enabled);
    }

    public boolean isEnabled() {return isFirstOpen();}


    @Override
    public String getTargetView() {
        return this.name;
    }

    @Override
    public void setTargetView(String name) {
        this.name = name;
    }

    @Override
    public boolean isFirstOpen() {
        return this.enabled;
    }

    @Override
    public void setFirstOpen(boolean enabled) {
        this.enabled =enabled;
    }
}
