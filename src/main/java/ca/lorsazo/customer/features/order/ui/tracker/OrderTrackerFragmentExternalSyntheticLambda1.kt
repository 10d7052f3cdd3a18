/*
 * Maps each stream item through one of 20 static handlers on OrderTrackerFragment or
 * OrderTrackerAndroidViewModelImpl and returns that handler's result. The integer fixed at
 * construction chooses the handler, and the handler receives the item together with the stored
 * function.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.functions.Function

/**
 * Input and output are both typed Any, so the caller must pair each id with a function whose types
 * suit that handler.
 */
class `OrderTrackerFragment$$ExternalSyntheticLambda1`(function: Function1<*, *>, i: Int) : Function<Any, Any> {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function

    override fun apply(p0: Any): Any {
        // The when is the returned expression, so apply yields exactly what the selected handler
        // returns and adds no step of its own.
        return when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$GCtprI34LoGati81jXErHXP2_To`(p0, `f$0`)
            // Ids 1 to 16 go to OrderTrackerAndroidViewModelImpl, while id 0, 17, 18 and any other
            // value go to OrderTrackerFragment.
            1 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$7hydXnl_ZOT552iBVsIER6w5LHg`(p0, `f$0`)
            2 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$xx8OG2dmFePo2_bi6GJxHXGInd4`(p0, `f$0`)
            3 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$nxt1jFxGcEXiUtYKZ2HucOj8nDA`(p0, `f$0`)
            4 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$oEjiEBUSSiaauN7UewkWvJPtlrg`(p0, `f$0`)
            5 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$JsTsGZF4yaClQr7wCQFmmuVG3kU`(p0, `f$0`)
            6 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$U8ujxSS3Rx02klE_Q8PWuwY6qo4`(p0, `f$0`)
            7 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$cl8zFtbSzXRwrFDlGIF_7Ecjozk`(p0, `f$0`)
            8 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$G8gmliGcVtsl0WRTQRHEy6Jvg8o`(p0, `f$0`)
            9 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$P9lljSE8NeshNmAxe3S7GGd_u4k`(p0, `f$0`)
            10 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$MVjzbkT6Lqo7yObcaJnir9DKIDw`(p0, `f$0`)
            11 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$3jYXtQ9_vvLUcASZW_956un0JQM`(p0, `f$0`)
            12 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$SHTl9T_hKjHL_Dd68CN5kQ24OAw`(p0, `f$0`)
            13 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$M_d1za_O5AI6ZfJzHYYfwHjeXIs`(p0, `f$0`)
            14 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$4UWnlVnTMrPvW_9AEp3sVscUDeY`(p0, `f$0`)
            15 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$Owi3ABjgjDfPT6mGcstK_ROfmlA`(p0, `f$0`)
            16 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$ZsGqH9Sa0INXzM5YlUvDeEJI3Mo`(p0, `f$0`)
            17 -> OrderTrackerFragment.`$r8$lambda$jyPl87cWNS5Z7DiiO9__GllNXxM`(p0, `f$0`)
            // Example: ids 19 and -1 both take the else branch.
            18 -> OrderTrackerFragment.`$r8$lambda$iT7sPepF3xBU3WNzmVJI_gzxrIg`(p0, `f$0`)
            else -> OrderTrackerFragment.`$r8$lambda$ZC_Z7fgZOqnX_oT4cZUfZHVUW2M`(p0, `f$0`)
        }
    }
}
