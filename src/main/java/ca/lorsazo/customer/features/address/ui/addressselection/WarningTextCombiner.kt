/*
 * Picks the warning text from the geocode option, the mode and a Boolean flag, and reads every
 * string through Resources.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Option
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Function3

private class WarningTextCombiner<T1, T2, T3, O>(private val resources: Resources, private val viewModel: AddressSelectionViewModelImpl) : Function3<T1, T2, T3, O> {
    override fun apply(t1: T1, t2: T2, t3: T3): O = when {
        // The mode-specific text is used in START mode or when t3 is false, and the failed-fetch
        // string is used otherwise. START always falls to the else branch, so START with t3 true
        // still gives an empty string.
        t2 == Mode.START || !(t3 as Boolean) -> when (t2) {
            Mode.EDIT -> resources.getString(viewModel.userTextForGeocodeWarning(t1 as Option<Geocode>))
            Mode.MODIFY -> resources.getString(R.string.sm_save_pin_location)
            else -> ""
        }
        else -> resources.getString(R.string.addrs_failed_fetch_address)
    } as O
}
