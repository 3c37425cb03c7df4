package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.PasswordViewModel
import kotlinx.coroutines.coroutineScope

/** The three steps PasswordViewModel.onSubmit launches: INIT (e-mail), OTP, CONFIRMATION (new password). */
suspend fun sendOtp(viewModel: PasswordViewModel) = coroutineScope { initStep(viewModel) }

suspend fun verifyOtp(viewModel: PasswordViewModel) = viewModel.otpStep()

suspend fun submitPassword(viewModel: PasswordViewModel) = coroutineScope { ConfirmationStepCoroutine(viewModel).run(this) }
