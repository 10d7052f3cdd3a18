/*
 * Fetches the savings pass through the injected network API and turns the HTTP result into a
 * nullable response. The body is returned only for status 200, so callers get null both for
 * failures and for other successful codes, and only unsuccessful responses are logged.
 */
package ca.lorsazo.customer.rewardsold.pass.data.repository

import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse
import ca.lorsazo.customer.rewardsold.pass.data.service.ISavingsPassNetwork
import ca.lorsazo.customer.rewardsold.pass.domain.repository.ISavingsPassRepository

class SavingsPassRepository (val api : ISavingsPassNetwork) : ISavingsPassRepository {

    companion object {
        const val HTTP_CODE_SUCCESS = 200
    }

    override suspend fun getSavingsPass(): SavingsPassResponse? {
            val response = api.getSavingsPass()
            if(response.isSuccessful){
                // Successful responses other than 200 yield no pass and are not logged
                if(response.code() == HTTP_CODE_SUCCESS){
                    return response.body()
                }
            }
            else{
                // The message joins the error body text and the status code; string() reads the
                // error body stream, so it cannot be read again after this.
                Timber.e(Exception("Server Error fetching Savings Pass"+response.errorBody()?.string()+ " " + response.code()))
            }
            return null
        }
}
