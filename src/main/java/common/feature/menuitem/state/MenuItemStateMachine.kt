/*
 * Defines the menu item state machine's reducer and its side effects. A `Startup` state becomes
 * `Loading` on `RequestingData`, while the effect fetches details and answers with `DataLoaded`
 * (producing `Loaded`) or `LoadingFailed` (producing `LoadingError`). In `Loaded`, option,
 * quantity and instruction actions edit the state, and most of them are followed by a button-only
 * validation pass. `CreateCart`/`UpdateCart` set the button to `Loading`, and their effects reply
 * with `CartChanged`, which ends in `Done`, or `CartError`, which returns to `Loaded` with an
 * error. Each reducer returns the state unchanged when it arrives in a state it does not handle.
 */
package common.feature.menuitem.state

import common.datatypes.ReaktiveStateMachine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import common.datatypes.Reducer
import common.feature.cart.json.CartJson
import common.feature.cart.network.CartNetwork
import common.feature.cart.network.CartNetworkError
import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.json.MenuItemDetailsJson
import common.feature.menuitem.network.MenuItemNetwork
import common.feature.menuitem.network.MenuItemNetworkError
import types.Either

/**
 * Redeclares `dispose` and `isDisposed` from the base interface, so implementations get them from
 * the delegated state machine.
 */
interface MenuItemStateMachine : ReaktiveStateMachine<MenuItemState, MenuItemAction> {
    override fun dispose()

    override val isDisposed: Boolean
}

/**
 * Dispatches each action to its typed reducer. The cast is needed because each reducer is declared
 * for one action subtype. Loading data, option edits and quantity changes are followed by
 * `validateReducer(formatter, true)`, so the button text and price follow every edit, while group
 * error state is only committed by an explicit `Validate`.
 */
val combinedReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction> = { formatter ->
    { state, action ->
        val reducer = when (action) {
            is MenuItemAction.RequestingData -> requestingDataReducer
            is MenuItemAction.DataLoaded -> dataLoadedReducer(formatter)
            is MenuItemAction.LoadingFailed -> loadingFailedReducer
            is MenuItemAction.IncreaseQuantity -> increaseQuantityReducer(formatter)
            is MenuItemAction.DecreaseQuantity -> decreaseQuantityReducer(formatter)
            is MenuItemAction.UpdateOptionQuantity -> updateOptionQuantityReducer(formatter)
            is MenuItemAction.CheckOption -> checkOptionReducer(formatter)
            is MenuItemAction.UncheckOption -> uncheckOptionReducer(formatter)
            is MenuItemAction.SelectOption -> selectOptionReducer(formatter)
            is MenuItemAction.Validate -> validateReducer(formatter, false)
            is MenuItemAction.UpdateSpecialInstructions -> updateSpecialInstructionsReducer
            is MenuItemAction.CreateCart -> createCartReducer
            is MenuItemAction.UpdateCart -> updateCartReducer
            is MenuItemAction.UpdateItem -> updateItemReducer
            is MenuItemAction.CartChanged -> cartChangedReducer
            is MenuItemAction.CartError -> cartErrorReducer(formatter)
        } as Reducer<MenuItemState, MenuItemAction>
        val updateState = reducer.invoke(state, action)
        val validate =
            when (action) {
                is MenuItemAction.DataLoaded,
                is MenuItemAction.CheckOption,
                is MenuItemAction.UncheckOption,
                is MenuItemAction.SelectOption,
                is MenuItemAction.IncreaseQuantity,
                is MenuItemAction.DecreaseQuantity,
                is MenuItemAction.UpdateOptionQuantity ->
                    validateReducer(formatter, true)
                else -> null
            }
        if (validate != null) {
            validate.invoke(updateState, MenuItemAction.Validate)
        } else {
            updateState
        }
    }
}

/**
 * With `justUpdateButton` true, the validated state is computed only to read its validity, error
 * count and price, and just the button on the original state changes. With false, as on an
 * explicit `Validate`, the validated state itself is kept. An `Unavailable` button is never
 * replaced.
 */
val validateReducer: (MenuItemFormatter, Boolean) -> Reducer<MenuItemState, MenuItemAction.Validate> = { formatter, justUpdateButton ->
    { state, _ ->
        when (state) {
            is MenuItemState.Loaded -> {
                val validatedState = state.validate()
                val newState = if (justUpdateButton) state else validatedState
                if (state.buttonState is MenuItemButtonState.Unavailable) {
                    newState.copy(buttonState = state.buttonState)
                } else if (!validatedState.isValid) {
                    // When the selection is invalid, the button shows how many selections are
                    // missing (`errorCount`) together with the current price from `eval`.
                    newState.copy(
                        buttonState =
                        MenuItemButtonState.Idle(
                            text =
                            formatter.formatButtonTextValidationError(
                                missingSelectionAmount = validatedState.errorCount(),
                            ),
                            itemTotal =
                            formatter.formatButtonPrice(
                                itemTotal = validatedState.eval(),
                            ),
                        ),
                    )
                } else {
                    // When the selection is valid, `buttonState` refreshes an `Idle` button and
                    // leaves `Locked`, `Loading` and `Unavailable` as they are.
                    newState.copy(
                        buttonState = buttonState(state, formatter),
                    )
                }
            }
            else -> state
        }
    }
}

/**
 * Changes only the radio group whose id matches, then re-validates that group. A matching id on
 * another group type is left untouched, and so is a non-`Loaded` state.
 */
val selectOptionReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.SelectOption> = { _ ->
    { state, action ->
        when (state) {
            is MenuItemState.Loaded -> {
                val groupId = action.groupId
                val updatedOptions =
                    state.optionGroups.map { menuItemOptionGroupState ->
                        if (menuItemOptionGroupState.groupId == groupId && menuItemOptionGroupState is MenuItemOptionRadioGroup) {
                            menuItemOptionGroupState.select(option = action.menuItemOption).validate()
                        } else {
                            menuItemOptionGroupState
                        }
                    }
                state.copy(optionGroups = updatedOptions)
            }
            else -> state
        }
    }
}

/**
 * Like the radio case, but only for checkbox groups, adding the option and then re-validating the
 * group.
 */
val checkOptionReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.CheckOption> = { _ ->
    { state, action ->
        when (state) {
            is MenuItemState.Loaded -> {
                val groupId = action.groupId
                val updatedOptions =
                    state.optionGroups.map { menuItemOptionGroupState ->
                        if (menuItemOptionGroupState.groupId == groupId && menuItemOptionGroupState is MenuItemOptionCheckboxGroup) {
                            menuItemOptionGroupState.check(action.menuItemOption).validate()
                        } else {
                            menuItemOptionGroupState
                        }
                    }
                state.copy(optionGroups = updatedOptions)
            }
            else -> state
        }
    }
}

/**
 * Removes the option from the matching checkbox group and re-validates that group, leaving every
 * other group as it was.
 */
val uncheckOptionReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.UncheckOption> = { _ ->
    { state, action ->
        when (state) {
            is MenuItemState.Loaded -> {
                val groupId = action.groupId
                val updatedOptions =
                    state.optionGroups.map { menuItemOptionGroupState ->
                        if (menuItemOptionGroupState.groupId == groupId && menuItemOptionGroupState is MenuItemOptionCheckboxGroup) {
                            menuItemOptionGroupState.uncheck(action.menuItemOption).validate()
                        } else {
                            menuItemOptionGroupState
                        }
                    }
                state.copy(optionGroups = updatedOptions)
            }
            else -> state
        }
    }
}

/**
 * Sets the new quantity on an option in the matching number group and re-validates only that
 * group.
 */
val updateOptionQuantityReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.UpdateOptionQuantity> = { _ ->
    { state, action ->
        when (state) {
            is MenuItemState.Loaded -> {
                val groupId = action.groupId
                val updatedOptions =
                    state.optionGroups.map { menuItemOptionGroupState ->
                        if (menuItemOptionGroupState.groupId == groupId && menuItemOptionGroupState is MenuItemOptionNumberGroup) {
                            menuItemOptionGroupState.updateQuantity(
                                action.menuItemOption,
                                action.newQuantity,
                            ).validate()
                        } else {
                            menuItemOptionGroupState
                        }
                    }
                state.copy(optionGroups = updatedOptions)
            }
            else -> state
        }
    }
}

/**
 * A `Hidden` or `Disabled` selector ignores the action. Any bound on the quantity is left to
 * `MenuItemQuantity.plus`.
 */
val increaseQuantityReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.IncreaseQuantity> = { _ ->
    { state, _ ->
        when (state) {
            is MenuItemState.Loaded -> {
                when (val quantityState = state.quantityState) {
                    MenuItemQuantitySelectorState.Disabled -> state
                    MenuItemQuantitySelectorState.Hidden -> state
                    is MenuItemQuantitySelectorState.Regular -> {
                        state.copy(quantityState = quantityState.copy(quantity = quantityState.quantity.plus(1)))
                    }
                }
            }
            else -> state
        }
    }
}

/**
 * Mirrors the increase reducer, and any lower bound is left to `MenuItemQuantity.minus`.
 */
val decreaseQuantityReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.DecreaseQuantity> = { _ ->
    { state, _ ->
        when (state) {
            is MenuItemState.Loaded -> {
                when (val quantityState = state.quantityState) {
                    MenuItemQuantitySelectorState.Disabled -> state
                    MenuItemQuantitySelectorState.Hidden -> state
                    is MenuItemQuantitySelectorState.Regular -> {
                        state.copy(quantityState = quantityState.copy(quantity = quantityState.quantity.minus(1)))
                    }
                }
            }
            else -> state
        }
    }
}

/**
 * Only marks the button as `Loading` and clears any earlier cart error. The network request itself
 * is started by `combinedEffects` for the same action.
 */
val createCartReducer: Reducer<MenuItemState, MenuItemAction.CreateCart> = { state, _ ->
    when (state) {
        is MenuItemState.Loaded -> {
            state.copy(
                buttonState = MenuItemButtonState.Loading,
                cartError = null,
            )
        }
        else -> state
    }
}

/**
 * Same state change as `createCartReducer`, while the effect calls `updateCart` with the existing
 * cart id instead.
 */
val updateCartReducer: Reducer<MenuItemState, MenuItemAction.UpdateCart> = { state, _ ->
    when (state) {
        is MenuItemState.Loaded -> {
            state.copy(
                buttonState = MenuItemButtonState.Loading,
                cartError = null,
            )
        }
        else -> state
    }
}

/**
 * Finishes straight away with the edited order item. No effect handles `UpdateItem`, so no network
 * call is made.
 */
val updateItemReducer: Reducer<MenuItemState, MenuItemAction.UpdateItem> = { state, _ ->
    when (state) {
        is MenuItemState.Loaded -> {
            MenuItemState.Done.from(state, Either.Right(state.orderItem()))
        }
        else -> state
    }
}

/**
 * Finishes with the cart returned by the network, wrapped as `Left` where `updateItemReducer` uses
 * `Right`.
 */
val cartChangedReducer: Reducer<MenuItemState, MenuItemAction.CartChanged> = { state, action ->
    when (state) {
        is MenuItemState.Loaded -> {
            MenuItemState.Done.from(state, Either.Left(action.cart))
        }
        else -> state
    }
}

/**
 * Rebuilds the button from the current state, which clears `Loading`, and stores the error's
 * `toString()` text for display.
 */
val cartErrorReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.CartError> = { formatter ->
    { state, action ->
        when (state) {
            is MenuItemState.Loaded -> {
                state.copy(
                    buttonState = MenuItemButtonState.from(state, formatter),
                    cartError = action.error.toString(),
                )
            }
            else -> state
        }
    }
}

/**
 * Only a `Loading` state can fail. The `Loading` state is kept inside `LoadingError` along with
 * the network error.
 */
val loadingFailedReducer: Reducer<MenuItemState, MenuItemAction.LoadingFailed> = { state, action ->
    when (state) {
        is MenuItemState.Loading -> {
            MenuItemState.LoadingError(
                loading = state,
                networkError = action.error,
            )
        }
        else -> state
    }
}

/**
 * Ignored unless the state is `Loading`. The new `Loaded` state is then revalidated by
 * `combinedReducer` because this is a `DataLoaded` action.
 */
val dataLoadedReducer: (MenuItemFormatter) -> Reducer<MenuItemState, MenuItemAction.DataLoaded> = { formatter ->
    { state, action ->
        when (state) {
            is MenuItemState.Loading -> {
                MenuItemState.Loaded.from(
                    loading = state,
                    details = action.menuItemDetails,
                    formatter = formatter,
                )
            }
            else -> state
        }
    }
}

/**
 * Wraps the startup state in `Loading`, which keeps it for building `Loaded` later. A repeated
 * request in any other state changes nothing.
 */
val requestingDataReducer: Reducer<MenuItemState, MenuItemAction.RequestingData> = { state, _ ->
    when (state) {
        is MenuItemState.Startup -> MenuItemState.Loading(state)
        else -> state
    }
}

/**
 * Text is stored only while instructions are `Regular`, so input sent while `Disabled` or `Gone`
 * is dropped.
 */
val updateSpecialInstructionsReducer: Reducer<MenuItemState, MenuItemAction.UpdateSpecialInstructions> = { state, action ->
    when (state) {
        is MenuItemState.Loaded -> {
            when (state.specialInstructions) {
                is MenuItemSpecialInstructionsState.Regular -> {
                    state.copy(
                        specialInstructions =
                        MenuItemSpecialInstructionsState.Regular(
                            data = action.value,
                        ),
                    )
                }
                else ->
                    state // ignore instructions
            }
        }
        else -> state
    }
}

/**
 * Only an `Idle` button is refreshed, with the price recomputed from `eval` and the text chosen by
 * `isFromCart`. Every other variant is returned unchanged.
 */
fun buttonState(
    it: MenuItemState.Loaded,
    formatter: MenuItemFormatter,
) = when (it.buttonState) {
    is MenuItemButtonState.Locked -> it.buttonState
    is MenuItemButtonState.Unavailable -> it.buttonState
    is MenuItemButtonState.Idle ->
        it.buttonState.copy(
            itemTotal = formatter.formatButtonPrice(itemTotal = it.eval()),
            text = formatter.formatButtonText(isFromCart = it.isFromCart),
        )
    MenuItemButtonState.Loading -> it.buttonState
}

/**
 * Maps each action to its network call and turns the result into a follow-up action for the
 * reducer. Every other action emits null, which means no follow-up.
 */
fun combinedEffects(
    network: MenuItemNetwork,
    cartNetwork: CartNetwork,
): (MenuItemAction) -> Single<MenuItemAction?> = { action ->
    when (action) {
        is MenuItemAction.RequestingData -> {
            // Seen as the Single it is, so map runs on the whole Either rather than BIO's Right-only map.
            (network.getMenuItemDetails(
                restaurantId = action.restaurantId,
                menuItemId = action.menuItemId,
                orderType = action.orderType.name,
                requestedTime = action.requestedTime,
            ) as Single<Either<MenuItemNetworkError, MenuItemDetailsJson>>).map {
                // Converts a successful JSON payload to its model and passes a network error
                // through unchanged.
                when (it) {
                    is Either.Left -> Either.Left(it.value)
                    is Either.Right -> Either.Right(it.value.toModel())
                }
            }.map { result ->
                when (result) {
                    is Either.Left -> MenuItemAction.LoadingFailed(result.value)
                    is Either.Right -> MenuItemAction.DataLoaded(result.value)
                }
            }
        }
        is MenuItemAction.CreateCart -> {
            (cartNetwork.createCart(cartParameters = action.cartParameters) as Single<Either<CartNetworkError, CartJson>>).map {
                // Same conversion for the created cart, and the result becomes `CartChanged` or
                // `CartError`.
                when (it) {
                    is Either.Left -> Either.Left(it.value)
                    is Either.Right -> Either.Right(it.value.toModel())
                }
            }.map { result ->
                when (result) {
                    is Either.Left -> MenuItemAction.CartError(result.value)
                    is Either.Right -> MenuItemAction.CartChanged(result.value)
                }
            }
        }
        is MenuItemAction.UpdateCart -> {
            (cartNetwork.updateCart(
                cartId = action.cartId,
                cartParameters = action.cartParameters,
            ) as Single<Either<CartNetworkError, CartJson>>).map {
                // Same mapping as create, applied to the response for the existing cart id.
                when (it) {
                    is Either.Left -> Either.Left(it.value)
                    is Either.Right -> Either.Right(it.value.toModel())
                }
            }.map { result ->
                when (result) {
                    is Either.Left -> MenuItemAction.CartError(result.value)
                    is Either.Right -> MenuItemAction.CartChanged(result.value)
                }
            }
        }
        else -> singleOf(null)
    }
}
