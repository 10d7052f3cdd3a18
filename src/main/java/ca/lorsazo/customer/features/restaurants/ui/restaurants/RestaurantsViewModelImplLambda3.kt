/*
 * Sends an RxJava Function call to one of ten static methods on RestaurantsViewModelImpl, chosen
 * by the stored classId. It forwards the value and the stored function and returns the method's
 * result.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import io.reactivex.functions.Function

/**
 * Works like RestaurantsViewModelImplLambda1 but over a separate set of methods, so the same
 * classId reaches a different method in each class.
 */
class RestaurantsViewModelImplLambda3(val function: (Any?) -> Any?, val classId: Int) : Function<Any, Any> {

    // Applies the view model lambda selected by classId to the value and the wrapped function.
    override fun apply(obj: Any): Any {
        // Ids 0 through 8 each pick one method, and any other id, including negatives, lands on
        // the else method.
        when (classId) {
            0 -> return RestaurantsViewModelImpl.`$r8$lambda$Rac_JkbZYj_2_hjiqRATg6q4pwA`(obj, function)
            1 -> return RestaurantsViewModelImpl.`$r8$lambda$qq4Oq8OkfvN8hYsB0sAt29Dulo4`(obj, function)
            2 -> return RestaurantsViewModelImpl.`$r8$lambda$SuTkUcC3Y_dzw8mh8oyKbO1eFfU`(obj, function)
            3 -> return RestaurantsViewModelImpl.`$r8$lambda$fjwhbF2wAgylVYnEOo2H8kEbjG0`(obj, function)
            4 -> return RestaurantsViewModelImpl.`$r8$lambda$Jhdtpzdf1j7naL3WdcA_Y7o3JBk`(obj, function)
            5 -> return RestaurantsViewModelImpl.`$r8$lambda$ySOcL9rx_h2t_M0G_Vb0mGhLfXc`(obj, function)
            6 -> return RestaurantsViewModelImpl.`$r8$lambda$Hw67MOdiMOcWz1dwryj6PHkf6UU`(obj, function)
            7 -> return RestaurantsViewModelImpl.`$r8$lambda$Lqc7ue8NX_0p7c__7k8j_PMXAy8`(obj, function)
            8 -> return RestaurantsViewModelImpl.`$r8$lambda$F1Pb4IWsbaL6SC3lsjf2hAK2K5A`(obj, function)
            else -> return RestaurantsViewModelImpl.`$r8$lambda$MPOcaqSOYDr6z3rslqxIBizDp78`(obj, function)
        }
    }
}
