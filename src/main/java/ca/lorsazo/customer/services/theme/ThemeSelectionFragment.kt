/*
 * Shows a bottom sheet with a radio group for a dark, light or system theme. onCreateView inflates
 * the view with data binding. onViewCreated checks the button that matches AppCompat's current
 * default night mode and then listens for changes. Each change reaches the theme resolver as an
 * AppCompat night mode. The binding is kept from creation until onDestroy, and the listener is
 * detached in onDestroyView.
 */
package ca.lorsazo.customer.services.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentThemeSelectionBinding

import org.koin.android.ext.android.inject

class ThemeSelectionFragment : BottomSheetDialogFragment() {
    private val themeResolver: IThemeResolver by inject()
    private var binding: FragmentThemeSelectionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBindingComponent = DataBindingComponentImpl(lifecycle)
        val view = DataBindingUtil.inflate<FragmentThemeSelectionBinding>(
            layoutInflater,
            R.layout.fragment_theme_selection,
            container,
            false,
            dataBindingComponent
        )
        binding = view
        return view.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the listener so the radio group no longer calls back into this fragment once its
        // view is gone.
        binding?.fragmentThemeSelectionRadioGroup?.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        themeResolver.configureStatusBar(activity)
        val selectedTheme = when(AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> R.id.fragment_theme_selection_radio_button_dark
            AppCompatDelegate.MODE_NIGHT_NO -> R.id.fragment_theme_selection_radio_button_light
            else -> R.id.fragment_theme_selection_radio_button_system // Let's use the system theme as default anyway
        }
        // The initial check runs before the listener is attached, so showing the current mode does
        // not call overrideAppTheme.
        binding?.apply {
            fragmentThemeSelectionRadioGroup.check(selectedTheme)
            fragmentThemeSelectionRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val mode = when(checkedId) {
                R.id.fragment_theme_selection_radio_button_dark -> AppCompatDelegate.MODE_NIGHT_YES
                R.id.fragment_theme_selection_radio_button_light -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            updateThemeSelection(mode)
            }
        }
    }

    /**
     * Receives an AppCompat night mode constant, such as MODE_NIGHT_YES for the dark button, and
     * hands it to the resolver.
     */
    fun updateThemeSelection(mode: Int) {
        themeResolver.overrideAppTheme(mode)
    }
}
