/*
 * Shows a paged list of operations for one transaction type, backed by a fragment-scoped
 * OperationViewModel whose filter and date range drive each query. The type in operationType is
 * copied into the view model in onCreate and replaced by saved state in onCreateView. The first
 * page is requested there when the current list is empty, and later pages by a scroll listener
 * attached only between onResume and onPause. Results arrive through the operations LiveData, and
 * applyDateRange lets callers restart the query with new bounds.
 */
package com.quanofen.mobile.payee.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payee.coroutines.TransactionType
import com.quanofen.mobile.payee.viewModel.OperationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OperationBindingBase
import fr.ancv.beneficiaire.R
import app.fragments.EndlessScrollListener
import app.fragments.OperationHistoryAdapter
import app.fragments.OperationListChangeHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import fr.ancv.beneficiaire.R.id as ViewIds
import java.util.Calendar

/**
 * OperationHistoryFragment is used to display the list of operations made
 */
@AndroidEntryPoint
class OperationHistoryFragment : Fragment() {
    // One view model per tab, made by the activity's Hilt factory (this fragment has no component of its own)
    val viewModel: OperationViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Created anew in every onCreateView, so it always belongs to the current view.
     */
    lateinit var viewAdapter: OperationHistoryAdapter
    private lateinit var viewManager: LinearLayoutManager
    /**
     * Assigned in onResume and read in onPause, which relies on onResume having run first.
     */
    private lateinit var endlessRecyclerViewScrollListener: EndlessScrollListener

    @JvmField var pendingCount = 0
    /**
     * Must be set before onCreate to take effect, because onCreate copies it into the view model's
     * filter.
     */
    @JvmField var operationType = TransactionType.ALL

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Launch a new query
     */
    fun applyDateRange(start: Calendar?, end: Calendar?) {
        viewModel.startDate = start
        viewModel.endDate = end
        viewModel.reloadFirstPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.filter = operationType
        // The date range is cleared on every creation, so a range applied earlier does not survive
        // recreation.
        viewModel.startDate = null
        viewModel.endDate = null

        // viewModel.state only carries the ResponseCode of the operations request (no init event
        // to load on): the first page is loaded by reloadFirstPage in onCreateView.
        val onOperations = OperationListChangeHandler(this)
        // Observing with the fragment rather than viewLifecycleOwner keeps a single observer
        // across view recreations.
        viewModel.operations.observe(this, Observer<Any?> { onOperations.invoke(it) })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: OperationBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_operation_history, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Restore the operation history type
        if (savedInstanceState != null && savedInstanceState.containsKey("operationHistoryType")) {
            operationType = savedInstanceState.getSerializable("operationHistoryType") as TransactionType
            // This runs after onCreate, so a restored type replaces the value copied there.
            viewModel.filter = operationType
        }

        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        viewManager = LinearLayoutManager(context)
        viewAdapter = OperationHistoryAdapter()

        val root = binding.root
        root.findViewById<RecyclerView>(ViewIds.recycler_operations).apply {
            adapter = viewAdapter
            layoutManager = viewManager
            setHasFixedSize(true)
        }

        // Only a list that exists and is empty starts a load: a null value gives null == true,
        // which is false, so nothing is launched, and a non-empty list is kept as it is.
        if ((viewModel.operations.value as List<*>?)?.isEmpty() == true) {
            Timber.d("Launch first result for operation type ${viewModel.filter}")
            viewAdapter.moreResultView?.visibility = View.VISIBLE
            // GlobalScope.launch with no context runs the reload on Dispatchers.Default, outside
            // this fragment's lifecycle.
            GlobalScope.launch {
                viewModel.reloadFirstPage()
            }
        }

        return root
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<RecyclerView>(ViewIds.recycler_operations).removeOnScrollListener(endlessRecyclerViewScrollListener)
    }

    override fun onResume() {
        super.onResume()

        // Add the scroll listener to handle infinite list loading
        this.endlessRecyclerViewScrollListener = object : EndlessScrollListener(viewManager) {
            override fun onLoadMore(view: RecyclerView) {
                Timber.d("Launch mor result for operation type ${viewModel.filter}")

                viewAdapter.moreResultView?.visibility = View.VISIBLE
                GlobalScope.launch {
                    viewModel.loadNextOperation()
                }
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.recycler_operations).addOnScrollListener(this.endlessRecyclerViewScrollListener)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Read back under the same key in onCreateView.
        savedInstanceState.putSerializable("operationHistoryType", operationType)
    }
}
