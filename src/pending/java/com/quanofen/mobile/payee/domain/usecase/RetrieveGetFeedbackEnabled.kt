/*
 * Decides whether GetFeedback stays enabled from the user's SURVEYS opt-in. It writes the result
 * to the shared FeedbackPreferences.enabled flag and leaves any failure reason in reasonRef for
 * the caller.
 */
package com.quanofen.mobile.payee.domain.usecase

import timber.log.Timber
import result.Success
import com.quanofen.mobile.payee.model.OptInType
import com.quanofen.mobile.payee.services.FeedbackPreferences
import kotlin.jvm.internal.Ref

/**
 * Active GetFeedback selon le consentement de l'utilisateur aux enquêtes (SURVEYS).
 */
internal class RetrieveGetFeedbackEnabled(
    private val useCase : GetUserPreferenceUC,
    private val reasonRef : Ref.ObjectRef<String?>
) {
    suspend operator fun invoke(){
        when (val result= useCase.invoke()) {
            is Success -> {
                // The opt-in can only keep an enabled flag on or switch it off. When the flag is
                // already off, nothing changes here.
                if (FeedbackPreferences.enabled) {
                    result.value.find { it.type==OptInType.SURVEYS }?.let {
                        // A null activation counts as opted out.
                        FeedbackPreferences.enabled = it.activated.value ?: false
                        Timber.d("[GetFeedback] GetFeedback was activated ? ${it.activated}")
                        return
                    } ?: run { reasonRef.element="No opt-in find for surveys" }
                }
            }
            else -> reasonRef.element="Unable to retrieve user preferences)"
        }
        Timber.d("[GetFeedback] GetFeedback was not activated (reason: ${reasonRef.element})")
    }
}
