/*
 * Turns (isNew, isOpen, score) into a SkipScoreView score status paired with the open flag.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.toOption
import ca.lorsazo.customer.components.views.SkipScoreView
import ca.lorsazo.customer.extras.utilities.Formatter

internal class ScoreStatusMapper(
    private val formatter: Formatter
) : (Tuple3<Boolean, Boolean, Int>) -> Option<Tuple2<SkipScoreView.ScoreStatus, Boolean>> {
    override fun invoke(tuple: Tuple3<Boolean, Boolean, Int>): Option<Tuple2<SkipScoreView.ScoreStatus, Boolean>> {
        val (isNew, isOpen, score) = tuple

        // A new restaurant shows New and ignores its score; otherwise the score goes through
        // formatter.formatScore.
        val scoreStatus = if (isNew) SkipScoreView.ScoreStatus.New else SkipScoreView.ScoreStatus.SkipScore(
            formatter.formatScore(score)
        )

        // The tuple is never null, so toOption always yields Some.
        return Tuple2(scoreStatus, isOpen).toOption()
    }
}
