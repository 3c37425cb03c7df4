/*
 * Reacts to a spinner selection by turning the displayed item's text black and storing the
 * matching string from items in the fragment's view model as phoneTmpStore.
 */
package app.components

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment

class AccountSpinnerListener(private val fragment: MyAccountFragment, private val items: ArrayList<String>) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (parent.getChildAt(0) as TextView).setTextColor(Color.BLACK)
        // The position indexes items directly, so items must follow the adapter's order; a
        // position outside items throws IndexOutOfBoundsException.
        fragment.myAccountViewModel.phoneTmpStore = this@AccountSpinnerListener.items[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
