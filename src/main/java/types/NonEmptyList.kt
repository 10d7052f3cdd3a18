/*
 * Holds a list that has at least one element as a head plus a tail, and answers List queries by
 * checking the head and shifting tail indexes by one. Iteration builds a fresh combined list, and
 * plus appends to the tail while keeping the head.
 */
package types

public class NonEmptyList<T>(
    public val head: T,
    public val tail: List<T>
) : List<T> {
    public override fun contains(element: T): Boolean = element == head || tail.contains(element)

    public override fun containsAll(elements: Collection<T>): Boolean =
        elements.fold(true) { mem, s -> mem && contains(s) }

    public override fun equals(other: Any?): Boolean = when (other) {
        is List<*> -> this.toList() == other
        is NonEmptyList<*> -> this.toList() == other
        else -> false
    }

    public override fun hashCode(): Int = toList().hashCode()

    /**
     * Index 2 on [a, b, c] reads tail index 1; an index past the tail raises the tail's own
     * out-of-bounds exception.
     */
    public override fun get(index: Int): T = if (index == 0) head else tail.get(index - 1)

    public override fun indexOf(element: T): Int =
        if (element == head) 0 else tail.indexOf(element).let { if (it >= 0) it + 1 else -1 }

    public override fun isEmpty(): Boolean = false

    public override fun iterator(): Iterator<T> = (listOf(head) + tail).iterator()

    /**
     * The tail is searched first because any match there sits after the head, so [a, b, a] gives
     * 2, not 0.
     */
    public override fun lastIndexOf(element: T): Int {
        val lastByTail = tail.lastIndexOf(element)
        return when {
            0 <= lastByTail -> lastByTail + 1
            element == head -> 0
            else -> -1
        }
    }

    public override fun listIterator(): ListIterator<T> = listIterator(0)

    public override fun listIterator(index: Int): ListIterator<T> = (listOf(head) + tail).listIterator(index)

    public override val size: Int = tail.size + 1

    /**
     * With fromIndex above 0 the head is skipped and both bounds shift down by one, so subList(1,
     * 3) on [a, b, c] is [b, c].
     */
    public override fun subList(fromIndex: Int, toIndex: Int): List<T> = if (fromIndex == 0)
        (listOf(head) + tail).subList(0, toIndex)
    else
        tail.subList(fromIndex - 1, toIndex - 1)

    public fun plus(elements: List<T>): NonEmptyList<T> =
        NonEmptyList(
            head = head,
            tail = tail + elements
        )

    public override fun toString(): String = toList().toString()
}

/**
 * Null for an empty list, so callers can branch on whether there is anything.
 */
fun <T> List<T>.toNonEmptyList(): NonEmptyList<T>? =
    if (isEmpty()) null else NonEmptyList(first(), drop(1))
