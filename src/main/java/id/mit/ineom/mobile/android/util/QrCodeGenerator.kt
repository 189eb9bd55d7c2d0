/*
 * Encodes a string as a QR code with ZXing and paints each module black or white into an ARGB_8888
 * bitmap.
 */
package id.mit.ineom.mobile.android.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeGenerator {

    fun encodeQrCode(value: String, width: Int, height: Int): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(value, BarcodeFormat.QR_CODE, width, height)
        // The bitmap takes the matrix's size, which can be larger than the requested width and
        // height when they are too small for the code.
        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height
        val pixelsColor = IntArray(matrixWidth * matrixHeight)

        for(y in 0 until matrixHeight) {
            for(x in 0 until matrixWidth) {
                // Row-major index: x 3, y 2 in a 100-wide matrix lands at 203.
                pixelsColor[y * matrixWidth + x] = if(bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        return Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixelsColor, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        }
    }
}
