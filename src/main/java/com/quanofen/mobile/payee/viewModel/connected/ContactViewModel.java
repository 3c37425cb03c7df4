/*
 * Backs the support contact form. The constructor stores the backend repository and wraps the
 * selected-category flow in a MappedCategoriesFlow. It then starts the category load on the
 * view-model scope and builds the form-valid flow from the selected category, the subcategory and
 * the message. The selection methods pass the choice and this instance to coroutine helpers, and
 * the screen collects the state flows.
 */
package com.quanofen.mobile.payee.viewModel.connected;

import androidx.lifecycle.ViewModel;

import app.payee.backend.BackendRepository;

import com.quanofen.mobile.payee.model.CategoriesDTO;

import app.coroutines.ContactLoadRoutine;
import app.coroutines.IsFormValidContinuation;
import app.coroutines.MappedCategoriesFlow;
import app.coroutines.UpdateSelectedCategoryCoroutineKt;
import app.coroutines.UpdateSelectedSubCategoryCoroutineKt;


import kotlin.collections.EmptyList;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

import androidx.lifecycle.ViewModelKt;

/**
 * Contact form state: the category list, the chosen category and subcategory, a message, and a
 * derived form-valid flow.
 */
public final class ContactViewModel extends ViewModel {
    /**
     * The category list starts empty, errorMessage, message and selections start null, and loading starts
     * false, until the load routine fills them in.
     */
    public final MutableStateFlow<List<CategoriesDTO>> categories = StateFlowKt.MutableStateFlow((List<CategoriesDTO>) EmptyList.INSTANCE);
    /**
     * Each field ending in Flow is the same MutableStateFlow as the field above it, not a separate
     * stream.
     */
    public final MutableStateFlow<List<CategoriesDTO>> categoriesFlow = this.categories;
    public final MutableStateFlow<Integer> errorMessage = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Integer> errorFlow = this.errorMessage;
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> isLoadingFlow = this.isLoading;
    public final MutableStateFlow<String> message = StateFlowKt.MutableStateFlow(null);

    public final MappedCategoriesFlow mappedCategories;
    public final Flow formValidFlow;
    /** True once the support request was sent. */
    public final MutableStateFlow<Boolean> messageSent = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final BackendRepository repository;
    public final MutableStateFlow<CategoriesDTO> selectedCategory = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<CategoriesDTO> selectedCategoryFlow = this.selectedCategory;
    public final MutableStateFlow<CategoriesDTO> selectedSubCategory = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<CategoriesDTO> selectedSubCategoryFlow = this.selectedSubCategory;

    /**
     * Passes the choice together with this instance to the helper; no state is changed directly
     * here.
     */
    public final void selectCategory(CategoriesDTO category) {
        UpdateSelectedCategoryCoroutineKt.updateSelectedCategoryCoroutine(category, this);
    }

    /**
     * Launches a different coroutine from selectCategory, one per call.
     */
    public final void selectSubcategory(CategoriesDTO category) {
        UpdateSelectedSubCategoryCoroutineKt.updateSelectedSubCategoryCoroutine(category, this);
    }

    public ContactViewModel(BackendRepository backendRepository) {
        this.repository = backendRepository;
        // Field initialisers run before the constructor body, so selectedCategoryFlow is already
        // set when it is wrapped here.
        this.mappedCategories = new MappedCategoriesFlow(this.selectedCategoryFlow);
        Timber.d("Init View Model");
        // The load is launched before formValidFlow is assigned; this is harmless because combine
        // is cold and does nothing until it is collected.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ContactLoadRoutine(this).execute(continuation));
        IsFormValidContinuation isFormValid = new IsFormValidContinuation(null);
        // Because every input is a StateFlow, each one always holds a value, null or not. A
        // collector therefore gets a first emission at once and a new one whenever the category,
        // the subcategory or the message changes.
        this.formValidFlow = FlowKt.combine(this.selectedCategoryFlow, this.selectedSubCategoryFlow, this.message, isFormValid);
    }
}
