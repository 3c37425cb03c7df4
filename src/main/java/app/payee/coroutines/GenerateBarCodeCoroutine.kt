/*
 * Encodes content as a CODE_128 barcode of the given width and height on the view model's default
 * dispatcher, then publishes it to mutableQrBitmap.
 */
package app.payee.coroutines

import android.graphics.Bitmap
import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.withContext

class GenerateBarCodeCoroutine constructor(private val viewModel: GenerateQRCodeViewModel, private val content: String, private val width: Int, private val height: Int) {

    suspend fun run() {
        val bitmap = withContext(viewModel.defaultDispatcher) {
            Utils.encodeBitmap(width, height, viewModel, BarcodeFormat.CODE_128, content, null)
        }
        // If the encoder returns null, a blank 400x400 bitmap is published instead.
        viewModel.mutableQrBitmap.value = (bitmap ?: Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
    }

}
