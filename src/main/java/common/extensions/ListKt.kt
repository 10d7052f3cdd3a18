package common.extensions

import kotlin.random.Random
import types.Tuple2

/**
 * Get a random index in the list
 */
fun <T> List<T>.randomIndex(random: Random): Int =
    random.nextInt(0, size)

/**
 * Get a random range of indexes for a subrange of the list
 */
fun <T> List<T>.randomIndexRange(random: Random): Tuple2<Int, Int> {
    // Needs at least two elements, because nextInt throws unless the bound exceeds the origin.
    // Size 10 gives start 0..4 and end 5..9.
    val rangeStart = random.nextInt(0, size / 2)
    val rangeEnd = random.nextInt(size / 2, size)

    return Tuple2(rangeStart, rangeEnd)
}

/**
 * Get a random sub list of this list
 */
fun <T> List<T>.randomSubList(random: Random): List<T> =
    if (isEmpty()) {
        // Required because nextInt(0, 0) would throw.
        emptyList()
    } else {
        (0..random.nextInt(0, size)).map { random(random) }
    }

/**
 * Reduces list starting from first element, or null if empty
 */
inline fun <S, T : S> Iterable<T>.reduceOrNull(fn: (S, T) -> S): S? =
    firstOrNull()?.let { first ->
        var accumulator: S = first
        for (element in this.drop(1)) {
            accumulator = fn(accumulator, element)
        }
        accumulator
    }
