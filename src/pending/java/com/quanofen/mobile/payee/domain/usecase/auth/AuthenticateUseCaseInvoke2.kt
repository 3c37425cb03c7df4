/*
 * Signs a user in with login and password after a fixed two-second pause, and returns a
 * RequestStatus paired with a user token that is non-null only on success. The password length
 * check runs before any network call, and each service response type is then mapped onto a
 * RequestStatus. On success the id_token is decoded with JWT and the stored user for that token is
 * loaded and updated. The access token is then published on MainApp and the user is saved as the
 * active one, in that order, before Ok is returned.
 */
package com.quanofen.mobile.payee.domain.usecase.auth

import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.auth0.android.jwt.JWT
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import network.ErrorResponse
import network.ExpiredPasswordResponse
import network.FailedResponse
import network.NetworkNeededResponse
import network.SuccessResponse

internal suspend fun authenticateUseCaseInvoke2(
    password: String,
    useCase: AuthenticateUseCase,
    login: String,
    rememberMe: Boolean,
): Pair<RequestStatus, String?> {
    // The pause applies to every call, including ones the length check rejects just after.
    delay(2.toDuration(DurationUnit.SECONDS))
    // A 7-character password returns FailedRequest without calling loginService; 8 or more
    // characters go on to authenticate.
    if (password.length < 8) return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.FailedRequest, null)
    val daoResponse = useCase.loginService.authenticate(
        login = login,
        password = password,
        rememberMe = rememberMe
    )
    when (daoResponse) {

        is SuccessResponse -> {

            val tokenAuthentication = daoResponse.value.id_token ?: return Pair(
                com.quanofen.mobile.payee.domain.repo.RequestStatus.Error,
                null
            )
            // The user token is whatever b().a() yields on the decoded JWT; if that is null the
            // method returns Error, so nothing is stored and MainApp is left untouched.
            val userToken = JWT(tokenAuthentication).b().a() ?: return Pair(
                com.quanofen.mobile.payee.domain.repo.RequestStatus.Error,
                null
            )

            val user =
                useCase.preferencesStore.loadUser(userToken).apply {
                    this.login = login
                    this.token = userToken
                    this.rememberMe = rememberMe
                    this.accessToken = tokenAuthentication
                    this.status = UserStatusKeyEnum.LOGGED
                }
            MainApp.accessToken = user.accessToken
            useCase.preferencesStore.saveActiveUser(
                key = PrefKeyEnum.ACTIVE_USER_IDENTIFIER,
                user.token
            )
            useCase.preferencesStore.saveUser(user)

            return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Ok, userToken)
        }

        is ErrorResponse -> {
            return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Error, null)
        }

        is FailedResponse -> {
            return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.FailedRequest, null)
        }

        is ExpiredPasswordResponse -> {
            return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.ExpiredPassword, null)
        }

        is NetworkNeededResponse -> {
            return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.NetworkNeeded, null)
        }

        else -> {
            return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Error, null)
        }
    }

}
