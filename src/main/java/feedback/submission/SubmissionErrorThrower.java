package feedback.submission;

import ub.errors.UbException;

import http.PatchCampaignRequest;
import http.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for a campaign patch. It always throws UbRequestResponseException carrying both
 * the request and the response, so callers can tell which request failed.
 */
public final class SubmissionErrorThrower extends Lambda implements Function1 {
    public final PatchCampaignRequest campaignRequest;

    public SubmissionErrorThrower(PatchCampaignRequest campaignRequest) {
        super(1);
        this.campaignRequest = campaignRequest;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            ServiceResponse response = (ServiceResponse) o;
            Intrinsics.checkNotNullParameter(response, "response");
            throw new UbException.UbRequestResponseException(campaignRequest, response);
        } catch (Throwable throwable) {
            // Rethrown unwrapped, keeping the original exception type. invoke never returns
            // normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
