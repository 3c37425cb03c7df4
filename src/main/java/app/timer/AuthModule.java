package app.timer;

import app.login.LoginManager;

import com.quanofen.mobile.payee.entity.Preferences;

import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module of the app's singleton component for the backend clients of a Keycloak realm
 * ("beneficiary", or "franceconnect" for the federated login). The backend's address is the
 * setting "backend.url" (a system property, set by the start command and the tests).
 */
public final class AuthModule {
    public static final String DEFAULT_BACKEND_URL = "https://backend.example/";

    /**
     * A Retrofit client of the backend that sends the realm header and, once the user is signed
     * in, the access token kept in the entity store.
     */
    public static Retrofit createRetrofit(String realm, boolean franceConnect, LoginManager loginManager, Gson gson) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder().header("Ancv-Realm", realm);
                    String token = accessToken(loginManager);
                    if (!token.isEmpty()) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(logging)
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", DEFAULT_BACKEND_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    private static String accessToken(LoginManager loginManager) {
        try {
            Preferences token = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> loginManager.getPreferenceStore().getPreferenceByKey("ACCESS_TOKEN", continuation));
            return token.getValue();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }
}
