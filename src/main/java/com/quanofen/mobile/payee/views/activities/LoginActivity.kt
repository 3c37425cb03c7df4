/*
 * The login screen binds LoginViewModel to its layout and reads the launch extras: the logout
 * cause, the version-control flag and the secrets-success flag. It then reacts to the view model's
 * LiveData and observable fields. Step changes, login results and SDK status go to helper
 * callbacks. Busy, user and pending-action changes morph the login button between text and spinner
 * through MorphingButtonHelper. After a successful login, or when the permission or settings
 * screens return, checkNotificationPermission and createNotificationChannel2 check that
 * notifications are allowed and create the channel. External links go through openUrlInBrowser,
 * which first checks for a usable network.
 */
package com.quanofen.mobile.payee.views.activities

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback

import app.callbacks.ComponentActivityBase
import app.databinding.LoginFragmentBinding
import app.login.LoginManager
import com.quanofen.mobile.payee.managers.LogoutCause
import app.login.NotificationController
import app.ui.dialog.MorphingButtonHelper
import app.timer.SnackbarHelper
import app.callbacks.LoginActivityEnrollmentHandler
import app.callbacks.LoginAuthStatusHandler
import app.callbacks.LoginStepObserver

import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import app.payee.backend.ResponseCode

import fr.ancv.beneficiaire.R

import kotlinx.coroutines.runBlocking

import java.io.IOException

/**
 * Login screen of the application
 */
class LoginActivity : ComponentActivityBase() {

    /* * * Properties * * */

    val viewModel: LoginViewModel by viewModels()
    lateinit var binding: LoginFragmentBinding
    lateinit var morphingButtonUtils : MorphingButtonHelper
    @JvmField var initialState = LoginViewModel.LoginStep.SPLASHSCREEN
    lateinit var connectionHelper: LoginManager
    /**
     * Registered in onCreate. Its POST_NOTIFICATIONS result leads either back to
     * checkNotificationPermission or straight to creating the channel.
     */
    lateinit var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Opens the app's notification settings from checkNotificationPermission. Whatever result
     * comes back, the callback creates the channel.
     */
    lateinit var activityResultRequest: ActivityResultLauncher<Intent>
    /**
     * Filled from the launch Intent. Only SessionExpired changes behaviour here, by showing a
     * toast.
     */
    @JvmField var logoutCause = LogoutCause.None
    lateinit var transactionManager: NotificationController
    lateinit var sharedPreferences: SharedPreferences

    /* * * Public methods * * */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before any content view is set, so it comes
        // before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)

        // The view model is attached and bindings flushed at once, so the layout reflects its
        // state before any observer runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = viewModel
        binding.executePendingBindings()

        viewModel.buttonSize = binding.loginButton.height
        morphingButtonUtils = MorphingButtonHelper(this, binding.loginButton)

        if(intent != null) {
            val stringValue = intent.getStringExtra("BUNDLE_EXTRA_LOGOUT_CAUSES")
            // A missing extra falls back to "None". Any other string must match a LogoutCause
            // constant exactly, or valueOf throws IllegalArgumentException.
            logoutCause = LogoutCause.valueOf(stringValue ?: "None")
            // Only a true extra sets the flag. An absent or false extra leaves versionControl as
            // the view model already has it.
            if (intent.getBooleanExtra("BUNDLE_EXTRA_VERSION_CONTROL", false)) {
                viewModel.versionControl = true
            }

            // Only the presence of this extra matters; its text is never read.
            val isFromSuccessSecretApiCall: String? = intent.getStringExtra("IS_FROM_SECRETS_SUCCESS")
            if(isFromSuccessSecretApiCall != null) {
                val message: String =
                    resources.getString(R.string.secrets_questions_unlocked_success)
                SnackbarHelper.showSnackbar(
                    this,
                    message,
                    this,
                    R.string.generic_button_close
                )
            }
        }

        if(logoutCause == LogoutCause.SessionExpired) {
            Toast.makeText(this, R.string.session_expired_message, Toast.LENGTH_LONG).show()
        }

        // Inside the nested with blocks the activity is the innermost receiver. Unqualified names
        // like currentStep fall through to the view model, and observe(this) gets the activity as
        // LifecycleOwner.
        with (viewModel) {
            with(this@LoginActivity) {
                // Each step is applied to the screen by LoginStepObserver, which records it in
                // initialState.
                val stepObserver = LoginStepObserver(this@LoginActivity)
                currentStep.observe(this) { step -> stepObserver.invoke(step) }
                // A version state that needs its screen (DEPRECATED once a day, INACTIVE, no
                // network, errors) opens VersionControlActivity with that state.
                pendingInfo.observe(this) { state ->
                    startActivity(Intent(this@LoginActivity, VersionControlActivity::class.java).putExtra("STATE_INIT", state))
                    finish()
                }
                val authStatusHandler = LoginAuthStatusHandler(this@LoginActivity)
                loginResult.observe(this) { responseCode ->
                    authStatusHandler.invoke(responseCode)
                    // Every code that is not a login failure counts as authenticated.
                    if (!isLoginFailure(responseCode)) {
                        checkNotificationPermission()
                    }
                }
                // Qualified: inside with(activity) a bare "user" is Context.getUser().
                viewModel.user.observe(this) { user ->
                    if (user == null) {
                        // The 200 passed here and in the other morph calls does not change the
                        // animation.
                        morphToTextButton(200)
                    }
                }
                pendingAction.observe(this) {
                    morphToTextButton(200)
                }
                // Only true moves to the password step; false and null are ignored.
                pendingInfoState.observe(this) { state ->
                    if (state == true) {
                        viewModel.setStep(LoginViewModel.LoginStep.PASSWORD)
                    }
                }
                // The SDK check's outcome (enrolment needed, device or account errors) is handled
                // on the UI thread.
                val sdkResultHandler = LoginActivityEnrollmentHandler(this@LoginActivity)
                viewModel.userState.observe(this) { status -> sdkResultHandler.invoke(status) }
                // The screen's links (FranceConnect, collaborator page) post the address to open.
                usernameState.observe(this) { url ->
                    if (!url.isNullOrEmpty()) openUrlInBrowser(Uri.parse(url))
                }
                // A non-empty username moves to the remember-me step. Null or empty leaves the
                // current step alone.
                username.observe(this) { name ->
                    if (!name.isNullOrEmpty()) {
                        viewModel.setStep(LoginViewModel.LoginStep.REMEMBER_ME)
                    }
                }
                // Recomputes the button size each time showRememberMe changes: 50 dp when it is
                // true, 220 dp for false or null, converted with the system density. At density
                // 2.0 that is 100 px against 440 px.
                showRememberMe.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        viewModel.buttonSize = when (viewModel.showRememberMe.get()) {
                            true ->
                                (50f * Resources.getSystem().displayMetrics.density).toInt()
                            else ->
                                (220f * Resources.getSystem().displayMetrics.density).toInt()
                        }
                    }
                })
                // True shows the progress spinner; false restores the text button.
                busy.observe(this) { isBusy ->
                    if (isBusy) {
                        morphToProgressButton()
                    } else {
                        morphToTextButton(200)
                    }
                }
                // Null or empty text shows nothing.
                errorMessageState.observe(this) { text ->
                    if (!text.isNullOrEmpty()) {
                        Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show()
                    }
                }
                // A resource id of 0 means there is nothing to show.
                message.observe(this) { messageId ->
                    if (messageId != 0) {
                        Toast.makeText(
                            applicationContext,
                            messageId,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Any return from the settings screen, including a cancel, creates the channel.
                // The notification setting is not checked again here.
                activityResultRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    createNotificationChannel2()
                }

                // If POST_NOTIFICATIONS is granted, the app-wide enabled state is checked again.
                // If it is denied or missing from the result map, only the channel is created.
                requestPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    if (it[Manifest.permission.POST_NOTIFICATIONS] == true) {
                        checkNotificationPermission()
                    } else {
                        createNotificationChannel2()
                    }

                }
            }
        }

        with(findViewById<View>(R.id.bug_icon)) {
            visibility = View.INVISIBLE
        }

        // The permission request runs at every launch while the permission is not granted.
        with(Manifest.permission.POST_NOTIFICATIONS) {
            if(ContextCompat.checkSelfPermission(this@LoginActivity, this) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsLauncher.launch(arrayOf(this))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code used by fcConnection is handled, and only with RESULT_OK. A
        // cancelled sign-in leaves the step unchanged.
        if (requestCode == FC_CONNECT_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The loading step is shown before the beneficiary lookup so the screen does not
                // stay on the previous step.
                viewModel.setStep(LoginViewModel.LoginStep.LOADING)
                viewModel.setFranceConnectLogin(true)

                // Expects the result Intent to carry a serialized Pair of ResponseCode and token
                // string under this key.
                val tokenSso: Pair<ResponseCode, String>
                    = data?.getSerializableExtra("tokenSso") as Pair<ResponseCode, String>

                viewModel.getBeneficiaryForFranceConnect(tokenSso)
            }
        }
    }

    /**
     * From PASSWORD or REMEMBER_ME with showSpinner set, the password is cleared and the flow
     * returns to LOGIN. Otherwise, LOGIN or REMEMBER_ME closes every activity in the task. Any
     * other step ignores back, because super is never called.
     */
    override fun onBackPressed() {
        if ((viewModel.currentStep.value == LoginViewModel.LoginStep.PASSWORD ||
                    viewModel.currentStep.value == LoginViewModel.LoginStep.REMEMBER_ME) && viewModel.showSpinner.get()
        ) {
                viewModel.passwordField.set("")
                viewModel.setStep(LoginViewModel.LoginStep.LOGIN)

        } else if ((viewModel.currentStep.value == LoginViewModel.LoginStep.LOGIN) ||
             (viewModel.currentStep.value == LoginViewModel.LoginStep.REMEMBER_ME)) {
            finishAffinity()
        }
    }

    /**
     * Asks the user to enable the notifications when they are disabled,
     * otherwise creates the notification channel
     */
    fun checkNotificationPermission() {
        val notificationManager = NotificationManagerCompat.from(application)
        // From API 24 the compat manager answers directly. Below that, AppOpsManager's
        // checkOpNoThrow method and OP_POST_NOTIFICATION field are reached by reflection.
        val areAppNotificationEnable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationManager.areNotificationsEnabled()
            } else {
                try {
                    val CHECK_OP_NO_THROW = "checkOpNoThrow"
                    val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

                    val mAppOps = application.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val appInfo = application.applicationInfo
                    val pkg = application.applicationContext.packageName
                    val uid = appInfo.uid

                    val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                    val checkOpNoThrowMethod = appOpsClass.getMethod(
                        CHECK_OP_NO_THROW,
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java
                    )
                    // OP_POST_NOTIFICATION is a static field, so the object passed to get is
                    // ignored.
                    val opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION).get(Int::class.javaObjectType) as Int
                    val value = checkOpNoThrowMethod.invoke(
                        mAppOps,
                        opPostNotificationValue,
                        uid,
                        pkg
                    ) as Int
                    // Only MODE_ALLOWED counts as enabled. Ignored, errored or default modes all
                    // lead to the prompt.
                    value == AppOpsManager.MODE_ALLOWED

                } catch (e: Exception) {
                    // Any failure in the reflective lookup is treated as enabled, so the channel
                    // is created without prompting.
                    true
                }

            }

        // When notifications are off, a confirmation dialog is shown. Agreeing opens the
        // notification settings through activityResultRequest, and the channel is created when
        // that screen returns. Declining does nothing more.
        if (!areAppNotificationEnable) {
            val body = getString(R.string.alert_activate_notif_description)
            val title = getString(R.string.alert_activate_notif_title)
            val onResult: (Boolean) -> Unit = { result ->
                if (result) {
                    Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        // Older settings apps read app_package and app_uid, while API 26 and later
                        // read EXTRA_APP_PACKAGE, so all three are set.
                        putExtra("app_package", packageName)
                        putExtra("app_uid", applicationInfo.uid)
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        activityResultRequest.launch(this)
                    }
                }
            }
            // runBlocking holds the calling thread until the suspending dialog call returns.
            runBlocking {
                SnackbarHelper.showConfirmationDialog(this@LoginActivity, body, this@LoginActivity, title, onResult)
            }
        } else {
            createNotificationChannel2()
        }

    }

    companion object {
        const val initialValue = 0
        /**
         * Matched in onActivityResult to recognise the result of fcConnection.
         */
        const val FC_CONNECT_ACTIVITY_REQUEST_CODE = 10201
    }


    /** The view with this id in the activity's layout (the step observer looks views up by id). */
    fun findViewCached(id: Int): View? = findViewById(id)

    fun morphToProgressButton() {
        // Called when busy turns true. The colours are resolved through the helper before
        // showProgress runs.
        timber.log.Timber.d("morphConnectToProgressBtn called")

        val whiteColor = morphingButtonUtils.getColor(R.color.white)

        val blueColor = morphingButtonUtils.getColor(R.color.blue)
        morphingButtonUtils.showProgress(whiteColor, blueColor)
    }

    fun morphToTextButton(duration: Int) {
        timber.log.Timber.d("morphConnectToTextBtn called")

        // The target is 220 by 50 dp at the system density, so density 3.0 gives 660 by 150 px.
        // These match the sizes used by the showRememberMe callback.
        val width = (220f * Resources.getSystem().displayMetrics.density).toInt()
        val visibleHeight = (50f * Resources.getSystem().displayMetrics.density).toInt()

        val blueColor = morphingButtonUtils.getColor(R.color.blue)
        // All three colour slots of the morph get the same blue.
        val blueColor2 = morphingButtonUtils.getColor(R.color.blue)
        val blueColor3 = morphingButtonUtils.getColor(R.color.blue)

        // The helper morphs in a fixed 300 ms, so the duration asked for is not passed on.
        morphingButtonUtils.morphToButton(width, visibleHeight, blueColor, blueColor2, blueColor3,
            morphingButtonUtils.getResourceString(R.string.login_button_login))
    }

    /**
     * Back is handled only from the password step; any other step ignores the click.
     */
    fun backClick(view: View) {
        if (viewModel.currentStep.value == LoginViewModel.LoginStep.PASSWORD) {
            viewModel.setStep(LoginViewModel.LoginStep.LOGIN)
        }
    }

    /**
     * The result comes back to onActivityResult under FC_CONNECT_ACTIVITY_REQUEST_CODE.
     */
    fun fcConnection(view: View) {

        val intent = Intent(this, FcConnectionActivity::class.java)
        startActivityForResult(intent, FC_CONNECT_ACTIVITY_REQUEST_CODE)
    }

    /**
     * Opens a fixed page in the browser, subject to the same network check as any other link.
     */
    fun forgottenIdentifier(view: View) {
        val uri = Uri.parse("https://connect.acme.example/identifiant-perdu")
        openUrlInBrowser(uri)
    }

    fun forgottenPassword(view: View) {
        val uri = Uri.parse("https://connect.acme.example/mot-de-passe-perdu")
        openUrlInBrowser(uri)
    }

    @Suppress("UnusedParameter")
    @Throws(IOException::class)
    fun generateReport(view: View) {
        MainApp.CrashReporter.reportCrash(this, null)
    }

    @Suppress("UnusedParameter") fun showDebug(view: View) {
        startActivity(Intent(this, DebugActivity::class.java))
    }

    fun createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "acme push notification channel"
            val description = "notification channel for ACME push notification"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id is fixed. Creating a channel whose id already exists only updates its
            // name and description, so calling this again from the permission and settings paths
            // is harmless.
            val channel = NotificationChannel("ancv_push_notification_channel", name, importance)
            channel.description = description

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Opens an URL in the web browser when a network is available
     */
    fun openUrlInBrowser(uri: Uri) {
        // The network counts as up only when the active network has Wi-Fi, cellular, Ethernet or
        // Bluetooth transport. No connectivity service, no active network, missing capabilities or
        // any other transport all lead to the no-network toast.
        var isNetworkUp = false

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val networkInfo = connectivityManager?.activeNetwork;
        if(connectivityManager != null && networkInfo != null) {

            val capabilities = connectivityManager.getNetworkCapabilities(networkInfo)
            if(capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                        )) {
                isNetworkUp = true
            }
        }

        if (isNetworkUp) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // CATEGORY_BROWSABLE limits the chooser to activities that accept browsable links.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                timber.log.Timber.e(e)
            }
        } else {
            Toast.makeText(this, R.string.generic_error_no_network, Toast.LENGTH_LONG).show()
        }
    }

}
