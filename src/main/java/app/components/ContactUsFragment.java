/*
 * Shows a contact form: two spinners for category and subcategory, a description field, and a send
 * button that morphs between a text label and a progress state. The spinner listeners and a text
 * watcher push the user's input into a ContactViewModel. That view model lives in the fragment's
 * own store and is built lazily through the provider classes. onViewCreated wires up the views and
 * starts initObservers in the view lifecycle scope. morphSendToProgressButton starts the request
 * in the view model's scope, so the request is not tied to the view.
 */
package app.components;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelLazy;

import com.quanofen.mobile.payee.model.CategoriesDTO;
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import java.util.LinkedHashMap;

import app.coroutines.SendSupportRequestRoutine;
import timber.log.Timber;
import androidx.lifecycle.ViewModelKt;
import app.ui.dialog.MorphingButtonHelper;
import fr.ancv.beneficiaire.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ContactUsFragment extends HiltBaseFragment {
    public static final int NO_ID = 0;

    /**
     * Set in onViewCreated. Reading it earlier through getMorphingButtonUtils throws.
     */
    public MorphingButtonHelper morphingButtonUtils;
    /**
     * Maps view ids to views already found in the current view, so repeated getChildView calls
     * skip findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * The view model is not created in the constructor; the suppliers passed below run when
     * getValue is first called.
     */
    public final ViewModelLazy viewModel;
    public final CategorySelectionListener categoriesListener;
    public final AdapterView.OnItemSelectedListener subcategoriesListener;

    public ContactUsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips locking. The owner is resolved once, then shared by the store, extras and
        // factory suppliers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new DefaultFactoryProvider(this, ownerLazy));
        this.categoriesListener = new CategorySelectionListener(this);
        this.subcategoriesListener = new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Object selectedItem;
                Timber.d("On Sub Category selected (position " + position + ")");
                // Same rule as the category listener: a position equal to the spinner's item count
                // names no item, so it clears the subcategory.
                if (position == ((Spinner) ContactUsFragment.this.getChildView(R.id.spinner_subcategories)).getCount()) {
                    ContactUsFragment.this.getViewModel().selectSubcategory(null);
                    return;
                }
                ContactViewModel contactViewModel = ContactUsFragment.this.getViewModel();
                if (adapterView != null) {
                    selectedItem = adapterView.getSelectedItem();
                } else {
                    selectedItem = null;
                }
                // A missing adapter view, or an item that is not a CategoriesDTO, clears the
                // subcategory instead of failing a cast.
                contactViewModel.selectSubcategory(selectedItem instanceof CategoriesDTO ? (CategoriesDTO) selectedItem : null);
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public final void onNothingSelected(AdapterView<?> adapterView) {
                Timber.d("On Sub Category nothing selected");
                ContactUsFragment.this.getViewModel().selectSubcategory(null);
            }
        };
    }

    public final MorphingButtonHelper getMorphingButtonUtils() {
        MorphingButtonHelper helper = this.morphingButtonUtils;
        if (helper != null) {
            return helper;
        }
        // The call above always throws UninitializedPropertyAccessException for an unset helper,
        // so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
        throw null;
    }

    public final ContactViewModel getViewModel() {
        return (ContactViewModel) this.viewModel.getValue();
    }

    public final void morphSendToProgressButton() {
        Timber.d("morphSendToProgressBtn called");
        getMorphingButtonUtils().showProgress(getMorphingButtonUtils().getColor(R.color.white), getMorphingButtonUtils().getColor(R.color.orange));
        ContactViewModel contactViewModel = getViewModel();
        // The request runs in the view model's scope, so it keeps going if the fragment's view is
        // destroyed mid-send.
        BuildersKt.launch(ViewModelKt.getViewModelScope(contactViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendSupportRequestRoutine(contactViewModel).execute(continuation));
    }

    public final void morphSendToTextButton(int textRes) {
        Timber.d("morphSendToTextBtn called");
        // Sizes are density-independent values converted with the system density. At density 2.0,
        // 220 and 50 become 440 and 100 pixels, and the int cast drops any fractional pixel.
        getMorphingButtonUtils().morphToButton((int) (Resources.getSystem().getDisplayMetrics().density * 220), (int) (Resources.getSystem().getDisplayMetrics().density * 50), getMorphingButtonUtils().getColor(R.color.orange), getMorphingButtonUtils().getColor(R.color.orange), getMorphingButtonUtils().getColor(R.color.orange), getMorphingButtonUtils().getResourceString(textRes));
    }

    // Finds a view of the fragment's layout by id, caching each view once found.
    public final View getChildView(int id) {
        View found;
        View cached = (View) viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            View root = getView();
            // Nothing is cached while the view is absent or lacks the id, so a later call can
            // still find it.
            if (root == null || (found = root.findViewById(id)) == null) {
                return null;
            }
            viewCache.put(Integer.valueOf(id), found);
            cached = found;
        }
        return cached;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so that a recreated view is looked up fresh, not answered with
        // views of the old layout.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The helper must exist before the next lines, which call getMorphingButtonUtils and would
        // throw without it.
        this.morphingButtonUtils = new MorphingButtonHelper(requireContext(), (CircularProgressButton) getChildView(R.id.button_send));
        morphSendToTextButton(R.string.contact_us_send);
        // The send button starts disabled; initObservers enables it while the form is valid.
        getMorphingButtonUtils().setButtonEnabled(false);
        ((ImageButton) getChildView(R.id.button_close)).setOnClickListener(new FragmentClickListener(1, this));
        ((Spinner) getChildView(R.id.spinner_categories)).setOnItemSelectedListener(this.categoriesListener);
        ((Spinner) getChildView(R.id.spinner_subcategories)).setOnItemSelectedListener(this.subcategoriesListener);
        ((EditText) getChildView(R.id.edittext_description)).addTextChangedListener(new ContactTextWatcher(this));
        ((CircularProgressButton) getChildView(R.id.button_send)).setOnClickListener(new SecretsClickListener(0, this));
        // The observers run in the view lifecycle scope. They stop when the view is destroyed and
        // start again with each new view.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitObserversCoroutineKt.initObservers(this, continuation));
    }
}
