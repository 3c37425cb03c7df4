/*
 * Each invocation builds a new SessionEvent and hands it to d_2.b().e.
 */
package com.quanofen.mobile.payee.di

import events.SessionEvent
import kc.d_2

internal class ProvideRetrofitSessionEvent {
    suspend operator fun invoke() {
        d_2.b().e(SessionEvent())
    }
}
