/*
 * A fixed set of five part attributes, from serial number to brand.
 */
package app.asset2

enum class PartAttribute {
    SERIAL_NUMBER,
    BARCODE,
    PART_NAME,
    PART_CODE,
    BRAND;
}
