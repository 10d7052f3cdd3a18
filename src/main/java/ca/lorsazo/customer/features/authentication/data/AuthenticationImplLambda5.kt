/*
 * Wraps a function and a fixed integer id into an RxJava Function. Its apply hands each item, with
 * the wrapped function, to the static helper chosen by the id, and returns that helper's result as
 * the new item. Unlike AuthenticationImplLambda0 it has no stream-level path and holds no other
 * state, so one instance always routes to the same helper.
 */
package ca.lorsazo.customer.features.authentication.data

import kotlin.jvm.functions.Function1

// Routes each call to the lambda selected by classId.
class AuthenticationImplLambda5(private val function: Function1<Any?, Any?>, private val classId: Int) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        // Ids 0 to 20 each go to their own AuthenticationImpl helper, with the item first and the
        // function second.
        return when (classId) {
            0 -> {
                AuthenticationImpl.`$r8$lambda$0k5GmXmZF6jiFE6Jst3HzuhR9xA`(o, function)
            }
            1 -> {
                AuthenticationImpl.`$r8$lambda$ynAwlwMK9GgSE_2DxMjm7UWeGTw`(o, function)
            }
            2 -> {
                AuthenticationImpl.`$r8$lambda$nf3lOxpusWmNvWOf3uDvDZcivgw`(o, function)
            }
            3 -> {
                AuthenticationImpl.`$r8$lambda$qhTKCnPPndLMVINCvphH0wxSh2E`(o, function)
            }
            4 -> {
                AuthenticationImpl.`$r8$lambda$_dSF6Cxy8PsCP5qBMvnGyItOB3g`(o, function)
            }
            5 -> {
                AuthenticationImpl.`$r8$lambda$hDxwMC9HdYIq9PDJlj__sI3SFeQ`(o, function)
            }
            6 -> {
                AuthenticationImpl.`$r8$lambda$w0Sy2nAiukVKoxM_D2NoHBz6pZs`(o, function)
            }
            7 -> {
                AuthenticationImpl.`$r8$lambda$sBbsX1SBvqeJ8_DhE3FIRPP67a4`(o, function)
            }
            8 -> {
                AuthenticationImpl.`$r8$lambda$nvHuYUJRM6vExaDG2Ru1iwx7Cg0`(o, function)
            }
            9 -> {
                AuthenticationImpl.`$r8$lambda$pcvheDc6UJ8u7pQgBKFajlGNgAE`(o, function)
            }
            10 -> {
                AuthenticationImpl.`$r8$lambda$VZlMrQmiIgXBRgYGM6JcGrY_KbI`(o, function)
            }
            11 -> {
                AuthenticationImpl.`$r8$lambda$FVzVAnoyc1oWt_4pj1imoTXn7d8`(o, function)
            }
            12 -> {
                AuthenticationImpl.`$r8$lambda$cpgO7eXrfW3KZQUeFSAXnbGC1oM`(o, function)
            }
            13 -> {
                AuthenticationImpl.`$r8$lambda$yuDWu0_iadfHr_CBJ9QrxluNZdo`(o, function)
            }
            14 -> {
                AuthenticationImpl.`$r8$lambda$SXeD17t0ysKqQwcwrLe14n_JDH8`(o, function)
            }
            15 -> {
                AuthenticationImpl.`$r8$lambda$fWZxv9__5Z4HTY61FKm2OWs_kNQ`(o, function)
            }
            16 -> {
                AuthenticationImpl.`$r8$lambda$nWWv__4qUoaQYlPdNiOV_b6BX_o`(o, function)
            }
            17 -> {
                AuthenticationImpl.`$r8$lambda$gdPCLj5l9CKFy5pi_GxNHgS4Wnk`(o, function)
            }
            18 -> {
                AuthenticationImpl.`$r8$lambda$W2BIxUWa3LYPI5U_7ckDAL5u5LA`(o, function)
            }
            19 -> {
                AuthenticationImpl.`$r8$lambda$fQO7Swar9vPP_RD23dlpwqVRnYM`(o, function)
            }
            20 -> {
                AuthenticationImpl.`$r8$lambda$__HGxopKNeOw4n32K4aR42rr3ZA`(o, function)
            }
            else -> {
                // Any id outside 0 to 20, such as 21 or -1, lands here in SocialProvidersImpl, the
                // only target outside AuthenticationImpl. When the instance serves as an RxJava 2
                // map function, a null result from this or any other branch fails the stream with
                // NullPointerException.
                SocialProvidersImpl.`$r8$lambda$7DWtShfQw4pbR0NHaMlyMPJg974`(o, function)
            }
        }
    }
}
