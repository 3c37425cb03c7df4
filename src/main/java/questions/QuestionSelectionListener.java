package questions;

/**
 * The secrets form, told of each question row's choice (SecretsFormFragment implements it).
 */
public interface QuestionSelectionListener {
    /** A row's question changed from previousQuestion ("" when none) to itemSelected. */
    void onQuestionSelected(String previousQuestion, String itemSelected);

    /** A question was ticked or unticked. */
    void onQuestionChecked(int questionId, boolean isSelected);
}
