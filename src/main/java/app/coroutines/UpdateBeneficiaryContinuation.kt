/*
 * Sends the active user's edited account fields to the backend and, on success, copies the
 * returned User back into the MyAccountViewModel's observable fields. The outcome code is
 * published through civilityResource, and isLoading is cleared once a result is handled.
 */
package app.coroutines

import android.telephony.PhoneNumberUtils
import app.payee.backend.ResponseCode
import app.payee.backend.updateBeneficiary
import app.timer.ClassNames
import com.quanofen.mobile.payee.entity.Civility
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel
import java.util.Locale

suspend fun MyAccountViewModel.updateBeneficiary() {
        // With no active user or identifier, this returns before isLoading is reset.
        val beneficiary = this.dbRepo.getActiveUser()?:return
        val beneficiaryNumber = beneficiary.identifier?:return
        val firsName = this.phone.get()
        val mail = this.ville.get()
        val postCode = this.zip.get()
         // If any of the three fields is null, the update is skipped and the result is
         // ResponseCode.Error with an empty User.
         val pairResult  = if (firsName!=null&&mail!=null&&postCode!=null){
            // The civility is found by matching its display text against phoneTmpStore; with no
            // match, identifier is null.
            val identifier = Civility.values().firstOrNull { this.getCivilityText(it) == this.phoneTmpStore }
            // Spaces are stripped from the phone before it is sent.
            this.userRepository.updateBeneficiary(beneficiaryNumber, identifier, postCode, firsName.replace(" ",""), mail)
        }else{
            Pair(ResponseCode.Error, User())
        }
    if (pairResult.first == ResponseCode.Ok) {
            // A null User still counts as success: the sections are hidden, but no field is
            // refreshed.
            pairResult.second?.apply {
                this@updateBeneficiary.civilityLabel.value = this@updateBeneficiary.getCivilityText(civility)
                this@updateBeneficiary.phoneTmpStore = this@updateBeneficiary.getCivilityText(civility)
                this@updateBeneficiary.dateLabel.value = MyAccountViewModel.formatDate(birthDate)
                this@updateBeneficiary.zip.set(birthDate)
                // formatNumber uses the device's country; if it gives null, the raw phone or an
                // empty string is used instead, then trimmed.
                this@updateBeneficiary.formattedPhone.value = ClassNames.formatPhone((PhoneNumberUtils.formatNumber(phone ?: "", Locale.getDefault().country) ?: phone ?: "").trim())
                this@updateBeneficiary.phone.set(phone?.trim())
                // Inside apply, this.mail is the returned User's mail, not the view model's field.
                this@updateBeneficiary.mail.value = this.mail
                this@updateBeneficiary.ville.set(this.mail)
            }
            this@updateBeneficiary.civilityResource.value = ResponseCode.Ok
            showPhoneSection.set(false)
            showEmailSection.set(false)
    } else {
        // The failing code is published as is, including the Error from missing fields.
        this@updateBeneficiary.civilityResource.value = pairResult.first
    }
    this@updateBeneficiary.isLoading.value = false
}
