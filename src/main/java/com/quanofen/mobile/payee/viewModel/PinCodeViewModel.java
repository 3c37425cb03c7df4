/*
 * Builds a ten-key PIN keypad from the repository's identifier string and tracks which keys are
 * selected and which digits were typed. loadKeyboard, run from the constructor, fills pinDigits
 * with a digit per key position and selectedDigits with ten false flags, then marks the keyboard
 * ready. clearSelection unselects keys, empties the typed digits and clears the error.
 */
package com.quanofen.mobile.payee.viewModel;

import android.util.SparseIntArray;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.payee.backend.TaRepositoryApi;
import app.payee.backend.TaRepository;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class PinCodeViewModel extends ViewModel {


    public final TaRepositoryApi repository;

    public final MutableLiveData<Boolean> mutableError;
    public final MutableLiveData error;

    public final ObservableArrayList<Integer> pinDigits;
    public final ObservableArrayList<Boolean> selectedDigits;
    public final MutableLiveData<Boolean> mutableKeyboardReady;
    public final MutableLiveData keyboardReady;
    public final MutableLiveData<Boolean> mutableValid;
    public final MutableLiveData valid;

    public final ArrayList<Integer> typedDigits;
    public final MutableLiveData mutableTyped;

    public final void clearSelection() {
        if (this.selectedDigits.size() > 0) {
          // Only the first six flags are reset, so a non-empty list needs at least six entries; a
          // parsed keyboard has ten. With an empty list, as after a null identifier, the loop is
          // skipped.
          for (int i = 0; i < 6; i++) {
            selectedDigits.set(i, Boolean.FALSE);
          }
        }
        typedDigits.clear();
        this.mutableError.setValue(Boolean.FALSE);
    }

    public final void loadKeyboard() {
        pinDigits.clear();
        selectedDigits.clear();
        mutableKeyboardReady.setValue(Boolean.FALSE);
        String identifier = repository.getIdentifier();
        // Without an identifier the keypad gets ten -1 digits and no selection flags, and
        // keyboardReady stays false.
        if (identifier == null) {
          pinDigits.clear();
          selectedDigits.clear();
          for (int i = 0; i < 10; i++) {
            pinDigits.add(-1);
          }
        } else {
            // Entries are "key:value" pairs separated by commas
            List list = StringsKt.split(identifier, new String[]{","}, false, 0);


            SparseIntArray strings = new SparseIntArray();


            // Only the first ten entries are read. Fewer than ten throws
            // IndexOutOfBoundsException, and a non-numeric key or value throws
            // NumberFormatException from parseInt.
            for (int i = 0; i < 10; i++) {
              List list1 = StringsKt.split((CharSequence) list.get(i), new String[]{":"}, false, 0);

              // SparseIntArray keeps its keys sorted, so the values come out in key order:
              // "2:7,0:3,1:9" gives keys 0, 1, 2 and digits 3, 9, 7. A repeated key overwrites its
              // value and leaves fewer than ten digits.
              strings.append(Integer.parseInt((String) list1.get(0)), Integer.parseInt((String) list1.get(1)));

              selectedDigits.add(Boolean.FALSE);
            }
          Timber.d("clavier : %s", identifier);
          Timber.d("clavier trié : %s", strings.toString());
          for (int j = 0; j < strings.size(); j++) {
            strings.keyAt(j);
            pinDigits.add(strings.valueAt(j));

          }
            mutableKeyboardReady.setValue(Boolean.TRUE);
        }
    }

    public PinCodeViewModel(TaRepository repository) {
        this.repository = repository;
        this.mutableError = new MutableLiveData<>();
        this.error = mutableError;
        this.pinDigits = new ObservableArrayList<>();
        this.selectedDigits = new ObservableArrayList<>();
        this.mutableKeyboardReady = new MutableLiveData<>();
        this.keyboardReady = mutableKeyboardReady;
        this.mutableValid = new MutableLiveData<>();
        this.valid = mutableValid;
        this.typedDigits = new ArrayList<>();
        this.mutableTyped = new MutableLiveData();
        // Runs last so that the lists and LiveData it writes already exist. The setValue calls
        // inside it require the main thread.
        this.loadKeyboard();
    }
}
