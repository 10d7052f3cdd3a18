/*
 * Shows a bottom sheet with light, dark and system radio options, preselected to match the current
 * AppCompat default night mode. When an option is checked, its id is mapped back to a night mode
 * and passed to the injected IThemeResolver. The status bar is restyled when the view is created.
 */
package ca.lorsazo.customer.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import ca.lorsazo.customer.concrete.theme.databinding.FragmentThemeSelectionBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.uikit.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import ca.lorsazo.customer.concrete.theme.R as ThemeR

class ThemeSelectionFragment : BottomSheetDialogFragment() {

	private val themeResolver by inject<IThemeResolver>()

	private val binding: FragmentThemeSelectionBinding by viewBindingFragment {
		FragmentThemeSelectionBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.DialogStyle)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return binding.root
	}

	override fun onDestroyView() {
		// Detaches the listener, so the destroyed view's radio group no longer calls into this
		// fragment.
		binding.fragmentThemeSelectionRadioGroup.setOnCheckedChangeListener(null)

		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val activity = requireActivity()

		// Dynamically change the status bar theme whilst this fragment is active
		// on top of the activity
		themeResolver.configureStatusBar(activity)

		// Any mode other than YES or NO, such as follow-system, preselects the system option.
		val defaultThemeChecked = when (AppCompatDelegate.getDefaultNightMode()) {
			AppCompatDelegate.MODE_NIGHT_YES -> ThemeR.id.fragment_theme_selection_radio_button_dark
			AppCompatDelegate.MODE_NIGHT_NO -> ThemeR.id.fragment_theme_selection_radio_button_light
			else -> ThemeR.id.fragment_theme_selection_radio_button_system
		}

		// Checked before the listener is attached, so setting the initial selection does not
		// trigger an override.
		binding.fragmentThemeSelectionRadioGroup.check(defaultThemeChecked)
		binding.fragmentThemeSelectionRadioGroup.setOnCheckedChangeListener { _, checkedId ->
			val theme = when (checkedId) {
				ThemeR.id.fragment_theme_selection_radio_button_light -> AppCompatDelegate.MODE_NIGHT_NO
				ThemeR.id.fragment_theme_selection_radio_button_dark -> AppCompatDelegate.MODE_NIGHT_YES
				else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
			}
			updateThemeSelection(theme)
		}
	}

	/**
	 * Only forwards the AppCompat night mode to the resolver's overrideAppTheme.
	 */
	fun updateThemeSelection(theme: Int) {
		themeResolver.overrideAppTheme(theme)
	}
}
