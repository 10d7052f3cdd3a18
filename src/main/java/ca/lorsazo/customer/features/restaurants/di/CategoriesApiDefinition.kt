/*
 * Builds the categories Retrofit interface by assembling a RetrofitApi from collaborators resolved
 * from the Koin scope this operator is called on, then asking its Retrofit instance to create the
 * CategoriesApi implementation.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.data.network.CategoriesApi
import ca.lorsazo.customer.services.network.RetrofitApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

internal object CategoriesApiDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): CategoriesApi {
        // The JSON parser and logging interceptor are fetched by qualifier, so those exact named
        // definitions must be registered, or Koin fails when this runs.
        return RetrofitApi(
            clientBuilder = get(),
            config = get(),
            preferences = get(),
            jsonParser = get(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D")),
            apiUrl = "https://api.delivery.example/",
            httpLoggingInterceptor = get(named("LoggingInterceptor")),
            maintenanceInterceptor = get(),
            unauthorizedInterceptor = get(),
        ).retrofit.create(CategoriesApi::class.java)
    }
}
