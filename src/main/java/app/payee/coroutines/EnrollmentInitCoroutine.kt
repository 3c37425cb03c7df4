/*
 * Loads the active user and posts the user, formatted phone and device model, then sets mode from
 * the stored activated-devices preference.
 */
package app.payee.coroutines

import android.os.Build
import app.timer.ClassNames
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel

/**
 * Init: user, phone, device model, number of activated devices (1 when unset).
 */
suspend fun EnrollmentViewModel.enrollmentInitCoroutine() {
    val activeUser = dataBaseRepository.getActiveUser()
    // With no active user, a default User and an empty phone are posted.
    userLive.postValue(activeUser ?: User())
    phoneLive.postValue(activeUser?.phone?.let { ClassNames.formatPhone(it) }?.toString() ?: "")
    otpLive.postValue(Build.MODEL)
    val pref = dataBaseRepository.getPreferenceByKey("ACTIVATED_DEVICES_NUMBER")
    // An empty value gives 1, and "3" gives 3; non-numeric text makes toInt throw.
    mode = if (pref.value.isEmpty()) 1 else pref.value.toInt()
}
