/*
 * Closes the bottom sheet in order: the hide animation finishes first, then the dismiss callback
 * runs, then false is emitted.
 */
package app.payment.finish

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.MutableSharedFlow

class SheetDismissSecond(
    private val sheetState: ModalBottomSheetState,
    private val onDismiss: () -> Unit,
    private val hideFlow: MutableSharedFlow<Boolean>
) {
    suspend fun execute() {
        sheetState.hide()
        onDismiss()
        hideFlow.emit(false)
    }
}
