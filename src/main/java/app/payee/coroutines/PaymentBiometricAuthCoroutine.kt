package app.payee.coroutines

import androidx.fragment.app.FragmentActivity
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

/**
 * Show biometric auth for payment; the returned result is not used.
 */
suspend fun PaymentViewModel.paymentBiometricAuthCoroutine(
    activity: FragmentActivity,
    aliasToAuthenticate: String
) {
    // The view model itself is passed along; any return value is ignored.
    paymentRepository.authenticatePayment(activity, this, aliasToAuthenticate)
}
