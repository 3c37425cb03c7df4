/*
 * Holds a FormDao; the service argument is null-checked but not kept, so only dao is reachable
 * afterwards.
 */
package feedback.submission;

import forms.db.FormDao;

import kotlin.jvm.internal.Intrinsics;

public final class SubmissionDaoHolder {
    public final FormDao dao;

    public SubmissionDaoHolder(SubmissionService service, FormDao dao) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }
}
