package app.feedback;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to the stored feedback queue; both calls return Flow.
 */
public interface FeedbackDao {
    Flow removeFeedback(List feedbackItems);
    Flow getAll();
}
