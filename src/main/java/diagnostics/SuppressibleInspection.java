package diagnostics;

public abstract class SuppressibleInspection extends InspectionBase {
    @Override
    public boolean isEnabled() {
        return this.isSuppressed();
    }

    /**
     * Returns false unless a subclass overrides it; isEnabled reports this value.
     */
    public boolean isSuppressed() {
        return false;
    }
}
