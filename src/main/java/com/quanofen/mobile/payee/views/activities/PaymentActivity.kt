/*
 * Runs a payment or pre-payment flow in a fullscreen activity. onCreate takes the mode from the
 * intent extras, inflates the matching navigation graph and wires view-model LiveData to handler
 * objects and lambdas that switch fragments, show dialogs or leave the activity. The layout binds
 * launchPayment and modifyPayment. Each first checks for a network with Wi-Fi, cellular, ethernet
 * or Bluetooth transport, then hands the PIN to the view model or checks the amount, and otherwise
 * shows a toast. The back key and the toolbar home button share one path, which asks for
 * confirmation according to mode and status.
 */
package com.quanofen.mobile.payee.views.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.barcode.ScreenObserver
import app.callbacks.ActivityObserver
import app.callbacks.ActivityResultObserver
import app.callbacks.ContactDialogShower
import app.callbacks.ContactDialogShowerImpl
import app.callbacks.FlowObserverOne
import app.callbacks.FlowObserverThree
import app.callbacks.FlowObserverTwo
import app.callbacks.HiltPaymentBaseActivity
import app.callbacks.LoginPasswordObserver
import app.callbacks.ModuleObserver
import app.callbacks.PaymentEnrollmentHandler
import app.callbacks.PaymentErrorDialogHandler
import app.callbacks.PaymentErrorHandler
import app.callbacks.PaymentStateHandler
import app.callbacks.PaymentSuccessHandler
import app.callbacks.PaymentToolbarHandler
import app.callbacks.PaymentTransactionHandler
import app.databinding.PaymentBinding3
import fr.ancv.beneficiaire.R.id as ViewIds
import app.login.LoginManager
import app.login.NotificationController
import timber.log.Timber
import app.notify.CurrentPayment
import navigation.PaymentAction
import navigation.PaymentStep
import app.ui.dialog.Utils2
import app.payee.coroutines.changeUserState
import app.payee.coroutines.FireNewPreTransactionJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel
import com.quanofen.mobile.payee.views.fragments.connected.ForgotPinCodeDialogFragment
import fr.ancv.beneficiaire.R

class PaymentActivity: HiltPaymentBaseActivity(), ContactDialogShower by ContactDialogShowerImpl() {

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun PaymentActivity.submitPayment() {
            viewModel.viewModelScope.launch { viewModel.loadTransaction(notificationBundle?.transactionId) }
        }

        @JvmStatic
        fun PaymentActivity.logoutToLogin() {
            // The state change is only launched: LoginActivity starts and this activity finishes
            // without waiting for it to complete.
            viewModel.viewModelScope.launch { changeUserState(viewModel) }
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    val viewModel: PaymentViewModel by viewModels()
    val pinCodeViewModel: PinCodeViewModel by viewModels()

    /** The view with this id in the activity's layout, or null when absent. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * lateinit: onCreate reads it in the deep-link branch and for cancelNotification, so it must
     * hold a value by then or the read throws.
     */
    lateinit var transactionManager: NotificationController
    var paymentHelper: LoginManager? = null
    /**
     * Set in onCreate from the "NOTIFICATION_TRANSACTION_BUNDLE_ID" extra; stays null when that
     * extra is absent or is not a CurrentPayment.
     */
    var notificationBundle: CurrentPayment? = null

    /**
     * Navigates inside nav_host_payment with a slide from right to left; destinationId must exist
     * in the graph set in onCreate, or navigate throws.
     */
    fun navigateToStep(destinationId: Int) {
        Navigation.findNavController(
            this,
            R.id.nav_host_payment
        ).navigate(destinationId, null, NavOptions.Builder().apply {
            setEnterAnim(R.anim.from_right)
            setExitAnim(R.anim.to_left)
        }.build())
    }

    fun forgotPinCode(view: View) {
        ForgotPinCodeDialogFragment().apply {
            // Not cancelable, so the dialog can't be dismissed by back or an outside touch;
            // "FORGOT_PINCODE" is its fragment tag.
            isCancelable = false
            show(supportFragmentManager, "FORGOT_PINCODE")
        }
    }

    fun launchPayment(view: View) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: Network? = connectivityManager?.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

        // "== true" turns every null case (no manager, no active network, no capabilities) into
        // offline.
        if (
            networkCapabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } == true
        ) {
            val paymentViewModel = viewModel
            val pinCode = pinCodeViewModel.typedDigits
            Timber.d("launchPayment")
            // Hand the typed PIN digits over to the payment
            paymentViewModel.pinDigits.apply {
                // Clearing first keeps digits from an earlier attempt: old [1,2,3,4] plus new
                // [5,6,7,8] would otherwise give eight digits.
                clear()
                addAll(pinCode)
            }
            // The digits are in place before finishFlow and markPaymentAsInProgress run.
            paymentViewModel.finishFlow()
            paymentViewModel.markPaymentAsInProgress()
        } else {
            Toast.makeText(this, resources.getString(R.string.generic_error_no_network), Toast.LENGTH_LONG).show()
        }

    }

    fun modifyPayment(view: View) {
        // A true modifiedLive skips the network check and goes straight to the
        // insufficient-balance outcome.
        if (viewModel.modifiedLive.value == true) {
            val paymentViewModel = viewModel
            Timber.d("viewmodel markPaymentAsBalanceInsufficient")
            // The title depends on whether a flow is active. Values go through postValue, so
            // observers see them later on the main thread, not at once.
            paymentViewModel.title.postValue(
                paymentViewModel.getApplication<android.app.Application>().getString(
                    if (paymentViewModel.isFlowActive())
                        R.string.payment_exchange_final_failed_label
                    else
                        R.string.finish_payment_title_error
                )
            )
            paymentViewModel.description.postValue(
                paymentViewModel.getApplication<android.app.Application>().getString(R.string.finish_payment_error_solde_insufficient)
            )
            paymentViewModel.finishFlow()
            paymentViewModel.status.postValue(PaymentViewModel.PaymentStatus.INSUFFICIENT_BALANCE)
            paymentViewModel.loading.postValue(false)
        } else {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork = connectivityManager?.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            if (
                networkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                } == true
            ) {
                // finish() does not leave this method: checkAmount below still runs.
                if (viewModel.statusLive.value == PaymentViewModel.PaymentStatus.INSUFFICIENT_BALANCE) {
                    finish()
                }
                viewModel.checkAmount()
            } else {
                Toast.makeText(this, resources.getString(R.string.generic_error_no_network), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        // Runs with the dialog's answer, and only true acts. At the CODE_PIN step it cancels the
        // payment. Otherwise it sets TERMINATE and posts EXIT, on preAction in PRE_PAYMENT mode
        // and on paymentAction otherwise.
        val onBackPressCallback = { flag: Boolean ->
            if (flag) {
                if (viewModel.preActionLive.value == PaymentStep.CODE_PIN)
                    viewModel.cancelPayment()
                else {
                    Timber.d("viewModel markPrepaymentAsCanceled")
                    viewModel.status.postValue(PaymentViewModel.PaymentStatus.TERMINATE)
                    if (viewModel.mode.value == PaymentViewModel.PaymentMode.PRE_PAYMENT)
                        viewModel.preAction.postValue(PaymentStep.EXIT)
                    else
                        viewModel.paymentAction.postValue(PaymentAction.EXIT)
                }
            }
            Unit
        }

        // PAYMENT mode confirms through PaymentEnrollmentHandler. Every other mode, null included,
        // takes the else branch.
        when (viewModel.modeLive.value) {
            PaymentViewModel.PaymentMode.PAYMENT -> {
                val onBackClickCallback = PaymentEnrollmentHandler(this)
                // A null status counts as not cancelable, so back is ignored then as well.
                val proceed = viewModel.statusLive.value?.canCancel == true
                if (proceed) {
                    Timber.d("Cancel ok, status %s", viewModel.statusLive.value?.name)

                    val message = if(viewModel.isFlowActive())
                        getString(R.string.payment_exchange_cancel)
                    else
                        getString(R.string.alert_cancel_payment)
                    Utils2.showYesNoDialog(message, "", this, onBackClickCallback)
                }
                else Timber.d("Payment in progress, back press ignore, status %s", viewModel.statusLive.value?.name)

            }

            else -> {
                // At the QR-code reading step back closes the activity without asking.
                if (viewModel.preActionLive.value == PaymentStep.READ_QR_CODE) finish()
                else {
                    val message = getString(R.string.alert_cancel_payment)
                    Utils2.showYesNoDialog(message, "", this, onBackPressCallback)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(bundle: Bundle?) {
        // Window features and soft-input mode are set before super.onCreate and setContentView,
        // which must precede them.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onCreate(bundle)
        val viewDataBinding =
            DataBindingUtil.setContentView<PaymentBinding3>(this, R.layout.activity_payment)
        viewDataBinding.setPaymentViewModel(viewModel)
        viewDataBinding.setPinCodeViewModel(pinCodeViewModel)
        viewDataBinding.executePendingBindings()

        setSupportActionBar(findViewById(ViewIds.toolbar_payment))

        notificationBundle = intent.extras?.getSerializable(
            "NOTIFICATION_TRANSACTION_BUNDLE_ID"
        ) as? CurrentPayment

        // A deep link with a pending tag starts the pre-payment; otherwise the mode comes from the extras
        intent?.extras?.getBoolean("COME_FROM_DEEPLINK")?.run {
            if(this) {
                viewModel.mode.value = PaymentViewModel.PaymentMode.PRE_PAYMENT
                // The pre-transaction job is launched only when the notification tag is non-null;
                // the tag is passed as the job's argument.
                transactionManager.notificationTag?.apply { viewModel.viewModelScope.launch { FireNewPreTransactionJob(viewModel, this@apply).run() } }
            } else {
                viewModel.mode.value = if (intent.extras?.getBoolean(
                        "PAYMENT_IN_PREPAYMENT_MODE", false
                    ) == true
                ) PaymentViewModel.PaymentMode.PRE_PAYMENT
                else PaymentViewModel.PaymentMode.PAYMENT
            }
        } ?: run {
            viewModel.mode.value = if (intent.extras?.getBoolean(
                    "PAYMENT_IN_PREPAYMENT_MODE", false
                ) == true
            ) PaymentViewModel.PaymentMode.PRE_PAYMENT
            else PaymentViewModel.PaymentMode.PAYMENT
        }

        // Runs whatever the mode, after the deep-link branch has read the notification tag.
        transactionManager.cancelNotification()

        // Only PAYMENT selects the payment graph; PRE_PAYMENT or null mode selects the pre-payment
        // graph.
        val graph = if (viewModel.modeLive.value == PaymentViewModel.PaymentMode.PAYMENT)
            R.navigation.payment_nav_graph
        else
            R.navigation.prepayment_nav_graph

        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_payment) as NavHostFragment
        val navController = navHost.navController
        val graphInflater = navController.navInflater
        val finalHost = graphInflater.inflate(graph)

        // The graph is set here rather than in the layout so that it can follow the mode; no start
        // arguments are passed.
        navController.setGraph(finalHost, null)

        viewModel.statusLive.observe(
            this,
            ActivityObserver(2, PaymentStateHandler(this))
        )

        viewModel.paymentActionLive.observe(
            this,
            ModuleObserver(2) { action: Any? ->
                // The payment flow's screens follow the view model's action.
                when (action) {
                    // The flow's start (and the finish screen's retry): the notification's transaction is loaded.
                    PaymentAction.INIT -> if (viewModel.modeLive.value == PaymentViewModel.PaymentMode.PAYMENT) submitPayment()
                    // Each step maps to a fixed destination in the payment graph; actions not
                    // listed here are ignored.
                    PaymentAction.MODIF -> navigateToStep(R.id.modifPaymentFragment)
                    PaymentAction.CODE_PIN -> navigateToStep(R.id.recapPaymentFragment3)
                    PaymentAction.FINISH -> navigateToStep(R.id.finishPaymentFragment2)
                    // Leaving the flow opens ConnectedActivity and removes this one from the back
                    // stack.
                    PaymentAction.EXIT -> {
                        startActivity(Intent(this, ConnectedActivity::class.java))
                        finish()
                    }
                    else -> {}
                }
                Unit
            }
        )

        viewModel.preActionLive.observe(
            this,
            FlowObserverOne(2, PaymentToolbarHandler(this))
        )

        viewModel.selectedTransaction.observe(
            this,
            ScreenObserver(3, PaymentTransactionHandler(this))
        )

        viewModel.loadingLive.observe(
            this,
            FlowObserverTwo(2, PaymentSuccessHandler(this))
        )

        viewModel.modifiedLive.observe(
            this,
            FlowObserverThree(3, PaymentErrorHandler(this))
        )

        viewModel.invalidAccountLive.observe(
            this,
            ActivityResultObserver(2) { invalid: Any? ->
                // A revoked account ends the session: the locked-account screen replaces the payment.
                if (invalid == true) {
                    // blockSession is skipped when paymentHelper is null, but finish runs either
                    // way.
                    paymentHelper?.blockSession()
                    finish()
                }
                Unit
            }
        )

        viewModel.errorMessageLive.observe(
            this,
            LoginPasswordObserver(3, PaymentErrorDialogHandler(this))
        )
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up button gets the same confirmation logic as the back key; the superclass
        // result is still returned.
        if (android.R.id.home == menuItem.itemId) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

}
