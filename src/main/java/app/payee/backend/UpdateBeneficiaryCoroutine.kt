package app.payee.backend

import api.TransactionApi
import com.quanofen.mobile.payee.entity.Civility
import com.quanofen.mobile.payee.entity.User
import dto.BeneficiaryRequest
import timber.log.Timber

/**
 * Sends the account form's civility, birth date, phone and e-mail (PUT
 * acquisition/api/beneficiaries/{id}, with the names as stored). On success the stored user takes the answer's values and is returned; any other
 * code comes back with no user.
 */
suspend fun BackendRepository.updateBeneficiary(beneficiaryId: String, civility: Civility?, birthDate: String, phone: String, mail: String): Pair<ResponseCode, User?> {
    Timber.i("Start updateBeneficiary")
    val client = getBackendClient() ?: return Pair(ResponseCode.Error, null)
    return try {
        val user = databaseRepository.getUserByUID(beneficiaryId)
        val request = BeneficiaryRequest().apply {
            this.civility = (civility ?: user.civility)?.name
            firstName = user.firstName
            lastName = user.lastName
            email = mail
            this.birthDate = birthDate
            this.phone = phone
        }
        val response = client.create(TransactionApi::class.java).updateBeneficiaire(request, beneficiaryId)
        logHttpResponseDetails(response)
        val code = ResponseCode.fromHttpCode(response.code())
        val beneficiary = response.body()
        if (code == ResponseCode.Ok && beneficiary != null) {
            user.mail = beneficiary.email
            user.birthDate = beneficiary.birthDate
            user.phone = beneficiary.phone
            Civility.values().firstOrNull { it.name == beneficiary.civility }?.let { user.civility = it }
            databaseRepository.putUser(user)
            Pair(code, user)
        } else {
            Pair(code, null)
        }
    } catch (e: Exception) {
        Timber.e(e)
        Pair(ResponseCode.Error, null)
    }
}
