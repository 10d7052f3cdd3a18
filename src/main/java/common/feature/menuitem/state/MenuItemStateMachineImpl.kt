/*
 * Assembles the menu item state machine by building a generic Reaktive state machine from the
 * startup state, the combined reducer and the combined effects. It then delegates every member to
 * that machine.
 */
package common.feature.menuitem.state

import com.badoo.reaktive.observable.ObservableWrapper

import common.datatypes.ReaktiveStateMachine
import common.datatypes.StateMachineFactory
import common.feature.cart.network.CartNetwork
import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.network.MenuItemNetwork

/**
 * The `stateMachine` parameter defaults to a new machine built from the other arguments, and
 * passing one replaces that wiring.
 */
class MenuItemStateMachineImpl(
    initialState: MenuItemState,
    network: MenuItemNetwork,
    formatter: MenuItemFormatter,
    cartNetwork: CartNetwork,
    stateMachine: ReaktiveStateMachine<MenuItemState, MenuItemAction> = StateMachineFactory
        .ReaktiveStateMachineFactory.create(
            initial = initialState,
            reducer = combinedReducer(formatter),
            effects = combinedEffects(network, cartNetwork)
        )
): MenuItemStateMachine, ReaktiveStateMachine<MenuItemState, MenuItemAction> by stateMachine
