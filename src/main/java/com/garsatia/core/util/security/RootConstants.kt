package com.garsatia.core.util.security

/**
 * What RootChecker looks for: root manager, cloaking and dangerous apps, folders holding su and
 * other binaries, folders that must not be writable and system properties of test builds.
 */
object RootConstants {
    val KNOWN_ROOT_PACKAGES = listOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
        "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
        "com.zhiqupk.root.global", "com.alephzain.framaroot"
    )

    val KNOWN_DANGEROUS_APPS_PACKAGES = listOf(
        "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
        "com.android.vending.billing.InAppBillingService.COIN", "com.chelpus.luckypatcher"
    )

    val KNOWN_ROOT_CLOAKING_PACKAGES = listOf(
        "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
        "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
        "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"
    )

    val paths = listOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
        "/system/xbin/", "/cache/", "/data/", "/dev/"
    )

    val PATHS_THAT_SHOULD_NOT_BE_WRITABLE = listOf(
        "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    )

    // As RootChecker reads getprop's "[key]: [value]" lines, split at ':' (the value keeps its space).
    val DANGEROUS_PROPERTIES = listOf(
        "[ro.debuggable]" to " [1]",
        "[ro.secure]" to " [0]"
    )
}
