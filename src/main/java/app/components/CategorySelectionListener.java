/*
 * Relays choices in the category spinner of ContactUsFragment to its ContactViewModel. A selected
 * CategoriesDTO goes to selectCategory, and every other outcome passes null, which clears the
 * category.
 */
package app.components;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.quanofen.mobile.payee.model.CategoriesDTO;
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel;

import timber.log.Timber;

public final class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
    public final ContactUsFragment this$0;

    public CategorySelectionListener(ContactUsFragment contactUsFragment) {
        this.this$0 = contactUsFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Object selectedItem;
        Timber.d("On Category selected (position " + position + ")");
        // Valid positions run from 0 to getCount() - 1. A position equal to the count, such as 3
        // with three items, names no item, so it clears the choice instead.
        if (position == ((Spinner) this.this$0.getChildView(fr.ancv.beneficiaire.R.id.spinner_categories)).getCount()) {
            this.this$0.getViewModel().selectCategory(null);
            return;
        }
        ContactViewModel viewModel = this.this$0.getViewModel();
        if (adapterView != null) {
            selectedItem = adapterView.getSelectedItem();
        } else {
            selectedItem = null;
        }
        // A missing adapter view, or an item that is not a CategoriesDTO, also clears the category
        // rather than failing a cast.
        viewModel.selectCategory(selectedItem instanceof CategoriesDTO ? (CategoriesDTO) selectedItem : null);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Timber.d("On Category nothing selected");
        this.this$0.getViewModel().selectCategory(null);
    }
}
