/*
 * Two suspend helpers drive a modal bottom sheet. openSheetIfRequested acts only when isSheetOpen
 * is true: it resets shownCount to 0 and moves the sheet to a target value. hideSheet calls
 * sheetState.b(), then onDismiss, then sends false to visibleFlow.
 */
package com.quanofen.mobile.payee.views.fragments.payment

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.s_2
import androidx.compose.runtime.P_2
import androidx.compose.runtime.t0_2
import kotlinx.coroutines.flow.g_2

internal suspend fun openSheetIfRequested(
    sheetState: s_2,
    isSheetOpen: P_2<Boolean>,
    shownCount: P_2<Int>
) {
    if (isSheetOpen.value) {
        shownCount.value = 0
        val draggableState = sheetState.b
        val hasExpanded = ModalBottomSheetValue.Expanded in draggableState.d().a
        sheetState.a(
            when ((draggableState.g as t0_2<*>).value as ModalBottomSheetValue) {
                ModalBottomSheetValue.Hidden ->
                    if (ModalBottomSheetValue.HalfExpanded in draggableState.d().a) {
                        ModalBottomSheetValue.HalfExpanded
                    } else ModalBottomSheetValue.Expanded
                else ->
                    if (hasExpanded) {
                        ModalBottomSheetValue.Expanded
                    } else ModalBottomSheetValue.Hidden
            }
        )
    }
}

internal suspend fun hideSheet(
    sheetState: s_2,
    onDismiss: () -> Unit,
    visibleFlow: g_2<Boolean>
) {
    sheetState.b()
    onDismiss()
    visibleFlow.b(false)
}
