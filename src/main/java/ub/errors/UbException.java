package ub.errors;

import ik.h_2;

import ub.http.PatchCampaignRequest;
import ub.http.ServiceResponse;

/**
 * Extends Throwable directly rather than Exception, so it is checked and catch (Exception) does
 * not catch it.
 */
public abstract class UbException extends Throwable {
    public final String message;

    public static final class UbErrorException extends UbException {
        public UbErrorException(String str) {
            super(str);
            h_2.f(str, "error");
        }
    }

    public static final class UbRequestResponseException extends UbException {
        public UbRequestResponseException(PatchCampaignRequest patchCampaignRequest, ServiceResponse serviceResponse) {
            // The message reads the request and response before the h_2.f calls below, because
            // super must run first.
            super(serviceResponse.getErrorMessage() + ", request: " + patchCampaignRequest.getUrl() + ", code: " + serviceResponse.getStatusCode());
            h_2.f(patchCampaignRequest, "request");
            h_2.f(serviceResponse, "response");
        }
    }

    public static final class UbResponseBodyException extends UbException {
        /**
         * The response is kept so handlers can inspect it; the message is fixed.
         */
        public final ServiceResponse response;

        public UbResponseBodyException(ServiceResponse serviceResponse) {
            super("UbResponse has body parameter null");
            h_2.f(serviceResponse, "response");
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

    public UbException(String str) {
        super(str);
        this.message = str;
    }
}
