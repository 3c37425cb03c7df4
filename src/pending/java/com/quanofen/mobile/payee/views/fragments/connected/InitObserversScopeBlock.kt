/*
 * Launches one child coroutine per collect block in the given scope, so all six flows are
 * collected at the same time, and invoke returns without waiting for them.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitObserversScopeBlock(
  private val fragment: ContactUsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Each child is launched separately because collect suspends, and InitObserversLifecycleBlock
    // cancels all six when the fragment drops below STARTED.
    scope.launch(block = FirstFlowCollectBlock(fragment))
    scope.launch(block = SecondFlowCollectBlock(fragment))
    scope.launch(block = ThirdFlowCollectBlock(fragment))
    scope.launch(block = FourthFlowCollectBlock(fragment))
    scope.launch(block = FifthFlowCollectBlock(fragment))
    scope.launch(block = SixthFlowCollectBlock(fragment))
  }
}
