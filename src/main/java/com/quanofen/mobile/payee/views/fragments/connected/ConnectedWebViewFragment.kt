/*
 * Shows one of several web pages in a WebView for the connected part of the app, chosen by a
 * WebViewPage passed in the fragment's arguments. onCreateView maps the page to a hard-coded URL,
 * or for STORE asks the view model to fetch one when a network transport is present, then sets the
 * action bar title and up arrow. onViewCreated configures the WebView, keeps every navigation
 * inside it, and loads each URL the view model publishes on url; each loading emission shows a
 * no-network toast. The chosen page is kept in viewModel.currentPage, which the title, the options
 * menu and the url observer's logging read.
 */
package com.quanofen.mobile.payee.views.fragments.connected

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.components.WebViewMenuItemClickListener
import fr.ancv.beneficiaire.R.id as ViewIds
import com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel
import app.fragments.FeedbackFragment
import com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel.WebViewPage
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import dagger.hilt.android.AndroidEntryPoint
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ConnectedWebViewFragment : Hilt_ConnectedWebViewFragment() {

    object Factory {
        /**
         * The target and showBackButton travel in the arguments bundle, under the keys "target"
         * and "showBackButton", so a fragment the system recreates keeps both.
         */
        @JvmStatic fun newInstance(target: WebViewPage, showBackButton: Boolean) = ConnectedWebViewFragment().apply {
            arguments = Bundle().apply { putSerializable("target", target); putBoolean("showBackButton", showBackButton) }
        }
    }

    /**
     * Reads the flag from the arguments; requireArguments throws if the fragment has none, and a
     * missing key reads as false. It gates the up-arrow updates in onPageStarted.
     */
    val showBackButton: Boolean get() = requireArguments().getBoolean("showBackButton")

    /**
     * Scoped to this fragment, so currentPage and the published URL survive a configuration change
     * while the view is rebuilt.
     */
    val viewModel: ConnectedWebViewViewModel by viewModels()

    /** The view with this id in the fragment's view, or null before the view exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the STORE page gets the help menu item, whose clicks go to a
        // WebViewMenuItemClickListener built with this fragment.
        if (viewModel.currentPage == WebViewPage.STORE) {
            inflater.inflate(R.menu.menu_help, menu)
            menu.findItem(R.id.opt_menu_help)?.setOnMenuItemClickListener(WebViewMenuItemClickListener(this))
        }
    }

    /**
     * Runs on every view creation, so the target from the arguments resets the URL, and for STORE
     * starts a new fetch, each time the view is rebuilt. If the arguments hold no WebViewPage
     * under "target", currentPage keeps whatever the view model already had.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        (arguments?.getSerializable("target") as? WebViewPage)?.also { target ->
            when (target) {
                WebViewPage.RGPD -> viewModel.mutableUrl.value = "https://connect.example/espace-beneficiaire/politique-confidentialite"
                // NONE publishes an empty string, which the url observer still passes to loadUrl.
                WebViewPage.NONE -> viewModel.mutableUrl.value = ""
                WebViewPage.STORE -> {
                    // The store page is only requested when a network transport is available
                    val connectivityManager = viewModel.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val capabilities = connectivityManager?.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Counts as online only when an active network exists and reports a Wi-Fi,
                    // cellular, Ethernet or Bluetooth transport; for example, no active network
                    // gives null capabilities and so false.
                    val isOnline = capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                        )
                    if (isOnline) {
                        // The fetch runs in the view model's scope, so it outlives this fragment's
                        // view.
                        viewModel.viewModelScope.launch { viewModel.fetchStoreUrl() }
                    } else {
                        // Offline, no URL is published; setting loading to true makes the loading
                        // observer in onViewCreated show the no-network toast.
                        viewModel.mutableLoading.value = true
                    }
                }
                WebViewPage.HELP -> viewModel.mutableUrl.value = "https://help.example/collaborateur/"
                WebViewPage.CGU -> viewModel.mutableUrl.value = "https://guide.example//CGUespacepersonnel?embeded=1"
            }
            // Stored after the URL is set; the title below, the options menu and the url
            // observer's log line read it.
            viewModel.currentPage = target
        }
        val actionBarOlder: ActionBar? = (requireActivity() as AppCompatActivity).supportActionBar
        actionBarOlder?.show()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.title = when (viewModel.currentPage) {
            WebViewPage.STORE -> getString(R.string.connected_webview_title_store)
            WebViewPage.HELP -> getString(R.string.connected_webview_title_help)
            WebViewPage.CGU -> getString(R.string.connected_webview_title_cgu)
            WebViewPage.RGPD -> getString(R.string.connected_webview_title_rgpd)
            WebViewPage.NONE -> ""
        }
        (activity as ConnectedActivity).supportActionBar?.let {
            // The up arrow starts hidden on STORE; onPageStarted can turn it on once the WebView
            // has history, if showBackButton is set.
            it.setDisplayHomeAsUpEnabled(viewModel.currentPage != WebViewPage.STORE)
            it.show()
        }
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    /**
     * Settings are applied before the URL observer is registered, so the first loadUrl already
     * runs with JavaScript and DOM storage on and mixed HTTP content blocked.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<WebView>(ViewIds.connected_webview).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(ViewIds.connected_webview).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(ViewIds.connected_webview).settings.loadsImagesAutomatically = true
        requireView().findViewById<WebView>(ViewIds.connected_webview).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        requireView().findViewById<WebView>(ViewIds.connected_webview).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // isAdded guards the requireView and requireActivity calls, since page callbacks
                // can arrive after the fragment is detached.
                if (showBackButton && isAdded) {
                    // The up arrow shows when the WebView can go back and is not on the view
                    // model's starting URL; for example, after one link from the start page
                    // canGoBack is true and the URLs differ, so it appears.
                    val showMenu = requireView().findViewById<WebView>(ViewIds.connected_webview).let {
                        it.canGoBack() && it.url != viewModel.url.value
                    }

                    val actionBar = (requireActivity() as AppCompatActivity).supportActionBar ?: return
                    actionBar.setDisplayHomeAsUpEnabled(showMenu)
                }
            }

            // Both overloads load the requested URL in this same WebView and return true, so links
            // never leave it for another app; the String form serves older API levels that still
            // call it.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Timber.d(url)
                view.loadUrl(url)
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Timber.d(request.url.toString())
                view.loadUrl(request.url.toString())
                return true
            }
        }

        // Each new URL value is logged with the current page and loaded; LiveData redelivers the
        // latest value when the view is recreated, which reloads it.
        viewModel.url.observe(viewLifecycleOwner) {
            Timber.d("connected webView for target : %s , url = %s", viewModel.currentPage.name, it)
            requireView().findViewById<WebView>(ViewIds.connected_webview).loadUrl(it)
        }
        // The toast shows on every emission, whatever the value.
        viewModel.loading.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), getString(R.string.generic_error_no_network), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The action bar title set in onCreateView is read back and announced to accessibility
     * services with a fixed prefix; nothing is announced when there is no action bar or title.
     */
    override fun onResume() {
        super.onResume()

        val screenLabel: CharSequence? = (activity as ConnectedActivity).supportActionBar?.title

        screenLabel?.let {
            requireView().findViewById<WebView>(ViewIds.connected_webview).announceForAccessibility(
                "Affichage de la webview: $it"
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
