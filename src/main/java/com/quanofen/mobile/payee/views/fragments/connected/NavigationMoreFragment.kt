/*
 * Lists the items of the more screen through data binding and turns a click on a
 * NavigationMoreItem into a navigation request. The chosen item's id is written to
 * navigationLiveData of the ConnectedViewModel shared with the host activity, so observers of that
 * model react to it.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import app.fragments.FeedbackFragment
import connected.ConnectedItems
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ConnectedBinding
import com.quanofen.mobile.payee.model.NavigationMoreItem
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import dagger.hilt.android.AndroidEntryPoint
import fr.ancv.beneficiaire.R

@AndroidEntryPoint
class NavigationMoreFragment : FeedbackFragment(), ConnectedItems.ConnectedItem {

    /**
     * Shared with the activity and its other fragments, so the id written in onItemClick is
     * visible outside this fragment.
     */
    private val viewModel: ConnectedViewModel by activityViewModels()

    override fun onItemClick(view: View?, item: Any) {
        // Clicks on any other item type are ignored.
        if (item is NavigationMoreItem) {
            viewModel.navigationLiveData.value = item.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as ConnectedActivity).supportActionBar?.title = getString(R.string.more_title)

        // The binding gets this fragment as its click handler and the shared view model as its
        // data source.
        val dataBinding: ConnectedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        dataBinding.setItem(this)
        dataBinding.setViewModel(viewModel)
        return dataBinding.root
    }
}
