package id.mit.ineom.m.android.model;

/**
 * A sample row of the search screen: a title and its value.
 */
public class TestModelData {

    private final String title;
    private final String value;

    public TestModelData(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
