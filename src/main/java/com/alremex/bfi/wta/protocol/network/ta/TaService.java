package com.alremex.bfi.wta.protocol.network.ta;

import com.alremex.bfi.wta.protocol.common.ConfigurationData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 
 * Client of the TA server: a Retrofit {@link TaApi} on the server URL of the SDK configuration,
 * every call going through the SDK's {@link RequestInterceptor} (headers, encoded body, monitoring,
 * network error label).
 * 
 */
public class TaService {

	private static final long TIMEOUT_SECONDS = 60;

	private final RequestInterceptor requestInterceptor;

	private final TaApi api;

	public TaService(ConfigurationData configurationData) {
		this(configurationData.getUrlServer());
	}

	public TaService(String urlServer) {
		requestInterceptor = new RequestInterceptor();
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.addInterceptor(requestInterceptor)
				.build();
		String baseUrl = urlServer.endsWith("/") ? urlServer : urlServer + "/";
		api = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.build()
				.create(TaApi.class);
	}

	public TaApi getApi() {
		return api;
	}

	public RequestInterceptor getRequestInterceptor() {
		return requestInterceptor;
	}
}
