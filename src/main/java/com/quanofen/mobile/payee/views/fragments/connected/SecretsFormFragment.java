/*
 * Drives a form where the user picks and checks secret questions, backed by a
 * SecretQuestionsViewModel held in the host activity's view-model store. Lifecycle order matters:
 * onCreateView inflates the layout and empties the view cache, and onViewCreated builds the button
 * helper and wires the LiveData observers and the click listener. onActivityCreated then reads the
 * unlocked flag, starts loading secrets and labels the button through that helper. Picking a
 * question in one QuestionView rebuilds every spinner's choices so no question is offered twice.
 * Checking questions updates the view model's answer list and its can-submit flag against the
 * static maxSelectableQuestions limit.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import app.coroutines.InitSecretsContinuationKt;


import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ui.dialog.MorphingButtonHelper;

import app.callbacks.EnrollmentObserver;
import app.callbacks.ObserverDispatcher;
import app.callbacks.PinFlowObserver;

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel;
import com.quanofen.mobile.payee.views.activities.SecretsFormActivity;
import com.dd.morphingbutton.impl.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;


import questions.QuestionSelectionListener;


import app.components.ObserverCallbackAdapter;
import app.components.SecretQuestionsListLoader;
import app.components.SecretsButtonStateSetter;
import app.components.SecretsClickListener;
import app.components.SecretsResultMessageHandler;
import app.components.SecretsSuccessHandler;

import widgets.QuestionView;

import kotlin.collections.CollectionsKt;

@AndroidEntryPoint
public final class SecretsFormFragment extends Hilt_SecretsFormFragment implements QuestionSelectionListener {

    /**
     * Root of the inflated layout, set in onCreateView.
     */
    public View rootView;

    /**
     * Built in onViewCreated around the validate_secrets button; onActivityCreated needs it
     * already set.
     */
    public MorphingButtonHelper morphingButtonUtils;

    /**
     * Read from the IS_UNLOCKED_FORM argument in onActivityCreated; it decides the title,
     * description, button label and answer limit.
     */
    public boolean isUnlocked;
    /**
     * Shared by all instances. An unlocked form sets it to 2 and a normal form sets it back to 5.
     */
    public static int maxSelectableQuestions = 5;

    /**
     * Maps view ids to found views. Cleared whenever a new fragment view is created.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Reads through viewModelDelegate, so the first call creates or fetches the view model and
     * later calls return the same instance.
     */
    public final SecretQuestionsViewModel getViewModel() {
        return (SecretQuestionsViewModel) viewModelDelegate.getValue();
    }

    /**
     * All three suppliers point at the host activity, so the view model lives in the activity's
     * store and outlives this fragment's view; requireActivity inside them means the first read
     * must happen while attached.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SecretQuestionsViewModel.class),
            new ViewModelStoreSupplier(this),
            new DefaultFactorySupplier(this),
            new ActivityViewModelStoreSupplier(this));

    /**
     * The QuestionViews whose spinner lists onQuestionSelected rebuilds.
     */
    public final ArrayList<QuestionView> questionItems = new ArrayList<>();

    /**
     * Questions currently chosen across all QuestionViews; each spinner change replaces one entry.
     */
    public final ArrayList<String> selectedQuestions = new ArrayList<>();

    public SecretsFormFragment() {
        super();
    }

    /**
     * Runs after onViewCreated, which is why the button helper can be used at its end.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle args = getArguments();
        // Missing arguments count as a normal form.
        isUnlocked = args != null ? args.getBoolean("IS_UNLOCKED_FORM") : false;
        SecretQuestionsViewModel vm = getViewModel();
        // The unlocked flag reaches the view model before the secrets load starts.
        vm.setAnswersValid(this.isUnlocked);
        // Launched in the view model's scope, so the load keeps running across view recreation and
        // stops only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> InitSecretsContinuationKt.initSecrets(vm, (Continuation) continuation));

        int labelRes;
        if (isUnlocked) {
            // An unlocked form needs exactly 2 checked answers; see onQuestionChecked.
            maxSelectableQuestions = 2;
            Object host = getActivity();
            // If the host is another activity, no action bar is found and the title stays as it
            // was.
            SecretsFormActivity secretsFormActivity = host instanceof SecretsFormActivity ? (SecretsFormActivity) host : null;
            ActionBar actionBar = secretsFormActivity != null ? secretsFormActivity.getSupportActionBar() : null;

            if (actionBar != null) {
                String unlockedTitle = getResources().getString(R.string.secrets_questions_unlocked_title);
                actionBar.setTitle(unlockedTitle);
            }

            // The lookup goes through the view cache, which onCreateView reset for this view.
            TextView descriptionView = (TextView) findViewByIdCached(R.id.secret_form_description);
            descriptionView.setText(getResources().getString(R.string.secrets_questions_unlocked_description));
            labelRes = R.string.activity_locked_unlock_label;
        } else {
            // Needed because the field is static: without it, a normal form opened after an
            // unlocked one would keep the limit of 2.
            maxSelectableQuestions = 5;
            labelRes = R.string.generic_button_validation;
        }

        MorphingButtonHelper buttonHelper = this.morphingButtonUtils;
        // Throws UninitializedPropertyAccessException if onViewCreated has not built the helper.
        if (buttonHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            throw null;
        }
        // Morphs the button using the label picked in the branch above.
        buttonHelper.morphToOrangeButton(labelRes);
    }

    /**
     * Every observer is bound to the view lifecycle owner, so it is removed when this view is
     * destroyed, and the next view registers its own set without piling up old ones.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        CircularProgressButton button = (CircularProgressButton) findViewByIdCached(R.id.validate_secrets);
        Intrinsics.checkNotNullExpressionValue(button, "validate_secrets");
        // Must be set here because onActivityCreated uses it right after.
        this.morphingButtonUtils = new MorphingButtonHelper(context, button);

        SecretQuestionsViewModel vm1 = getViewModel();
        LiveData questionTexts = vm1.getQuestionTexts();
        LifecycleOwner owner1 = getViewLifecycleOwner();
        SecretQuestionsListLoader loader = new SecretQuestionsListLoader(this);
        // Question texts from the view model go to the list loader, which receives this fragment.
        questionTexts.observe(owner1, new ObserverCallbackAdapter(1, loader));

        SecretQuestionsViewModel vm2 = getViewModel();
        LiveData canSubmitLiveData = vm2.getCanSubmitLive();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        SecretsButtonStateSetter stateSetter = new SecretsButtonStateSetter(this);
        // Can-submit values, including those posted by onQuestionChecked, go to the button state
        // setter.
        canSubmitLiveData.observe(owner2, new ObserverDispatcher(5, stateSetter));

        SecretQuestionsViewModel vm3 = getViewModel();
        LiveData errorMessageResLive = vm3.getErrorMessageResLive();
        LifecycleOwner owner3 = getViewLifecycleOwner();
        SecretsResultMessageHandler resultHandler = new SecretsResultMessageHandler(this);
        // Error message resource values go to the result handler.
        errorMessageResLive.observe(owner3, new PinFlowObserver(3, resultHandler));

        SecretQuestionsViewModel vm4 = getViewModel();
        LiveData successFlagLive = vm4.getSuccessFlagLive();
        LifecycleOwner owner4 = getViewLifecycleOwner();
        SecretsSuccessHandler successHandler = new SecretsSuccessHandler(this);
        // The success flag goes to the success handler.
        successFlagLive.observe(owner4, new EnrollmentObserver(4, successHandler));

        CircularProgressButton validateButton = (CircularProgressButton) findViewByIdCached(R.id.validate_secrets);
        SecretsClickListener clickListener = new SecretsClickListener(1, this);
        // The same button found at the top is returned from the cache here; the click listener
        // receives this fragment.
        validateButton.setOnClickListener(clickListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_secrets_form, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflater.inflate(R.layou…s_form, container, false)");
        // Views cached for the previous hierarchy would be stale, so findViewByIdCached starts
        // from an empty map for the new view.
        viewCache.clear();
        this.rootView = inflated;
        return this.rootView;
    }

    /**
     * The shared selection list is updated first, then every QuestionView's choices are rebuilt
     * from its full list. For example, with selectedQuestions [A, B] and allQuestions [A, B, C],
     * the item whose spinner shows A ends with [A, C], and the item showing B ends with [B, C].
     */
    @Override
    public final void onQuestionSelected(String previousQuestion, String itemSelected) {
        Intrinsics.checkNotNullParameter(itemSelected, "itemSelected");
        // remove drops only the first equal entry and does nothing when previousQuestion is null
        // or absent, as on a first pick.
        selectedQuestions.remove(previousQuestion);
        selectedQuestions.add(itemSelected);

        // The loop returns once the iterator is exhausted; with no items, only the selection list
        // changes.
        Iterator<QuestionView> itr = this.questionItems.iterator();
        while (true) {
            QuestionView item;
            do {
                if (!itr.hasNext()) {
                    return;
                }
                item = itr.next();
                item.getClass();
                Intrinsics.checkNotNullParameter(selectedQuestions, "selectedItems");
                // Choices restart from the full list each time, so a question released by another
                // spinner becomes available again.
                item.availableQuestions.clear();
                item.availableQuestions.addAll(CollectionsKt.toList(item.allQuestions));
                Iterator selItr = selectedQuestions.iterator();

                // Keep only questions not picked elsewhere, plus this item's own selection
                while (selItr.hasNext()) {
                    String s = (String) selItr.next();
                    // The spinner's current item is read before the list is replaced, so the item
                    // keeps its own selection.
                    if (!Intrinsics.areEqual(((Spinner) item.findCachedView(R.id.question_spinner)).getSelectedItem(), s)) {
                        item.availableQuestions.remove(s);
                    }
                }

                item.setQuestionsList(CollectionsKt.toList(item.availableQuestions));
                Spinner spinner = (Spinner) item.findCachedView(R.id.question_spinner);
                // An empty selectedQuestion selects position 0; otherwise the spinner moves to
                // that question's index in the new list.
                int position = !Intrinsics.areEqual(item.selectedQuestion, "") ? item.availableQuestions.indexOf(item.selectedQuestion) : 0;
                spinner.setSelection(position);
            } while (itr.hasNext());
        }
    }

    /**
     * The view model's answer list acts as a set of checked question ids.
     */
    @Override
    public final void onQuestionChecked(int questionId, boolean isSelected) {
        SecretQuestionsViewModel vm = this.getViewModel();
        ArrayList<Integer> answers = vm.answers;
        if (isSelected) {
            // Guards against duplicates when the same id is reported checked twice.
            if (!answers.contains(questionId)) {
                answers.add(questionId);
            }
        } else {
            // Integer.valueOf makes this remove(Object), which removes by value; a plain int would
            // call remove(int) and drop an entry by index.
            answers.remove(Integer.valueOf(questionId));
        }

        // Submission is allowed only at the exact limit. On an unlocked form (limit 2), checking
        // ids 3 and 7 gives size 2 and true; a third check gives size 3 and false.
        boolean isComplete = vm.answers.size() == maxSelectableQuestions;

        // postValue hands the flag to the main thread, where the can-submit observer set in
        // onViewCreated receives it.
        vm.getCanSubmitLive().postValue(isComplete);
    }

    /**
     * Returns null when the fragment has no view yet or the id is absent; only found views are
     * cached, so misses are looked up again on the next call.
     */
    public final View findViewByIdCached(int id) {
        View cachedView = viewCache.get(id);
        if (cachedView != null) {
            return cachedView;
        }
        View fragmentView = this.getView();
        if (fragmentView != null) {
            View viewFound = fragmentView.findViewById(id);
            if (viewFound != null) {
                viewCache.put(id, viewFound);
                return viewFound;
            }
        }
        return null;
    }
}
