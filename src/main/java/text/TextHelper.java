package text;

/**
 * Text checks of the technical support form: a value counts as filled only when something other
 * than surrounding whitespace is left.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** The text without leading and trailing whitespace. */
    public static String strip(String text) {
        return text.trim();
    }
}
