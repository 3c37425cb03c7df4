/*
 * Gives every QuestionView already in the fragment's questionItems its choice list: a placeholder
 * string formatted with that view's fragment id, followed by all the given questions.
 */
package app.components;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;

import java.util.ArrayList;
import java.util.List;

import widgets.QuestionView;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecretQuestionsListBuilder extends Lambda implements Function0 {
  public final SecretsFormFragment fragment;
  public final List<String> questions;

  public SecretQuestionsListBuilder(SecretsFormFragment view, List<String> list) {
    super(0);
    this.fragment = view;
    this.questions = list;
  }

@Override
  public Object invoke() {
    ArrayList<QuestionView> items = this.fragment.questionItems;
    for (QuestionView checkBox : items) {
      // A fresh list for each view keeps the placeholder at index 0 and separate per item; with 3
      // questions each view gets 4 entries.
      ArrayList<String> questionList = new ArrayList<>();
      questionList.add(this.fragment.getResources()
          .getString(R.string.secrets_questions_spinner_placeholder,
              checkBox.getFragmentId()));
      questionList.addAll(questions);
      checkBox.setQuestionsList(questionList);
    }
    return Unit.INSTANCE;
  }

}
