package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class FieldDependenciesTest {

    @Test
    public void reverseMapShowsASecondDependencyOfAKnownKey() {
        FieldDependencies dependencies = new FieldDependencies();
        dependencies.addEntry("a", "x");
        dependencies.getReverseMap();
        dependencies.addEntry("a", "y");

        assertEquals(Collections.singletonList("a"), dependencies.getReverseMap().get("y"));
    }
}
