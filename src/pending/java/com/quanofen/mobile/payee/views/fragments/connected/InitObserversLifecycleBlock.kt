package com.quanofen.mobile.payee.views.fragments.connected

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Starts the flow collectors each time the fragment reaches STARTED and cancels them when it stops.
internal class InitObserversLifecycleBlock(
  private val fragment: ContactUsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // repeatOnLifecycle suspends until the fragment is destroyed, so code after this call waits
    // until then.
    fragment.repeatOnLifecycle(state = Lifecycle.State.STARTED, block = InitObserversScopeBlock(fragment))
  }
}
