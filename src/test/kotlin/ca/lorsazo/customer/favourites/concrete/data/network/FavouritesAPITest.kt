/*
 * Tests FavouritesAPI through a Retrofit instance that uses NetworkResponseAdapterFactory and
 * Moshi. Its OkHttp interceptor answers every call itself without calling proceed, so nothing is
 * sent to the base URL. The test checks that a 204 comes back as a Success with a Unit body and
 * that a 500 comes back as a ServerError with its code.
 */
package ca.lorsazo.customer.favourites.concrete.data.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class FavouritesAPITest {

    /** Answers PUT with 204 and DELETE with 500, as a fake server would. */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // Every method but PUT gets 500.
        val code = if (request.method == "PUT") 204 else 500
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body((if (code == 500) """{"error":"boom"}""" else "").toResponseBody("application/json".toMediaType()))
            .build()
    }.build()

    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1/")
        .client(client)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
        .create(FavouritesAPI::class.java)

    @Test
    fun `a success and a server error come back as NetworkResponse values`() = runBlocking {
        val added = api.addFavourite("r1")
        // The expected value reuses the response's own headers, so only the body and the code are
        // really compared.
        assertEquals(NetworkResponse.Success<Unit, Unit>(Unit, 204, (added as NetworkResponse.Success).headers), added)

        val removed = api.removeFavourite("r1")
        // The 500 with a JSON error body becomes a ServerError and not a Success.
        assertTrue(removed is NetworkResponse.ServerError)
        assertEquals(500, (removed as NetworkResponse.ServerError).code)
    }
}
