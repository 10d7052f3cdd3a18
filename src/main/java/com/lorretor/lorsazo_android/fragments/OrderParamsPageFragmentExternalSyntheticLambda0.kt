/*
 * Adapts one captured function to both a stream Function and an rx Action1. Each value is
 * forwarded, together with that function, to a static OrderParamsPageFragment handler.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.function.Function
import rx.functions.Action1

class OrderParamsPageFragmentExternalSyntheticLambda0(private val function: (Any?) -> Any?, private val classId: Int) : Function<Any?, Any?>, Action1<Any?> {

    /**
     * apply ignores classId and always goes to the same handler.
     */
    override fun apply(o: Any?): Any? {
        return OrderParamsPageFragment.`$r8$lambda$oPaqFDQl5yr26SThccsiIpBdQ_s`(o, function)
    }

    // One class serves several subscriptions; classId selects the handler.
    override fun call(o: Any?) {
        // Ids 0 to 3 each pick their own handler. Any other id, including negative ones, reaches
        // the last handler.
        when (classId) {
            0 -> OrderParamsPageFragment.`$r8$lambda$0tw7NkPjvr8TU0iL4_XFArTmbzs`(o, function)
            1 -> OrderParamsPageFragment.`$r8$lambda$wCZF0VvK_CanbwgH_I5blzzYLzE`(o, function)
            2 -> OrderParamsPageFragment.`$r8$lambda$BTobrQFFBMBsfaEsZRxuJGmqxp0`(o, function)
            3 -> OrderParamsPageFragment.`$r8$lambda$gBySCcbJfkbcmLGXFVJ__hz8uBM`(o, function)
            else -> OrderParamsPageFragment.`$r8$lambda$D6m8_ebpxoGXV2nBYiLbbB_vw_s`(o, function)
        }
    }
}
