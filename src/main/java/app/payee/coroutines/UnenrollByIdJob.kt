/*
 * Unenrolls one enrollment by id, running the repository call under the repository's scope
 * context. The boolean result is logged and then stored as the debug view model's demo-mode flag.
 */
package app.payee.coroutines

import app.payee.backend.unenroll
import com.quanofen.mobile.payee.viewModel.DebugViewModel
import kotlinx.coroutines.withContext
import timber.log.Timber

class UnenrollByIdJob(private val viewModel: DebugViewModel, private val enrollmentId: String) {

    suspend fun execute(){
        val isSuccessfulResult = withContext(viewModel.repository.scope) { viewModel.repository.unenroll(enrollmentId) }
        Timber.d(isSuccessfulResult.toString())
        viewModel.mutableDemoMode.value = isSuccessfulResult
    }
}
