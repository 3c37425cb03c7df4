package app.feedback;

import java.util.List;

import kotlinx.coroutines.flow.p0_2;

/**
 * Access to the stored feedback queue; both calls return p0_2.
 */
public interface FeedbackDao {
    p0_2 removeFeedback(List feedbackItems);
    p0_2 getAll();
}
