package com.quanofen.mobile.payee.views.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.EnrollmentResultCallback
import app.callbacks.EnrollmentStepHandler
import app.callbacks.EnrollmentToastCallback
import app.callbacks.HiltEnrollmentActivity
import app.login.LoginManager
import app.payee.coroutines.EnrollmentStep
import app.payee.coroutines.enrollmentFinishCoroutine
import app.payee.coroutines.getEnrollmentToken
import app.payee.coroutines.handleEnrollmentStepOtpRequest
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

/**
 * Enrolment of this device: description, OTP request and confirmation, then the PIN (the current
 * one when the device was already enrolled, else a new one typed twice), then the finish screen.
 *
 * The screens are the destinations of the enrollment nav graph; they share [EnrollmentViewModel]
 * and [PinCodeViewModel] with this activity. The view model's step drives the navigation
 * ([EnrollmentStepHandler]); the screens' continue buttons call [nextStep].
 */
class EnrollmentActivity : HiltEnrollmentActivity() {

    lateinit var loginManager: LoginManager

    val enrollmentViewModel by viewModels<EnrollmentViewModel>()

    val pinCodeViewModel by viewModels<PinCodeViewModel>()

    private lateinit var navController: NavController

    private val navOptions: NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.from_right)
        .setExitAnim(R.anim.to_left)
        .build()

    /** 1 while the OTP is confirmed, 2 on the PIN screens, 3 on the finish screen. */
    private var enrollmentStep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enrollment)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_enrollment) as NavHostFragment
        navController = navHost.navController
        navController.graph = navController.navInflater.inflate(R.navigation.enrollment_nav_graph)

        val stepHandler = EnrollmentStepHandler(this)
        enrollmentViewModel.step.observe(this) { stepHandler.invoke(it) }
        val resultCallback = EnrollmentResultCallback(this)
        enrollmentViewModel.request.observe(this) { resultCallback.invoke(it) }
        // attempts carries the string id of the OTP error to tell the user.
        val toastCallback = EnrollmentToastCallback(this)
        enrollmentViewModel.attempts.observe(this) { toastCallback.invoke(it) }
    }

    /** The description has been read: on to the OTP request. */
    fun onDescribeEnrollmentDone() {
        enrollmentViewModel.stepLive.value = EnrollmentStep.OTP_REQUEST
        navController.navigate(R.id.otpRequestFragment, null, navOptions)
    }

    /**
     * Close button of the OTP screens: from the confirmation back to the request (RETRY), from the
     * request back to the description.
     */
    fun handleOtpNavigation() {
        if (enrollmentViewModel.step.value == EnrollmentStep.OTP_CONFIRM) {
            enrollmentViewModel.stepLive.value = EnrollmentStep.RETRY
        } else {
            enrollmentViewModel.stepLive.value = EnrollmentStep.DESCRIBE
            navController.popBackStack()
        }
    }

    /** Continue button of the current screen. */
    fun nextStep(view: View) {
        val viewModel = enrollmentViewModel
        when (viewModel.step.value) {
            EnrollmentStep.OTP_REQUEST -> viewModel.viewModelScope.launch {
                viewModel.handleEnrollmentStepOtpRequest()
            }

            EnrollmentStep.OTP_CONFIRM -> {
                viewModel.pendingValue =
                    view.rootView.findViewById<EditText>(R.id.otp_field)?.text?.toString() ?: ""
                viewModel.viewModelScope.launch { viewModel.getEnrollmentToken() }
            }

            EnrollmentStep.CHECK_CURRENT_PIN -> {
                viewModel.newPinDigits.clear()
                viewModel.newPinDigits.addAll(pinCodeViewModel.typedDigits)
                viewModel.stepLive.value = EnrollmentStep.FINISH
                viewModel.markEnrollmentInProgress()
            }

            EnrollmentStep.PIN_CODE_1 -> {
                viewModel.savedPinDigits.clear()
                viewModel.savedPinDigits.addAll(pinCodeViewModel.typedDigits)
                pinCodeViewModel.clearSelection()
                viewModel.stepLive.value = EnrollmentStep.PIN_CODE_2
            }

            EnrollmentStep.PIN_CODE_2 -> {
                viewModel.newPinDigits.clear()
                viewModel.newPinDigits.addAll(pinCodeViewModel.typedDigits)
                pinCodeViewModel.clearSelection()
                viewModel.stepLive.value = EnrollmentStep.FINISH
                viewModel.markEnrollmentInProgress()
            }

            EnrollmentStep.FINISH -> {
                // Once enrolled, the device is named (its model by default) before the account opens.
                if (viewModel.state.value == EnrollmentViewModel.EnrollmentState.SUCCESS) {
                    viewModel.viewModelScope.launch {
                        viewModel.enrollmentFinishCoroutine(viewModel.otp.value ?: Build.MODEL)
                    }
                } else {
                    viewModel.stepLive.value = EnrollmentStep.RETRY
                }
            }

            else -> {
            }
        }
    }

    companion object {
        @JvmField
        var enrollmentAttr = 0

        @JvmStatic
        fun getNavController(activity: EnrollmentActivity): NavController = activity.navController

        @JvmStatic
        fun getNavOptions(activity: EnrollmentActivity): NavOptions = activity.navOptions

        @JvmStatic
        fun setEnrollmentStep(activity: EnrollmentActivity, step: Int) {
            activity.enrollmentStep = step
        }

        /** Forgets the PINs typed so far and goes back to the login screen. */
        @JvmStatic
        fun resetEnrollment(activity: EnrollmentActivity) {
            activity.pinCodeViewModel.clearSelection()
            activity.enrollmentViewModel.savedPinDigits.clear()
            activity.enrollmentViewModel.newPinDigits.clear()
            activity.enrollmentStep = 0
            activity.startActivity(
                Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
