/*
 * Supplies the restaurant performance tracer delegate, returning the concrete class under its
 * interface type so callers resolve it by IRestaurantPerformanceTracerDelegate rather than the
 * implementation.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.features.restaurants.performance.RestaurantPerformanceTracerDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestaurantPerformanceTracerDelegateDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): IRestaurantPerformanceTracerDelegate {
        return RestaurantPerformanceTracerDelegate()
    }
}
