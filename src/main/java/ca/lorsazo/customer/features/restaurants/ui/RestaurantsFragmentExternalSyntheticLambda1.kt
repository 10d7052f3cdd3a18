/*
 * Lets one object serve as an RxJava ObservableTransformer, Function and Predicate, the interfaces
 * that compose, map and filter accept, and forwards each call to a static method chosen by a fixed
 * id. The id and the stored Kotlin function are set at construction. All three entry points read
 * the same id but use separate tables, so one number leads to unrelated targets depending on which
 * interface the caller uses. Each target receives the stored function along with the incoming
 * value.
 */
package ca.lorsazo.customer.features.restaurants.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Transformer, function and predicate that forward to the lambda body selected by the class id. */
class RestaurantsFragmentExternalSyntheticLambda1(function: Function1<*, *>, i: Int) :
    ObservableTransformer<Any?, Any?>, Function<Any?, Any?>, Predicate<Any?> {
    /**
     * Selects the branch in each of the three methods; it is never reassigned, so one instance
     * always picks the same target per interface.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Handed to the target on every call; the transformer path passes it first, and the other two
     * pass it after the value.
     */
    @JvmField
    val `f$0`: Function1<*, *> = function

    /**
     * Reached when the instance is used as a transformer, for example through compose; it returns
     * whatever stream the target builds from the upstream Observable.
     */
    override fun apply(observable: Observable<Any?>): ObservableSource<Any?> {
        val i = this.`$r8$classId`
        val function1 = this.`f$0`
        // Only id 0 goes to RestaurantsViewModelImpl; every other id, including one meant for the
        // map or filter tables such as 5, reaches RestaurantsViewModelImpl24.
        return when (i) {
            // Argument order here is function then observable, the reverse of the value-taking
            // methods below.
            0 -> RestaurantsViewModelImpl.`$r8$lambda$tezsrVR_X_i4ykaqa73X9bR5a1g`(function1, observable)
            else -> RestaurantsViewModelImpl24.`$r8$lambda$QCR3PfDhcSkQdHdxKqDR_wdEg4M`(function1, observable)
        }
    }

    /**
     * Called through the Function interface, for example by map; on this class, an argument
     * statically typed as Observable would select the transformer overload instead.
     */
    override fun apply(obj: Any?): Any? {
        val i = this.`$r8$classId`
        val function1 = this.`f$0`
        // Id 0 goes to RestaurantsFragment, 1 to 6 to the timer and navigation classes named
        // below, 7 to RestaurantsViewModelImpl24, 8 and 9 to FilterButtonViewModelImpl, 10 and 11
        // to MarketingTileOfferViewModelImpl, 12 to 27 to MarketingTilesViewModelImpl, and 28 to
        // RestaurantSortingViewModelImpl.
        return when (i) {
            0 -> RestaurantsFragment.`$r8$lambda$rdyeRbTXELtfofQbne7sNnbZK0M`(obj, function1)
            1 -> MarketingTilesViewModelImplCreateTimer1.`$r8$lambda$jt7v612F0hDCi8tzRlzFlRgMHlM`(obj, function1)
            2 -> RestaurantsFragmentCuisineTilesNavigation2.`$r8$lambda$Nj67vOOlgj4v27MghJWJFukPaoY`(obj, function1)
            3 -> RestaurantsFragmentDiscoveryNavigation2.`$r8$lambda$D9aPp5W3ibjoQUrhib3hdFywG3Y`(obj, function1)
            4 -> RestaurantsFragmentHeaderNavigation2.`$r8$lambda$Zc1nmsCWW_ZRgh0ubvMxPTmYlAw`(obj, function1)
            5 -> RestaurantsFragmentListNavigation2.`$r8$lambda$QqKfAOM9IwhK6ZQm_NiMEiyaVrA`(obj, function1)
            6 -> RestaurantsFragmentMarketingTilesNavigation2.`$r8$lambda$X5UcIVh8HTMFGCoEO_Hi4AOpqKc`(obj, function1)
            7 -> RestaurantsViewModelImpl24.`$r8$lambda$gAV3ybOprhNBHlWwSY8QUzCRlEQ`(obj, function1)
            8 -> FilterButtonViewModelImpl.`$r8$lambda$bwvXQQvAt_P1EaZwSIyVDQ1rWbo`(obj, function1)
            9 -> FilterButtonViewModelImpl.`$r8$lambda$kClTwsBlhH3ZqKDzto5_z7biY2I`(obj, function1)
            10 -> MarketingTileOfferViewModelImpl.`$r8$lambda$uNIvOZXz3RMr5RlPcqw9EJxlW7o`(obj, function1)
            11 -> MarketingTileOfferViewModelImpl.`$r8$lambda$vnAqrXqtnI_8OM_IqhCoy_KZVnU`(obj, function1)
            12 -> MarketingTilesViewModelImpl.`$r8$lambda$S4nhoNxOfZvG0XsJIZIesqRTYFs`(obj, function1)
            13 -> MarketingTilesViewModelImpl.`$r8$lambda$OgWy_7afx5Lo67wxvDq_yyBDbHU`(obj, function1)
            14 -> MarketingTilesViewModelImpl.`$r8$lambda$L2g3Bh_hmJDjA3r86wZxn00s_Wk`(obj, function1)
            15 -> MarketingTilesViewModelImpl.`$r8$lambda$iSm64eOVG3iI3Fk3wOmM3SYziH0`(obj, function1)
            16 -> MarketingTilesViewModelImpl.`$r8$lambda$zCi4msY2euR64ezdFh2_oMCfM9I`(obj, function1)
            17 -> MarketingTilesViewModelImpl.`$r8$lambda$Yf_LAQivsP4i2_vNhlg3ZgCFyjA`(obj, function1)
            18 -> MarketingTilesViewModelImpl.`$r8$lambda$PO3mQAsy3VeNihyRmQTRTvassUQ`(obj, function1)
            19 -> MarketingTilesViewModelImpl.`$r8$lambda$rVYhrWtf3FByjwZeQZTnDJOi75s`(obj, function1)
            20 -> MarketingTilesViewModelImpl.`$r8$lambda$G78QCXeOAOCGvVLYqN35BrAD_bQ`(obj, function1)
            21 -> MarketingTilesViewModelImpl.`$r8$lambda$9iPrRygR9lJxIEoNeUgkcmPPv9M`(obj, function1)
            22 -> MarketingTilesViewModelImpl.`$r8$lambda$rGTt7EugsZXBzZglDEWacoCOlg4`(obj, function1)
            23 -> MarketingTilesViewModelImpl.`$r8$lambda$UKEoBNkboaJGzdnuQrNunHE71lM`(obj, function1)
            24 -> MarketingTilesViewModelImpl.`$r8$lambda$8mpDtkymefUF02DGzzYbBjuBK24`(obj, function1)
            25 -> MarketingTilesViewModelImpl.`$r8$lambda$jW2p1YmP2DqeKdgo0ZvWy2GUB3I`(obj, function1)
            26 -> MarketingTilesViewModelImpl.`$r8$lambda$UKLPM4w6gy500w0OcYejSik4zKw`(obj, function1)
            27 -> MarketingTilesViewModelImpl.`$r8$lambda$g0XEXjRmAxBwECbks6fq4rjq6os`(obj, function1)
            // Id 28 and any unmatched id, such as 29 or -1, both end in
            // RestaurantSortingViewModelImpl, though at different methods.
            28 -> RestaurantSortingViewModelImpl.`$r8$lambda$RYZ_9U1eVuuGd6fWSHNeU1vAa2o`(obj, function1)
            else -> RestaurantSortingViewModelImpl.`$r8$lambda$IBoH2AgtZSG_UOBarDjRXYCEaxw`(obj, function1)
        }
    }

    /**
     * Predicate entry point; the Boolean comes straight from the target, so whether an item passes
     * a filter is decided entirely there.
     */
    override fun test(obj: Any?): Boolean {
        val i = this.`$r8$classId`
        val function1 = this.`f$0`
        // Ids 1 to 3 go to MarketingTilesViewModelImpl and 4 to RestaurantSortingViewModelImpl; 0,
        // 5 to 23 and every other id go to RestaurantsViewModelImpl. For example, id 2 calls the
        // second MarketingTilesViewModelImpl predicate with (obj, function1).
        return when (i) {
            0 -> RestaurantsViewModelImpl.`$r8$lambda$EXiJvCmXl79ldnrieSRK37rmMH0`(obj, function1)
            1 -> MarketingTilesViewModelImpl.`$r8$lambda$ZORZRjjAYvSHU5BmL5kQkOVWUWQ`(obj, function1)
            2 -> MarketingTilesViewModelImpl.`$r8$lambda$seeEnXJrw0Q7OFxutWDpG66O2tk`(obj, function1)
            3 -> MarketingTilesViewModelImpl.`$r8$lambda$RfImf7Ivd0o5EJ0Mscy2OChnv1Y`(obj, function1)
            4 -> RestaurantSortingViewModelImpl.`$r8$lambda$iCeJyXjblxqBWAIUZPP5acrrAHk`(obj, function1)
            5 -> RestaurantsViewModelImpl.`$r8$lambda$Hh_yMUT4T2Fxto_EqxNRWhsp8wA`(obj, function1)
            6 -> RestaurantsViewModelImpl.`$r8$lambda$Y9xXzB_5EBQvtc1jlcfnP_1C7Y0`(obj, function1)
            7 -> RestaurantsViewModelImpl.`$r8$lambda$Ss4tctklg_73zU52xRw2SSDKeAQ`(obj, function1)
            8 -> RestaurantsViewModelImpl.`$r8$lambda$3MGeVapfsInFxrhNgq14KPhTVu4`(obj, function1)
            9 -> RestaurantsViewModelImpl.`$r8$lambda$diphay_0xteMUsYvl5pcJKZZjeQ`(obj, function1)
            10 -> RestaurantsViewModelImpl.`$r8$lambda$_IYMD17LlN3fCWHWrRdBc6MYv_E`(obj, function1)
            11 -> RestaurantsViewModelImpl.`$r8$lambda$FL_6Ei9y55lr20lWR5in_AdPYmQ`(obj, function1)
            12 -> RestaurantsViewModelImpl.`$r8$lambda$Cnh5WKkPsIlecez9Tp0cm65q55g`(obj, function1)
            13 -> RestaurantsViewModelImpl.`$r8$lambda$c6X09AdMtyB2d4E6jj3PH1GVAUY`(obj, function1)
            14 -> RestaurantsViewModelImpl.`$r8$lambda$SDvkf3os4b4HxYUa_LFUc17GcRM`(obj, function1)
            15 -> RestaurantsViewModelImpl.`$r8$lambda$qt3RZRFMM3mv5OAuDwouqHQNdRc`(obj, function1)
            16 -> RestaurantsViewModelImpl.`$r8$lambda$QCegeqM76zE1dvVCSMcXH4NTzmk`(obj, function1)
            17 -> RestaurantsViewModelImpl.`$r8$lambda$qIpyR8U6QvVFgmPVDFBlT1PRW4o`(obj, function1)
            18 -> RestaurantsViewModelImpl.`$r8$lambda$LenjhcHr47W02Qd0jO42mDEKsTg`(obj, function1)
            19 -> RestaurantsViewModelImpl.`$r8$lambda$YWyFrDpbPH5sKqttdYHNtq6hcnc`(obj, function1)
            20 -> RestaurantsViewModelImpl.`$r8$lambda$Eu2HNBlpXFD9A6rxL_S8QBbCnX8`(obj, function1)
            21 -> RestaurantsViewModelImpl.`$r8$lambda$_L5Gsq70Qx0RXUThrgfXCxyIKDk`(obj, function1)
            22 -> RestaurantsViewModelImpl.`$r8$lambda$cG1pbq1IGkWkbDyGA0NhMj8vG_c`(obj, function1)
            // An id past 23 falls to the else branch below instead of throwing.
            23 -> RestaurantsViewModelImpl.`$r8$lambda$2FBHQDdcI4qcc77lmAmiSk_PkGs`(obj, function1)
            else -> RestaurantsViewModelImpl.`$r8$lambda$8skLH7H3FWqL67o_XzEYfSOZolQ`(obj, function1)
        }
    }
}
