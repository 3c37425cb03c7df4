/*
 * Reacts to payment status changes by updating the fragment's morphing button or showing a generic
 * error toast, after logging each status with Timber. In progress turns the button into a progress
 * state in white and orange. A loading error morphs it back into a 220 by 50 dp orange button with
 * the retry text, then continues to the toast. Cancel, terminate and init-payment change nothing.
 * Null or any unlisted status goes straight to the toast.
 */
package app.payment.finish;

import android.content.res.Resources;
import android.widget.Toast;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.fragments.payment.ModifPaymentFragment;

import app.ui.dialog.MorphingButtonHelper;

import fr.ancv.beneficiaire.R;

public final class PaymentStatusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Owner of morphingButtonUtils and of the activity and strings used for the toast.
     */
    public final ModifPaymentFragment fragment;

    public PaymentStatusHandler(ModifPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentViewModel.PaymentStatus paymentStatus = (PaymentViewModel.PaymentStatus) obj;
        // Logs before the null check, so a null status is recorded too.
        timber.log.Timber.Forest.d("status is %s", paymentStatus);
        if (paymentStatus != null) {
            switch (paymentStatus) {
                case MODIF_IN_PROGRESS:
                    MorphingButtonHelper morphingButtonHelper = fragment.morphingButtonUtils;
                    // morphingButtonUtils is a late-initialised property. Reading it before the
                    // fragment sets it throws UninitializedPropertyAccessException, so this
                    // handler must run only after that setup. The same check is repeated before
                    // each later read.
                    if (morphingButtonHelper == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    int whiteColor = morphingButtonHelper.getColor(R.color.white);
                    MorphingButtonHelper morphingButtonHelper2 = fragment.morphingButtonUtils;
                    if (morphingButtonHelper2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    // The colour arguments are looked up through the helper, so they come from the
                    // resources the helper holds.
                    morphingButtonHelper.showProgress(whiteColor, morphingButtonHelper2.getColor(R.color.orange));
                    return kotlin.Unit.INSTANCE;
                case MODIF_LOADING_ERROR:
                    MorphingButtonHelper morphingButtonHelper3 = fragment.morphingButtonUtils;
                    if (morphingButtonHelper3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    // Converts dp to pixels with the system display density. For example, at
                    // density 2.0 this gives 440 by 100 px, and at 1.5 it gives 330 by 75. The int
                    // cast truncates any fraction.
                    int width = (int) (220 * Resources.getSystem().getDisplayMetrics().density);
                    int height = (int) (50 * Resources.getSystem().getDisplayMetrics().density);
                    MorphingButtonHelper morphingButtonHelper4 = fragment.morphingButtonUtils;
                    if (morphingButtonHelper4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    int firstColor = morphingButtonHelper4.getColor(R.color.orange);
                    MorphingButtonHelper morphingButtonHelper5 = fragment.morphingButtonUtils;
                    if (morphingButtonHelper5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    int secondColor = morphingButtonHelper5.getColor(R.color.orange);
                    MorphingButtonHelper morphingButtonHelper6 = fragment.morphingButtonUtils;
                    if (morphingButtonHelper6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    int thirdColor = morphingButtonHelper6.getColor(R.color.orange);
                    MorphingButtonHelper morphingButtonHelper7 = fragment.morphingButtonUtils;
                    if (morphingButtonHelper7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                        throw null;
                    }
                    // All three colours are orange, and the label is the generic retry string.
                    morphingButtonHelper3.morphToButton(width, height, firstColor, secondColor, thirdColor, morphingButtonHelper7.getResourceString(R.string.generic_button_retry));
                    // break rather than return, so after the morph a loading error also reaches
                    // the generic error toast below.
                    break;
                case CANCEL:
                case TERMINATE:
                case INIT_PAYMENT:
                    // These statuses need no visible change here and return early so they skip the
                    // toast.
                    return kotlin.Unit.INSTANCE;
            }
        }
        // Reached on null, after a loading error, and for any status without a case above.
        // requireActivity throws if the fragment is detached.
        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.generic_error_unhandled), Toast.LENGTH_LONG).show();
        return kotlin.Unit.INSTANCE;
    }
}
