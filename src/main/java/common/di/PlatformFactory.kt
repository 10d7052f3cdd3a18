/*
 * Declares the platform-specific services a platform must supply, each from its own method:
 * configuration, remote configuration, logging and preferences.
 */
package common.di

import common.platform.FirebaseRemoteConfig
import common.services.Configuration
import common.services.Preferences
import common.services.logz.LogzPlatform

interface PlatformFactory {
    fun configuration(): Configuration
    fun firebaseRemoteConfig(): FirebaseRemoteConfig
    fun logzPlatform(): LogzPlatform
    fun preferences(): Preferences
}
