/*
 * Collects the view model's firstFlow, passing each value to a ContactUsCollector built with the
 * number 0; this suspends until the flow completes or the coroutine is cancelled.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import collectors.ContactUsCollector
import kotlinx.coroutines.CoroutineScope

internal class FirstFlowCollectBlock(
  private val fragment: ContactUsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewModel().firstFlow.collect(ContactUsCollector(fragment,0))
  }
}
