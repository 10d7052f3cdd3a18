/*
 * Bottom sheet in which the user picks a light, dark or system theme from a radio group. When its
 * view is created it sets the status bar and checks the button that matches the current default
 * night mode. It then listens for changes and passes each choice to the injected theme resolver,
 * which saves and applies it.
 */
package ca.lorsazo.customer.features.theme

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

public class ThemeSelectionFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy. Every use goes through safe calls, so nothing
     * happens while it is null.
     */
    private var binding: FragmentThemeSelectionBinding? = null
    private val themeResolver: IThemeResolver by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and a binding component tied to the
        // fragment lifecycle, without attaching the view to the container.
        binding = DataBindingUtil.inflate(
            this.layoutInflater,
            R.layout.fragment_theme_selection,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removes the listener while the view still exists, so the radio group can no longer
        // trigger theme changes.
        binding?.fragmentThemeSelectionRadioGroup?.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        themeResolver.configureStatusBar(activity)
        // Reads the mode already applied, not the saved preference. Follow-system, or any mode
        // other than yes or no, selects the system button.
        val radioSelection = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> R.id.fragment_theme_selection_radio_button_dark
            AppCompatDelegate.MODE_NIGHT_NO -> R.id.fragment_theme_selection_radio_button_light
            else -> R.id.fragment_theme_selection_radio_button_system
        }

        // The button is checked before the listener is attached, so setting the initial state does
        // not save or reapply a theme.
        binding?.fragmentThemeSelectionRadioGroup?.check(radioSelection)
        // Any id other than the light or dark button maps to follow-system.
        binding?.fragmentThemeSelectionRadioGroup?.setOnCheckedChangeListener { _, selectedIndex ->
            val chosenTheme = when (selectedIndex) {
                R.id.fragment_theme_selection_radio_button_light -> AppCompatDelegate.MODE_NIGHT_NO
                R.id.fragment_theme_selection_radio_button_dark -> AppCompatDelegate.MODE_NIGHT_YES

                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            updateThemeSelection(chosenTheme)
        }
    }

    public fun updateThemeSelection(newSelectedTheme: Int) {
        themeResolver.overrideAppTheme(newSelectedTheme)
    }
}
