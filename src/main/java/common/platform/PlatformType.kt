/*
 * Lists the platforms; currentPlatform is fixed to ANDROID here.
 */
package common.platform

enum class PlatformType {
    ANDROID,
    IOS
}

val currentPlatform = PlatformType.ANDROID
