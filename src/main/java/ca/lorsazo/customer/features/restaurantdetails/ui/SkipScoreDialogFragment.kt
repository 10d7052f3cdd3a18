/*
 * Dialog whose skip score view is driven by a view model built from navigation arguments. On view
 * creation, it binds the view model to the data-binding layout. It then subscribes to two streams:
 * one updates the skip score view with a status and an online flag, and the other closes the
 * dialog.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentDialogSkipScoreBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SkipScoreDialogFragment : DisposableDialogFragment() {

    private val args: SkipScoreDialogFragmentArgs by navArgs()
    /**
     * Created lazily, with args.params passed as its constructor parameter.
     */
    private val vm: SkipScoreDialogViewModel by viewModel { parametersOf(args.params) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentDialogSkipScoreBinding>(
            layoutInflater,
            R.layout.fragment_dialog_skip_score,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        ).apply {
            vm = this@SkipScoreDialogFragment.vm
        }

        disposables += vm.skipScore.subscribe { (status, isOnline) -> binding.skipScore.setStatus(status, isOnline) }
        disposables += vm.dismissDialog.subscribe { dismiss() }
        // Removes the dialog window's title bar before the view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }
}
