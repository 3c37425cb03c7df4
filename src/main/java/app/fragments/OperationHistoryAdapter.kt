/*
 * Lists operation history rows followed by one extra footer row inflated from the more_result
 * layout. getItemViewType returns 0 for positions inside operations and 1 for the position after
 * them. onCreateViewHolder and onBindViewHolder both switch on that type, and only type 0 rows are
 * bound to data.
 */
package app.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanofen.mobile.payee.model.OperationItem
import com.quanofen.mobile.payee.views.component.OperationHistoryView
import fr.ancv.beneficiaire.R

class OperationHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var operations: List<OperationItem> = emptyList()
    /**
     * Holds the footer view most recently created by onCreateViewHolder; stays null until the
     * footer row is first created.
     */
    var moreResultView:View? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            OperationHistoryView(parent.context)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.more_result, parent, false).also {
                moreResultView =it
            }
        }

        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            ((holder as ItemViewHolder).view as OperationHistoryView).setOperationItem(operations[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < operations.size) 0 else 1
    }

    /**
     * One more than the list size, so an empty list still shows the footer: with 3 operations,
     * positions 0 to 2 are operations and position 3 is the footer.
     */
    override fun getItemCount() = this.operations.size + 1
}
