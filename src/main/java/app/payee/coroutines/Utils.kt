/*
 * Turns text into a barcode bitmap: ZXing's MultiFormatWriter encodes it into a bit matrix, and
 * each set cell becomes a black pixel and each clear cell a white one in an ARGB_8888 bitmap.
 */
package app.payee.coroutines

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel
import timber.log.Timber

/** Draws the codes of the QR-code screen. */
object Utils {
    /**
     * content encoded as a width x height black-on-white bitmap in the given format; null when
     * ZXing cannot encode it.
     */
    fun encodeBitmap(
        width: Int,
        height: Int,
        viewModel: GenerateQRCodeViewModel,
        format: BarcodeFormat,
        content: String,
        hints: Map<EncodeHintType, *>?
    ): Bitmap? {
        // Both an encoding failure and a bad argument, such as a format with no writer, end in
        // null rather than an exception.
        val matrix = try {
            MultiFormatWriter().encode(content, format, width, height, hints)
        } catch (e: WriterException) {
            Timber.e(e)
            return null
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            return null
        }
        // The matrix's own size is used, and it can differ from the requested width and height;
        // pixels are row-major, so cell (x=2, y=1) of a 100-wide matrix lands at index 102.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val offset = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        return bitmap
    }
}
