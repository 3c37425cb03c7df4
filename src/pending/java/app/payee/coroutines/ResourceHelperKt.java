package app.payee.coroutines;

import android.content.res.Resources;
import androidx.compose.ui.platform.j1_2;
import androidx.lifecycle.y_2;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public final class ResourceHelperKt {
    /**
     * The string is resolved through viewModel, but the returned Resources come from
     * otherViewModel.
     */
    public static Resources postStringAndGetResources(PaymentViewModel viewModel, int resId, y_2 data, PaymentViewModel otherViewModel) {
        data.k(j1_2.u(viewModel).getString(resId));
        return j1_2.u(otherViewModel);
    }
}
