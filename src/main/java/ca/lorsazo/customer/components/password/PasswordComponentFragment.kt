/*
 * Shows a password field with a banner of three validation rules and keeps that banner in step
 * with the view model's state and focus streams. onInflate reads the layout hint, and
 * onViewCreated binds the layout, pushes that hint and the stored hideInputError flag into the
 * view model, and subscribes to its streams. Each state emission is cached and drawn into the
 * banner. Focus gain sets the banner's visibility, and focus loss may repaint the banner as an
 * error.
 */
package ca.lorsazo.customer.components.password

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.getAndroidAttributeValue
import ca.lorsazo.customer.core_android.extensions.translateImeAction
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStatus
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPasswordComponentBinding

import io.reactivex.rxkotlin.plusAssign

class PasswordComponentFragment : DisposableFragment(R.layout.fragment_password_component),
    PasswordComponent {
    private val vm by viewModel<PasswordComponentViewModel>()
    override val state by lazy { vm.state }
    override val errorTextChanged by lazy { vm.errorTextChanged }
    override val imeAction by lazy { vm.imeAction }
    override val focus by lazy { vm.focus }

    private lateinit var binding: FragmentPasswordComponentBinding
    private var attributeHint: String? = null
    private var hideInputError = false
    /**
     * Set on every state emission, so any call that reads it must come after the first state
     * value.
     */
    private lateinit var currentPasswordValidationStatus: PasswordValidationStatus

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        // Null when the tag has no android:hint, and then the default password string is used
        // instead.
        attributeHint = attrs.getAndroidAttributeValue(context, "hint")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm

        // Each overrideImeAction emission starts a fresh subscription to the field's editor
        // actions and drops the previous one. Action ids are translated and forwarded to
        // vm.imeActionPressed.
        disposables += vm.overrideImeAction
            .switchMap { binding.passwordEditText.editorActionEvents() }
            .map { it.actionId.translateImeAction() }
            .subscribe(vm.imeActionPressed)

        // Sent only after binding, so a hint read in onInflate reaches the view model once the
        // view exists.
        vm.hintTextChanged.accept(attributeHint ?: getString(R.string.fl_password))
        vm.hideInputError.accept(hideInputError)

        disposables += vm.state
            .doOnNext { currentPasswordValidationStatus = it }
            .subscribe(::updateValidationBannerInfo)

        disposables += vm.focus
            .filter { it }
            .subscribe {
                // Gaining focus shows the banner only while hideInputError is true, and hides it
                // otherwise.
                binding.banner.root.visibility = if (hideInputError) View.VISIBLE else View.GONE
            }
        // The first unfocused emission is skipped so the error is not shown before any interaction
        disposables += vm.focus
            .filter { !it }
            .skip(1)
            .subscribe {
                showOutOfFocusPasswordRequiredBannerError()
            }
    }

    private fun showOutOfFocusPasswordRequiredBannerError() {
        // Repaints as an error only when the banner is visible or invisible (not GONE) and the
        // cached status has not met every rule.
        if (binding.banner.root.visibility != View.GONE && !currentPasswordValidationStatus.validationFullFilled)
            showPasswordRequiredBannerError()
    }

    /**
     * Stores the flag as well, so onViewCreated can send it again and the focus handler can read
     * it.
     */
    fun hideInputError(hideInputError: Boolean = false) {
        vm.hideInputError.accept(hideInputError)
        this.hideInputError = hideInputError
    }

    /**
     * Repaints the banner background, status icon, and all three rule rows from the given status.
     */
    internal fun updateValidationBannerInfo(status: PasswordValidationStatus) {
        binding.banner.apply {
            bannerContainer.setBackgroundColor(getColorFromAttr(status.validationStateInfo.bannerBackground))
            bannerStateIconImageview.setImageResource(status.validationStateInfo.statusIcon)

            firstValidation.statusIconImageview.setImageResource(status.validationStateInfo.firstValidation.validationStateIcon)
            secondValidation.statusIconImageview.setImageResource(status.validationStateInfo.secondValidation.validationStateIcon)
            thirdValidation.statusIconImageview.setImageResource(status.validationStateInfo.thirdValidation.validationStateIcon)

            firstValidation.validationMessageTextview.text = getString(status.validationStateInfo.firstValidation.message)
            secondValidation.validationMessageTextview.text = getString(status.validationStateInfo.secondValidation.message)
            thirdValidation.validationMessageTextview.text = getString(status.validationStateInfo.thirdValidation.message)
        }
    }

    fun showPasswordRequiredBannerError() {
        // Keeps the three rule rows but swaps in the error icon and error background, then caches
        // the result. A later out-of-focus check reads this copy until the next state emission
        // replaces it.
        currentPasswordValidationStatus = currentPasswordValidationStatus.copy(
            validationStateInfo = currentPasswordValidationStatus.validationStateInfo.copy(
                statusIcon = R.drawable.ic_password_validation_banner_error,
                bannerBackground = ca.lorsazo.customer.uikit.R.attr.support_error_02
            )
        )
        updateValidationBannerInfo(currentPasswordValidationStatus)
    }
}
