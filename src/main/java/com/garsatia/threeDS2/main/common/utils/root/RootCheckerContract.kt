/*
 * Declares a root-detection contract: two aggregate checks that take an installer-validity flag,
 * plus a set of single probes that each return true or false. Some probes take property name-value
 * pairs, a package list with check, detection and error messages, a file name, or an Android
 * Context for inspecting running services.
 */
package com.garsatia.threeDS2.main.common.utils.root

import android.content.Context

interface RootCheckerContract {
    fun isRooted(validInstaller: Boolean): Boolean
    fun nativeChecks(validInstaller: Boolean): Boolean
    fun checkForDangerousProps(properties: List<Pair<String, String>>): Boolean
    fun checkForRWPaths(): Boolean
    fun detectTestKeys(): Boolean
    fun checkSuExists(): Boolean
    fun checkForRootNative(): Boolean
    fun checkForMagiskBinary(): Boolean
    fun checkForRootCloakingApplications(): Boolean
    fun detectRootApplication(
        packages: List<String>,
        checkMessage: String,
        detectionMessage: String,
        errorMessage: String
    ): Boolean
    fun checkForBinaries(fileName: String): Boolean
    fun checkForRootInRunningServices(context: Context): Boolean
}
