package ca.lorsazo.customer.kotlin

/**
 * Holds a set of listeners, in the order they were added.
 */
class ListenerHelper<T> {
    private val listenerSet = LinkedHashSet<T>()

    val listeners: Collection<T>
        get() = listenerSet.toList()

    fun addListener(listener: T) {
        listenerSet.add(listener)
    }

    fun removeListener(listener: T) {
        listenerSet.remove(listener)
    }

    fun clearListeners() {
        listenerSet.clear()
    }

    /** Calls [action] on each listener. */
    fun postListeners(action: (T) -> Unit) {
        listeners.forEach(action)
    }
}

/** What a class offers that keeps listeners of its own (implemented in Java by hand). */
interface IListenerHelper<T> {
    fun getListeners(): Collection<T>
    fun addListener(listener: T)
    fun removeListener(listener: T)
    fun clearListeners()
}

/** A class that keeps its listeners in a [ListenerHelper]. */
interface Listeners<T> {
    val helper: ListenerHelper<T>
}

/** [Listeners] by delegation: `Listeners<L> by ListenerDelegate()`. */
class ListenerDelegate<T> : Listeners<T> {
    override val helper = ListenerHelper<T>()
}

fun <T> Listeners<T>.addListener(listener: T) = helper.addListener(listener)

fun <T> Listeners<T>.removeListener(listener: T) = helper.removeListener(listener)

fun Listeners<*>.clearListeners() = helper.clearListeners()
