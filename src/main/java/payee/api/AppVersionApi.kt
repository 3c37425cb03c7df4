/*
 * Asks the public endpoint for one app version's state, sending application type, version number
 * and OS as query parameters; the JSON comes back unparsed.
 */
package payee.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** State (ACTIVE / DEPRECATED / INACTIVE) of an app version. */
interface AppVersionApi {
    @GET("api/public/mobile-application-versions/state")
    suspend fun getAppVersionState(
        @Query("applicationType") applicationType: String,
        @Query("number") number: String,
        @Query("os") os: String
    ): Response<JsonObject>
}
