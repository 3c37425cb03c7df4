/*
 * Collects the view model's thirdFlow, passing each value to a ContactUsCollector built with the
 * number 2; this suspends until the flow completes or the coroutine is cancelled.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import collectors.ContactUsCollector
import kotlinx.coroutines.CoroutineScope

internal class ThirdFlowCollectBlock(
  private val fragment: ContactUsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewModel().thirdFlow.collect(ContactUsCollector(fragment,2))
  }
}
