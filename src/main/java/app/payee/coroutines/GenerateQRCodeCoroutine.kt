/*
 * Encodes content as a square QR code of the given size on the default dispatcher and publishes it
 * to mutableQrCode.
 */
package app.payee.coroutines

import android.graphics.Bitmap
import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.withContext
import java.util.Hashtable

class GenerateQRCodeCoroutine constructor(private val viewModel: GenerateQRCodeViewModel, private val content: String, private val size: Int) {

    suspend fun run() {
        val hints = Hashtable<EncodeHintType, Any>()
        // Zero quiet-zone margin, given as a string value.
        hints.put(EncodeHintType.MARGIN, "0")
        // Level H is the highest ZXing error-correction level, which trades data capacity for
        // tolerance of damage.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
        val bitmap = withContext(viewModel.defaultDispatcher) {
            Utils.encodeBitmap(size, size, viewModel, BarcodeFormat.QR_CODE, content, hints)
        }
        // If the encoder returns null, a blank 400x400 bitmap is published instead.
        viewModel.mutableQrCode.value = (bitmap ?: Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
    }

}
