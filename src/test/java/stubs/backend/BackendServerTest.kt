package stubs.backend

import api.PaymentApi
import api.PreTransactionApi
import api.TransactionApi
import api.TransactionBody
import api.TransactionBuilder
import api.TransactionInfo
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import payee.api.AuthentService
import com.quanofen.mobile.payee.common.data.network.datasource.TokenGrantType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Instant
import java.time.LocalDate
import java.util.Base64

/** The backend replacement through the app's Retrofit interfaces: sign-in, balance, payment, operation paging. */
class BackendServerTest {
    private lateinit var url: String
    private lateinit var store: Store
    private var token: String? = null

    @Before fun start() {
        url = BackendServer.start()
        store = BackendServer.store()
    }

    @After fun stop() = BackendServer.stop()

    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    private fun subject(jwt: String): String =
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))).asJsonObject["sub"].asString

    @Test fun signInThenPayFromTheBalance() = runBlocking {
        val id = store.addUser("ann@mail.example", "secret-pass").id
        store.addBalance(id, 2024, 1000, LocalDate.now().minusDays(1))
        store.addBalance(id, 2025, 3000, LocalDate.now().plusDays(10))
        store.addBalance(id, 2026, 5000, LocalDate.now().plusDays(300))
        val auth = api(AuthentService::class.java)
        assertEquals(401, auth.a(username = "ann@mail.example", password = "wrong-pass").code())
        val login = auth.a(username = "ann@mail.example", password = "secret-pass").body()!!
        assertEquals(id, subject(login["id_token"].asString))
        assertEquals(401, api(TransactionApi::class.java).getBalance(id).code())
        token = login["access_token"].asString
        assertEquals("{\"2025\":3000,\"2026\":5000}", api(TransactionApi::class.java).getBalance(id).body()!!["availableBalance"].toString())

        store.createMerchantTransaction("REF-1", "Bakery", 4000, 100)
        val pay = TransactionBuilder().apply { body = TransactionBody().apply { reference = "REF-1"; info = TransactionInfo().apply { amount = 4000 } } }
        val created = api(PreTransactionApi::class.java).create(id, pay)
        assertEquals("AUTHORIZING", created.body()!!["status"].asString)
        assertEquals(204, api(TransactionApi::class.java).validateTransaction(created.body()!!["taTransactionId"].asString).code())
        // the part that expires first is used first
        assertEquals("{\"2026\":4000}", api(TransactionApi::class.java).getBalance(id).body()!!["availableBalance"].toString())
        assertEquals(400, api(PreTransactionApi::class.java).create(id, pay).code())

        val refresh = login["refresh_token"].asString
        val renewed = auth.refresh(null, TokenGrantType.REFRESH.type, null, id, null, refresh, null, null)
        assertEquals(200, renewed.code())
        assertEquals(400, auth.refresh(null, TokenGrantType.REFRESH.type, null, id, null, refresh, null, null).code())
        store.advanceClock(java.time.Duration.ofMinutes(10))
        assertEquals(401, api(TransactionApi::class.java).getBalance(id).code())
    }

    @Test fun operationsAreFilteredByDateAndPaged() = runBlocking {
        val id = store.addUser("bob@mail.example", "secret-pass").id
        for (day in 1..9) store.addOperation(id, if (day % 3 == 0) "CREDIT" else "PAYMENT", day * 100L, "VALIDATED", "Shop $day", Instant.parse("2026-03-0${day}T10:00:00Z"))
        token = api(AuthentService::class.java).a(username = "bob@mail.example", password = "secret-pass").body()!!["access_token"].asString
        val payment = api(PaymentApi::class.java)
        fun amounts(from: String?, to: String?, offset: Int, limit: Int, type: String?) = runBlocking {
            payment.getOperations(id, to, from, offset, limit, type, null).body()!!.map { it.asJsonObject["amount"].asInt }
        }
        assertEquals(listOf(800, 700, 600), amounts("2026-03-02T00:00:00Z", "2026-03-08T23:59:59Z", 0, 3, null))
        assertEquals(listOf(500, 400, 300), amounts("2026-03-02T00:00:00Z", "2026-03-08T23:59:59Z", 3, 3, null))
        assertEquals(listOf(200), amounts("2026-03-02T00:00:00Z", "2026-03-08T23:59:59Z", 6, 3, null))
        assertEquals(listOf(600, 300), amounts(null, "2026-03-08T00:00:00Z", 0, 10, "CREDIT"))
        assertEquals(400, payment.getOperations(id, null, null, 0, 0, null, null).code())
    }
}
