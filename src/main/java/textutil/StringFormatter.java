package textutil;

/**
 * Display form of an address or name, as CydeLinListener calls it on lowercased text: each word starts
 * with a capital ("jl. kebon jeruk 3" gives "Jl. Kebon Jeruk 3").
 */
public final class StringFormatter {
    private StringFormatter() { }

    public static String format(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            out.append(start ? Character.toUpperCase(c) : c);
            start = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
