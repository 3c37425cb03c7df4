@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.quanofen.mobile.payee.common.domain.usecase.secrets

import com.quanofen.mobile.payee.common.data.repository.SecretsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import model.KeyList

/**
 * Suspend lambda of [UnlockAccountUseCase.invoke] that receives a [String] and passes it to the repository.
 *
 * @property useCase The instance of [UnlockAccountUseCase].
 * @property secret The account secret.
 * @property keyList The keys wrapped into a [KeyList].
 */
internal class InvokeLambda(
    private val useCase: UnlockAccountUseCase,
    private val secret: String,
    private val keyList: List<SecretKey>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<String, Continuation<Unit>, Any?> {

    var label: Int = 0

    private var receiver: Any? = null

    /**
     * Each invocation gets a fresh instance with the same captured values and its own receiver and
     * label, so concurrent calls share no state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val function = InvokeLambda(useCase, secret, keyList, completion as Continuation<Any?>?)
        function.receiver = value
        return function as Continuation<kotlin.Unit>
    }

    override fun invoke(p1: String, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as InvokeLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED

        // Label 0 runs the body. Label 1 is the resumption after unlockAccount suspended. Any
        // other value means resume came before invoke.
        when (label) {
            0 -> {
                result.getOrThrow()
                val id = (receiver) as String
                val secrets = KeyList(keyList)
                // Throws ClassCastException if the repository is any other implementation.
                val repository = (useCase.repository as SecretsRepositoryImpl)
                // Set before the call so that, if unlockAccount suspends and later resumes this
                // lambda, invokeSuspend takes branch 1.
                label = 1
                // Calls the suspend repository method with this lambda as its continuation.
                val job = (repository::unlockAccount as (String, String, KeyList, Continuation<Any?>) -> Any?)(
                    id,
                    secret,
                    secrets,
                    this
                )
                if (job === coroutineSuspended) return coroutineSuspended
            }

            // Rethrows a failure from unlockAccount; on success the value is dropped and Unit is
            // returned.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
