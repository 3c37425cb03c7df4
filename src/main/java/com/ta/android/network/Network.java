package com.ta.android.network;

import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.ta.TaService;

import java.util.List;

/**
 * Network access shared by the SDK components: the TA service (set once the configuration is
 * read) and the extra request headers the app gives, which its request interceptor adds.
 */
public class Network {

    private TaService taService;

    /** Headers given before the service exists; handed to it when it is set. */
    private List<? extends SdkRequest> headers;

    public Network() {
    }

    public TaService getTaService() {
        return taService;
    }

    public void setTaService(TaService taService) {
        this.taService = taService;
        if (taService != null && headers != null) {
            taService.getRequestInterceptor().setHeaders(headers);
        }
    }

    public void setHeaders(List<? extends SdkRequest> headers) {
        this.headers = headers;
        if (taService != null) {
            taService.getRequestInterceptor().setHeaders(headers);
        }
    }

    public void removeHeaders() {
        this.headers = null;
        if (taService != null) {
            taService.getRequestInterceptor().removeHeaders();
        }
    }
}
