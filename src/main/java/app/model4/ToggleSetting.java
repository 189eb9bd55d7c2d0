package app.model4;

import io.realm.RealmObject;
import io.realm.ViewTargetHistoryAccessor;

public class ToggleSetting extends RealmObject implements ViewTargetHistoryAccessor {

    private String name;
    private boolean enabled;

    public ToggleSetting() {

    }

    /**
     * Sets name and enabled through the wb_2 methods. name can be read only via a7; there is no
     * public getter.
     */
    public ToggleSetting(String name, boolean enabled) {
        E2(name);
        b6(enabled);
    }

    public boolean isEnabled() {return N5();}


    @Override
    public String a7() {
        return this.name;
    }

    @Override
    public void E2(String name) {
        this.name = name;
    }

    @Override
    public boolean N5() {
        return this.enabled;
    }

    @Override
    public void b6(boolean enabled) {
        this.enabled =enabled;
    }
}
