package ca.lorsazo.customer.network.providers

import retrofit2.Retrofit

/**
 * Provide an instance of the retrofit network.
 */
interface IRetrofitNetworkProvider {
    /**
     * Implementations return the Retrofit instance that network callers build on.
     */
    fun provideRetrofit(): Retrofit
}
