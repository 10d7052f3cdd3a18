/*
 * Adapts one RxJava Consumer to many callbacks: each instance holds a fixed id and a Kotlin
 * function, and accept hands the received value plus that function to the static method the id
 * picks in RestaurantsFragment, RestaurantSortingViewModelImpl or RestaurantsViewModelImpl. Both
 * values are set once at construction, so an instance always routes to the same target.
 */
package ca.lorsazo.customer.features.restaurants.ui

import io.reactivex.functions.Consumer

/** Consumer that forwards to the lambda body selected by the class id. */
class RestaurantsFragmentExternalSyntheticLambda0(function: Function1<*, *>, i: Int) : Consumer<Any?> {
    /**
     * Selects the branch in accept; it is read on every call but never changed after construction.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Passed unchanged as the second argument to whichever target runs; this class never calls it
     * itself.
     */
    @JvmField
    val `f$0`: Function1<*, *> = function

    override fun accept(obj: Any?) {
        // Ids 0 and 3 to 18 go to RestaurantsFragment, 1 and 2 to RestaurantSortingViewModelImpl,
        // and 19 to 25 to RestaurantsViewModelImpl. For example, id 2 calls the second
        // RestaurantSortingViewModelImpl method with (obj, f$0).
        when (this.`$r8$classId`) {
            0 -> RestaurantsFragment.`$r8$lambda$Kd8pJay_yX7XqCZ3uEMFZIrfam0`(obj, this.`f$0`)
            1 -> RestaurantSortingViewModelImpl.`$r8$lambda$WgaQLAiO8IwBJGkcTk98AGKj1bc`(obj, this.`f$0`)
            2 -> RestaurantSortingViewModelImpl.`$r8$lambda$FZI_EwIcDnae693OGDMyDerfzmY`(obj, this.`f$0`)
            3 -> RestaurantsFragment.`$r8$lambda$5rS3TgfqydtnU35iioXrH7S8cWA`(obj, this.`f$0`)
            4 -> RestaurantsFragment.`$r8$lambda$c59weIlYEBSJSnyvLZ_LZuKCE1M`(obj, this.`f$0`)
            5 -> RestaurantsFragment.`$r8$lambda$I36eCnJEFxpGZ22lSeompMKMriU`(obj, this.`f$0`)
            6 -> RestaurantsFragment.`$r8$lambda$W6c8N_VnM6gbFOMoQmu6Gip_1qk`(obj, this.`f$0`)
            7 -> RestaurantsFragment.`$r8$lambda$YU1G8MfcDy_PqzvB_GqSDgsgGnQ`(obj, this.`f$0`)
            8 -> RestaurantsFragment.`$r8$lambda$8_8w5s_ZMpkSegwkvoR159G69MI`(obj, this.`f$0`)
            9 -> RestaurantsFragment.`$r8$lambda$LaN_bZsaDOVv4IdlnyrkguF_INU`(obj, this.`f$0`)
            10 -> RestaurantsFragment.`$r8$lambda$3yXKbNbLTyJ3HKw_hfXjyGhDmM8`(obj, this.`f$0`)
            11 -> RestaurantsFragment.`$r8$lambda$aRhaf9DrjpgQd4otOztz1cxxMm0`(obj, this.`f$0`)
            12 -> RestaurantsFragment.`$r8$lambda$Yo8msEbmk_Das9TlS7JbYGg_J0A`(obj, this.`f$0`)
            13 -> RestaurantsFragment.`$r8$lambda$hIR5pEMdHfVrdgNKX2y3xIg8_p0`(obj, this.`f$0`)
            14 -> RestaurantsFragment.`$r8$lambda$_5r6CiYKKvGlL7RcoZqgeFcGtcc`(obj, this.`f$0`)
            15 -> RestaurantsFragment.`$r8$lambda$MzRgBq4Ld3Xeh0std_h67zUosk8`(obj, this.`f$0`)
            16 -> RestaurantsFragment.`$r8$lambda$el0e7oFbRXkn11bxy0Wc5PbWgk8`(obj, this.`f$0`)
            17 -> RestaurantsFragment.`$r8$lambda$80l_yYeDVa_w18274kYuhuF7m4Q`(obj, this.`f$0`)
            18 -> RestaurantsFragment.`$r8$lambda$H3CozTXX2ClsHu0orTAQAF4CmGI`(obj, this.`f$0`)
            19 -> RestaurantsViewModelImpl.`$r8$lambda$R6A4Kvgad8ZQRAQBC9vFsDJDvlc`(obj, this.`f$0`)
            20 -> RestaurantsViewModelImpl.`$r8$lambda$ooFMCqnEgPpTWeH5CqM3y1s6qG0`(obj, this.`f$0`)
            21 -> RestaurantsViewModelImpl.`$r8$lambda$0NJvMrpGI0kER5EP9yBQnSEWH3I`(obj, this.`f$0`)
            22 -> RestaurantsViewModelImpl.`$r8$lambda$CzxxXQ5ZSmbWwDwZ_cE2rF8ZSUw`(obj, this.`f$0`)
            23 -> RestaurantsViewModelImpl.`$r8$lambda$kM1Vp8a9L1XTB1jKCdZz5vHk9x4`(obj, this.`f$0`)
            24 -> RestaurantsViewModelImpl.`$r8$lambda$Digz2UuMGZgGyfkL2FWdPXwkOF8`(obj, this.`f$0`)
            // Any id not matched above, such as 26 or a negative number, falls to the else branch
            // below and reaches RestaurantsViewModelImpl rather than failing.
            25 -> RestaurantsViewModelImpl.`$r8$lambda$gHKDiHTi15F6GUbvGfIDGHxJuN4`(obj, this.`f$0`)
            else -> RestaurantsViewModelImpl.`$r8$lambda$D93Orbd_bjQHalgZWRcg2zJ5FKE`(obj, this.`f$0`)
        }
    }
}
