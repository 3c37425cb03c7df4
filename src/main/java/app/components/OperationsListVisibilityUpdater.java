/*
 * Fits the balance screen's operations area to a list. With items, it shows the list and the
 * more-operations arrow and hides the empty text. With no items, it hides the list, makes the
 * arrow invisible and shows the text.
 */
package app.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ancv.beneficiaire.R;

import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OperationsListVisibilityUpdater extends Lambda implements Function1 {
    public final BalanceFragment fragment;

    public OperationsListVisibilityUpdater(BalanceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The list must be non-null; a null argument fails at the first isEmpty call.
        List list = (List) obj;

        // INVISIBLE keeps the arrow's layout space, unlike the GONE used for the list and text
        // below.
        if (list.isEmpty()) {
            ((ImageView) this.fragment.findCachedViewById(R.id.arrow_more_operations)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) this.fragment.findCachedViewById(R.id.arrow_more_operations)).setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(R.id.recycler_operations);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_operations");
        // isEmpty() ^ true is the negation of isEmpty(). A list of three items gives true, so the
        // RecyclerView becomes VISIBLE.
        recyclerView.setVisibility(list.isEmpty() ^ true ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) this.fragment.findCachedViewById(R.id.textview_operations);
        Intrinsics.checkNotNullExpressionValue(textView, "textview_operations");
        textView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
