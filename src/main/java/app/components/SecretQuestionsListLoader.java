/*
 * Receives the secret question list and, when it is non-empty, builds the question form: it sets
 * the description with the maximum selectable count, adds maxSelectableQuestions QuestionView rows
 * to the layout and to the fragment's questionItems, then fills them through
 * SecretQuestionsListBuilder.
 */
package app.components;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;

import java.util.List;

import widgets.QuestionView;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SecretQuestionsListLoader extends Lambda implements Function1 {
  public final SecretsFormFragment fragment;

public SecretQuestionsListLoader(SecretsFormFragment view) {
    super(1);
    this.fragment = view;
  }

@Override
  public Object invoke(Object obj) {
    List<String> questions = (List) obj;

    // An empty list leaves the form untouched.
    if (!questions.isEmpty()) {
      TextView formDescription = (TextView) fragment.rootView.findViewById(
          R.id.secret_form_description);
      formDescription.setText(fragment.getString(R.string.secrets_questions_form_description,
          SecretsFormFragment.maxSelectableQuestions));
      SecretQuestionsListBuilder builder = new SecretQuestionsListBuilder(fragment, questions);
      int questionCount = SecretsFormFragment.maxSelectableQuestions;
      int index = 1;
      // index runs from 1 to maxSelectableQuestions inclusive, so for example a maximum of 3
      // creates rows 1, 2 and 3.
      while (index <= questionCount) {
        QuestionView questionItem = new QuestionView(fragment.requireContext(), fragment,
            fragment.getViewModel(), index);
        questionItem.setQuestionsList(EmptyList.INSTANCE);
        fragment.questionItems.add(questionItem);
        LinearLayout list = (LinearLayout) fragment.rootView.findViewById(R.id.questions_list);
        list.addView(questionItem);
        index += 1;
      }
      // The builder runs after the loop because it only fills views already present in
      // questionItems.
      builder.invoke();
    }
    return Unit.INSTANCE;
  }

}
