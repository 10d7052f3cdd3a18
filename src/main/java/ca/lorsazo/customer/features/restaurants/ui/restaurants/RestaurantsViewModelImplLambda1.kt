/*
 * Sends an RxJava Function call to one of thirty static methods on RestaurantsViewModelImpl,
 * picked by an integer stored at construction. Each call hands the incoming value and the stored
 * function to the chosen method unchanged and returns that method's result, so all real work lives
 * in the view model. Because it implements io.reactivex.functions.Function, an instance can be
 * passed to RxJava operators that take one, such as map.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import io.reactivex.functions.Function

/**
 * classId is fixed for the life of the instance, so one instance always reaches the same method.
 * function is never called here and is only forwarded as the second argument.
 */
class RestaurantsViewModelImplLambda1(val function: (Any?) -> Any?, val classId: Int) : Function<Any, Any> {

    // Applies the view model lambda selected by classId to the value and the wrapped function.
    override fun apply(obj: Any): Any {
        // Branches match by exact value. Ids 0 through 28 each select their own method, and every
        // other id, negative or above 28, falls to the else method instead of failing.
        when (classId) {
            // For example, an instance built with classId 0 turns apply(x) into a call to this
            // first method with (x, function).
            0 -> return RestaurantsViewModelImpl.`$r8$lambda$BVjV8arYYyQnh7udQgDLsZZMGoM`(obj, function)
            1 -> return RestaurantsViewModelImpl.`$r8$lambda$gz65TsxspObKs8uyAWATwUYtWuM`(obj, function)
            2 -> return RestaurantsViewModelImpl.`$r8$lambda$nv3_y2hWB6cYeR7n4h8OI4gIKVs`(obj, function)
            3 -> return RestaurantsViewModelImpl.`$r8$lambda$C81T1iHwy9DUE_j6VSlg1lJds24`(obj, function)
            4 -> return RestaurantsViewModelImpl.`$r8$lambda$Vfm5uOWpOIItun5V1kirbnVDx_I`(obj, function)
            5 -> return RestaurantsViewModelImpl.`$r8$lambda$TQWyc7n__LuxDvH99w_9dhx_JQg`(obj, function)
            6 -> return RestaurantsViewModelImpl.`$r8$lambda$0irSNTThSuEd_CNLhnfmRVVtlXA`(obj, function)
            7 -> return RestaurantsViewModelImpl.`$r8$lambda$xKSd_p5V2La_KyAog0qVsMEVu6c`(obj, function)
            8 -> return RestaurantsViewModelImpl.`$r8$lambda$Tj79iBF7FA3iAjlTOwH0i7EA0xk`(obj, function)
            9 -> return RestaurantsViewModelImpl.`$r8$lambda$gLWzg_DG0ex1q3_760tHxJlAtLc`(obj, function)
            10 -> return RestaurantsViewModelImpl.`$r8$lambda$N8GDfE8pDJiKhrC2VvUXtU3CxWk`(obj, function)
            11 -> return RestaurantsViewModelImpl.`$r8$lambda$xLDCy2lQ7NlejS5y1J8rxkCWzlI`(obj, function)
            12 -> return RestaurantsViewModelImpl.`$r8$lambda$3fPjiDmBQvax6JqgSpBNHBLAey4`(obj, function)
            13 -> return RestaurantsViewModelImpl.`$r8$lambda$tZssVLZIbeVF8FTKrvE2HP5iiQY`(obj, function)
            14 -> return RestaurantsViewModelImpl.`$r8$lambda$LqjA_x43dahkBe_xzix529ryv3U`(obj, function)
            15 -> return RestaurantsViewModelImpl.`$r8$lambda$3jQbSGDeYDfEpE4g1nSvVflaUYs`(obj, function)
            16 -> return RestaurantsViewModelImpl.`$r8$lambda$c_NRc_GcCHtJ3quj5DFUe_0kwXw`(obj, function)
            17 -> return RestaurantsViewModelImpl.`$r8$lambda$EJRZhAT_bquLNxL0sm6dObh6_FA`(obj, function)
            18 -> return RestaurantsViewModelImpl.`$r8$lambda$cE5c3akQsPMrvi3_cuJ_QO_xhFA`(obj, function)
            19 -> return RestaurantsViewModelImpl.`$r8$lambda$_vQnJExX4lff04OjQJx_wJGeq3s`(obj, function)
            20 -> return RestaurantsViewModelImpl.`$r8$lambda$R21XkwqZINRE1yMuDgJYOVlBvDQ`(obj, function)
            21 -> return RestaurantsViewModelImpl.`$r8$lambda$3tif8reHDjnJlDSCOv6OYKfSM04`(obj, function)
            22 -> return RestaurantsViewModelImpl.`$r8$lambda$5_Q_neaEl5Y7r8cfBPAQsT_78Qw`(obj, function)
            23 -> return RestaurantsViewModelImpl.`$r8$lambda$Cx9FIYTFEyctQABwgWnagO_DXeY`(obj, function)
            24 -> return RestaurantsViewModelImpl.`$r8$lambda$t30ALxUYCKFUm33vElUBTtjOSeg`(obj, function)
            25 -> return RestaurantsViewModelImpl.`$r8$lambda$FuKY3WVzlONZOQn1kkr2_vOW8_s`(obj, function)
            26 -> return RestaurantsViewModelImpl.`$r8$lambda$XGsenOnLTOu_wH_sRYYC8JMXM0Q`(obj, function)
            27 -> return RestaurantsViewModelImpl.`$r8$lambda$cD1kwDAxvj6cXzMNLiD_jpDHF0o`(obj, function)
            // Callers choose a method only by its number, so renumbering or reordering these
            // branches sends existing instances to different methods without any error.
            28 -> return RestaurantsViewModelImpl.`$r8$lambda$E9kfJcD7o0K0y_1_uv1Sc4y4zR8`(obj, function)
            else -> return RestaurantsViewModelImpl.`$r8$lambda$jBF3CQGPF9hUm_57PqY1puut_Y4`(obj, function)
        }
    }
}
