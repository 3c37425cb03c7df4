/*
 * Opens the bottom sheet for the details filter: resets the selected tab to the first one, then
 * suspends while the sheet animates to half or full expansion.
 */
package app.payment.finish

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SheetExpandCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val showDetailsFilter: State<Boolean>,
    private val selectedTabIndex: MutableState<Int>
) {
    suspend fun execute() {
        // With the flag false nothing changes, neither the tab nor the sheet position.
        if (showDetailsFilter.value) {
            selectedTabIndex.value = 0

            // Half-expanded only when the sheet offers that anchor
            sheetState.animateTo(
                targetValue = if (ModalBottomSheetValue.HalfExpanded !in sheetState.anchors.values) {
                    ModalBottomSheetValue.Expanded
                } else {
                    ModalBottomSheetValue.HalfExpanded
                }
            )
        }
    }
}
