/*
 * A dialog that reads an amount, and in alternateMode also a production year, then launches the
 * view model's createTransaction or createExchange coroutine. It closes with a short toast once
 * the view model's loading turns true, and shows any message the view model posts.
 */
package m6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.payee.coroutines.createExchange
import app.payee.coroutines.createTransaction
import com.quanofen.mobile.payee.viewModel.DebugViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The debug dialog of DebugListParamsFragment: creates a merchant transaction for the active user
 * (menu item 11), or in alternateMode an exchange for the chosen production year (item 12).
 */
class DebugFragment : DialogFragment() {
    /**
     * Set this before the dialog is shown: onViewCreated reads it once for the title and spinner,
     * while create reads it on every click.
     */
    @JvmField
    var alternateMode = false

    // One view model per dialog, made by the debug activity's Hilt factory.
    val viewModelLazy: Lazy<DebugViewModel> = viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_debug_create_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = if (alternateMode) "Créer un échange" else "Créer une transaction"
        view.findViewById<TextView>(R.id.textview_title).text = title
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val spinner = view.findViewById<Spinner>(R.id.spinner_year)
        // Offers the current year and the two before it; with the clock at year Y the items are
        // the Ints Y, Y-1 and Y-2.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listOf(year, year - 1, year - 2))
        spinner.visibility = if (alternateMode) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.debug_createtrans_create).setOnClickListener { create(view) }
        view.findViewById<View>(R.id.button_close).setOnClickListener { dismiss() }

        val viewModel = viewModelLazy.value
        // The view model raises loading once the backend has created it, and posts its error text otherwise.
        viewModel.loading.observe(viewLifecycleOwner) {
            // Only true closes the dialog; false or null leave it open for another try.
            if (it == true) {
                Toast.makeText(requireContext(), "$title : OK", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            // The posted value is cast to String, so anything posted here has to be text.
            Toast.makeText(requireContext(), it as String, Toast.LENGTH_LONG).show()
        }
    }

    private fun create(view: View) {
        val amountText = view.findViewById<EditText>(R.id.debug_createtrans_amount).text
        // An empty field shows a hint toast and sends nothing.
        if (amountText.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Veuillez saisir un montant", Toast.LENGTH_SHORT).show()
            return
        }
        // toInt throws NumberFormatException for text that is not a whole number within Int range,
        // such as 12.5.
        val amount = amountText.toString().toInt()
        val viewModel = viewModelLazy.value
        if (alternateMode) {
            // The cast holds because the adapter was filled with Ints.
            val productionYear = view.findViewById<Spinner>(R.id.spinner_year).selectedItem as Int
            viewModel.viewModelScope.launch { createExchange(viewModel, amount, productionYear) }
        } else {
            viewModel.viewModelScope.launch { createTransaction(viewModel, amount) }
        }
    }
}
