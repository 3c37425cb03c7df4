/*
 * Forwards each text change of a contact field to the contact view model by launching a coroutine
 * in the view model's scope that runs SetMessageRoutine. Non-blank text is passed as a string, and
 * null or blank text is passed as null, so this watcher never hands a blank message to the model.
 */
package app.components;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel;

import app.coroutines.SetMessageRoutine;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;

// composant permettant de redispatcher les evenements text d'un champ
public final class ContactTextWatcher implements TextWatcher {
  public ContactTextWatcher(ContactUsFragment fragment) {
    this.fragment = fragment;
  }

public final ContactUsFragment fragment;

/**
 * Only onTextChanged acts; this callback and beforeTextChanged do nothing.
 */
@Override
  public final void afterTextChanged(Editable text) {
    return;
  }

@Override
  public final void beforeTextChanged(CharSequence source, int start, int count,
      int limit) {
    return;
  }

@Override
  public final void onTextChanged(CharSequence source, int start, int count, int limit) {
    // isBlank is true for empty or whitespace-only text, so "  " takes the null branch.
    if (!(source == null) && !StringsKt.isBlank(source)) {
      ContactViewModel model = this.fragment.getViewModel();
      String text = source.toString();
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
          (scope, continuation) -> new SetMessageRoutine(text, model).execute(continuation));
    } else {
      ContactViewModel contactModel = this.fragment.getViewModel();
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(contactModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
          (scope, continuation) -> new SetMessageRoutine((String) null, contactModel).execute(continuation));
    }
  }
}
