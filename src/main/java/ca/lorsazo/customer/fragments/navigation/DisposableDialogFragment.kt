/*
 * Base dialog fragment with a CompositeDisposable that subclasses fill and that is cleared
 * whenever the view is destroyed.
 */
package ca.lorsazo.customer.fragments.navigation

import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable

open class DisposableDialogFragment : DialogFragment() {

    protected val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

}
