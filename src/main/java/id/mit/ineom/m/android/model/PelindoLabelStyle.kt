/*
 * Lists the label print styles: big and small long-icon styles and big square-icon custom styles.
 * Each one is tied to the name of the .plist format file that defines it, and each implements
 * LabelPrintStyle.
 */
package id.mit.ineom.m.android.model

enum class PelindoLabelStyle(val formatFileName: String) : LabelPrintStyle
{
    BIG_LONG_ICON_STYLE_1("label_pelindo_epson_big_style_1.plist"),
    BIG_LONG_ICON_STYLE_2("label_pelindo_epson_big_style_2.plist"),
    BIG_LONG_ICON_STYLE_3("label_pelindo_epson_big_style_3.plist"),
    SMALL_LONG_ICON_STYLE_1("label_pelindo_epson_small_style_1.plist"),
    SMALL_LONG_ICON_STYLE_2("label_pelindo_epson_small_style_2.plist"),
    BIG_SQUARE_ICON_CUSTOM_1("PRINTER_EPSON_LW600P_BIG.plist"),
    BIG_SQUARE_ICON_CUSTOM_2("PRINTER_EPSON_LW600P_BIG_CUSTOM.plist"),
    BIG_SQUARE_ICON_CUSTOM_3("PRINTER_EPSON_LW600P_BIG_CUSTOM_WITH_BORDER.plist");
}
