package app.filter;

/**
 * Base class for objects identified by a tag.
 */
public abstract class TaggedFilter {
    /**
     * Protected and not final, so subclasses may change the tag after construction.
     */
    protected String tag;

    public TaggedFilter(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Checks if this filter matches the given input.
     *
     * @param tag The input to check.
     * @param customCamera Additional flag for the check.
     * @return true if this filter matched the given input.
     */
    public abstract boolean matches(CharSequence tag, boolean customCamera);
}
