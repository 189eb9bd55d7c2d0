package app.dialog2;

// Attribute identifiers
@SuppressWarnings("unused")
public final class AttrIds {
    /**
     * Inline constants like this are copied into using classes at compile time; changing a value
     * needs those classes recompiled.
     */
    public static final int baseColor = 2130968713;
    public static final int bodyButtonMargin = 2130968728;
    public static final int bodyButtonPadding = 2130968729;
    public static final int bodyContentMargin = 2130968730;
    /**
     * Blank finals assigned in the static block are not compile-time constants, so they cannot be
     * switch case labels.
     */
    public static final int bodyContentPadding;
    public static final int bodyMinheight;
    public static final int buttonNegativeColor = 2130968772;
    public static final int buttonNeutralColor = 2130968773;
    public static final int buttonPositiveColor = 2130968775;
    public static final int editTextActiveBackground = 2130969215;
    public static final int editTextBackground = 2130969216;
    public static final int editTextCursorColor = 2130969218;
    public static final int editTextLabelColor = 2130969219;
    public static final int editTextTitleColor = 2130969222;
    public static final int headerColor = 2130969392;
    public static final int headerIcon;
    public static final int headerIconTint;
    public static final int headerMinheight;
    public static final int secondaryColor;
    public static final int textColor = 2130970356;
    public static final int textContentColor;
    public static final int textTitleColor;
    public static final int windowPadding = 2130970548;

    static {
        // Each blank final above must be assigned here exactly once, or the class fails to
        // compile.
        bodyContentPadding = 2130968731;
        bodyMinheight = 2130968732;
        headerIcon = 2130969393;
        headerIconTint = 2130969394;
        headerMinheight = 2130969396;
        secondaryColor = 2130970119;
        textContentColor = 2130970359;
        textTitleColor = 2130970381;
    }
}
