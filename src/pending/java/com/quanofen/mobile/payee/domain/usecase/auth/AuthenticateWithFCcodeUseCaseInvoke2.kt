/*
 * Completes a sign-in from a code and state pair, using Realm.FranceConnect when rememberMe is
 * true and Realm.Beneficiary otherwise, and maps the service response onto a RequestStatus with an
 * optional token. Only a SuccessResponse carrying an id_token yields Ok, and the returned string
 * is that raw id_token, not the value decoded from it. When rememberMe is false the token is
 * decoded, the stored user is updated and made active, and MainApp.accessToken is set. When
 * rememberMe is true nothing is stored locally.
 */
package com.quanofen.mobile.payee.domain.usecase.auth

import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.common.domain.model.Realm
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.auth0.android.jwt.JWT
import network.ErrorResponse
import network.NetworkNeededResponse
import network.SuccessResponse

internal suspend fun authenticateWithFCcodeUseCaseInvoke2(
    useCase: AuthenticateWithFCcodeUseCase,
    rememberMe: Boolean,
    code: String,
    state: String
): Pair<RequestStatus, String?> {
    useCase.franceConnectService.api.authenticate(
        code = code,
        state = state,
        realm = if(rememberMe) Realm.FranceConnect else Realm.Beneficiary
    ).let { reponse->
        when (reponse) {

            is SuccessResponse -> {

                val tokenAuthentication = reponse.value.id_token ?: return Pair(
                    com.quanofen.mobile.payee.domain.repo.RequestStatus.Error,
                    null
                )
                // With rememberMe true the method returns at once and skips JWT decoding,
                // preferences and MainApp.
                if(rememberMe){
                   return  Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Ok, tokenAuthentication)
                }
                else{
                    val userToken =
                        JWT(tokenAuthentication).b().a() ?: return Pair(
                            com.quanofen.mobile.payee.domain.repo.RequestStatus.Error,
                            null
                        )

                    val user =
                        useCase.preferencesStore.loadUser(userToken).apply {
                                // The login field is filled with the decoded user token itself,
                                // since this flow has no login parameter.
                                this.login = userToken
                                this.accessToken = tokenAuthentication
                            this.status = UserStatusKeyEnum.LOGGED
                        }
                    MainApp.accessToken = user.accessToken
                    useCase.preferencesStore.saveActiveUser(PrefKeyEnum.ACTIVE_USER_IDENTIFIER, userToken)
                    useCase.preferencesStore.saveUser(user)

                    return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Ok, tokenAuthentication)
                }


            }

            is ErrorResponse -> {
                return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Error, null)
            }

            is NetworkNeededResponse -> {
                return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.NetworkNeeded, null)
            }

            else -> {
                return Pair(com.quanofen.mobile.payee.domain.repo.RequestStatus.Error, null)
            }
        }
    }


}
