package widgets;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import questions.QuestionSelectionListener;

/**
 * One row of the secrets form: a spinner of questions (entry 0 is the row's placeholder) and the
 * answer field. Choosing a question tells the listener, which refilters the other rows.
 */
public final class QuestionView extends LinearLayout {
    public final QuestionSelectionListener listener;
    public final SecretQuestionsViewModel viewModel;
    public final int fragmentId;
    /** Every question this row can offer, kept from the first non-empty list it is given. */
    public final ArrayList<String> allQuestions = new ArrayList<>();
    /** The questions offered now (those not picked in another row). */
    public final ArrayList<String> availableQuestions = new ArrayList<>();
    /** The question picked in this row, "" while the placeholder is shown. */
    public String selectedQuestion = "";
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public QuestionView(Context context, QuestionSelectionListener listener, SecretQuestionsViewModel viewModel, int fragmentId) {
        super(context);
        this.listener = listener;
        this.viewModel = viewModel;
        this.fragmentId = fragmentId;
        setOrientation(VERTICAL);
        Spinner spinner = new Spinner(context);
        spinner.setId(R.id.question_spinner);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EditText answer = new EditText(context);
        answer.setId(R.id.secret_response);
        addView(answer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = position > 0 ? (String) parent.getItemAtPosition(position) : "";
                if (item.equals(selectedQuestion)) {
                    return;
                }
                String previous = selectedQuestion;
                selectedQuestion = item;
                if (!item.isEmpty() || !previous.isEmpty()) {
                    QuestionView.this.listener.onQuestionSelected(previous, item);
                }
                reportChecked(answer);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        answer.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                reportChecked(answer);
            }
        });
    }

    /** A row counts as answered once it has a question and a non-blank answer. */
    private void reportChecked(EditText answer) {
        listener.onQuestionChecked(fragmentId, !selectedQuestion.isEmpty() && answer.getText().toString().trim().length() > 0);
    }

    public final int getFragmentId() {
        return fragmentId;
    }

    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /** Shows questions in the spinner; the first non-empty list given is the row's full list. */
    public final void setQuestionsList(List<String> questions) {
        if (allQuestions.isEmpty() && !questions.isEmpty()) {
            allQuestions.addAll(questions);
            availableQuestions.clear();
            availableQuestions.addAll(questions);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_dropdown_item, new ArrayList<>(questions));
        ((Spinner) findCachedView(R.id.question_spinner)).setAdapter(adapter);
    }
}
