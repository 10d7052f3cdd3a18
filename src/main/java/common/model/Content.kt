/*
 * Turns a string into one of a fixed set of content kinds, and never throws on unrecognized input.
 */
package common.model

import types.Either
import types.Either.Left
import types.Either.Right
import types.getOrElse

enum class Content {
	REMOVE_MENU_ITEM_OPTION,
	AMOUNT_RESTRICTIONS,
	STACKED_ALCOHOL_RESTRICTION,
	UNKNOWN;

	companion object {
		fun from(string: String): Content {
			// Unknown names fall back to UNKNOWN
			val either: Either<Throwable, Content> = try {
				// valueOf needs the exact, case-sensitive constant name, so "amount_restrictions"
				// gives UNKNOWN.
				Right(Content.valueOf(string))
			} catch (e: Throwable) {
				Left(e)
			}
			return either.getOrElse(UNKNOWN)
		}
	}
}
