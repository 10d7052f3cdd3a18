/*
 * App shortcut kinds, each tied to the deep-link navigation it triggers, with parsing from and
 * listing of their enum names.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Either
import arrow.core.Option

enum class ShortCut(val deepLinShortCut: DelayedAction.DeepLinkAction.ShortcutNavigation) {
  ORDER_HISTORY(DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory),
  YOUR_ACCOUNT(DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount);

  companion object {
    /**
     * Matching is exact and case-sensitive; an unknown name becomes None.
     */
    fun readDataString(data: String): Option<ShortCut> {
      val either: Either<Throwable, ShortCut> = try {
        Either.Right(valueOf(data))
      } catch (e: Throwable) {
        Either.Left(e)
      }
      return either.toOption()
    }

    fun valueNames() = values().map { it.name }.toTypedArray()
  }
}
