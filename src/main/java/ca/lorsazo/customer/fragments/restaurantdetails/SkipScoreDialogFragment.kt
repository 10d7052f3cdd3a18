/*
 * Dialog that builds its view model from navigation arguments, binds it to an inflated
 * data-binding layout, and relays two view-model streams. Skip score status goes to the layout's
 * skipScore view, and a dismiss signal closes the dialog. Both subscriptions are added to
 * disposables inherited from DisposableDialogFragment.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.navigation.DisposableDialogFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.SkipScoreDialogViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentDialogSkipScoreBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SkipScoreDialogFragment : DisposableDialogFragment() {

    private val args: SkipScoreDialogFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily with args.params, so the navigation arguments are first
     * read when vm is first used.
     */
    private val vm: SkipScoreDialogViewModel by viewModel { parametersOf(args.params) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentDialogSkipScoreBinding>(
            layoutInflater,
            R.layout.fragment_dialog_skip_score,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply {
            this.vm = this@SkipScoreDialogFragment.vm
            // Each emission is destructured into a status and an online flag and passed to the
            // skipScore view.
            disposables += this@SkipScoreDialogFragment.vm.skipScore.subscribe { (status, isOnline) ->
                skipScore.setStatus(status, isOnline)
            }
            disposables += this@SkipScoreDialogFragment.vm.dismissDialog.subscribe {
                this@SkipScoreDialogFragment.dismiss()
            }
            // Removes the window title; the safe calls skip this when no dialog exists.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }.root
    }
}
