/*
 * Error types for the ub code, where each subtype builds one message string that the base
 * constructor both hands to Throwable and keeps in a public field. Because the base extends
 * Throwable directly rather than Exception, callers must declare or catch these as checked
 * throwables. Subtypes cover a bare error text, a failed request with its response, a response
 * with no body, and a server error. The last two also keep the response for the caller to inspect.
 */
package ub.errors;

import kotlin.jvm.internal.Intrinsics;

import http.PatchCampaignRequest;
import http.ServiceResponse;

public abstract class UbException extends Throwable {
    /**
     * Holds the exact string given to the constructor, the same text Throwable reports as its
     * message.
     */
    public final String message;

    public static final class UbErrorException extends UbException {
        public UbErrorException(String str) {
            super(str);
            Intrinsics.checkNotNullParameter(str, "error");
        }
    }

    public static final class UbRequestResponseException extends UbException {
        public UbRequestResponseException(PatchCampaignRequest patchCampaignRequest, ServiceResponse serviceResponse) {
            // Joins the response's error text, the request URL and the status code, e.g. msg,
            // request: url, code: 400.
            super(serviceResponse.getErrorMessage() + ", request: " + patchCampaignRequest.getUrl() + ", code: " + serviceResponse.getStatusCode());
            Intrinsics.checkNotNullParameter(patchCampaignRequest, "request");
            Intrinsics.checkNotNullParameter(serviceResponse, "response");
        }
    }

    public static final class UbResponseBodyException extends UbException {
        public final ServiceResponse response;

        public UbResponseBodyException(ServiceResponse serviceResponse) {
            super("UbResponse has body parameter null");
            Intrinsics.checkNotNullParameter(serviceResponse, "response");
            this.response = serviceResponse;
        }
    }

    public static final class UbServerException extends UbException {
        public final ServiceResponse response;

        public UbServerException(ServiceResponse serviceResponse) {
            super(serviceResponse.getErrorMessage() == null ? "Server error " + serviceResponse.getErrorMessage() + ", code: " + serviceResponse.getStatusCode() : serviceResponse.getErrorMessage());
            this.response = serviceResponse;
        }
    }

    /**
     * Every subtype funnels its message through here, so message and getMessage agree.
     */
    public UbException(String str) {
        super(str);
        this.message = str;
    }
}
