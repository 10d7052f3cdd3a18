/*
 * Animates an integer from one value to another over 800 ms with ease-in-out timing and emits each
 * frame's value through an Observable. The animator is created and started on subscription, on the
 * given scheduler, and either ending or cancelling completes the stream.
 */
package ca.lorsazo.customer.extras.utilities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import io.reactivex.Observable
import io.reactivex.Scheduler

class AnimationServiceImpl(
    private val scheduler: Scheduler,
) : AnimationService {
    override fun animateRewardsPoints(from: Int, to: Int): Observable<Int> {
        return Observable.create<Int> { e ->
            val set = AnimatorSet()

            val valueAnimator = ValueAnimator.ofInt(from, to).apply {
                duration = 800L

                addUpdateListener { animation ->
                    val currentValue = animation.animatedValue as Int

                    e.onNext(currentValue)
                }
            }
            set.play(valueAnimator)
            set.interpolator = AccelerateDecelerateInterpolator()
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    e.onComplete()
                }

                // Cancellation completes the stream rather than erroring, so subscribers see a
                // normal end.
                override fun onAnimationCancel(animation: Animator) {
                    e.onComplete()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            // Disposing the subscription cancels the animator set, and the unsubscribe also runs
            // on the given scheduler.
            e.setCancellable { set.cancel() }

            set.start()
        }
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
    }
}
