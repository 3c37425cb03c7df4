package app.login

import android.app.Application
import app.payee.backend.DataBaseRepository
import app.ui.dialog.Utils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quanofen.mobile.payee.data.repository.removePreference
import com.quanofen.mobile.payee.entity.AccountStatus
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Clase con los métodos pertenecientes al proceso de login.
 *
 */
class LoginManager(
    val application: Application,
    val preferenceStore: DataBaseRepository
) : CoroutineScope {

    /**
     * Own Job on Default: coroutines launched here run off the main thread and share one
     * cancellable parent.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Default

    init {
        // Registration is required for the @Subscribe handlers below to receive events.
        EventBus.getDefault().register(this)
    }

    fun blockSession(
    ) = launch {
        showLockedAccount(AccountStatus.BLOCKED)
    }

    /**
     * Valida si el accessToken está por expirar con base al tiempo de vida de este.
     * Compara la fecha representada por la propiedad expiredDateAccessToken y
     * la fecha actual y si la diferencia entre éstas, es menor al tiempo de vida del accessToken
     * divido entre cuatro, devuelve true en caso contrario devuelve false.
     *
     */
    suspend fun isAccessTokenNearToExpire(): Boolean {

        val dateExpiredAccessToken = preferenceStore.getPreferenceByKey("EXPIRED_DATE_ACCESS_TOKEN")

        // A missing or unparseable date counts as not near expiry.
        val expiredDateAccessToken = Utils2.parseDate(dateExpiredAccessToken.value, "yyyy-MM-dd'T'HH:mm:ss'Z'") ?: return false

        val periodicityAccessToken= preferenceStore.getPreferenceByKey("PERIODICITY_ACCESS_TOKEN")

        // Integer division: a periodicity of 3600000 gives a margin of 900000, so true once fewer
        // than 900000 ms remain. A non-numeric value throws.
        val dateFour:Long = (periodicityAccessToken.value.toLong())/4

        return isExpired("isAccessTokenNearToExpire", expiredDateAccessToken, dateFour, dateFour)
    }

    /**
     * Valida si el refreshToken ha sido expirado con base al tiempo de vida de este.
     * Compara la fecha representada por la propiedad expiredDateRefreshToken y
     * la fecha actual y si la diferencia entre éstas, es menor a cero devuelve true
     * en caso contrario devuelve false.
     *
     */
    suspend fun isRefreshTokenExpired(): Boolean {

        val dateExpiredRefreshToken = preferenceStore.getPreferenceByKey("EXPIRED_DATE_REFRESH_TOKEN")

        val expiredDateRefreshToken = Utils2.parseDate(dateExpiredRefreshToken.value, "yyyy-MM-dd'T'HH:mm:ss'Z'") ?: return false

        val periodicityRefreshToken= preferenceStore.getPreferenceByKey("PERIODICITY_REFRESH_TOKEN")

        // Margin 0 means true only after the expiry instant has passed; periodicity is passed only
        // for logging.
        return isExpired("isRefreshTokenExpired", expiredDateRefreshToken, periodicityRefreshToken.value.toLong(), 0)

    }

    /**
     * Valida si el refreshToken está por expirar con base al tiempo de vida de este.
     * Compara la fecha representada por la propiedad expiredDateRefreshToken y
     * la fecha actual y si la diferencia entre éstas, es menor al tiempo de vida del refreshToken
     * divido entre cuatro, devuelve true en caso contrario devuelve false.
     *
     */
    suspend fun isRefreshTokenNearToExpire(): Boolean {

        val dateExpiredRefreshToken = preferenceStore.getPreferenceByKey("EXPIRED_DATE_REFRESH_TOKEN")

        val expiredDateRefreshToken = Utils2.parseDate(dateExpiredRefreshToken.value, "yyyy-MM-dd'T'HH:mm:ss'Z'") ?: return false

        val periodicityRefreshToken= preferenceStore.getPreferenceByKey("PERIODICITY_REFRESH_TOKEN")

        val dateFour:Long = periodicityRefreshToken.value.toLong()/4

        return isExpired("isRefreshTokenNearToExpire", expiredDateRefreshToken, dateFour, dateFour)
    }

    /**
     * expiredTime is only logged; the result depends solely on marginRemainingTime.
     */
    private fun isExpired(methodName: String, expiredDate: Date,
        expiredTime: Long, marginRemainingTime: Long): Boolean  {

        timber.log.Timber.d(methodName)
        timber.log.Timber.d("BEGIN")
        timber.log.Timber.d("Current date %s", Calendar.getInstance().time)
        timber.log.Timber.d("Limit date %s", expiredDate)
        // Milliseconds until expiry; negative once past.
        val remainingTime: Long = expiredDate.time - Calendar.getInstance().time.time
        timber.log.Timber.d("delayBeforeExpiration %s", remainingTime)
        timber.log.Timber.d("Expiration date %s", expiredTime)
        timber.log.Timber.d("END")

        return remainingTime < marginRemainingTime
    }

    /**
     * Suscriptor del evento que guarda la fecha en que la aplicación pasa a segundo plano.
     */
    @Subscribe
    fun onNotificationEvent(notificationEvent: EnterBackgroundEvent) {
        // Stores the moment the app went to background as an ISO date for the foreground check
        // below.
        GlobalScope.launch {
            preferenceStore.putPreference(
                key =PrefKeyEnum.DATE_APPLICATION_BACKGROUND,
                value = Utils2.formatDateIso(
                    java.util.Calendar.getInstance().time
                )
            )
        }
    }

    /**
     * Suscriptor del evento que desconecta al usuario si la aplicación
     * estuvo en segundo plano más de cinco minutos.
     */
    @Subscribe
    fun onNotificationEvent(event: EnterForegroundEvent) {
        GlobalScope.launch {
                // Nothing to do unless a user is logged in.
                preferenceStore.getActiveUser() ?: return@launch

                val dateApplication =
                    Utils2.parseDate(preferenceStore.getPreferenceByKey(
                        "DATE_APPLICATION_BACKGROUND").value, "yyyy-MM-dd'T'HH:mm:ss'Z'") ?: return@launch

                val calendarPreferences = Calendar.getInstance()
                calendarPreferences.time = dateApplication

                val calendarCurrent = java.util.Calendar.getInstance()
                // Elapsed background time in milliseconds.
                val minutesOfRest = calendarCurrent.timeInMillis - calendarPreferences.timeInMillis

                //5 minutos
                val maxMinutes = 1 * 60 * 5 * 1000

                // The threshold is 300000 ms (five minutes); exactly five minutes does not log
                // out.
                if (minutesOfRest > maxMinutes) {
                    timber.log.Timber.w("Application in background for too long, disconnect user")
                    // The stored timestamp is removed before logout is launched.
                    withContext(preferenceStore.defaultDispatcher) {
                        preferenceStore.removePreference(PrefKeyEnum.DATE_APPLICATION_BACKGROUND)
                    }
                } else {
                    return@launch
                }

                // Logout runs in this manager's own scope rather than GlobalScope.
                this@LoginManager.launch {
                    logout(false)
                }
        }
    }
}
