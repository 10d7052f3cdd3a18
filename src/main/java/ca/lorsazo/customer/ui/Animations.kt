/*
 * Hands out animated vector drawables: the festive one when the flag is set, otherwise the four
 * defaults in rotation from a random start. Created drawables are cached by list index.
 * getNextAnimation returns the current entry and preloads the next one, prefetch warms the current
 * entry, and clearAnimation empties the cache.
 */
package ca.lorsazo.customer.ui

import android.content.Context
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.lorretor.lorsazo_android.R
import kotlin.random.Random

object Animations {
    private val defaultAnimationIds = listOf(
        R.drawable.anim_pancakes,
        R.drawable.anim_fruitbowl,
        R.drawable.anim_burger,
        R.drawable.anim_pho)
    /**
     * Seeded with the current time, so the first default animation differs between runs; with four
     * ids it is 0 to 3.
     */
    private var currentIndex = Random(System.currentTimeMillis()).nextInt(defaultAnimationIds.size)
    /**
     * Entries persist until clearAnimation, so a later cycle reuses the same instances.
     */
    private val drawableCache = mutableMapOf<Int, AnimatedVectorDrawableCompat>()

    object Durations {
        const val SHORT = 200L
        const val USHORT = 100L
        const val MEDIUM = 300L
        const val LONG = 400L
        const val XLONG = 800L
        const val EXPAND_MAP = 750
        const val COLLAPSE_MAP = 375
    }

    fun prefetch(context: Context, isFestiveAnimationEnabled: Boolean) {
        if (!isFestiveAnimationEnabled) drawableCache[currentIndex] = getDrawable(context, currentIndex)
    }

    @JvmStatic
    fun getNextAnimation(context: Context, isFestiveAnimationEnabled: Boolean): AnimatedVectorDrawableCompat {
        return when {
            // Created fresh on each call, bypassing the cache and leaving the rotation index
            // unchanged.
            isFestiveAnimationEnabled -> AnimatedVectorDrawableCompat.create(context, R.drawable.anim_festive)!!
            else -> {
                val result = drawableCache.getOrPut(currentIndex) {
                    getDrawable(context, currentIndex)
                }
                // Preload the following animation so the next call is served from the cache
                currentIndex = next(currentIndex)
                drawableCache.getOrPut(currentIndex) {
                    getDrawable(context, currentIndex)
                }

                result
            }
        }
    }

    private fun getDrawable(context: Context, index: Int): AnimatedVectorDrawableCompat {
        return AnimatedVectorDrawableCompat.create(context, defaultAnimationIds[index])!!
    }

    private fun next(index: Int): Int {
        // Wraps around: with four ids, index 3 becomes 0.
        return (index + 1) % defaultAnimationIds.size
    }

    fun clearAnimation() {
        drawableCache.clear()
    }
}
