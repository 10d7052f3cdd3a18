/*
 * Serves as an RxJava Function that maps a value by handing it, with a Kotlin function fixed at
 * construction, to a static method picked by a numeric id. Ids 0 to 7 go to RestaurantsFragment
 * and the rest to RestaurantsViewModelImpl, so one class covers many map steps in those two types.
 */
package ca.lorsazo.customer.features.restaurants.ui

import io.reactivex.functions.Function

/** Function that forwards to the lambda body selected by the class id. */
class RestaurantsFragmentExternalSyntheticLambda2(function: Function1<*, *>, i: Int) : Function<Any?, Any?> {
    /**
     * Chooses the target in apply and stays fixed for the life of the instance.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Given to the target as its second argument; apply does not call or inspect it.
     */
    @JvmField
    val `f$0`: Function1<*, *> = function

    /**
     * Returns exactly what the target returns, with no null check or cast here, so the output is
     * whatever that method yields.
     */
    override fun apply(obj: Any?): Any? {
        val i = this.`$r8$classId`
        val function1 = this.`f$0`
        // For example, an instance built with id 3 calls the fourth RestaurantsFragment method
        // with (obj, function1), while id 8 is the first to reach RestaurantsViewModelImpl.
        return when (i) {
            0 -> RestaurantsFragment.`$r8$lambda$1oxmNGWKQln3N5T88CF7_X7TUvg`(obj, function1)
            1 -> RestaurantsFragment.`$r8$lambda$YHNo4Ix0kCL7ZkzFatmpPf7Undk`(obj, function1)
            2 -> RestaurantsFragment.`$r8$lambda$88xJ8vjA0pDcdt3oOE1SEwfT914`(obj, function1)
            3 -> RestaurantsFragment.`$r8$lambda$qRqV8cggRxGgGa4084Vc0KCp7DA`(obj, function1)
            4 -> RestaurantsFragment.`$r8$lambda$ND2l7_waJ8aShNNCNtJCY3Tgi70`(obj, function1)
            5 -> RestaurantsFragment.`$r8$lambda$lXdAOZSk5bW8JZ9vsHbR92LSgGI`(obj, function1)
            6 -> RestaurantsFragment.`$r8$lambda$0G2EAkvX3A7Fvp2xULnGcYlV_7E`(obj, function1)
            7 -> RestaurantsFragment.`$r8$lambda$7JSwphXScCjmnDjtMEF1vTKKJHM`(obj, function1)
            8 -> RestaurantsViewModelImpl.`$r8$lambda$ja9Sa8ONm58Nw8Y2QOAyaYAqytg`(obj, function1)
            9 -> RestaurantsViewModelImpl.`$r8$lambda$WrpcSOssRATGhqzd7n0awU9yjo0`(obj, function1)
            10 -> RestaurantsViewModelImpl.`$r8$lambda$snwZwC8Bp7LX08U7C4x_sOa5qiM`(obj, function1)
            11 -> RestaurantsViewModelImpl.`$r8$lambda$wgxCMpaAxEPo_6ZLN9KLTQZ9X18`(obj, function1)
            12 -> RestaurantsViewModelImpl.`$r8$lambda$n93ywzI8mcKMXEio9w6HG0ngdvg`(obj, function1)
            13 -> RestaurantsViewModelImpl.`$r8$lambda$Dducd7bIdgM4opjrM45ktr3Lq_s`(obj, function1)
            14 -> RestaurantsViewModelImpl.`$r8$lambda$18M2o11iIw5_Yqyvvlinkza0HIk`(obj, function1)
            15 -> RestaurantsViewModelImpl.`$r8$lambda$TXkPziNQIAns43yk1OeN8_2a5_w`(obj, function1)
            16 -> RestaurantsViewModelImpl.`$r8$lambda$bQu5_98hsp_VQYmJE0a3pQE0Rl4`(obj, function1)
            17 -> RestaurantsViewModelImpl.`$r8$lambda$cDmJviLEd1gFeN6JviSN2wwN7hA`(obj, function1)
            18 -> RestaurantsViewModelImpl.`$r8$lambda$uie2llINXI0fiWaeM25lsB1FTrU`(obj, function1)
            19 -> RestaurantsViewModelImpl.`$r8$lambda$FrkDYw0NEMEwB7Hw8kuVJln4JTw`(obj, function1)
            20 -> RestaurantsViewModelImpl.`$r8$lambda$EX9Mn6vJLZBkPtJRj_ayFjHeNak`(obj, function1)
            21 -> RestaurantsViewModelImpl.`$r8$lambda$My4khIUL5Cr52ls_lCWwtpDp6uI`(obj, function1)
            22 -> RestaurantsViewModelImpl.`$r8$lambda$TJVI63h8r1VTXCDpSPPVyBfUHOg`(obj, function1)
            23 -> RestaurantsViewModelImpl.`$r8$lambda$95yg5vwEXKJVEzfTGK8YoQcGScQ`(obj, function1)
            24 -> RestaurantsViewModelImpl.`$r8$lambda$51vRDwbJUECo0LTR3UsO3d8ClYw`(obj, function1)
            25 -> RestaurantsViewModelImpl.`$r8$lambda$CnctXDYEUaNT2W7qajjwqV7yz0E`(obj, function1)
            26 -> RestaurantsViewModelImpl.`$r8$lambda$o7r0L_3KyjqlqD7_RY_7CMPK688`(obj, function1)
            27 -> RestaurantsViewModelImpl.`$r8$lambda$dykE6A3I15MGAzWoP17sjzPClJs`(obj, function1)
            // Id 28 and any id outside 0 to 28, such as 29 or a negative value, all reach
            // RestaurantsViewModelImpl at two different methods, so a wrong id runs the else
            // target rather than failing.
            28 -> RestaurantsViewModelImpl.`$r8$lambda$uz2XMPBBtyihnI9YtIKZW6xLQEo`(obj, function1)
            else -> RestaurantsViewModelImpl.`$r8$lambda$0IY_ZlwJgBvXgXVFCrWLjzPVR0U`(obj, function1)
        }
    }
}
