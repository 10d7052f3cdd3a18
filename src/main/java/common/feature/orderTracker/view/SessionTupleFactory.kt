package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker
import common.view.ViewModelState
import types.Tuple2

/** Pairs the view model state with the current session. */
internal object SessionTupleFactory: (ViewModelState, OrderTracker.Session?) -> Tuple2<ViewModelState, OrderTracker.Session?> {
    /**
     * The session may be null and is paired as is, so consumers must handle a missing session.
     */
    override fun invoke(state: ViewModelState, session: OrderTracker.Session?) =
            Tuple2(_1 = state, _2 = session)
}
