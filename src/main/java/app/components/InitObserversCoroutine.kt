/*
 * Binds a contact form's views to its view model while the fragment is at least STARTED. Each flow
 * is collected in its own child coroutine of repeatOnLifecycle, so all collection stops when the
 * lifecycle drops below STARTED and starts again from scratch on return. The category and
 * subcategory lists rebuild the spinner adapters with a placeholder added at the end. The
 * selection, validity, loading, error and sent flows drive spinner enabling, send button progress,
 * toasts and the switch between the form and the success text. The view model is fetched once per
 * restart and shared by every collector.
 */
package app.components

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.ancv.beneficiaire.R.id as ViewIds
import timber.log.Timber
import app.ui.adapters.CategoriesArrayAdapter
import app.ui.adapters.SingleCategoryAdapter
import com.quanofen.mobile.payee.model.CategoriesDTO
import com.dd.morphingbutton.impl.CircularProgressButton
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * repeatOnLifecycle suspends until the lifecycle is destroyed. Every collector calls requireView,
 * so the view must exist whenever the lifecycle is STARTED.
 */
suspend fun ContactUsFragment.initObservers() = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    val viewModel = getViewModel()

    launch {
        // Collect categories list and update spinner (and choose text placeholder)
        viewModel.categories.collect {
            Timber.i("Collected new categories")
            val cats = it.toMutableList()
            // The placeholder goes after the real categories, so its index equals it.size. For
            // example, with three categories the placeholder sits at index 3, which is selected
            // below when no category is stored.
            cats.add(CategoriesDTO("0", getString(R.string.contact_us_categories_placeholder)))
            val adapter = CategoriesArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, cats)

            requireView().findViewById<Spinner>(ViewIds.spinner_categories).adapter = adapter

            // Remove the listener
            requireView().findViewById<Spinner>(ViewIds.spinner_categories).onItemSelectedListener = null
            // With no stored category, the placeholder at index it.size is selected. Otherwise the
            // stored category's index is looked up in the incoming list, and indexOf returns -1 if
            // that category is absent.
            if (viewModel.selectedCategory.value == null) {
                requireView().findViewById<Spinner>(ViewIds.spinner_categories).setSelection(it.size)
            } else {
                requireView().findViewById<Spinner>(ViewIds.spinner_categories).setSelection(it.indexOf(viewModel.selectedCategory.value))
            }
            // Restore listener
            requireView().findViewById<Spinner>(ViewIds.spinner_categories).onItemSelectedListener = categoriesListener
        }
    }

    launch {
        // Collect subcategories list and update spinner or choose text placeholder
        viewModel.mappedCategories.collect {
            Timber.d("New subcaterogy list is $it")
            val subcats = it.toMutableList()
            val defaultCategory = CategoriesDTO("0", getString(R.string.contact_us_subcategories_placeholder))
            subcats.add(defaultCategory)
            // subcats always holds at least the placeholder, so a size of 1 means the incoming
            // list was empty, and a one-item adapter is used.
            if (subcats.size == 1) {
                // Fake adapter - only 1 choice
                val adapter = SingleCategoryAdapter(requireContext(), defaultCategory)
                requireView().findViewById<Spinner>(ViewIds.spinner_subcategories).adapter = adapter

            } else {
                val adapter = CategoriesArrayAdapter(requireContext(), R.layout.simple_dropdown_item, subcats)
                requireView().findViewById<Spinner>(ViewIds.spinner_subcategories).adapter = adapter
            }
            if (viewModel.selectedSubCategory.value == null) {
                requireView().findViewById<Spinner>(ViewIds.spinner_subcategories).setSelection(it.size)
            } else {
                // Find index of selection
                val index = it.indexOf(viewModel.selectedSubCategory.value)
                // Unlike the category spinner, a stored subcategory missing from the new list
                // falls back to the placeholder index it.size.
                requireView().findViewById<Spinner>(ViewIds.spinner_subcategories).setSelection(if (index >= 0) index else it.size)
            }
        }
    }

    // Enable subcategories spinner only when a category is selected
    launch {
        viewModel.selectedCategory.collect {
            // A null selected category disables the subcategory spinner.
            requireView().findViewById<Spinner>(ViewIds.spinner_subcategories).isEnabled = it != null
        }
    }

    // Enable the send button only while category, subcategory and message are all filled in
    launch {
        viewModel.formValidFlow.collect {
            // it == true maps both false and null to a disabled button.
            morphingButtonUtils.setButtonEnabled(it == true)
        }
    }

    // Observe isLoading and set button progress
    launch {
        viewModel.isLoading.collect {
            // Only true starts the progress animation. False changes nothing here, and the button
            // is restored by the error and sent collectors through morphSendToTextButton.
            if (it) morphingButtonUtils.showProgress(morphingButtonUtils.getColor(R.color.white), morphingButtonUtils.getColor(R.color.orange))
        }

    }

    // If error, notify user with a toast
    launch {
        viewModel.errorMessage.collect {
            // A null error shows nothing. Non-null values are string resource ids resolved with
            // getString.
            if (it != null) {
                Toast.makeText(requireActivity(), getString(it), Toast.LENGTH_LONG).show()
                // The send button comes back so the user can try again.
                morphSendToTextButton(R.string.contact_us_send)
            }

        }
    }


    // Switch between the form and the success message
    launch {
        viewModel.messageSent.collect {
            // When sent, the form group is hidden, and the title, description and button switch to
            // success text. The button then dismisses instead of sending.
            requireView().findViewById<Group>(ViewIds.group_form).visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                requireView().findViewById<TextView>(ViewIds.textview_title).text = getString(R.string.contact_us_title_success)
                requireView().findViewById<TextView>(ViewIds.textview_description).text = getString(R.string.contact_us_description_success)
                morphSendToTextButton(R.string.contact_us_close)
                requireView().findViewById<CircularProgressButton>(ViewIds.button_send).setOnClickListener { dismiss() }
            } else {
                requireView().findViewById<TextView>(ViewIds.textview_title).text = getString(R.string.contact_us_title)
                requireView().findViewById<TextView>(ViewIds.textview_description).text = getString(R.string.contact_us_description)
                morphSendToTextButton(R.string.contact_us_send)
                // In form mode the send click listener is set to a SecretsClickListener built with
                // 0 and this fragment.
                requireView().findViewById<CircularProgressButton>(ViewIds.button_send).setOnClickListener(SecretsClickListener(0, this@initObservers))
            }
        }
    }

}
