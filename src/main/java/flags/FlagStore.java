package flags;

/**
 * Holds one feature flag's value as given, null meaning not set.
 */
public class FlagStore {

    private final Boolean value;

    public FlagStore(Boolean value) {
        this.value = value;
    }

}
