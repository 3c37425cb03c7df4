/*
 * Collects the view model's fifthFlow, passing each value to a ContactUsCollector built with the
 * number 4; this suspends until the flow completes or the coroutine is cancelled.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import collectors.ContactUsCollector
import kotlinx.coroutines.CoroutineScope

internal class FifthFlowCollectBlock(
  private val fragment: ContactUsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewModel().fifthFlow.collect(ContactUsCollector(fragment,4))
  }
}
