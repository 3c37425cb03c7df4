/*
 * Declares the TA server actions for Retrofit, and TaService builds the implementation. Each
 * annotation path is relative, so it resolves under the base URL only because TaService adds a
 * trailing slash. Each method returns a Call that sends nothing until it is executed or enqueued,
 * and a Call can run only once, so a retry needs clone(). The Gson converter parses the typed
 * containers.
 */
package com.alremex.bfi.wta.protocol.network.ta;

import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.DeleteAuthenticationFactorRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetAuthentKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetChallengeKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetDynamicKeyboardActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitAuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitEnrollementActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterPinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.TestAuthenticationRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UnregisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.containers.AuthenticationFactorResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetChallengeKeyActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetDynamicKeyboardActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitAuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitEnrollmentActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterPinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.TestAuthenticationResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UnregisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UserDataActionResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The TA server's out-of-band actions, each a POST of a JSON container to the action's name
 * under the server URL of the SDK configuration. getAuthentKeyAction answers the key file as a
 * raw stream.
 */
public interface TaApi {

	/**
	 * userDataAction and ActivationByTokenAndCodeAction both return UserDataActionResponse, so
	 * callers read both answers the same way.
	 */
	@POST("userDataAction")
	Call<UserDataActionResponse> userDataAction(@Body UserDataActionRequest request);

	@POST("activationByTokenAndCodeAction")
	Call<UserDataActionResponse> ActivationByTokenAndCodeAction(@Body ActivationByTokenAndCodeActionRequest request);

	/**
	 * The path string, not the method name or the request class name, is what reaches the server.
	 * Renaming the method leaves the URL as it is, but editing the string changes it.
	 */
	@POST("initEnrolmentAction")
	Call<InitEnrollmentActionResponse> initEnrolmentAction(@Body InitEnrollementActionRequest request);

	@POST("getDynamicKeyboardAction")
	Call<GetDynamicKeyboardActionResponse> getDynamicKeyboard(@Body GetDynamicKeyboardActionRequest request);

	@POST("registerPinAction")
	Call<RegisterPinActionResponse> registerPinAction(@Body RegisterPinActionRequest request);

	@POST("getChallengeKeyAction")
	Call<GetChallengeKeyActionResponse> getChallengeKeyAction(@Body GetChallengeKeyActionRequest request);

	/**
	 * The body comes back unconverted. The caller reads the stream and must close the ResponseBody
	 * so that OkHttp can release the connection.
	 */
	@POST("getAuthentKeyAction")
	Call<ResponseBody> getAuthentKeyAction(@Body GetAuthentKeyActionRequest request);

	/**
	 * Callers use this method name, which is spelled differently from the path; the path is the
	 * only part that is sent.
	 */
	@POST("testAuthenticationAction")
	Call<TestAuthenticationResponse> testAutenticationAction(@Body TestAuthenticationRequest request);

	@POST("initAuthenticationAction")
	Call<InitAuthenticationActionResponse> initAuthenticationAction(@Body InitAuthenticationActionRequest request);

	@POST("registerAFAction")
	Call<RegisterAFActionResponse> registerAFAction(@Body RegisterAFActionRequest request);

	/**
	 * revokeFPAction posts to the unregisterAFAction path.
	 */
	@POST("unregisterAFAction")
	Call<UnregisterAFActionResponse> revokeFPAction(@Body UnregisterAFActionRequest request);

	/**
	 * deleteAFAction posts a DeleteAuthenticationFactorRequest, which nests its object under
	 * "deleteAuthenticationFactorRequestObject".
	 */
	@POST("deleteAuthenticationFactorAction")
	Call<AuthenticationFactorResponse> deleteAFAction(@Body DeleteAuthenticationFactorRequest request);
}
