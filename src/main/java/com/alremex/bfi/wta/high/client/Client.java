/*
 * Holds the shared pieces an SDK client works with. The constructor builds a configuration reader
 * and a terminal-info wrapper around the given Wrapper, takes the Business singleton and creates a
 * fresh error-code getter. The configuration data and TaService start null, so their setters must
 * be called before any code reads them.
 */
package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.common.ConfReader;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.TermInfosWrapper;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.Business;

/**
 * 
 * Base client holding the SDK configuration, services and helpers
 * 
 */
public class Client {

	/**
	 * Two mebibytes in bytes, held as a double: 2*1024*1024 = 2097152.0.
	 */
	protected final double MEMORYPLACEFORKEYS = 2*1024*1024;
	public static final String TA_SERVER = "TA_SERVER";
	public static final String TA_SDK = "TA_SDK";

	protected CodeErrorGetter codeErrorGetter;
	protected ConfigurationData configurationData;
	protected Context context;
	protected Business business;
	protected ConfReader confReader;
	protected TermInfosWrapper termInfosWrapper;
	public Wrapper wrapperSea;
	protected TaService taService;

	/**
	 * ConfReader and TermInfosWrapper are both built on the same wrapperSea instance passed here.
	 */
	public Client(Wrapper wrapperSea, Context context) {
		this.context = context;
		this.wrapperSea = wrapperSea;
		business = Business.getInstance();
		codeErrorGetter = new CodeErrorGetter();
		confReader = new ConfReader(context, wrapperSea);
		termInfosWrapper = new TermInfosWrapper(wrapperSea);
	}

	public ConfigurationData getConfigurationData() {
		return configurationData;
	}

	public TaService getTaService() {
		return taService;
	}

	/**
	 * True only for a non-empty String: null, "" and an Integer such as 5 all give false.
	 */
	public boolean isValidData(Object data) {
		return (data instanceof String && !(data.toString()).isEmpty());
	}

	public void setConfigurationData(ConfigurationData configurationData) {
		this.configurationData = configurationData;
	}

	public void setTaService(TaService taService) {
		this.taService = taService;
	}
}
