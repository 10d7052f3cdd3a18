/*
 * Shows a savings pass card backed by a view model shared with the host activity. Once the view
 * exists, it collects the view model's savings pass flow in the view lifecycle scope, and each
 * emission rebinds the card's images, texts and details button. Null emissions leave the card as
 * it was.
 */
package ca.lorsazo.customer.features.rewards.ui.savings.pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.helpers.repeatOnLifecycle

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewSavingsPassBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SavingsPassFragment : Fragment(R.layout.view_savings_pass) {

    // Shared with the hosting activity
    private val rewardsViewModel by sharedViewModel<IRewardsViewModel>()

    /**
     * onCreateView returns this binding's root, so the view comes from this inflation rather than
     * from the constructor's layout id.
     */
    private val binding by viewBindingFragment({ ViewSavingsPassBinding.inflate(layoutInflater) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                rewardsViewModel.savingsPassFlow
                    .collect { updateSavingsPass(it) }
            }
        }
    }

    private fun updateSavingsPass(savingsPassViewData: SavingsPassViewData?) {
        // A null value is skipped, so the last shown pass stays on screen.
        savingsPassViewData?.let { data ->
            with(binding) {
                // with(ImageUtilities) brings its View extension functions into scope for these
                // two image calls.
                with(ImageUtilities) { savingsPassViewConstraintLayout.setImageUrlBackground(
                    data.backgroundUrl,
                    ca.lorsazo.customer.uikit.R.attr.support_brand_05
                )
                savingsPassViewIconImage.setImageUrl(
                    data.iconUrl,
                    ca.lorsazo.customer.uikit.R.drawable.ic_savings_pass_black
                ) }
                savingsPassViewNameText.text = data.name
                savingsPassViewDescriptionText.text = data.description
                savingsPassViewExpirationText.text = data.expiryDateText

                // The listener is replaced on each emission, so it always opens the latest pass
                // URL.
                savingsPassMoreDetailsButton.setOnClickListener {
                    val action =
                        HomeFragmentDirections.actionHomeFragmentToWebViewBottomSheet(
                            data.passUrl,
                            true,
                            false
                        )
                    safeNavigate(action)
                }
            }
        }
    }
}
