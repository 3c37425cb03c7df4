package com.ta.android.network;

import okio.Buffer;

import app.cipher.BitPermutation;
import app.cipher.StateHolderE;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import blackwhite.wrapper.CipherSession;

import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.exception.InterceptorException;

import app.errors.SdkException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import channel.CipherInterceptor;

import com.google.gson.JsonObject;

/**
 * Utils in order to handle interceptors content (request/response cipher using existing crypto
 * engine).
 */
public class RequestInterceptorUtils {

  /** Accept. */
  public static final String ACCEPT = "Accept";

  /** Accept encoding. */
  public static final String ACCEPT_ENCODING = "Accept-Encoding";

  /** Accept encoding value. */
  public static final String ACCEPT_ENCODING_VALUE = "UTF-8";

  /** Accept value. */
  public static final String ACCEPT_VALUE = "application/json";

  /** Android V1 identifier. */
  public static final byte ANDROID_V1 = 2;

  /** Android V2 identifier. */
  public static final byte ANDROID_V2 = 5;

  /** App ident header name. */
  public static final String APPIDENT = "TA-AppIdent";

  /** The header label used for the new seed. */
  public static final String BW3_SC_NEW_SEED_HEADER = "";

  /** Cache-Control. */
  public static final String CACHE_CONTROL = "Cache-Control";

  /** Cache-Control value. */
  public static final String CACHE_CONTROL_VALUE = "no-cache";

  /** The cipher suite header name. */
  public static final String CIPHER_SUITE = "TA-BW3-SC-CipherSuite";

  /** The cipher suite value. */
  public static final String CIPHER_SUITE_VALUE = "FastHandshakeKDF2_AESCBC_PKCS7_HMAC_SHA256";

  /** Encryption scheme header name. */
  public static final String ENCRYPTIONSCHEME = "TA-EncryptionScheme";

  /** Encryption scheme id header name. */
  public static final String ENCRYPTIONSCHEME_ID = "TA-EncryptionScheme-Id";

  /** Encryption scheme value. */
  public static final String ENCRYPTIONSCHEME_VALUE = "";

  /** Handshake header name. */
  public static final String HANDSHAKE = "TA-BW3-SC-Handshake";

  /** Request element surrounding the body. */
  public static final String REQUEST_ELEMENT = "b64_root";

  /** Seed. */
  public static final String SEED = "";

  /** Span id. */
  public static final String SPAN_ID = "";

  /** Timestamp header name. */
  public static final String TIMESTAMP = "X-TA-Timestamp";

  /** Trace id. */
  public static final String TRACE_ID = "";

  private static int xorMask;

  private static long hexKey;

  private static char charMask;

  private static long longMask;

  private static int branchState = 1;

  /** Media type of the request body. */
  public static final MediaType REQUEST_MEDIA_TYPE;

  /** Hex digit characters. */
  public static final char[] HEX_ARRAY;

  /** Current timestamp. */
  public static final String TIMESTAMP_VALUE;

  private static CryptoEngineComponent cec;

  private static int branchCounter;

  static {
    initState();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    REQUEST_MEDIA_TYPE = MediaType.get(decodeChars(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "", "", "", (char) (AndroidCharacter.getMirror('0') + 63356)).intern());
    HEX_ARRAY = decodeHex("", -(byte) KeyEvent.getModifierMetaStateMask()).intern().toCharArray();
    TIMESTAMP_VALUE = new Timestamp(System.currentTimeMillis()).toString();
    cec = new CryptoEngineComponent();
    int step = branchState + 45;
    branchCounter = step % 128;
  }

  public static void initState() {
    longMask = 0L;
    charMask = '\u3d20';
    xorMask = 0;
    hexKey = -4696024123045595765L;
  }

  /**
   * Creates a hex string from a byte array.
   *
   * @param bytes The bytes
   * @return Hex string
   */
  public static String bytesToHex(byte[] bytes) {
    int step = branchCounter + 63;
    branchState = step % 128;
    char[] hexChars = new char[bytes.length << 1];
    for (int j = 0; j < bytes.length; j++) {
      int loopStep = branchCounter + 1;
      branchState = loopStep % 128;
      int v = bytes[j] & 0xff;
      int index = j << 1;
      char[] hexArray = HEX_ARRAY;
      hexChars[index] = hexArray[v >>> 4];
      hexChars[index + 1] = hexArray[v & 0x0f];
    }
    return new String(hexChars).toLowerCase();
  }

  /**
   * Generate a span id.
   *
   * @param spanId the span id
   * @param randomDataSpan random data for span
   * @return a new random span id if spanId is provided, randomDataSpan otherwise
   */
  public static String generateSpanId(String spanId, String randomDataSpan) {
    int step = branchState + 63;
    int counter = step % 128;
    branchCounter = counter;
    if (spanId != null) {
      // 16 hex characters based on 8 random bytes
      Random random = new Random();
      byte[] randomBytes = new byte[8];
      random.nextBytes(randomBytes);
      // byte hex string conversion
      randomDataSpan = bytesToHex(randomBytes);
    } else {
      counter += 117;
      branchState = counter % 128;
    }
    int exitStep = branchState + 109;
    branchCounter = exitStep % 128;
    if (exitStep % 2 == 0) {
      return randomDataSpan;
    }
    throw null;
  }

  /**
   * Generate a new trace id if the old trace id is not provided.
   *
   * @param traceId the trace id
   * @param firstByte first byte for trace
   * @return new traceId if old one is not provided.
   */
  public static String generateTraceId(String traceId, byte firstByte) {
    int step = branchState + 27;
    branchCounter = step % 128;
    if (traceId == null) {
      // - byte 1:    firstByte
      // - byte 2-7 : 6 random bytes
      Random random = new Random();
      byte[] randomBytes = new byte[7];
      random.nextBytes(randomBytes);
      final byte[] randomBytesTrace = new byte[8];
      randomBytesTrace[0] = firstByte;
      System.arraycopy(randomBytes, 0, randomBytesTrace, 1, 6);
      // byte hex string conversion
      traceId = bytesToHex(randomBytesTrace);
      int exitStep = branchCounter + 121;
      branchState = exitStep % 128;
    }
    return traceId;
  }

  /**
   * Compute the new server seed.
   *
   * @param response The response to retrieve the seed from
   * @return Byte array of the seed or null if not available
   */
  public static byte[] getServerSeedFromResponse(Response response) {
    int step = branchState + 67;
    branchCounter = step % 128;
    // The seed header value of the response
    String requestHeaderString;
    if (step % 2 == 0) {
      requestHeaderString = response.header(decodeChars(-16777216 - Color.rgb(0, 0, 0), "", "", "", (char) (683 - (byte) KeyEvent.getModifierMetaStateMask())).intern());
      if (requestHeaderString == null) {
        return null;
      }
    } else {
      requestHeaderString = response.header(decodeChars(-16777216 << Color.rgb(0, 0, 1), "", "", "", (char) (21326 - (byte) KeyEvent.getModifierMetaStateMask())).intern());
      if (requestHeaderString == null) {
        return null;
      }
    }
    int exitStep = branchCounter + 9;
    branchState = exitStep % 128;
    // Return requestHeader as byte array
    return Base64.decode(requestHeaderString, 0);
  }

  /**
   * Unwrap a given response body using the crypto engine.
   *
   * @param engine The engine to unwrap the response
   * @param responseBody The response body to unwrap
   * @return The unwrapped response body
   * @throws IOException On failure
   */
  public static ResponseBody unwrapResponseBody(CipherInterceptor engine, ResponseBody responseBody)
      throws IOException {
    int step = branchCounter + 63;
    branchState = step % 128;
    boolean oddStep = step % 2 != 0;
    try {
      if (oddStep) {
        byte[] bodyData = responseBody.bytes();
        return ResponseBody.create(((CipherSession) engine).encrypt(bodyData), responseBody.contentType());
      }
      byte[] bodyData = responseBody.bytes();
      ResponseBody.create(((CipherSession) engine).encrypt(bodyData), responseBody.contentType());
    } catch (SdkException severe) {
      throw new InterceptorException(decodeChars(TextUtils.getOffsetBefore("", 0) - 1777663966, "", "", "", (char) (38504 - (ViewConfiguration.getScrollBarSize() >> 8))).intern() + severe.getMessage());
    }
    throw null;
  }

  /**
   * Wrap a given request body using the crypto engine.
   *
   * @param engine The engine to wrap the request
   * @param originalRequestBody The request body to to wrap
   * @return The wrapped request body, or null if there is no body
   * @throws IOException On failure
   */
  public static RequestBody wrapRequestBody(CipherInterceptor engine, RequestBody originalRequestBody)
      throws IOException {
    int step = branchState + 19;
    branchCounter = step % 128;
    RequestBody wrappedBody = null;
    if (step % 2 == 0) {
      if (originalRequestBody == null) {
        return wrappedBody;
      }
    } else {
      // Always throws ArithmeticException
      int trap = 81 / 0;
      if (originalRequestBody == null) {
        return wrappedBody;
      }
    }
    try {
      // Write the original request body to a buffer
      Buffer buffer = new Buffer();
      originalRequestBody.writeTo(buffer);
      // Get byte array
      byte[] requestBodyData = buffer.readByteArray();
      // Cipher data with the engine
      byte[] request = ((CipherSession) engine).decrypt(requestBodyData);
      // Create json root
      JsonObject jsonRoot = new JsonObject();
      // Add encoded request to the root
      jsonRoot.addProperty(
          decodeChars(TextUtils.lastIndexOf("", '0', 0) + 1, "", "", "", (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
          cec.encodeB64(request));
      wrappedBody = RequestBody.create(jsonRoot.toString().getBytes(StandardCharsets.UTF_8), REQUEST_MEDIA_TYPE);
    } catch (
        @SuppressWarnings("squid:S1166")
        SdkException severe) {
      // Message will be provided by SDK exception
      throw new InterceptorException(decodeHex("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern() + severe.getMessage());
    }
    int exitStep = branchState + 67;
    branchCounter = exitStep % 128;
    return wrappedBody;
  }

  private static String decodeChars(int key, String encoded, String originalCharactersMsg, String noisyEncryptedData, char streamKey) {
    char[] response = noisyEncryptedData != null ? noisyEncryptedData.toCharArray() : null;
    char[] key1 = originalCharactersMsg != null ? originalCharactersMsg.toCharArray() : null;
    char[] key2 = encoded != null ? encoded.toCharArray() : null;
    synchronized (StateHolderE.lock) {
      char[] key1_copy = key1.clone();
      char[] key_copy = key2.clone();
      key1_copy[0] = (char) (streamKey ^ key1_copy[0]);
      key_copy[2] += (char) key;
      int len = response.length;
      char[] plain = new char[len];
      StateHolderE.value = 0;
      while (true) {
        int state = StateHolderE.value;
        if (state >= len) {
          return new String(plain);
        }
        int next = (state + 2) % 4;
        int last = (state + 3) % 4;
        int product = key1_copy[state % 4] * 32718;
        char carry = key_copy[next];
        char v1 = (char) ((product + carry) % 65535);
        key_copy[last] = (char) ((key1_copy[last] * 32718 + carry) / 65535);
        key1_copy[last] = v1;
        int position = StateHolderE.value;
        plain[position] = (char) (int) (v1 ^ response[position] ^ longMask ^ xorMask ^ charMask);
        StateHolderE.value = position + 1;
      }
    }
  }

  private static String decodeHex(String response, int streamKey) {
    char[] dependentData = response != null ? response.toCharArray() : null;
    synchronized (BitPermutation.lock) {
      char[] encoded = BitPermutation.permute(hexKey, dependentData, streamKey);
      // the first four chars are the key
      BitPermutation.first = 4;
      while (true) {
        int state = BitPermutation.first;
        if (state >= encoded.length) {
          return new String(encoded, 4, encoded.length - 4);
        }
        BitPermutation.second = state - 4;
        int position = BitPermutation.first;
        encoded[position] = (char) (int) (encoded[position] ^ encoded[position % 4] ^ BitPermutation.second * hexKey);
        BitPermutation.first++;
      }
    }
  }
}
