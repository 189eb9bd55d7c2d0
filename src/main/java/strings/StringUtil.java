package strings;

/**
 * String helpers that TextUtils2, TicketFormHelper and the TextViewPlus views call.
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

    /**
     * The text in capitals (TextViewPlus' display option 100; 101 capitalises each word). The
     * caller passes a non-null text.
     */
    public static String convert(String text) {
        return text.toUpperCase(java.util.Locale.getDefault());
    }
}
