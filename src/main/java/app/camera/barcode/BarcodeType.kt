package app.camera.barcode

/**
 * Barcode formats a scanner request may ask for. CameraLaunchConfig sends their names, which the
 * scanner's BarcodeAnalyzer reads back with BarcodeFormat.valueOf, so each name is a zxing
 * BarcodeFormat name.
 */
enum class BarcodeType {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    MAXICODE,
    PDF_417,
    QR_CODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E;

    companion object {
        /** Every format, for a scanner that accepts any barcode. */
        fun all(): List<BarcodeType> = values().toList()
    }
}
