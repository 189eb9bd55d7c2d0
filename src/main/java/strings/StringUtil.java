package strings;

/**
 * String helpers that TextUtils2 and TicketFormHelper call.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The parts with the separator between each two: {"a", "b"} and " " give "a b". */
    public static String join(String[] parts, String separator) {
        return String.join(separator, parts);
    }

    /** Leading and trailing whitespace removed; the caller passes a non-null text. */
    public static String trim(String text) {
        return text.trim();
    }
}
