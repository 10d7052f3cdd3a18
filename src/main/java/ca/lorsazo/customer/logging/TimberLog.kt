package ca.lorsazo.customer.logging

/** Priority of a breadcrumb: CrashlyticsLogTree reports it as BREAD_CRUMB. */
private const val BREADCRUMB = 7

/**
 * The log as this package's callers name it; each call is handed on to timber.log.Timber, as
 * ca.lorsazo.customer.logging.logs.Timber does.
 */
class Timber private constructor() {
    /** A tree to plant: it receives each call in log(priority, tag, message, throwable). */
    abstract class Tree : timber.log.Timber.Tree()

    companion object Forest {
        @JvmStatic fun plant(tree: timber.log.Timber.Tree) = timber.log.Timber.plant(tree)

        /** The next call made on the returned tree carries [tag]. */
        @JvmStatic fun tag(tag: String): timber.log.Timber.Tree = timber.log.Timber.tag(tag)

        @JvmStatic fun d(message: String?, vararg args: Any?) = timber.log.Timber.d(message, *args)
        @JvmStatic fun w(message: String?, vararg args: Any?) = timber.log.Timber.w(message, *args)
        @JvmStatic fun e(message: String?, vararg args: Any?) = timber.log.Timber.e(message, *args)
        @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.e(t, message, *args)
        @JvmStatic fun e(t: Throwable?) = timber.log.Timber.e(t)
    }
}

/** Logs [message] as a breadcrumb through this (tagged) tree. */
fun timber.log.Timber.Tree.breadcrumb(message: String) = log(BREADCRUMB, message)
