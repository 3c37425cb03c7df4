package com.quanofen.mobile.payee.viewModel.connected;

import androidx.lifecycle.ViewModel;

import app.payee.backend.BackendRepository;
import app.payee.backend.BackendRepository2;

import com.quanofen.mobile.payee.model.CategoriesDTO;

import app.coroutines.ContactLoadRoutine;
import app.coroutines.IsFormValidContinuation;
import app.coroutines.MappedCategoriesFlow;
import app.coroutines.UpdateSelectedCategoryCoroutine;
import app.coroutines.UpdateSelectedSubCategoryCoroutine;

import helpers.StateFlowFactory;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b1_2;
import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.j0_2;
import kotlinx.coroutines.g_2;

import timber.log.Timber;

import androidx.lifecycle.ViewModelKt;

/**
 * Contact form state: the category list, the chosen category and subcategory, a label, and a
 * derived form-valid flow.
 */
public final class ContactViewModel extends ViewModel {
    /**
     * The category list starts empty, error, label and selections start null, and loading starts
     * false, until the load routine fills them in.
     */
    public final b1_2 categories = StateFlowFactory.create(EmptyList.INSTANCE);
    public final b1_2 categoriesFlow = this.categories;
    public final b1_2 error = StateFlowFactory.create(null);
    public final b1_2 errorFlow = this.error;
    public final b1_2 isLoading = StateFlowFactory.create(Boolean.FALSE);
    public final b1_2 isLoadingFlow = this.isLoading;
    public final b1_2 label = StateFlowFactory.create(null);

    /**
     * Derived only from the selected category, so it changes whenever that selection changes.
     */
    public final MappedCategoriesFlow mappedCategories;
    public final j0_2 formValidFlow;
    public final BackendRepository2 repository;
    public final b1_2 selectedCategory = StateFlowFactory.create(null);
    public final b1_2 selectedCategoryFlow = this.selectedCategory;
    public final b1_2 selectedSubCategory = StateFlowFactory.create(null);
    public final b1_2 selectedSubCategoryFlow = this.selectedSubCategory;

    /**
     * Every call launches its own coroutine; quick repeated calls are not merged.
     */
    public final void addCategory(CategoriesDTO category) {
        g_2.b(ViewModelKt.getViewModelScope(this), null, null, new UpdateSelectedCategoryCoroutine(category, this, null), 3);
    }

    /**
     * Launches a different coroutine from addCategory, one per call.
     */
    public final void removeCategory(CategoriesDTO category) {
        g_2.b(ViewModelKt.getViewModelScope(this), null, null, new UpdateSelectedSubCategoryCoroutine(category, this, null), 3);
    }

    public ContactViewModel(BackendRepository backendRepository) {
        this.repository = backendRepository;
        // Built here rather than at the field, because the field initializers for the source flows
        // must run first.
        this.mappedCategories = new MappedCategoriesFlow(this.selectedCategoryFlow);
        Timber.d("Init View Model");
        g_2.b(ViewModelKt.getViewModelScope(this), null, null, new ContactLoadRoutine(this, null), 3);
        IsFormValidContinuation isFormValid = new IsFormValidContinuation(null);
        // Only these three flows feed formValidFlow; the category list, error and loading flows do
        // not.
        d_2[] flows = {this.selectedCategoryFlow, this.selectedSubCategoryFlow, this.label};
        this.formValidFlow = new j0_2(flows, isFormValid);
    }
}
