/*
 * Robolectric tests that write users and preferences through DataBaseRepository into an ObjectBox
 * store and read them back. openStore builds the store's model by hand and registers the three
 * entity infos. repository wraps the store's boxes with an unconfined dispatcher, and user builds
 * a logged-in User. The first test closes the store and reopens it to check what persisted. The
 * second drives the active-user preference and the connection checks.
 */
package app.payee.backend

import android.app.Application
import com.quanofen.mobile.payee.entity.ActiveUserConnectedEnum
import com.quanofen.mobile.payee.entity.Civility
import com.quanofen.mobile.payee.entity.PendingNotificationEntityInfo
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.PreferencesEntityInfo
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.entity.UserEntityInfo
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local store through DataBaseRepository, over a BoxStore built as AppComponent.injectBoxStore builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBaseRepositoryTest {
    /** The model of AppComponent.injectBoxStore (ids, types and flags as there). */
    private fun openStore(): BoxStore {
        // Every call builds the same model, so a store reopened after close finds the schema it
        // wrote.
        val model = ModelBuilder()
        model.lastEntityId(3, 8029824539243218961L)
        // The last index id must be the highest used. Here it repeats the id and uid pair that the
        // token index gets below.
        model.lastIndexId(6, 4396832478605602335L)
        model.lastRelationId(1, 1886952603582069308L)
        // Each entity's lastPropertyId repeats its highest property's pair: 4 for notificationId
        // here, 21 for displayPrompt in User.
        val notification = model.entity("PendingNotification").id(3, 8029824539243218961L)
            .lastPropertyId(4, 4290175601021691895L).flags(1)
        notification.property("id", 6).id(1, 1172123582372349866L).flags(1)
        notification.property("transactionId", 9).id(2, 6394431551672266230L)
        notification.property("customerId", 9).id(3, 870510425270540735L)
        notification.property("notificationId", 5).id(4, 4290175601021691895L).flags(2)
        notification.entityDone()
        val preferences = model.entity("Preferences").id(2, 4199831832277352319L)
            .lastPropertyId(3, 7966660179884870175L).flags(1)
        preferences.property("id", 6).id(1, 5752114061778106817L).flags(1)
        preferences.property("key", 9).id(2, 7473077088986561089L).flags(2082).indexId(1, 731874016675557054L)
        preferences.property("value", 9).id(3, 7966660179884870175L)
        preferences.entityDone()
        val user = model.entity("User").id(1, 7677291396076958288L).lastPropertyId(21, 5083078300266549348L).flags(1)
        // User's property ids are out of declaration order. Each id and uid pair only has to stay
        // the same between openings.
        user.property("id", 6).id(9, 1884845014879532954L).flags(1)
        user.property("identifier", 9).id(12, 463965107572935962L).flags(2080).indexId(4, 2810854382703483841L)
        user.property("mail", 9).id(10, 2931764475335441394L).flags(2080).indexId(5, 2238904001888911313L)
        user.property("token", 9).id(15, 5871383858883777640L).flags(2080).indexId(6, 4396832478605602335L)
        user.property("civility", 9).id(18, 753428764588034074L).flags(2)
        user.property("firstName", 9).id(14, 4513434310032377792L)
        user.property("lastName", 9).id(11, 4314828869884437457L)
        user.property("birthDate", 9).id(19, 5426026547999690908L)
        user.property("phone", 9).id(13, 6126938411728412863L)
        user.property("rememberMe", 1).id(7, 5127923599250839916L)
        user.property("secretsAnswered", 1).id(17, 4641844708306178427L)
        user.property("enrolmentDate", 9).id(20, 5416153420251622287L)
        user.property("displayPrompt", 1).id(21, 5083078300266549348L)
        user.property("status", 9).id(16, 8896116413117238778L).flags(2)
        user.entityDone()
        val builder = BoxStoreBuilder(model.build())
        builder.entity(PendingNotificationEntityInfo.INSTANCE)
        builder.entity(PreferencesEntityInfo.INSTANCE)
        builder.entity(UserEntityInfo.INSTANCE)
        // No store name is given, so each call opens the same default directory. That lets the
        // first test read back what it wrote.
        return builder.androidContext(RuntimeEnvironment.getApplication()).build()
    }

    /**
     * Dispatchers.Unconfined runs the repository's work on the calling thread until its first
     * suspension, so under runBlocking each write is done before the next step.
     */
    private fun repository(store: BoxStore) = DataBaseRepository(
        store.boxFor(User::class.java),
        store.boxFor(com.quanofen.mobile.payee.entity.Preferences::class.java),
        store.boxFor(com.quanofen.mobile.payee.entity.PendingNotification::class.java),
        Dispatchers.Unconfined,
    )

    /**
     * Every test user is LOGGED with remember-me on. Only identifier and mail differ between
     * calls.
     */
    private fun user(identifier: String, mail: String) = User().apply {
        this.identifier = identifier
        this.mail = mail
        civility = Civility.MME
        firstName = "Ada"
        isRememberMe = true
        status = UserStatusKeyEnum.LOGGED
    }

    @Test
    fun userAndPreferencePutAreReadBackFromANewStore() = runBlocking {
        val store = openStore()
        val first = repository(store)
        first.putUser(user("U1", "ada@example.org"))
        // SEA_ID is written twice to check that the later value replaces the first, read back as
        // sea-2 below.
        first.putPreference(PrefKeyEnum.SEA_ID, "sea-1")
        first.putPreference(PrefKeyEnum.SEA_ID, "sea-2")
        // identifier is unique: a second user under it is refused and the first stays as it was
        first.putUser(user("U1", "other@example.org"))
        // The store is closed so the next openStore reads only what reached disk.
        store.close()

        val again = repository(openStore())
        val read = again.getUserByUID("U1")
        // A non-zero id shows that the user was stored and given an id.
        assertTrue(read.id != 0L)
        assertEquals("ada@example.org", read.mail)
        assertEquals(Civility.MME, read.civility)
        assertEquals(UserStatusKeyEnum.LOGGED, read.status)
        assertTrue(read.isRememberMe)
        // One user only, because the second put under U1 added no row.
        assertEquals(1, again.getUsers().size)
        assertEquals("sea-2", again.getPreferenceByKey("SEA_ID").value)
        // A key never written still yields a Preferences object, with an empty value.
        assertEquals("", again.getPreferenceByKey("REFRESH_TOKEN").value)
    }

    @Test
    fun activeUserIsTheOneNamedByTheActiveUserIdentifierPreference() = runBlocking {
        val repo = repository(openStore())
        repo.putUser(user("U1", "a@example.org"))
        repo.putUser(user("U2", "b@example.org"))
        // With no ACTIVE_USER_IDENTIFIER set, no user is active, and even a stored user reads as
        // not connected.
        assertNull(repo.getActiveUser())
        assertEquals(ActiveUserConnectedEnum.USER_NOT_CONNECTED, repo.checkActiveUserConnected("U2"))

        repo.putPreference(PrefKeyEnum.ACTIVE_USER_IDENTIFIER, "U2")
        assertEquals("b@example.org", repo.getActiveUser()!!.mail)
        assertEquals(ActiveUserConnectedEnum.ACTIVE_USER_CONNECTED, repo.checkActiveUserConnected("U2"))
        // U1 is LOGGED but not the active user, so it reads USER_CONNECTED rather than
        // ACTIVE_USER_CONNECTED.
        assertEquals(ActiveUserConnectedEnum.USER_CONNECTED, repo.checkActiveUserConnected("U1"))
        // the uid is matched case-sensitively
        repo.putPreference(PrefKeyEnum.ACTIVE_USER_IDENTIFIER, "u2")
        // No user is stored under u2, yet getActiveUser still returns a user, one whose identifier
        // is null.
        assertNull(repo.getActiveUser()!!.identifier)

        repo.putPreference(PrefKeyEnum.ACTIVE_USER_IDENTIFIER, "U2")
        // changeUserStatus acts on the active user, which is U2 again, so U2 turns to
        // USER_NOT_CONNECTED.
        repo.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
        assertEquals(ActiveUserConnectedEnum.USER_NOT_CONNECTED, repo.checkActiveUserConnected("U2"))

        // logging out clears the active user and its identifier; the other user stays
        repo.clearUserInfo()
        assertNull(repo.getActiveUser())
        assertEquals(listOf("U1"), repo.getUsers().map { it.identifier })
    }
}
