package com.alremex.bfi.wta.high;

import app.cipher.CipherTables;

import android.content.Context;
import android.view.ViewConfiguration;

import com.alremex.bfi.wta.high.client.Authentication;
import com.alremex.bfi.wta.high.client.AuthenticationFactor;
import com.alremex.bfi.wta.high.client.Configuration;
import com.alremex.bfi.wta.high.client.Enrollment;
import com.alremex.bfi.wta.high.client.PinChange;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.Business;
import com.ta.android.diagtool.Diagtool;
import com.ta.android.diagtool.exception.DiagtoolException;
import com.ta.android.manager.ConfigurationManager;
import com.ta.android.monitoring.Log;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.Utils;
import com.ta.android.network.Network;

import java.security.Security;
import java.util.List;

import org.conscrypt.Conscrypt;

/**
 * <p>Entry point to the SDK. A Wrapper instance is a global resource that is obtained
 * through the getInstance(Context) static method.</p>
 * <p>The Wrapper delegates each call to the client component handling it
 * (enrollment, authentication, PIN change, configuration, authentication factors).</p>
 */
public class Wrapper
{
        /** Singleton instance */
        private static Wrapper instance = null;

        /** Key table used to decode the embedded strings */
        private static int[] keyTable;
        
        private com.alremex.bfi.sea.wrapper.client.Wrapper sdkClient;

        private Enrollment enrollment;

        private Authentication authentication;

        private PinChange pinChange;

        private Configuration configuration;

        private Network network;

        private ConfigurationManager configurationManager;
        
        private AuthenticationFactor authenticationFactor;
        
        private TaService taService;

        /**
         * Loads the key table when the class is initialised, so decodeString already has one by
         * the time getInstance first runs the constructor.
         */
        static
        {
                initKeyTable();
        }

        /**
         * Registers the security provider and initializes internal components.
         */
        private Wrapper(Context context)
        {
                try
                {
                        // Security.addProvider appends the provider at the lowest preference and
                        // returns -1 without change if a provider of the same name is already
                        // installed. The name length comes from getWindowTouchSlop() >> 8, which
                        // is 0 for any slop below 256, so 9 of the 12 decoded characters are kept.
                        Security.addProvider(Conscrypt
                                        .newProviderBuilder()
                                        .setName(decodeString(new int[]{1036363058, -1603638284, 1984096197, 1511373283, 586557858, 175645540},
                                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 9)
                                                        .intern()).build());

                        // A DiagtoolException thrown from here onward is only logged, as is a
                        // component that can't start (its hidden data absent: see the README). The
                        // fields not yet assigned stay null, and getInstance still stores and
                        // returns this instance.
                        Diagtool.getInstance(context);

                        Monitor.initVersion(context);
                        Business.init(context);

                        // sdkClient is created first because every component below takes it.
                        // network and pinChange must exist before the components that receive
                        // them.
                        sdkClient = new com.alremex.bfi.sea.wrapper.client.Wrapper(context);
                        network = new Network();
                        enrollment = new Enrollment(sdkClient, context);
                        authentication = new Authentication(sdkClient, context);
                        pinChange = new PinChange(sdkClient, context);
                        configuration = new Configuration(sdkClient, context,
                                        network, pinChange);
                        authenticationFactor = new AuthenticationFactor(sdkClient, context, network);
                        configurationManager = new ConfigurationManager(sdkClient,
                                        context, network);

                        Utils.buildTypeWarning(context);
                }
                catch (DiagtoolException | RuntimeException | LinkageError ex)
                {
                        Log.trace(Monitor.Tags.SDK.getTag(), String.valueOf(ex));
                }
        }
        
        /**
         * Called only after checkSDK, so components receive configuration data and the TaService
         * only from that point on. Each call re-reads both from configuration and overwrites what
         * the components held.
         */
        private void propagateConfiguration()
        {
                this.enrollment.setConfigurationData(this.configuration.getConfigurationData());
                this.enrollment.setConfiguration(this.configuration);
                this.authentication.setConfigurationData(this.configuration.getConfigurationData());
                this.pinChange.setConfigurationData(this.configuration.getConfigurationData());
                this.authenticationFactor.setConfigurationData(this.configuration.getConfigurationData());
                this.authenticationFactor.setConfigurationDataForChildren(this.configuration.getConfigurationData());

                // The service is read from configuration and then handed back to it along with the
                // others, so every component ends up sharing this same instance.
                this.taService = this.configuration.getTaService();
                this.network.setTaService(this.taService);
                this.enrollment.setTaService(this.taService);
                this.authentication.setTaService(this.taService);
                this.pinChange.setTaService(this.taService);
                this.configuration.setTaService(this.taService);
                this.authenticationFactor.setTaService(this.taService);
                this.authenticationFactor.setTaServiceForChildren(this.taService);
        }

	/**
	 * Sets the key table used by decodeString.
	 */
	public static void initKeyTable()
	{
		// Holds 18 entries. decodeString uses indices 0 to 15 in its rounds and 16 and 17
		// afterwards, so the table must not shrink. Calling this again replaces the array with a
		// fresh one holding the same values.
		keyTable = new int[]{-102961971, 16115519, 240538500, 931823610, -2119715789, -1849131760, -1930889197, 1601887294,
				-739614338, -120119443, -543521615, 640761462, -2075384145, 719045401, 229708468, -1506314939,
				-742000362, 905488400};
	}

	/**
	 * Decodes an embedded string: each pair of integers gives four characters,
	 * of which the first realBufferLength are returned.
	 */
	private static String decodeString(int[] integers, int realBufferLength)
	{
		// index, mode and count are shared static fields of CipherTables. Any other code using
		// them must hold this same lock, or concurrent decodes would corrupt each other.
		synchronized (CipherTables.lock)
		{
			char[] realArray = new char[4];
			// Two chars per int, so 6 ints give a 12-char buffer. integers must have an even
			// length, or integers[index + 1] throws ArrayIndexOutOfBoundsException on the last
			// pass.
			char[] buffer = new char[integers.length << 1];
			// Works on a copy, so whatever reverse does to the array never touches the shared
			// table.
			int[] keyTable = (int[]) Wrapper.keyTable.clone();

			for (CipherTables.index = 0; CipherTables.index < integers.length; CipherTables.index += 2)
			{
				realArray[0] = ((char) (integers[CipherTables.index] >> 16));
				realArray[1] = ((char) (integers[CipherTables.index]));
				realArray[2] = ((char) (integers[CipherTables.index + 1] >> 16));
				realArray[3] = ((char) (integers[CipherTables.index + 1]));

				// chars are unsigned 16-bit, so high half << 16 plus low half rebuilds the
				// original int exactly, including negative values.
				CipherTables.mode = (realArray[0] << 16) + realArray[1];
				CipherTables.count = (realArray[2] << 16) + realArray[3];
				CipherTables.reverse(keyTable);

				// Sixteen rounds, each using the next key entry and then swapping the two halves.
				for (int i = 0; i < 16; i++)
				{
					CipherTables.count = CipherTables.substitute(CipherTables.mode ^= keyTable[i]) ^ CipherTables.count;

					int swap = CipherTables.mode;
					CipherTables.mode = CipherTables.count;
					CipherTables.count = swap;
				}

				// Swaps back once more, undoing the swap left by the last round.
				int swap = CipherTables.mode;
				CipherTables.mode = CipherTables.count;
				CipherTables.count = swap;

				// swap still holds the value mode had before this swap, which is the value just
				// moved into count.
				CipherTables.count = swap ^ keyTable[16];
				CipherTables.mode ^= keyTable[17];
				realArray[0] = ((char) (CipherTables.mode >>> 16));
				realArray[1] = ((char) (CipherTables.mode));
				realArray[2] = ((char) (CipherTables.count >>> 16));
				realArray[3] = ((char) (CipherTables.count));
				CipherTables.reverse(keyTable);

				// The pair starting at index k fills buffer positions 2k to 2k+3. For example,
				// index 4 fills 8 to 11, so pairs never overlap.
				buffer[CipherTables.index << 1] = realArray[0];
				buffer[(CipherTables.index << 1) + 1] = realArray[1];
				buffer[(CipherTables.index << 1) + 2] = realArray[2];
				buffer[(CipherTables.index << 1) + 3] = realArray[3];
			}

			// realBufferLength must not exceed twice integers.length, or the String constructor
			// throws StringIndexOutOfBoundsException.
			return new String(buffer, 0, realBufferLength);
		}
	}
	
	/**
         * Gets the Wrapper instance, creating it on first call.
         * 
         * @param context Application context
         * @return Wrapper instance
         */
        public static synchronized Wrapper getInstance(Context context)
        {
                // Created only once. The context passed to any later call is ignored.
                if (instance == null)
                {
                        instance = new Wrapper(context);
                }

                return instance;
        }
        
        /**
         * Accepts an authentication.
         * 
         * @param sdkRequests list of SDK requests
         * @return SDK Common Response
         */
        public SdkCommonResponse accept(List<? extends SdkRequest> sdkRequests)
        {
                return authentication.accept(sdkRequests);
        }
        
        /**
         * Starts activation without optional data.
         * 
         * This method is equivalent to activation with a null argument list.
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse activate()
        {
                // Passes null to mean no optional data. The same convention is used by
                // getProfiles() and initActivation().
                return activate(null);
        }
        
        /**
         * Starts activation with optional data.
         * 
         * @param sdkRequests list of SDK data values for optional data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse activate(List<? extends SdkRequest> sdkRequests)
        {
                return enrollment.activate(sdkRequests);
        }
        
        /**
         * Adds biometrics.
         *
         * @param sdkRequests list of SDK data requests
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse addBiometry(List<? extends SdkRequest> sdkRequests)
        {
                return authenticationFactor.addBiometry(sdkRequests);
        }

        /**
         * Cancels the current activation workflow.
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse cancelActivation()
        {
                return enrollment.cancelActivation();
        }
        
        /**
         * Cancels the current authentication initialization.
         * 
         * @param sdkRequests list of SDK data
         *  
         * @return SDK Common Response
         */
        public SdkCommonResponse cancelInitAuthentication(List<? extends SdkRequest> sdkRequests)
        {
                return authenticationFactor.cancelInitAuthentication(sdkRequests);
        }
        
        /**
         * Changes the PIN.
         * 
         * @param sdkRequests List of data values to be filled in for execution of the method
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse changePin(List<? extends SdkRequest> sdkRequests)
        {
                return pinChange.changePin(sdkRequests);
        }

        /**
         * Verifies the user's PIN.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse checkPin(List<? extends SdkRequest> sdkRequests)
        {
                return pinChange.checkPin(sdkRequests);
        }
        
        /**
         * Checks the SDK for the given user, then propagates the resulting configuration
         * to the internal components.
         * 
         * @param username user name
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse checkSDK(String username)
        {
                // The response is returned only after propagation, so callers see components
                // already updated even when the check reports an error.
                SdkCommonResponse response = configuration.checkSDK(username);
                propagateConfiguration();

                return response;
        }

        /**
         * Checks the SDK with the given requests, then propagates the resulting configuration
         * to the internal components.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse checkSDK(List<? extends SdkRequest> sdkRequests)
        {
                // Same ordering as checkSDK(String): check first, then propagate, then return the
                // response.
                SdkCommonResponse response = configuration.checkSDK(sdkRequests);
                propagateConfiguration();

                return response;
        }
        
        /**
         * Deactivates the active user without forcing.
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse deactivate()
        {
                // Shorthand for a non-forced deactivation.
                return deactivate(false);
        }
        
        /**
         * Deactivates the active user.
         * 
         * @param forceDeactivation whether the deactivation is forced
         * 
         * @return SDK Common Response
         */      
        public SdkCommonResponse deactivate(boolean forceDeactivation)
        {
                return configuration.deactivate(forceDeactivation, true);
        }

        /**
         * Derives a VDK key from a raw key.
         * 
         * @param rawKey raw key to derive
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse deriveKeyVDK(byte[] rawKey)
        {
                return configurationManager.deriveKeyVDK(rawKey);
        }

        /**
         * Gets contexts.
         *
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse getContexts(List<? extends SdkRequest> sdkRequests)
        {
                return authentication.getContexts(sdkRequests);
        }
        
	/**
         * Gets the profiles without optional data.
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse getProfiles()
        {
                return getProfiles(null);
        }

        /**
         * Gets the profiles.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse getProfiles(List<? extends SdkRequest> sdkRequests)
        {
                return configuration.getProfiles(sdkRequests);
        }
        
        /**
         * Gets the profiles by application name.
         *
         * @return SDK Common Response
         */
        public SdkCommonResponse getProfilesByAppName()
        {
                return configuration.getProfilesByAppName();
        }

        /**
         * Gets the activation status.
         * 
         * @return SDK Common Response
         */
        @Deprecated
        public SdkCommonResponse getStatusActivation()
        {
                return enrollment.getStatusActivation();
        }

        /**
         * Gets the transactions.
         *
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse getTransactions(List<? extends SdkRequest> sdkRequests)
        {
                return authentication.getTransactions(sdkRequests);
        }

        /**
         * Initializes activation without optional data.
         *
         * @return SDK Common Response
         */
        public SdkCommonResponse initActivation()
        {
                return initActivation(null);
        }

        /**
         * Initializes activation.
         *
         * @param sdkRequests The SDK data list
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse initActivation(List<? extends SdkRequest> sdkRequests)
        {
                return enrollment.initActivation(sdkRequests);
        }
        
        /**
         * Initializes authentication.
         *
         * @param sdkRequests SDK data values to be filled in for execution of the method
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse initAuthentication(List<? extends SdkRequest> sdkRequests)
        {
                return authenticationFactor.initAuthentication(sdkRequests);
        }
        
        /**
         * Initializes PIN change.
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse initChangePin()
        {
                return pinChange.initChangePin(); 
        }

        /**
         * Initializes authentication factor registration.
         * 
         * @param sdkRequests List of SDK data values
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse initRegisterAF(List<? extends SdkRequest> sdkRequests)
        { 
                return authenticationFactor.initRegisterAF(sdkRequests); 
        }
        
        /**
         * Determines whether an authentication factor is available.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse isAFAvailable(List<? extends SdkRequest> sdkRequests)
        {
                return authenticationFactor.isAFAvailable(sdkRequests);
        }

        /**
         * Passes notification data to the configuration.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse notify(List<? extends SdkRequest> sdkRequests)
        {
                return configuration.notify(sdkRequests);
        }

        /**
         * Pushes the activation data.
         * 
         * @param sdkRequests List of SDK Requests
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse pushActivationData(List<? extends SdkRequest> sdkRequests)
        {
                return enrollment.pushActivationData(sdkRequests);
        }
        
        /**
         * Refuses an authentication.
         * 
         * @param sdkRequests SDK data list
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse refuse(List<? extends SdkRequest> sdkRequests)
        {
                return authentication.refuse(sdkRequests);
        }
        
        /**
         * Registers an authentication factor.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse registerAF(List<? extends SdkRequest> sdkRequests)
        {
                return authenticationFactor.registerAF(sdkRequests);
        }

        /**
         * Registers a PIN.
         * 
         * @param sdkRequests List of SDK Requests
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse registerPin(List<? extends SdkRequest> sdkRequests)
        {
                return enrollment.registerPin(sdkRequests);
        }
        
        /**
         * Resets the headers.
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse resetHeaders()
        {
                return configurationManager.resetHeaders();
        }

        /**
         * Retrieves SSE information.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse retrieveSSEInfo(List<? extends SdkRequest> sdkRequests)
        {
                return configuration.retrieveSSEInfo(sdkRequests);
        }

        /**
         * Sets the headers.
         * 
         * @param list The object which contains the headers
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse setHeaders(List<? extends SdkRequest> list)
        {
                return configurationManager.setHeaders(list);
        }

        /**
         * Unregisters an authentication factor.
         * 
         * @param sdkRequests List of SDK data values
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse unregisterAF(List<? extends SdkRequest> sdkRequests)
        {
                return authenticationFactor.unregisterAF(sdkRequests);
        }

        /**
         * Updates SSE information.
         * 
         * @param sdkRequests List of SDK data
         * 
         * @return SDK Common Response
         */
        public SdkCommonResponse updateSSEInfo(List<? extends SdkRequest> sdkRequests)
        {
                return configuration.updateSSEInfo(sdkRequests);
        }
        
}
