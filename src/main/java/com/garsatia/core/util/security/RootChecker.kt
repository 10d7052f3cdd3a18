/*
 * Decides whether the device looks rooted by running a chain of independent probes: installed
 * package lookups, file existence under the paths list, parsed output of the getprop, mount and
 * which su commands, build tags, running process names, and checks delegated to a lazily obtained
 * native checker. isRooted runs the probes in a fixed short-circuit order and returns true at the
 * first hit. The native probes run only when the caller passes validInstaller. Each shell probe
 * starts a process, reads its whole output at once and destroys it. A failure in any probe makes
 * it report nothing found rather than throw.
 */
package com.garsatia.core.util.security

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.security.RootConstants.DANGEROUS_PROPERTIES
import com.garsatia.core.util.security.RootConstants.KNOWN_DANGEROUS_APPS_PACKAGES
import com.garsatia.core.util.security.RootConstants.KNOWN_ROOT_CLOAKING_PACKAGES
import com.garsatia.core.util.security.RootConstants.KNOWN_ROOT_PACKAGES
import com.garsatia.core.util.security.RootConstants.PATHS_THAT_SHOULD_NOT_BE_WRITABLE
import com.garsatia.core.util.security.RootConstants.paths
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract
import dagger.Lazy
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Scanner

/**
 * The native checker is wrapped in dagger Lazy, so it is created, and its library load attempted,
 * only on the first get() call; every get() here casts the result to the contract type.
 */
class RootChecker(private val appProvider: Application,
                  private var rootCheckerNative: Lazy<RootCheckerNativeContract>) : RootCheckerContract {

    companion object {
        /**
         * canonicalName is null for local and anonymous classes, hence the simpleName fallback.
         */
        private val TAG = RootChecker::class.java.canonicalName ?: RootChecker::class.java.simpleName
    }

    /**
     * Returns true when a native method can actually be called and false when the call throws
     * UnsatisfiedLinkError; as a side effect it switches native debug logging off.
     */
    private fun checkForNativeLibraryReadAccess(): Boolean {

        return try {
            (rootCheckerNative.get() as RootCheckerNativeContract)
                    .setLogDebugMessagesNative(false)
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }

    /**
     * Flags a mount only when its point is in PATHS_THAT_SHOULD_NOT_BE_WRITABLE and one
     * comma-separated option equals exactly "rw". For example, "rw,relatime" gives true, while
     * "ro,seclabel" or an option such as "rwx" does not.
     */
    private fun checkSensitiveDirectoriesRWPermissions(mountPoint: String, mountOptions: String): Boolean {
        var readWriteAccessDetected = false

        if (PATHS_THAT_SHOULD_NOT_BE_WRITABLE.contains(mountPoint)) {
            val mountOptionsArray = mountOptions.split(",")

            for (mountOption in mountOptionsArray) {
                if (mountOption == "rw") {
                    LogWrapper.d(TAG, "path $mountPoint with rw permissions")

                    readWriteAccessDetected = true
                }
            }
        }
        return readWriteAccessDetected
    }

    private fun readMountDirectories(command: String): List<String>? {
        var p: Process? = null
        return try {
            p = Runtime.getRuntime().exec(command)

            val inputStream = p.inputStream
            // The \A delimiter makes Scanner return the whole stream as one token. Empty output
            // makes next() throw, which the catch turns into null.
            val resultInput: String? = if (inputStream != null) Scanner(inputStream).useDelimiter("\\A").use { it.next() } else null

            val result = resultInput?.split("\n")
            return result
        } catch (e: Exception) {
            return null
        } finally {
            // The finally block runs after the return inside try as well as after a failure, so no
            // child process outlives the call.
            p?.destroy()
        }
    }

    private fun readSystemProperties(command: String): Map<String, String>? {
        var p: Process? = null
        return try {
            p = Runtime.getRuntime().exec(command)

            val inputStream = p.inputStream
            val resultInput: String? = if (inputStream != null) Scanner(inputStream).useDelimiter("\\A").use { it.next() } else null

            val result = resultInput?.split("\n")
            // Each line becomes a key/value pair; lines that do not split into exactly two parts get an empty value

            val pairs = result?.map{ pairResult ->
                val splitString = pairResult.split(":")
                // Lines with more than one colon also fall into the else branch, keeping only the
                // text before the first colon as the key and an empty value.
                if (splitString.size == 2) {
                    splitString[0] to splitString[1]
                } else {
                    splitString[0] to ""
                }
            }

            // toMap keeps the last value when two lines yield the same key.
            return pairs?.toMap()
        } catch (e: Exception) {
            return null
        } finally {
            p?.destroy()
        }
    }

    /**
     * Probes every directory in paths for fileName and keeps looping after a hit, so each match
     * gets logged.
     */
    override fun checkForBinaries(fileName: String): Boolean {
        var isRooted = false

        paths.forEach { currentPath ->
            if (File(currentPath, fileName).exists()) {
                LogWrapper.d(TAG, "file $currentPath$fileName detected in PATH")

                isRooted = true
            }
        }
        return isRooted
    }

    /**
     * Check known host level property for dangerous flags that indicate a rooted or development
     * environment
     */
    override fun checkForDangerousProps(properties: List<Pair<String, String>>): Boolean {

        // Duplicate keys in the input list collapse here, so only the last expected value per key
        // is checked.
        val propertiesMaps = properties.toMap()
        var propertiesDetectedBoolean = false
        // A null result, from a failed command, makes the inner loop do nothing, so the method
        // returns false.
        val devProperties = readSystemProperties("getprop")

        propertiesMaps.entries.forEach {propertyToCheck ->
            devProperties?.entries?.forEach {property ->

                if (property.key == propertyToCheck.key && property.value == propertyToCheck.value) {
                    LogWrapper.d(TAG, "Dangerous property found: $propertyToCheck")

                    propertiesDetectedBoolean = true
                }
            }
        }

        return propertiesDetectedBoolean
    }

    override fun checkForMagiskBinary(): Boolean {
        return checkForBinaries("magisk")
    }

    override fun checkForRWPaths(): Boolean {
        // Read the mounted file systems from the output of the mount command

        val mountReader = readMountDirectories("mount")

        var detectedRWAccess = false

        val osVersion = android.os.Build.VERSION.SDK_INT

        // A null line list, from a failed mount command, skips the loop and the method returns
        // false.
        mountReader?.forEach {
            mountDirectory ->
                val mountDirectoryParsed = mountDirectory.split(" ")
                // Mount output has two layouts. Up to M, a line needs at least four fields, with
                // the point at index 1 and the options at 3. After M, it needs at least six, with
                // the point at 2 and parenthesised options at 5. For example, "/dev/block/dm-0 on
                // /system type ext4 (ro,seclabel)" gives point "/system" and options
                // "ro,seclabel". Shorter lines are only logged.
                if (
                        (osVersion <= Build.VERSION_CODES.M && mountDirectoryParsed.size >= 4) ||
                        (osVersion > Build.VERSION_CODES.M  && mountDirectoryParsed.size >= 6)
                ) {
                    val mountPoint :String
                    val mountOptions :String
                    if (osVersion > Build.VERSION_CODES.M) {
                        mountPoint  = mountDirectoryParsed[2]
                        mountOptions  = mountDirectoryParsed[5].replace("(", "")
                            .replace(")", "")
                    }
                    else {
                        mountPoint  = mountDirectoryParsed[1]
                        mountOptions  = mountDirectoryParsed[3]
                    }




                    if (checkSensitiveDirectoriesRWPermissions(mountPoint, mountOptions)) {
                        detectedRWAccess = true
                    }
                }
                else {
                    LogWrapper.d(TAG, "mount directory $mountDirectory wrong format")
                }
        }

        return detectedRWAccess
    }

    override fun checkForRootCloakingApplications(): Boolean {
        // Cloaking is inferred when the library reports loaded yet calling into it fails. When
        // that signal is true, the || skips the package scan entirely.
        val cloakingDetectedByNativeLib = (rootCheckerNative.get() as RootCheckerNativeContract)
                .wasNativeLibraryLoaded() && !checkForNativeLibraryReadAccess()

        val isCloakingDetected =  cloakingDetectedByNativeLib || detectRootApplication(KNOWN_ROOT_CLOAKING_PACKAGES,
                "checking ROOT cloaking application existence",
                "ROOT cloaking application detected",
                "ROOT cloaking application not found")

        LogWrapper.d(TAG, "is device cloaked = $isCloakingDetected")

        return isCloakingDetected
    }

    override fun checkForRootInRunningServices(context: Context): Boolean {
        var isRooted : Boolean
        try {
            isRooted = false

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val procInfos = activityManager.runningAppProcesses

            // A process counts when its name contains either substring, compared case-sensitively.
            // A null process list or any other RuntimeException ends in false.
            procInfos.forEach {
                val processName = it.processName
                isRooted = isRooted || processName.contains("superuser")
                        || processName.contains("supersu")
            }

        } catch (e: RuntimeException) {
            isRooted = false
        }

        return isRooted
    }

    override fun checkForRootNative(): Boolean {
        val nativeChecker = rootCheckerNative.get() as RootCheckerNativeContract

        // Without the library this returns false instead of calling external functions that would
        // throw.
        if (!nativeChecker.wasNativeLibraryLoaded()) {
            LogWrapper.d(TAG, "Native library failed to load, diagnosis of rooting Natively is not possible")
            return false
        }

        var isRooted = false

        val pathArray = ArrayList<Any>()

        // Appends su directly to each entry, so entries need a trailing separator to form a file
        // path, e.g. "/system/bin/" becomes "/system/bin/su".
        paths.forEach { currentPath ->
            pathArray.add("${currentPath}su")
        }

        try {
            nativeChecker.setLogDebugMessagesNative(false)
            isRooted = nativeChecker.checkForRootNative(pathArray.toTypedArray())
            LogWrapper.d(TAG,"native rooting check = $isRooted")
        } catch (e: UnsatisfiedLinkError) {
            //Automatically false
        }

        return isRooted
    }

    override fun checkSuExists(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val br = BufferedReader(InputStreamReader(process.getInputStream()))
            // Reports true when which prints a non-empty first line. No output gives a null line,
            // which throws inside the try and yields false, just like a failed exec.
            if (br.readLine().length > 0) true else false
        } catch (e: Exception) {
            false
        } finally {
            if (process != null)  process.destroy()
        }
    }

    /**
     * Only NameNotFoundException is treated as not installed; any other exception escapes to the
     * caller. Every package is probed and logged even after a hit.
     */
    override fun detectRootApplication(packages: List<String>, checkMessage: String, detectionMessage: String, errorMessage: String): Boolean {
        var rootDetected = false

        val pm = appProvider.applicationContext.packageManager
        packages.forEach { currentPackage ->
            try {
                LogWrapper.d(TAG, "$checkMessage $currentPackage")

                pm.getPackageInfo(currentPackage, 0)

                LogWrapper.d(TAG, "$detectionMessage: $currentPackage")

                rootDetected = true
            } catch (e: PackageManager.NameNotFoundException) {
                LogWrapper.d(TAG, "$errorMessage: $currentPackage")
            }
        }
        return rootDetected
    }

    /**
     * Indicates the build is a development build and therefore if it's running on a non-emulator or
     * non development machine indicative of a rooted test build
     */
    override fun detectTestKeys(): Boolean {
        // The match ignores case, and a null TAGS counts as no test-keys.
        return android.os.Build.TAGS?.contains("test-keys", true) ?: false
    }

    /**
     * Probes run left to right and || stops at the first true, so the later shell commands and
     * native calls run only when the earlier probes find nothing. The running-process check runs
     * last, only after all the others have returned false.
     */
    override fun isRooted(validInstaller: Boolean): Boolean{
        val isRootAppDetected = detectRootApplication(KNOWN_ROOT_PACKAGES,
                "checking ROOT management application existence",
                "ROOT management application detected",
                "ROOT management application not found")

        if (
                isRootAppDetected ||
                detectRootApplication(KNOWN_DANGEROUS_APPS_PACKAGES,
                        "checking ROOT dangerous application existence",
                        "ROOT dangerous application detected",
                        "ROOT dangerous application not found") ||
                checkForBinaries("su") ||
                checkForDangerousProps(DANGEROUS_PROPERTIES) ||
                checkForRWPaths() ||
                detectTestKeys() ||
                checkSuExists() ||
                nativeChecks(validInstaller)
                ) {
           return true
        }

        val rootExistsInServices = checkForRootInRunningServices(appProvider.applicationContext)

        if (rootExistsInServices) {
            return true
        }

        return false
    }

    override fun nativeChecks(validInstaller: Boolean): Boolean {
        // When validInstaller is false, both checks are skipped. checkForMagiskBinary looks for a
        // magisk file under paths rather than calling isMagiskPresentNative.
        return validInstaller && (checkForRootNative() || checkForMagiskBinary())
    }
}
