package ca.lorsazo.customer.logging.logs

import android.os.Build
import java.util.regex.Pattern

/**
 * Matches one or more trailing numeric suffixes, such as "$1" or "$1$2".
 */
private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

private const val MAX_TAG_LENGTH = 23

fun createStackElementTag(element: StackTraceElement): String {
    // Drops the package; a class name without a dot is kept whole.
    var tag = element.className.substringAfterLast('.', element.className)

    // Strip anonymous class suffixes from the class name
    val matcher = ANONYMOUS_CLASS.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }

    // Append the method
    val tagBuilder = StringBuilder(tag)
    // Don't append lambda method names to the tag
    if (!element.methodName.contains("\$lambda")) {
        tagBuilder.append("#").append(element.methodName)
    }
    // Add the line number
    tagBuilder.append(":").append(element.lineNumber)
    // For example, "MainActivity#onCreate:42".
    tag = tagBuilder.toString()

    // Tag length is limited below API 26.
    if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // Cutting to the first 23 characters can lose the line number or the method name.
        tag = tag.substring(0, MAX_TAG_LENGTH)
    }

    return tag
}

/** Priority of a breadcrumb: CrashlyticsLogTree reports it as BREAD_CRUMB. */
private const val BREADCRUMB = 7

/**
 * The app's log. Each call is handed on to timber.log.Timber, whose planted trees receive it; a
 * breadcrumb is logged at priority 7.
 */
class Timber private constructor() {
    /** A tree to plant: it receives each call in log(priority, tag, message, throwable). */
    abstract class Tree : timber.log.Timber.Tree()

    companion object Forest {
        @JvmStatic fun plant(tree: timber.log.Timber.Tree) = timber.log.Timber.plant(tree)

        /** The next call made on the returned tree carries [tag]. */
        @JvmStatic fun tag(tag: String): timber.log.Timber.Tree = timber.log.Timber.tag(tag)

        @JvmStatic fun breadcrumb(message: String) = timber.log.Timber.log(BREADCRUMB, message)

        @JvmStatic fun d(message: String?, vararg args: Any?) = timber.log.Timber.d(message, *args)
        @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.d(t, message, *args)
        @JvmStatic fun d(t: Throwable?) = timber.log.Timber.d(t)

        @JvmStatic fun i(message: String?, vararg args: Any?) = timber.log.Timber.i(message, *args)
        @JvmStatic fun i(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.i(t, message, *args)
        @JvmStatic fun i(t: Throwable?) = timber.log.Timber.i(t)

        @JvmStatic fun w(message: String?, vararg args: Any?) = timber.log.Timber.w(message, *args)
        @JvmStatic fun w(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.w(t, message, *args)
        @JvmStatic fun w(t: Throwable?) = timber.log.Timber.w(t)

        @JvmStatic fun e(message: String?, vararg args: Any?) = timber.log.Timber.e(message, *args)
        @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.e(t, message, *args)
        @JvmStatic fun e(t: Throwable?) = timber.log.Timber.e(t)
    }
}

/** Logs [message] as a breadcrumb through this (tagged) tree. */
fun timber.log.Timber.Tree.breadcrumb(message: String) = log(BREADCRUMB, message)
