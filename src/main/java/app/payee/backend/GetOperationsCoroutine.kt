/*
 * Fetches a page of account operations from the backend and returns them with a ResponseCode. It
 * first needs a network offering Wi-Fi, cellular, Ethernet or Bluetooth transport, then a backend
 * client. It then formats the dates, calls OperationsService and maps the HTTP code. Each early
 * failure returns its code with an empty list. On success the JSON array is deserialized with Gson
 * and, when several transaction types are requested, filtered locally.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.dialog.Utils2
import timber.log.Timber
import app.payee.coroutines.TransactionType
import com.quanofen.mobile.payee.model.OperationDTO
import payee.api.OperationsService
import retrofit2.Response
import java.util.Calendar
import com.google.gson.JsonArray
import com.google.gson.Gson

/**
 * A single transaction type is sent to the API as filter.
 * With several types, the result is filtered after the call.
 */
suspend fun BackendRepository.getOperations(
    startDate: Calendar?,
    endDate: Calendar?,
    transactionType: Array<TransactionType>,
    accountId: String,
    offset: Int,
    limit: Int
): Pair<ResponseCode, List<OperationDTO>> {
    Timber.i("Start getOperations")

    // A missing connectivity manager, no active network, missing capabilities, or none of the four
    // listed transports all make the when subject null, which yields NetworkNeeded with an empty
    // list.
    val checkConnectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    when (checkConnectivity?.activeNetwork?.let { checkConnectivity.getNetworkCapabilities(it) }?.takeIf {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        }) {
        null -> return Pair(ResponseCode.NetworkNeeded, ArrayList())
        else -> {
            val returnCode: ResponseCode
            val operations = ArrayList<OperationDTO>()
            return getBackendClient().let {
                // This return leaves getOperations itself, not just the let block, when no backend
                // client is available.
                if (it == null) return Pair(ResponseCode.Error, operations)
                else {
                    var response: Response<JsonArray>
                    // Dates are sent as ISO strings. A null Calendar gives a null value, and the
                    // request is still sent after only a warning.
                    val startDateForRequest:String?=startDate?.time?.let{
                        Utils2.formatDateIso(it)
                    }
                    if (startDate?.time==null)
                        Timber.w("Date is null")

                    val endDateForRequest:String?=endDate?.time?.let{
                        Utils2.formatDateIso(it)
                    }
                    if (endDate?.time==null)
                        Timber.w("Date is null")

                    try{
                        val operationsService = it.create(OperationsService::class.java)
                        // The end date is passed as somDate and the start date as ebeDate.
                        response = operationsService.getOperations(
                            accountIdIso = accountId,
                            somDate = endDateForRequest,
                            ebeDate = startDateForRequest,
                            offset = offset,
                            limit = limit,
                            ebeOpCat = when (transactionType.size) {
                                // Only an array of exactly one type becomes the server-side
                                // filter. With zero or several types no filter is sent, and
                                // filtering happens after parsing.
                                1 -> transactionType[0].labelBackend
                                else -> null
                            },
                            ebeAreas =null
                        )
                    } catch (e:Exception){
                        Timber.e(e)
                        return Pair(ResponseCode.Error, operations)
                    }
                    try {
                        logHttpResponseDetails(response)
                        returnCode = ResponseCode.fromHttpCode(response.code())
                        // Any code other than Ok is returned with the still empty list.
                        if (returnCode != ResponseCode.Ok) return Pair(returnCode, operations)
                        else {
                            val jsonMapper = Gson()
                            when (transactionType.size) {
                                // A null body gives Ok with an empty list.
                                1 -> response.body()?.forEach { element ->
                                    operations.add(jsonMapper.fromJson(element, OperationDTO::class.java))
                                }
                                else -> response.body()?.forEach { element ->
                                    val operationDTO: OperationDTO =
                                        jsonMapper.fromJson(element, OperationDTO::class.java)
                                    // An operation is kept only if its type equals the
                                    // labelBackend of one requested type. For example, with two
                                    // requested types only rows carrying one of those two labels
                                    // survive. With an empty array nothing matches, so the result
                                    // is empty.
                                    if (transactionType.firstOrNull { type -> type.labelBackend == operationDTO.type } != null) operations.add(operationDTO)
                                }
                            }//end when
                            return Pair(returnCode, operations)
                        }//end else returnCode==ok
                    } catch (e: Exception) {
                        Timber.e(e)
                        // Returns Error together with whatever operations were already added
                        // before the exception.
                        return Pair(ResponseCode.Error, operations)
                    }//end catch
                }//end else backendClient!=null
            }
        }//end case available internet
    }//end netWorkinfo
}
