package app.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quanofen.mobile.payee.model.CategoriesDTO

/**
 * Spinner adapter of the contact form's categories: each row shows the category's label. The last
 * item is the placeholder: it is not counted, so it is shown while selected (position == count,
 * "nothing chosen" for the listeners) and not offered in the list.
 */
open class CategoriesArrayAdapter(context: Context, resource: Int, items: List<CategoriesDTO>) :
    ArrayAdapter<CategoriesDTO>(context, resource, items) {

    override fun getCount(): Int = super.getCount() - 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        (view as? TextView)?.text = getItem(position)?.label
        return view
    }
}

/** The subcategory spinner while the chosen category has none: its placeholder only. */
class SingleCategoryAdapter(context: Context, item: CategoriesDTO) :
    CategoriesArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf(item)) {

    override fun getCount(): Int = 1
}
