package http

/**
 * A response of the campaign server as the SDK's handlers read it: status code, body, headers and,
 * for a failed call, the error message.
 */
class ServiceResponse(
    val statusCode: Int,
    val body: String?,
    val headers: Map<String, String>?,
    val errorMessage: String?,
) {
    val isSuccessful: Boolean get() = statusCode in 200..299
}
