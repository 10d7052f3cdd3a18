/*
 * Wraps an Android ValueAnimator in an RxJava Observable. Each animation frame emits the current
 * integer between from and to, and the stream completes when the animator set ends or is
 * cancelled. Disposing the subscription cancels the animator set. Both subscription and disposal
 * run on the injected scheduler.
 */
package ca.lorsazo.customer.services.utilities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import io.reactivex.Observable
import io.reactivex.Scheduler

class AnimationServiceImpl(private val scheduler: Scheduler) : AnimationService {
    override fun animateRewardsPoints(from: Int, to: Int): Observable<Int> {
        val observable: Observable<Int> = Observable.create { emitter ->
            val animatorSet = AnimatorSet()
            val valueAnimator = ValueAnimator.ofInt(from, to)
            // The duration is fixed at 800 ms whatever the distance, so animating 0 to 10 takes as
            // long as 0 to 10000.
            valueAnimator.duration = 800
            valueAnimator.addUpdateListener {
                val value = it.animatedValue as Int
                emitter.onNext(value)
            }

            animatorSet.play(valueAnimator)
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    emitter.onComplete()
                }
                override fun onAnimationCancel(animation: Animator) {
                    // Cancellation completes the stream rather than raising an error, so
                    // subscribers see a normal end.
                    emitter.onComplete()
                }
                override fun onAnimationStart(animation: Animator) {}
            })
            emitter.setCancellable { animatorSet.cancel() }
            animatorSet.start()
        }

        // ValueAnimator must be started on a thread with a Looper, so the scheduler has to provide
        // one, such as the main thread.
        return observable.subscribeOn(scheduler).unsubscribeOn(scheduler)
    }
}
