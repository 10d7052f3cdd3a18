package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.GroceriesList

/**
 * Removes the first element in the deque that has the same category id and screen type as the provided one, if any,
 * and then adds the new element at the end.
 */
internal fun ArrayDeque<Pair<GroceriesCurrentScreenInformation, GroceriesList>>.addOrReplace(
    groceryState: Pair<GroceriesCurrentScreenInformation, GroceriesList>
) {
    // Removing any earlier entry for the same category id and type before appending moves a
    // revisited screen to the end instead of keeping a second copy.
    firstOrNull {
        it.first.categoryId == groceryState.first.categoryId &&
            it.first.type == groceryState.first.type
    }
        ?.let { element -> remove(element) }

    addLast(groceryState)
}

/**
 * Returns the last GroceriesList that is not of type [GroceriesCurrentScreenType.SEARCHING], or null if all states are of
 * type [GroceriesCurrentScreenType.SEARCHING].
 */
internal fun ArrayDeque<Pair<GroceriesCurrentScreenInformation, GroceriesList>>.getLastNonSearchState() =
    toList().findLast { it.first.type != GroceriesCurrentScreenType.SEARCHING }?.second

/**
 * Pops states from the end of the deque as long as the last one is of type [GroceriesCurrentScreenType.SEARCHING].
 */
internal fun ArrayDeque<Pair<GroceriesCurrentScreenInformation, GroceriesList>>.popSearchState(popLastState: () -> Unit) {
    // popLastState must remove the last entry of this deque on each call, otherwise the size never
    // shrinks and this loop never ends.
    while (this.size > 0) {
        if (this.lastOrNull()?.first?.type != GroceriesCurrentScreenType.SEARCHING) {
            break
        }
        popLastState()
    }
}
