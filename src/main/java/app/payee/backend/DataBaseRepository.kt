package app.payee.backend

import timber.log.Timber
import com.quanofen.mobile.payee.entity.ActiveUserConnectedEnum
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.PendingNotification
import com.quanofen.mobile.payee.entity.PreferencesEntityInfo
import com.quanofen.mobile.payee.entity.Preferences
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.entity.UserEntityInfo
import io.objectbox.exception.UniqueViolationException
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import io.objectbox.Box

/** Class for accessing the database */
class DataBaseRepository(
    val userBox: Box<User>,
    val preferencesBox: Box<Preferences>,
    val pendingNotificationBox: Box<PendingNotification>,
    val defaultDispatcher: CoroutineDispatcher,
) {
    /** Gets all the users declared in the database. */
    suspend fun getUsers(): List<User> =
        withContext(defaultDispatcher) {
            return@withContext userBox.all
        }

    /** Change status of the active user in database and return the result of saving it */
    suspend fun changeUserStatus(userStatus: UserStatusKeyEnum) =
        withContext(defaultDispatcher) {
            // Change status
            getActiveUser()?.let {
                // The status is changed on the loaded object and then saved through putUser. When
                // there is no active user nothing is saved and the result is null.
                it.status = userStatus
                putUser(it)
            }
        }

    /** Gets the user that is currently set as active in the database */
    suspend fun getActiveUser() =
        withContext(defaultDispatcher) {
            // The preference
            val preferenceQueryBuilder = preferencesBox.query()
            // The active user is found through the preference stored under
            // "ACTIVE_USER_IDENTIFIER", matched case-sensitively. Its value holds the user's UID.
            val preferenceQuery =
                preferenceQueryBuilder
                    .equal(
                        PreferencesEntityInfo.keyProperty,
                        "ACTIVE_USER_IDENTIFIER",
                        QueryBuilder.StringOrder.CASE_SENSITIVE,
                    ).build()

            // Check if active user exist
            return@withContext if (preferenceQuery.find().isEmpty()) {
                Timber.v("No active user found in database")

                // Return an null
                null
            } else {
                // Only the first matching preference is used. If no user has that UID,
                // getUserByUID returns an empty User, so the result is non-null even when the user
                // record is gone.
                getUserByUID(preferenceQuery.find()[0].value)
            }
        }

    /** Gets a preference by a key from the database */
    suspend fun getPreferenceByKey(key: String): Preferences =
        withContext(defaultDispatcher) {
            // The preference
            val preferenceQueryBuilder = preferencesBox.query()
            val preferenceQuery =
                preferenceQueryBuilder
                    .equal(
                        PreferencesEntityInfo.keyProperty,
                        key,
                        QueryBuilder.StringOrder.CASE_SENSITIVE,
                    ).build()

            // Check if exist
            return@withContext if (preferenceQuery.find().isEmpty()) {
                Timber.v("No preference found in database for key $key")

                // Return an empty preference
                Preferences(PrefKeyEnum.valueOf(key), "")
            } else {
                val pref = preferenceQuery.find()[0]
                Timber.v("Preference found in database for key $key: $pref")

                return@withContext pref
            }
        }

    /** Gets the user from the database by uid */
    suspend fun getUserByUID(uid: String): User =
        withContext(defaultDispatcher) {
            // The current user of the app
            val userQueryBuilder = userBox.query()
            val userQuery =
                userQueryBuilder
                    .equal(
                        UserEntityInfo.identifierProperty,
                        uid,
                        QueryBuilder.StringOrder.CASE_SENSITIVE,
                    ).build()

            // Check if user exist
            return@withContext if (userQuery.find().isEmpty()) {
                Timber.v("No user found in database for UID $uid")

                // Return an empty user
                User()
            } else {
                val user = userQuery.find()[0]
                Timber.v("User found in database for UID $uid: $user")

                return@withContext user
            }
        }

    /** Adds or updates a preference in the object database */
    suspend fun putPreference(
        key: PrefKeyEnum,
        value: String,
    ): Long =
        withContext(defaultDispatcher) {
            Timber.d("Try to add or update preference in database, key: %s, value: %s", key.name, value)

            // Retrieve the preference by key - or build it if it not exists already
            val preferenceByKey = getPreferenceByKey(key.name)
            preferenceByKey.value = value

            // Add to database
            return@withContext preferencesBox.put(preferenceByKey)
        }

    /** Adds a new user to the object database */
    suspend fun putUser(user: User) =
        withContext(defaultDispatcher) {
            try {
                Timber.d("Try to add or update new user in database: $user")

                // Add user to database
                return@withContext userBox.put(user)
            } catch (e: UniqueViolationException) {
                Timber.e(e)
            }
        }

    /**
     * Checks if the active user is connected, if there is no active user the function return user not connected, Otherwise
     * if the active user is connected, compare the active user UID to the given UID.
     *
     * @param userUid The UID of the user to check connection for
     * @return ActiveUserConnectedEnum.ACTIVE_USER_CONNECTED if the active user is connected, with the same Uid,
     * ActiveUserConnectedEnum.USER_CONNECTED if there is an active user connected with different Uid,
     * ActiveUserConnectedEnum.USER_NOT_CONNECTED if no active user is found.
     */
    suspend fun checkActiveUserConnected(userUid: String): ActiveUserConnectedEnum =
        withContext(defaultDispatcher) {
            // Only an active user with status LOGGED counts as connected. An active user with any
            // other status gets the same USER_NOT_CONNECTED result as having no active user.
            getActiveUser()?.let { currentUser ->
                if (currentUser.status == UserStatusKeyEnum.LOGGED) {
                    if (userUid == currentUser.identifier) {
                        ActiveUserConnectedEnum.ACTIVE_USER_CONNECTED
                    } else {
                        ActiveUserConnectedEnum.USER_CONNECTED
                    }
                } else {
                    ActiveUserConnectedEnum.USER_NOT_CONNECTED
                }
            } ?: ActiveUserConnectedEnum.USER_NOT_CONNECTED
        }

    suspend fun clearUserInfo() {
        withContext(defaultDispatcher) {
            Timber.v("Clear user information in database")
            withContext(defaultDispatcher) {
                // The user is removed before the active user reference, each on the default
                // dispatcher.
                RemoveUserCoroutine(this@DataBaseRepository)()
            }
            withContext(defaultDispatcher) {
                this@DataBaseRepository.removeActiveUser()
            }
        }
    }
}
