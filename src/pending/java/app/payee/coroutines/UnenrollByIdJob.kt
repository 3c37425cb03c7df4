package app.payee.coroutines

import app.payee.backend.UnenrollCoroutine
import com.quanofen.mobile.payee.viewModel.DebugViewModel
import kotlinx.coroutines.withContext
import timber.log.Timber

class UnenrollByIdJob(private val viewModel: DebugViewModel, private val enrollmentId: String) {

    suspend fun execute(){
        // The result is cast to Boolean.
        val isSuccessfulResult = withContext(viewModel.repository.scope, UnenrollCoroutine(enrollmentId, viewModel.repository, null)) as Boolean
        Timber.d(isSuccessfulResult.toString())
        // Demo mode follows the unenroll outcome: true only when it succeeded.
        viewModel.mutableDemoMode.value = isSuccessfulResult
    }
}
