package app.coroutines

import android.telephony.PhoneNumberUtils
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel
import java.util.Locale

suspend fun MyAccountViewModel.updateBeneficiary() {
        // With no active user or identifier, this returns before mutableLoading is reset.
        val beneficiary = this.dbRepo.activeUser()?:return
        val beneficiaryNumber = beneficiary.identifier?:return
        val firsName = this.observableFullName.get()
        val mail = this.observableAddress.get()
        val postCode = this.observableZipCode.get()
         // If any of the three fields is null, login is skipped and the result is
         // ResponseCode.Error with an empty User.
         val pairResult  = if (firsName!=null&&mail!=null&&postCode!=null){
            val identifier = this.savedPhone.toLoginRequest()
            // Spaces are stripped from firsName before it is sent.
            this.userRepository.login(beneficiaryNumber, identifier, postCode, firsName.replace(" ",""), mail)
        }else{
            Pair(ResponseCode.Error, User())
        }
    if (pairResult.first == ResponseCode.Ok) {
            pairResult.second?.apply {
                this@updateBeneficiary.mutableCivility.value = this@updateBeneficiary.civilityLabel(civility)
                this@updateBeneficiary.savedPhone = this@updateBeneficiary.civilityLabel(civility)
                this@updateBeneficiary.mutableBirthDate.value = MyAccountViewModel.formatBirthDate(birthDate)
                this@updateBeneficiary.observableZipCode.set(birthDate)
                this@updateBeneficiary.mutablePhone.value = PhoneNumberUtils.formatNumber(phone,Locale.getDefault().country).trim().formatPhone()
                this@updateBeneficiary.observableFullName.set(phone?.trim())
                this@updateBeneficiary.mutableAddress.value = this.mail
                this@updateBeneficiary.observableAddress.set(this.mail)
            }
            // Ok is also published here, and the phone and email edit fields are hidden.
            this@updateBeneficiary.mutableCivilityChoice.value = ResponseCode.Ok
            isPhoneVisible.set(false)
            isEmailVisible.set(false)
    } else {
        // A failure code is passed on unchanged.
        this@updateBeneficiary.mutableCivilityChoice.value = pairResult.first
    }
    // Loading is cleared on both outcomes.
    this@updateBeneficiary.mutableLoading.value = false
}
