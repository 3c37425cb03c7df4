/*
 * Fetches one page of operations for the view model's transaction filter and appends them, as
 * display items, to those already loaded. The active user is looked up in the database on first
 * use, and its identifier keys the repository request. The page counter is committed only on an Ok
 * response. isLoading is cleared at the end, after mutableOperations is published.
 */
package app.payee.coroutines

import app.payee.backend.ResponseCode
import app.payee.backend.getOperations
import com.quanofen.mobile.payee.model.OperationDTO
import com.quanofen.mobile.payee.model.OperationItem
import com.quanofen.mobile.payee.viewModel.OperationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.joda.time.Chronology
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RetrieveOperationCoroutine constructor(private val viewModel: OperationViewModel, private val nextPage: Boolean, private val startDate: Calendar?, private val endDate: Calendar?, private val pageSize: Int, private val filter: String?) {

    suspend fun run(scope:CoroutineScope) {
        // The user is cached on the view model, so the lookup runs only while it is null. The
        // await makes the caller wait for the lookup to finish.
        if(viewModel.user == null) {
            scope.async {
                viewModel.user = viewModel.dbRepo.getActiveUser()
            }.await()
            Timber.d("user = ${viewModel.user}")
        }
        // Without an active user or identifier the whole block is skipped, so mutableError,
        // mutableOperations and isLoading all stay as they were.
        viewModel.user?.let { u ->
            u.identifier?.let { id ->
                Timber.d("id %s", id)
                // Stays true while the request runs and is reset only after the list has been
                // published.
                viewModel.mutableError.value = true
                // The page is a local copy. With page 2 and nextPage, page 3 is requested. If the
                // response is not Ok, viewModel.page stays 2, so the next call asks for page 3
                // again.
                var page = viewModel.page
                if (nextPage) {
                    page++
                }
                Timber.i("Load page " + page + " for " + viewModel.filter)
                // The PAYMENT filter widens the request to four backend types. Any other filter
                // requests only its own type.
                val pair: Pair<ResponseCode, List<OperationDTO>> = if (viewModel.filter == TransactionType.PAYMENT) {
                    viewModel.repository.getOperations(
                            startDate, endDate,
                            arrayOf(TransactionType.PAYMENT, TransactionType.MERGE, TransactionType.EXPIRATION, TransactionType.EXCHANGE),
                            id, page, pageSize)
                } else {
                    viewModel.repository.getOperations(
                            startDate, endDate, arrayOf(viewModel.filter), id, page, pageSize)
                }
                val operationItems = ArrayList<OperationItem>()
                // Starts as a copy of everything loaded so far, so the published list keeps old
                // items ahead of new ones.
                val operations = ArrayList<OperationItem>()
                operations.addAll(viewModel.loadedItems)
                Timber.d("[DEMO " + viewModel.filter.name + " " + scope.toString() + "]Add already load operation for " + viewModel.filter.name + " " + operations.size)
                viewModel.mutableState.value = pair.first
                if (pair.first == ResponseCode.Ok) {
                    viewModel.page = page
                }
                Timber.d("[DEMO " + viewModel.filter.name + " " + scope.toString() + "]Before add new operation for " + viewModel.filter.name + " " + pair.second.size)
                // Resetting the default zone makes the zone read below, and SimpleDateFormat, use
                // the zone the JVM started with.
                TimeZone.setDefault(null)
                val defaultZone = TimeZone.getDefault()
                // Day/month/year with 24-hour time, so 9:05 pm shows as 21:05.
                val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRENCH)
                for (operationDTO in pair.second) {
                    // A filter names the one state to keep (the home preview asks for VALIDATED).
                    if (filter != null && operationDTO.state?.name != filter) continue
                    val date = operationDTO.creationDate
                    // If no label matches, transactionType is left null.
                    val transactionType = TransactionType.values().firstOrNull { it -> operationDTO.type == (it.labelBackend) }
                    // Move the creation date into the device's default time zone
                    val creationDateTime = DateTime(date)
                    val zone = DateTimeZone.forTimeZone(defaultZone)
                    val zonedChronology: Chronology = creationDateTime.chronology.withZone(zone)
                    val localChronology = DateTimeUtils.getChronology(zonedChronology)
                    // Both branches keep the same instant in millis. Only the chronology's zone
                    // differs.
                    val localDateTime: DateTime = (if (localChronology !== creationDateTime.chronology) {
                        DateTime(creationDateTime.millis, localChronology)
                    } else creationDateTime)
                    operationItems.add(
                            OperationItem(
                                    operationDTO.amount,
                                    format.format(Date(localDateTime.millis)),
                                    operationDTO.store,
                                    operationDTO.state,
                                    transactionType,
                                    operationDTO.sourceId
                            )
                    )
                }
                Timber.d("[DEMO " + viewModel.filter.name + " " + scope.toString() + "]After add new operation for " + viewModel.filter.name + " " + operations.size)
                // New items go to both loadedItems and the list about to be published.
                if (operationItems.size > 0) {
                    viewModel.loadedItems.addAll(operationItems)
                    operations.addAll(operationItems)
                }
                viewModel.mutableOperations.value = operations
                viewModel.mutableError.value = false
                // isLoading is cleared while holding the view model's monitor.
                synchronized(viewModel) {
                    Timber.i("[LOCK OPERATION][" + viewModel.filter + "]  unlock operation")
                    viewModel.isLoading = false
                }
            }
        }

    }

}
