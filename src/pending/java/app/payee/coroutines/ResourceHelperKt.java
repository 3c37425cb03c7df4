/*
 * Passes the string for resId, read through j1_2.u(viewModel), to data.k, then returns
 * j1_2.u(otherViewModel) as Resources.
 */
package app.payee.coroutines;

import android.content.res.Resources;
import androidx.compose.ui.platform.j1_2;
import androidx.lifecycle.MutableLiveData;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public final class ResourceHelperKt {
    public static Resources postStringAndGetResources(PaymentViewModel viewModel, int resId, MutableLiveData data, PaymentViewModel otherViewModel) {
        data.k(j1_2.u(viewModel).getString(resId));
        return j1_2.u(otherViewModel);
    }
}
