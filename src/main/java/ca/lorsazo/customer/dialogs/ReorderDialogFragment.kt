/*
 * Shows a non-cancelable reorder dialog bound to ReorderDialogViewModel and republishes the view
 * model's button events through static relays, so callers can listen without a reference to the
 * fragment. Secondary and cancel events are emitted first, then the dialog is dismissed. Primary
 * events are only forwarded and leave the dialog open. View teardown is announced on its own
 * stream.
 */
package ca.lorsazo.customer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.ui.reorder.ReorderDialogViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentReorderHandlerDialogV2Binding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReorderDialogFragment : DisposableDialogFragment() {

    /**
     * The relays live in the companion, so every instance shares them; each event carries its
     * ReorderDialogType so listeners can tell the cases apart.
     */
    companion object {
        private val onPrimaryButtonClickedRelay = PublishRelay.create<ReorderDialogType>()
        private val onSecondaryButtonClickedRelay = PublishRelay.create<ReorderDialogType>()
        private val onCancelClickedRelay = PublishRelay.create<ReorderDialogType>()
        private val onViewDestroyedRelay = PublishRelay.create<Unit>()

        /**
         * Exposed as Observable so outside code can subscribe but cannot emit.
         */
        val onPrimaryButtonClicked: Observable<ReorderDialogType> = onPrimaryButtonClickedRelay
        val onSecondaryButtonClicked: Observable<ReorderDialogType> = onSecondaryButtonClickedRelay
        val onCancelClicked: Observable<ReorderDialogType> = onCancelClickedRelay
        val onViewDestroyed: Observable<Unit> = onViewDestroyedRelay
    }

    private val args: ReorderDialogFragmentArgs by navArgs()

    private val vm: ReorderDialogViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentReorderHandlerDialogV2Binding>(
            layoutInflater,
            R.layout.fragment_reorder_handler_dialog_v2,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        ).apply {
            vm = this@ReorderDialogFragment.vm
        }
        // Back press and outside taps do not close it; only the cancel and secondary actions
        // dismiss it.
        isCancelable = false

        vm.params.accept(args.params)
        // Passing the relay as the subscriber forwards each value unchanged; the listener decides
        // whether to close the dialog.
        disposables += vm.onMainActionClicked.subscribe(onPrimaryButtonClickedRelay)
        disposables += vm.onSecondaryActionClicked.subscribe {
            onSecondaryButtonClickedRelay.accept(it)
            dialog?.dismiss()
        }
        disposables += vm.onCancelClicked.subscribe {
            onCancelClickedRelay.accept(it)
            dialog?.dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Emitted before super so listeners hear it while teardown is still in progress.
        onViewDestroyedRelay.accept(Unit)
        super.onDestroyView()
    }
}
