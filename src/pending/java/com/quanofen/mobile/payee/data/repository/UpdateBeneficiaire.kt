/*
 * Updates a beneficiary's civility, names and email using a token-bearing client, then refreshes
 * the local user through updateUser with the returned Beneficiary. Offline gives NetworkNeeded
 * with a default User. A missing client, an unsuccessful response or an empty response gives None
 * with a default User. An exception gives Error with null.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import timber.log.Timber
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.entity.Civility
import com.quanofen.mobile.payee.entity.User
import dto.Beneficiary
import dto.BeneficiaryRequest

suspend fun BackendRepositoryImpl.updateBeneficiaire(
    civility: Civility?,
    firstName: String,
    lastName: String,
    email: String,
    beneficiaryId: String
): Pair<RequestStatus, User?> {
    Timber.i("Start updateBeneficiaire")
    val defaultTReturn = Pair(RequestStatus.None, User())
    when {
        !networkChecker.isConnected() -> return Pair(RequestStatus.NetworkNeeded, User())
        else -> {
            try {
                val client = getApiClientWithToken() ?: return defaultTReturn
                val beneficiaryRequest = BeneficiaryRequest().apply {
                    // Civility is sent as its enum constant name, or as null when none is given.
                    this.civility = civility?.name
                    this.firstName = firstName
                    this.lastName = lastName
                    this.email = email
                }
                val api = client.create(TransactionApi::class.java)
                val response = api.updateBeneficiaire(beneficiaryRequest, beneficiaryId)
                val header = response.rawResponse
                val body = response.body as Beneficiary?
                val status = RequestStatus.fromCode(header.code)
                when {
                    // In this case None is returned instead of the status derived from the HTTP
                    // code.
                    !header.isSuccess || body == null -> return defaultTReturn
                    else -> {
                        Timber.i(body.toString())
                        // The server's Beneficiary and the id go to updateUser, and its User is
                        // returned with the code-derived status.
                        val user = updateUser(beneficiaryId, body)
                        return Pair(status, user)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                return Pair(RequestStatus.Error, null)
            }
        }
    }
}
