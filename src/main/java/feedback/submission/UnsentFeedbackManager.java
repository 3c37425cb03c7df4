/*
 * Pairs a SubmissionService with a FeedbackDao and rejects null for either at construction. Both
 * are kept in public final fields, and no behaviour is defined on them here.
 */
package feedback.submission;

import app.feedback.FeedbackDao;

import kotlin.jvm.internal.Intrinsics;

public final class UnsentFeedbackManager {
    public final SubmissionService submissionService;
    public final FeedbackDao unsentFeedbackDao;

    public UnsentFeedbackManager(SubmissionService submissionService, FeedbackDao unsentFeedbackDao) {
        Intrinsics.checkNotNullParameter(submissionService, "submissionService");
        Intrinsics.checkNotNullParameter(unsentFeedbackDao, "unsentFeedbackDao");
        this.submissionService = submissionService;
        this.unsentFeedbackDao = unsentFeedbackDao;
    }
}
