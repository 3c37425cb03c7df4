package app.payment.relocation

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize

internal class RequesterRegistry : ViewRequester {
    val requesters = MutableVector<RequesterEntry>(16)

    override suspend fun bringIntoView(r: Rect?) {
        // Every entry is asked in turn, and detached ones are only skipped, not removed.
        requesters.forEach { entry ->
            // Only entries whose layout is still attached can be brought into view
            val layoutCoordinates = entry.layoutCoordinates?.takeIf { it.isAttached }
            // A local parent, when set, takes precedence over the default parent for the scroll
            // request.
            if (layoutCoordinates != null) {
                // Without an explicit rect the whole bounds of the layout are used
                val targetRect = r ?: Rect(Offset.Zero, layoutCoordinates.size.toSize())
                (entry.localParent ?: entry.defaultParent).bringChildIntoView(
                    targetRect,
                    layoutCoordinates
                )
            }
        }
    }
}
