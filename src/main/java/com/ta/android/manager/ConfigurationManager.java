/*
 * Serves three SDK calls: deriving a key through the wrapper, clearing network headers and setting
 * them. Each call follows one pattern: it opens a monitoring event and claims the shared business
 * object. It then does the work and turns each caught failure type into a return code and label on
 * an SdkCommonResponse. In its finally block it releases the business object with that response
 * and closes the event. The static counters are updated after the calls but are only read by one
 * another.
 */
package com.ta.android.manager;

import app.cipher.StateHolderL;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;


import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.high.client.ClientHelper;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.ta.android.network.Network;

import java.util.Iterator;
import java.util.List;

/**
 * The Business and Network objects come from Manager, and the constructor adds the key-derivation
 * wrapper.
 */
public class ConfigurationManager
  extends Manager
{
  public static final String TA_SDK = "";
  /**
   * Subtracted from every char after the offset is added. Nothing shown reassigns it, so the net
   * shift is always offset minus 2.
   */
  private static int decodeStep = 2;
  // Counters stepped on each call; they only feed each other
  private static int opCounter = 1;
  /**
   * Written by resetHeaders and setHeaders and read back by deriveKeyVDK and setHeaders when they
   * recompute opCounter.
   */
  private static int opCounterSaved;
  /**
   * The only collaborator that does key derivation; deriveKeyVDK passes the caller's bytes to it
   * unchanged.
   */
  private Wrapper wrapperSea;
  
  public ConfigurationManager(Wrapper wrapperSea, Context context, Network network)
  {
    super(context, network);
    this.wrapperSea = wrapperSea;
  }
  
  // Shifts every char by (offset - decodeStep), rotates left by rotation, then optionally reverses
  private static String decodeShiftedString(int rotation, boolean reverse, int offset, String encoded, int length)
  {
    char[] source;
    if (encoded != null) {
      source = encoded.toCharArray();
    } else {
      source = null;
    }
    // The loop index and scratch values live in shared static fields of StateHolderL, so every
    // caller must hold its lock or the index would be corrupted between threads.
    synchronized (StateHolderL.lock)
    {
      // The output size comes from length, not from the source, so the source must hold at least
      // length chars.
      char[] decoded = new char[length];
      StateHolderL.first = 0;
      while (StateHolderL.first < length)
      {
        StateHolderL.second = source[StateHolderL.first];
        decoded[StateHolderL.first] = ((char)(StateHolderL.second + offset));
        // A source char 97 with offset 81 becomes 97 + 81 = 178, then 178 - 2 = 176.
        decoded[StateHolderL.first] -= decodeStep;
        StateHolderL.first += 1;
      }
      // With length 5 and rotation 2, "ABCDE" becomes "CDEAB": the first copy moves AB to the end
      // and the second moves CDE to the front. Rotation must not exceed length.
      if (rotation > 0)
      {
        StateHolderL.third = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - StateHolderL.third, StateHolderL.third);
        System.arraycopy(copy, StateHolderL.third, decoded, 0, length - StateHolderL.third);
      }
      // Reversal runs after rotation, so "CDEAB" ends as "BAEDC".
      if (reverse)
      {
        char[] reversed = new char[length];
        for (StateHolderL.first = 0; StateHolderL.first < length; StateHolderL.first += 1) {
          reversed[StateHolderL.first] = decoded[(length - StateHolderL.first - 1)];
        }
        decoded = reversed;
      }
      return new String(decoded);
    }
  }
  
  public SdkCommonResponse deriveKeyVDK(byte[] data)
  {
    // Both strings are built before the try so the finally block can use them whatever path the
    // call takes.
    String prefix = decodeShiftedString(5 + TextUtils.indexOf("", '0', 0), false, 81 + TextUtils.lastIndexOf("", '0', 0), "", 6 + (ViewConfiguration.getTouchSlop() >> 8)).intern();
    String separator = decodeShiftedString(1 + (ViewConfiguration.getKeyRepeatDelay() >> 16), false, 49 + TextUtils.getCapsMode("", 0, 0), "", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
    MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.DERIVE_KEY_VDK);
    SdkCommonResponse response = new SdkCommonResponse();
    boolean success = false;
    try
    {
      // Unlike the header calls, this call checks availability instead of taking the business
      // object, yet the finally block still releases it on every caught path.
      business.checkAvailability(Monitor.Method.DERIVE_KEY_VDK);
      // The derived bytes travel back to the caller as the response's storage data.
      byte[] derivedKey = wrapperSea.deriveKey(data);
      response.setStorageData(derivedKey);
      response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
      response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
      success = true;
    }
    catch (AlreadyInUseException alreadyInUse)
    {
      response.setSdkReturnCode(alreadyInUse.getCode().getCode());
      response.setSdkReturnLabel(alreadyInUse.getLabel());
    }
    catch (IntegrityException integrity)
    {
      // An integrity failure is the only case that also attaches the triggered detector list and
      // the last violation report id.
      response.setSdkReturnCode(integrity.getReturnCodeSDK().getCode());
      response.setSdkReturnLabel(integrity.getReturnCodeSDK().getLabel());
      response.setSdkTriggeredDetectorList(business.getFormattedTriggeredDetectorList());
      response.setCompromissionReportId(business.getLastViolationReportId());
    }
    catch (ConfigurationException configuration)
    {
      // A configuration failure of the wrapper is reported as an SDK initialisation failure.
      response.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED.getCode());
      response.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());
    }
    catch (Exception exception)
    {
      // Only for an unexpected exception is the message added to the event; the other cases record
      // only codes.
      event.appendMessage(exception.getMessage());
      response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
      response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
    }
    finally
    {
      business.release(response);
      String returnCode = response.getSdkReturnCode();
      String returnLabel = response.getSdkReturnLabel();
      // sendInformation reports the start details first and then hands back an empty builder. The
      // end message is therefore the return code, the separator and the label, in that order.
      event.finish(success, sendInformation(Monitor.Method.DERIVE_KEY_VDK, event, returnCode, returnLabel, prefix).append(response.getSdkReturnCode()).append(separator).append(response.getSdkReturnLabel()).toString());
    }
    if (success) {
      // Success only: with opCounterSaved at 43, opCounter becomes (43 + 49) % 128 = 92.
      opCounter = (opCounterSaved + 49) % 128;
    }
    return response;
  }
  
  // Sends the call's information to the diagnostic tool; returns the builder of the end message
  private static StringBuilder sendInformation(Monitor.Method method, MonitorEvent event, String returnCode, String returnLabel, String origin)
  {
    // origin is passed to the event as its last argument, after the method name.
    event.sendInformation(returnCode, returnLabel, method.getName(), origin);
    return new StringBuilder();
  }
  
  /**
   * Only AlreadyInUseException is caught here. Any other exception still runs the finally block
   * and then propagates to the caller.
   */
  public SdkCommonResponse resetHeaders()
  {
    MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.RESET_HEADERS);
    SdkCommonResponse response = new SdkCommonResponse();
    boolean success = false;
    try
    {
      business.take(Monitor.Method.RESET_HEADERS);
      network.removeHeaders();
      success = true;
      response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
      response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
    }
    catch (AlreadyInUseException alreadyInUse)
    {
      response.setSdkReturnLabel(alreadyInUse.getLabel());
      response.setSdkReturnCode(alreadyInUse.getCode().getCode());
    }
    finally
    {
      business.release(response);
      // Start information goes out with the response's final code and label, since the try has
      // already finished.
      event.sendInformation(response.getSdkReturnCode(), response.getSdkReturnLabel(), Monitor.Method.RESET_HEADERS.getName(), decodeShiftedString(4 + Color.blue(0), false, 80 - Drawable.resolveOpacity(0, 0), "", 6 - TextUtils.indexOf("", "", 0, 0)).intern());
      StringBuilder builder = new StringBuilder().append(response.getSdkReturnCode());
      // The builder already holds the return code; the decoded text, the response, the event and
      // the success flag are handed on together.
      ClientHelper.appendLabelAndFinish(decodeShiftedString(1 - View.resolveSizeAndState(0, 0, 0), false, 50 + TextUtils.lastIndexOf("", '0', 0, 0), "", -ImageFormat.getBitsPerPixel(0)), builder, response, event, success);
    }
    // Runs only when no exception escaped. With opCounter at 1 this gives (1 + 43) % 128 = 44.
    opCounterSaved = (opCounter + 43) % 128;
    return response;
  }
  
  /**
   * Accepts the list only if it is non-null and non-empty and holds at least one SdkDataRequest
   * whose key is set.
   */
  public SdkCommonResponse setHeaders(List<? extends SdkRequest> list)
  {
    String prefix = decodeShiftedString(4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false, Color.argb(0, 0, 0, 0) + 80, "", 6 - KeyEvent.getDeadChar(0, 0)).intern();
    String separator = decodeShiftedString(-TextUtils.indexOf("", '0', 0, 0), false, 49 + Color.blue(0), "", 1 + View.combineMeasuredStates(0, 0)).intern();
    MonitorEvent event = Monitor.createEvent(Monitor.Tags.TA.getTag(), Monitor.Method.SET_HEADERS);
    SdkCommonResponse response = new SdkCommonResponse();
    boolean success = false;
    try
    {
      business.take(Monitor.Method.SET_HEADERS);
      // A null list and an empty list give the same MISSING_REQUEST_LIST code.
      if (list == null) {
        throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
      }
      opCounterSaved = (opCounter + 15) % 128;
      if (list.isEmpty()) {
        throw new WTAHighException(ReturnCodeSDK.MISSING_REQUEST_LIST);
      }
      Iterator<? extends SdkRequest> iterator = list.iterator();
      opCounterSaved = (opCounter + 35) % 128;
      // Ends up holding the key of the last data request in the list. Requests of any other type
      // are skipped and leave it unchanged.
      String key = null;
      while (iterator.hasNext())
      {
        SdkRequest request = iterator.next();
        if (request instanceof SdkDataRequest)
        {
          key = request.getKey();
          SdkRequest dataRequest = (SdkDataRequest) request;
          // Each data request logs its key and value into the event. The value is cast to String,
          // so a non-String value throws ClassCastException, which is reported as ERROR_TECHNICAL.
          event.appendMessage(new StringBuilder().append(dataRequest.getKey()).append(decodeShiftedString(-android.os.Process.getGidForName(""), false, 47 - (ViewConfiguration.getTouchSlop() >> 8), "", 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()).append((String) dataRequest.getValue()).toString());
        }
      }
      // At least one data request must carry a key
      if (key == null) {
        throw new WTAHighException(ReturnCodeSDK.MISSING_KEY);
      }
      // The whole list, including requests that are not data requests, goes to the network layer.
      network.setHeaders(list);
      success = true;
      response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
      response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
    }
    catch (AlreadyInUseException alreadyInUse)
    {
      response.setSdkReturnLabel(alreadyInUse.getLabel());
      response.setSdkReturnCode(alreadyInUse.getCode().getCode());
    }
    catch (WTAHighException wtaHigh)
    {
      // Validation failures report the ReturnCodeSDK carried by the exception itself.
      response.setSdkReturnLabel(wtaHigh.getraison().getLabel());
      response.setSdkReturnCode(wtaHigh.getraison().getCode());
    }
    catch (Exception exception)
    {
      response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
      response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
    }
    finally
    {
      business.release(response);
      String returnCode = response.getSdkReturnCode();
      String returnLabel = response.getSdkReturnLabel();
      event.finish(success, sendInformation(Monitor.Method.SET_HEADERS, event, returnCode, returnLabel, prefix).append(response.getSdkReturnCode()).append(separator).append(response.getSdkReturnLabel()).toString());
    }
    if (success) {
      opCounter = (opCounterSaved + 67) % 128;
    }
    // Reached after every call that returns, successful or not.
    opCounterSaved = (opCounter + 3) % 128;
    return response;
  }
}
