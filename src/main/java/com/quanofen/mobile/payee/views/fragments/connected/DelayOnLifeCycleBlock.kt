/*
 * Waits 300 ms, then runs the callback; if the coroutine is cancelled during the wait, the
 * callback never runs.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayOnLifeCycleBlock(
  private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    delay(300L)
    callback()
  }

}
