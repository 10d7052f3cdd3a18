/*
 * Requests the age gate modal from the network on the IO dispatcher and folds the outcome into a
 * Result. A successful body becomes WebViewData, while an HTTP 204 or any other failure becomes an
 * error.
 */
package ca.lorsazo.age.gate.di

import ca.lorsazo.age.gate.data.repository.AgeGateRespository
import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.age.gate.usecases.IShouldShowAgeGateModal
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.kotlin.result.mapError
import ca.lorsazo.customer.kotlin.result.success
import ca.lorsazo.customer.network.utils.isHttpNoContent
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.scope.Scope
import org.koin.core.scope.get
import java.util.NoSuchElementException

class AgeGateUseCaseImpl(
  private val scope: Scope
): IShouldShowAgeGateModal {

  override suspend operator fun invoke(
    input: String
  ): Result<WebViewData> {
    val repo = scope.get<AgeGateRespository>()

    return withContext(Dispatchers.IO) {
      try {
        val response = repo.network.getAgeGateModalWebview(input)
        when (response) {
          is NetworkResponse.Success -> {
            success(
              WebViewData(
                response.body.url,
                response.body.dismissible
              )
            )
          }
          //204 - Means should not show
          is NetworkResponse.Error -> {
            // A 204 No Content reply means the modal should not be shown. It is reported as a
            // NoSuchElementException error, which sets it apart by type from other failures.
            if (response.isHttpNoContent()) {
              throw NoSuchElementException("Age Gate Modal should not be shown")
            } else {
              // Throws the response's own error, or an IllegalStateException when it carries none,
              // so the catch below can convert it.
              throw response.error ?: IllegalStateException("Unknown error")
            }
          }
        }
      } catch (e: Throwable) {
        // Any Throwable raised in the try block, including the two thrown above, is wrapped as an
        // error Result instead of escaping to the caller.
        error(e)
      }.mapError { it }
    }
  }
}
