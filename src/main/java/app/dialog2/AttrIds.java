/*
 * Holds attribute identifiers as int constants that other code reads through static access. Most
 * get their value in the declaration. The rest are blank finals given their values in the static
 * block, which runs once when the class is first initialized.
 */
package app.dialog2;

// Attribute identifiers
@SuppressWarnings("unused")
public final class AttrIds {
    public static final int baseColor = 2130772105;
    public static final int bodyButtonMargin = 2130772120;
    public static final int bodyButtonPadding = 2130772121;
    public static final int bodyContentMargin = 2130772122;
    /**
     * Left blank here and assigned in the static block below, so this is not a compile-time
     * constant: readers load it from this class at run time, and it cannot be a switch case label
     * or an annotation argument.
     */
    public static final int bodyContentPadding;
    public static final int bodyMinheight;
    public static final int buttonNegativeColor = 2130772164;
    public static final int buttonNeutralColor = 2130772165;
    public static final int buttonPositiveColor = 2130772167;
    public static final int editTextActiveBackground = 2130772607;
    public static final int editTextBackground = 2130772608;
    public static final int editTextCursorColor = 2130772610;
    public static final int editTextLabelColor = 2130772611;
    public static final int editTextTitleColor = 2130772614;
    public static final int headerColor = 2130772784;
    public static final int headerIcon;
    public static final int headerIconTint;
    public static final int headerMinheight;
    public static final int secondaryColor;
    public static final int textColor = 2130773748;
    public static final int textContentColor;
    public static final int textTitleColor;
    /**
     * Constants assigned inline like this one are constant expressions, so their values are copied
     * into every class that reads them when that class compiles; an edited value only reaches
     * those readers once they are recompiled.
     */
    public static final int windowPadding = 2130773940;

    static {
        bodyContentPadding = 2130772123;
        bodyMinheight = 2130772124;
        headerIcon = 2130772785;
        headerIconTint = 2130772786;
        headerMinheight = 2130772788;
        secondaryColor = 2130773511;
        textContentColor = 2130773751;
        textTitleColor = 2130773773;
    }
}
