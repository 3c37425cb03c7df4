/*
 * Collects the view model's fourthFlow, passing each value to a ContactUsCollector built with the
 * number 3; this suspends until the flow completes or the coroutine is cancelled.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import collectors.ContactUsCollector
import kotlinx.coroutines.CoroutineScope

internal class FourthFlowCollectBlock(
  private val fragment: ContactUsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewModel().fourthFlow.collect(ContactUsCollector(fragment,3))
  }
}
