/*
 * Defines the boolean feature toggles read from Firebase Remote Config as a closed set of
 * singleton keys, each pairing a key name with a fallback value; RemoteConfigServiceImpl registers
 * these defaults and reads each toggle through fetchValueFrom.
 */
package ca.lorsazo.customer.services

import arrow.core.Try
import arrow.core.identity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

sealed class RemoteBoolean(
    override val key: String,
    override val default: Boolean
) : RemoteConfigKey<Boolean> {

    /**
     * Any exception thrown by getBoolean is caught by Try and replaced by this key's default,
     * while a successful read is returned unchanged through identity.
     */
    fun fetchValueFrom(remoteConfig: FirebaseRemoteConfig): Boolean =
        Try { remoteConfig.getBoolean(key) }.fold(
            { default },
            ::identity
        )

    object GrubHubRedirectionEnabled : RemoteBoolean(
        "toggle_grubhub_redirection",
        false
    )

    object CurbsidePickupEnabled : RemoteBoolean(
        "toggle_curbside_pickup",
        false
    )

    object RecaptchaForced : RemoteBoolean(
        "toggle_recaptcha",
        false
    )

    /**
     * PickupMapEnabled and KitKatSupported are the only toggles here that default to true, so they
     * stay on when a read fails.
     */
    object PickupMapEnabled : RemoteBoolean(
        "toggle_pickup_map",
        true
    )

    object KitKatSupported : RemoteBoolean(
        "toggle_kitkat_supported",
        true
    )

    object EmailEditDisabled : RemoteBoolean(
        "toggle_email_edit_disabled",
        false
    )

    object FestiveAnimationEnabled : RemoteBoolean(
        "toggle_festive_animation_enabled",
        false
    )

    object OrderTrackerSnowEnabled : RemoteBoolean(
        "toggle_ot_snow_enabled",
        false
    )

    object AlchoholInstructionsEnabled : RemoteBoolean(
        "toggle_alcohol_contactless_instructions",
        false
    )
}
