/*
 * Turns taps on a keypad grid into PIN digits stored in the view model, up to six of them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

public final class PinCodeItemClickListener implements AdapterView.OnItemClickListener {

    public final PinCodeViewModel viewModel;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions are zero-based, so position 0 gives digit 1 and position 8 gives 9.
        int digit = position + 1;
        if (viewModel.typedDigits.size() < 6) {
            viewModel.typedDigits.add(digit);
            viewModel.selectedDigits.set(viewModel.typedDigits.size() - 1, Boolean.valueOf(true));
        }
        // Once six digits are held, this runs on that tap and on each later one, posting true
        // every time.
        if (viewModel.typedDigits.size() == 6) {
            Boolean complete = Boolean.valueOf(true);
            viewModel.mutableError.setValue(complete);
        }
    }

    public PinCodeItemClickListener(PinCodeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
