package app.model4;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SelectFieldRealmProxyInterface;

public class SelectField extends RealmObject implements SelectFieldRealmProxyInterface {

    private String text;
    private int position;

    private RealmList<SelectOption> options;

    /**
     * Constructors
     */

    public SelectField() {
    }


    /**
     * Setter&Getter
     */

    public void setText(String text) {
        // Public setters and getters delegate to the SelectFieldRealmProxyInterface methods below instead of touching the
        // fields, so both paths must keep pointing at the same field.
        U0(text);
    }

    public void setPosition(int position) {
        n6(position);
    }

    public int getPosition() {
        return f1();
    }

    public void setOptions(RealmList<SelectOption> options) {
        D6(options);
    }

    public RealmList<SelectOption> getOptions() {
        return b1();
    }


    @Override
    public String i1() {
        // text is read only through i1; there is no public getter for it.
        return this.text;
    }

    @Override
    public int f1() {
        return this.position;
    }

    @Override
    public RealmList<SelectOption> b1() {
        return this.options;
    }

    @Override
    public void U0(String label) {
        this.text  = label;
    }

    @Override
    public void n6(int position) {
        this.position = position;
    }

    @Override
    public void D6(RealmList<SelectOption> options) {
        this.options = options;
    }
}
