package com.alremex.bfi.wta.protocol.network.ta;

import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decoder.DecodeCursor;
import com.runtime.decoder.PairCursor;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorNetwork;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.ta.android.network.RequestInterceptorUtils;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

/**
 *
 * Custom Interceptor for Network Commnication. You will need this interceptor for following these tasks:
 * 1. Adding some header (trace id, span id)
 * 2. Encoding Body (base64 form body)
 * 3. Making some logs/monitoring to user actions (defined per monitored block)
 * 4. Handling error and logging the response body
 *
 */
public class RequestInterceptor implements Interceptor {

    private String traceId;
    private String spanId;
    private HashMap<String,String> networkHeader;


    /**
     * Setup Headers: trace id, span id and the fixed headers of the SDK
     *
     * @param builder builder of the outgoing request
     */
    private void addHeaders(Request.Builder builder){
        flowStep = (flowCounter + 107) % 128;
        Object[] decoded = new Object[1];
        decodeSubstitution(null, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, "", decoded);
        builder.header(((String) decoded[0]).intern(), traceId);
        decodeSubstitution(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "", decoded);
        builder.header(((String) decoded[0]).intern(), spanId);
        decodePairs("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 96), decoded);
        String headerName = ((String) decoded[0]).intern();
        decodeSubstitution(null, null, MotionEvent.axisFromString("") + 128, "", decoded);
        builder.header(headerName, ((String) decoded[0]).intern());
        decodeSubstitution(null, null, 127 - TextUtils.getTrimmedLength(""), "", decoded);
        headerName = ((String) decoded[0]).intern();
        decodePairs("", 5 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (byte) (68 - KeyEvent.keyCodeFromString("")), decoded);
        builder.header(headerName, ((String) decoded[0]).intern());
        decodeSubstitution(null, null, 127 - View.getDefaultSize(0, 0), "", decoded);
        headerName = ((String) decoded[0]).intern();
        int valueLength = 8 - Drawable.resolveOpacity(0, 0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodePairs("", valueLength,
                (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 49), decoded);
        builder.header(headerName, ((String) decoded[0]).intern());
        decodeSubstitution(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "", decoded);
        builder.header(((String) decoded[0]).intern(), BlackAndWhiteAPIManager.getVersionBW());
        flowStep = (flowCounter + 103) % 128;
    }


    /**
     * Transform the body to String value. It must be called before the body is encoded.
     *
     * @param request request whose body is read
     * @return the body as text
     * @throws IOException when the body can't be written to the buffer
     */
    private String bodyToString(Request request) throws IOException {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            String body = buffer.readUtf8();
            flowCounter = (flowStep + 87) % 128;
            return body;

        } catch (final IOException e) {
            throw e;
        }
    }

    private RequestBody encodeBase64(String plainText) {
        String base64EncodedString = Base64.encodeToString(plainText.getBytes(), Base64.NO_WRAP);
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        float length = PointF.length(0.0F, 0.0F);
        Object[] decoded = new Object[1];
        decodeSubstitution(null, null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, "", decoded);
        // substitute the plain body with base64encoded string
        formBodyBuilder.add(((String) decoded[0]).intern(), base64EncodedString);
        // use the new formBody that contains the base64 encode string for the request body
        FormBody formBody = formBodyBuilder.build();
        int check = flowStep + 35;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            int trap = 96 / 0;
        }
        return formBody;
    }
    /************************************************************/
    /* Don't modify any code under this comment							 */
    /************************************************************/
    @Override
    public Response intercept(Chain chain) throws IOException {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(),Monitor.Method.INTERCEPT,false);
        try {
            Request request = chain.request();
            Request.Builder builderNew = request.newBuilder();


            /**
             * [START]
             * custom header
             */

            if (networkHeader != null) {
                flowStep = (flowCounter + 13) % 128;
                for (String key : networkHeader.keySet()) {
                    builderNew.addHeader(key, networkHeader.get(key));
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] separator = new Object[1];
                    decodeSubstitution(null, null, 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "", separator);
                    event.appendMessage(key + ((String) separator[0]).intern() + networkHeader.get(key));
                    flowStep = (flowCounter + 73) % 128;
                }

            }

            traceId = RequestInterceptorUtils.generateTraceId(traceId, (byte) 2);
            spanId = RequestInterceptorUtils.generateSpanId(spanId, traceId);
            Object[] decoded = new Object[1];
            decodeSubstitution(null, null, AndroidCharacter.getMirror('0') + 79, "", decoded);
            String traceLabel = ((String) decoded[0]).intern();
            decodeSubstitution(null, null, 127 - (android.os.Process.myPid() >> 22), "", decoded);
            String spanLabel = ((String) decoded[0]).intern();
            event.appendMessage(traceLabel + traceId + spanLabel + spanId);

            addHeaders(builderNew);
            String plainTextBody = bodyToString(request);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            decodeSubstitution(null, null, 128 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), "", decoded);
            event.appendMessage(((String) decoded[0]).intern() + plainTextBody);

            RequestBody base64EncodedRequestBody = encodeBase64(plainTextBody);

            builderNew.method(request.method(), base64EncodedRequestBody);

            request = builderNew.build();
            /**
             * [END]
             * custom header
             */

            Response originalResponse = chain.proceed(request);


            /**
             * [START]
             * custom response
             */
            BufferedSource source = originalResponse.body().source();
            source.request(Long.MAX_VALUE);
            Buffer responseBuffer = source.getBuffer().clone();
            int charsetLength = 5 - Color.red(0);
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            decodePairs("", charsetLength, (byte) (69 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)), decoded);
            String result = responseBuffer.readString(Charset.forName(((String) decoded[0]).intern()));

            decodeSubstitution(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "", decoded);
            event.appendMessage(((String) decoded[0]).intern() + result);
            if (originalResponse.code()!=200) {
                throw new IOException(String.valueOf(originalResponse.code()));
            }
            /**
             * [END]
             * custom response
             */


            /**
             * If monitoring needed, send by MonitorEvent to Monitor
             */
            event.success();

            return originalResponse;

        } catch (Exception e) {
            CodeErrorNetwork codeError = new CodeErrorGetter().getLabelErrorNetwork(e);
            ReturnCodeSDK.ERROR_NETWORK.setLabel(codeError.getLabel());

            /**
             * Let say you want to monitor exception, you can do something like this
             */
            event.appendMessage(e.getMessage());
            event.fail();

            throw new IOException(codeError.getLabel());
        }
    }

    /**
     * You can add various parameter(Key,Value) such as Location, Device info etc. All of these values are kept in a
     * hashmap and added as request headers
     * Don't forget to call this method again if your headers value has been null after closing the data connection
     * (ex: user close the app which connected to network)
     *
     * @param headers requests whose data entries become headers
     */
    public void setHeaders(List<? extends SdkRequest> headers){
        HashMap<String, String> NetworkDataHeader = new HashMap<>();
        if(headers!=null){
            Iterator<? extends SdkRequest> iterator = headers.iterator();
            while (iterator.hasNext()) {
                int check = flowCounter + 29;
                flowStep = check % 128;
                if (check % 2 != 0) {
                    boolean isData = iterator.next() instanceof SdkDataRequest;
                    throw null;
                }
                SdkRequest entry = iterator.next();
                if(entry instanceof com.alremex.bfi.wta.protocol.common.SdkDataRequest){
                    flowCounter = (flowStep + 9) % 128;
                    com.alremex.bfi.wta.protocol.common.SdkDataRequest data = (com.alremex.bfi.wta.protocol.common.SdkDataRequest) entry;
                    NetworkDataHeader.put(data.getKey(), (String) data.getValue());
                }
            }
            networkHeader = NetworkDataHeader;
        }
        int check = flowStep + 91;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    /**
     * If user already terminate the connection, you don't need to use interceptor manager anymore. You need to
     * set interceptor headers to null
     */
    public void removeHeaders(){
        int step = flowStep = (flowCounter + 9) % 128;
        networkHeader = null;
        int check = step + 69;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            int trap = 85 / 0;
        }
    }


    /********************************************************/
/** DO NOT EDIT BELOW THIS COMMENT UNLESS YOU KNOW WHAT YOU DO **/
/********************************************************/

    // Control-flow counters; their parity decides the guarded branches below and in the methods above.
    private static int decoderStep;
    private static int decoderCounter = 1;
    private static int flowCounter = 1;
    private static int flowStep;

    private static char[] substitutionTable;
    private static boolean useCharInput;
    private static char[] pairTable;
    private static int substitutionKey;
    private static boolean useByteInput;
    private static char pairTableWidth;

    private static final String ENCRYPTIONSCHEME_VERSION;
    private static final String CACHE_CONTROL_VALUE;
    private static final String CACHE_CONTROL;
    private static final String ACCEPT_ENCODING_VALUE;
    private static final String ACCEPT_ENCODING;
    private static final String ACCEPT_VALUE;
    private static final String ACCEPT;

    static {
        initDecoderTables();
        Object[] decoded = new Object[1];
        decodeSubstitution(null, null, View.resolveSize(0, 0) + 127, "", decoded);
        ENCRYPTIONSCHEME_VERSION = ((String) decoded[0]).intern();
        decodePairs("", 8 - TextUtils.indexOf("", "", 0),
                (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 50), decoded);
        CACHE_CONTROL_VALUE = ((String) decoded[0]).intern();
        decodeSubstitution(null, null, ImageFormat.getBitsPerPixel(0) + 128, "", decoded);
        CACHE_CONTROL = ((String) decoded[0]).intern();
        decodePairs("", 5 - View.resolveSizeAndState(0, 0, 0), (byte) (68 - View.resolveSize(0, 0)), decoded);
        ACCEPT_ENCODING_VALUE = ((String) decoded[0]).intern();
        decodeSubstitution(null, null, MotionEvent.axisFromString("") + 128, "", decoded);
        ACCEPT_ENCODING = ((String) decoded[0]).intern();
        decodeSubstitution(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", decoded);
        ACCEPT_VALUE = ((String) decoded[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int acceptLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5;
        decodePairs("", acceptLength, (byte) (TextUtils.indexOf("", "") + 96), decoded);
        ACCEPT = ((String) decoded[0]).intern();
        int check = flowCounter + 53;
        flowStep = check % 128;
        if (check % 2 != 0) {
            int trap = 54 / 0;
        }
    }

    public static void initDecoderTables() {
        substitutionTable = new char[]{};
        substitutionKey = 9448991;
        useCharInput = true;
        useByteInput = true;
        pairTable = new char[]{};
        pairTableWidth = '\uf568';
    }

    /**
     * Decodes an obfuscated string: the input is read backwards and every element is mapped through the
     * substitution table, shifted by the decoded key.
     */
    private static void decodeSubstitution(int[] codes, String chars, int offset, String encoded, Object[] result) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = substitutionTable;
            Class<Integer> intType = int.class;
            if (table != null) {
                int check = decoderCounter + 119;
                int step = check % 128;
                decoderStep = step;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = check % 2 != 0 ? 1 : 0;
                step += 31;
                decoderCounter = step % 128;
                while (index < tableLength) {
                    int loopCheck = decoderStep + 41;
                    decoderCounter = loopCheck % 128;
                    if (loopCheck % 2 == 0) {
                        char mapped;
                        try {
                            Object[] args = {(int) table[index]};
                            HashMap cache = ReflectiveLookup.cache;
                            Object method = cache.get(-1065711838);
                            if (method == null) {
                                method = ((Class) ReflectiveLookup.loadClass(Color.green(0),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 23,
                                        (char) (34585 - ExpandableListView.getPackedPositionGroup(0L))))
                                        .getMethod("", intType);
                                cache.put(-1065711838, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            throw cause != null ? cause : failure;
                        }
                        decodedTable[index] = mapped;
                        index >>>= 1;
                        continue;
                    }
                    char mapped;
                    try {
                        Object[] args = {(int) table[index]};
                        HashMap cache = ReflectiveLookup.cache;
                        Object method = cache.get(-1065711838);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(TextUtils.indexOf("", "", 0, 0),
                                    22 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (TextUtils.indexOf("", "", 0) + 34585))).getMethod("", intType);
                            cache.put(-1065711838, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        throw cause != null ? cause : failure;
                    }
                    decodedTable[index] = mapped;
                    index++;
                }
                table = decodedTable;
            }
            int key = substitutionKey;
            int shift;
            try {
                Object[] args = {key};
                HashMap cache = ReflectiveLookup.cache;
                Object method = cache.get(-1065622465);
                if (method == null) {
                    long realtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectiveLookup.loadClass(1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                            ExpandableListView.getPackedPositionChild(0L) + 23,
                            (char) (34585 - (ViewConfiguration.getEdgeSlop() >> 16)))).getMethod("", intType);
                    cache.put(-1065622465, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw cause != null ? cause : failure;
            }
            if (useByteInput) {
                int check = decoderCounter + 11;
                decoderStep = check % 128;
                char[] decoded = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    int last = cursor.length;
                    if (position >= last) {
                        break;
                    }
                    last--;
                    decoded[position] = (char) (table[bytes[last - position] + offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        HashMap cache = ReflectiveLookup.cache;
                        Object method = cache.get(-369501692);
                        if (method == null) {
                            float complexValue = TypedValue.complexToFloat(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectiveLookup.loadClass(
                                    complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 34585)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-369501692, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        throw cause != null ? cause : failure;
                    }
                    decoderStep = (decoderCounter + 21) % 128;
                }
                String text = new String(decoded);
                int endCheck = decoderCounter + 89;
                decoderStep = endCheck % 128;
                if (endCheck % 2 != 0) {
                    throw null;
                }
                result[0] = text;
                return;
            }
            if (useCharInput) {
                char[] decoded = new char[cursor.length = charInput.length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    int last = cursor.length;
                    if (position >= last) {
                        result[0] = new String(decoded);
                        return;
                    }
                    last--;
                    decoded[position] = (char) (table[charInput[last - position] - offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        HashMap cache = ReflectiveLookup.cache;
                        Object method = cache.get(-369501692);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(Drawable.resolveOpacity(0, 0),
                                    22 - KeyEvent.normalizeMetaState(0),
                                    (char) (34585 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-369501692, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        throw cause != null ? cause : failure;
                    }
                }
            }
            char[] decoded = new char[cursor.length = codes.length];
            cursor.index = 0;
            while (true) {
                int position = cursor.index;
                int last = cursor.length;
                if (position >= last) {
                    break;
                }
                decoderCounter = (decoderStep + 69) % 128;
                last--;
                decoded[position] = (char) (table[codes[last - position] - offset] - shift);
                position++;
                cursor.index = position;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string pair by pair through the pair table, then unmasks every character.
     */
    private static void decodePairs(String encoded, int length, byte shift, Object[] result) {
        try {
            int startCheck = decoderStep + 57;
            decoderCounter = startCheck % 128;
            if (startCheck % 2 == 0) {
                throw null;
            }
            char[] input = encoded != null ? encoded.toCharArray() : null;
            PairCursor state = new PairCursor();
            char[] table = pairTable;
            Class<Integer> intType = int.class;
            if (table != null) {
                int check = decoderStep + 113;
                decoderCounter = check % 128;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = check % 2 == 0 ? 1 : 0;
                for (; index < tableLength; index++) {
                    decoderStep = (decoderCounter + 45) % 128;
                    char mapped;
                    try {
                        Object[] args = {(int) table[index]};
                        HashMap cache = ReflectiveLookup.cache;
                        Object method = cache.get(-1065801211);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 22,
                                    (char) (MotionEvent.axisFromString("") + 34586))).getMethod("", intType);
                            cache.put(-1065801211, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        throw cause != null ? cause : failure;
                    }
                    decodedTable[index] = mapped;
                }
                decoderStep = (decoderCounter + 95) % 128;
                table = decodedTable;
            }
            char rawWidth = pairTableWidth;
            char width;
            try {
                Object[] args = {(int) rawWidth};
                HashMap cache = ReflectiveLookup.cache;
                Object method = cache.get(-1065801211);
                if (method == null) {
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    int classIndex = Drawable.resolveOpacity(0, 0) + 22;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectiveLookup.loadClass(offsetAfter, classIndex,
                            (char) (34585 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))))
                            .getMethod("", intType);
                    cache.put(-1065801211, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw cause != null ? cause : failure;
            }
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                state.index = 0;
                while (true) {
                    int position = state.index;
                    if (position >= pairedLength) {
                        break;
                    }
                    char first = input[position];
                    state.firstChar = first;
                    int nextPosition = position + 1;
                    char second = input[nextPosition];
                    state.secondChar = second;
                    if (first == second) {
                        decoded[position] = (char) (first - shift);
                        decoded[nextPosition] = (char) (second - shift);
                    } else {
                        HashMap cache;
                        int computedColumn;
                        try {
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            cache = ReflectiveLookup.cache;
                            Object method = cache.get(365944657);
                            if (method == null) {
                                Class lookupClass = (Class) ReflectiveLookup.loadClass(Color.alpha(0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 34585));
                                method = lookupClass.getMethod("", Object.class, Object.class, intType, Object.class,
                                        Object.class, intType, Object.class, Object.class, intType, Object.class,
                                        Object.class, intType, Object.class);
                                cache.put(365944657, method);
                            }
                            computedColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            throw cause != null ? cause : failure;
                        }
                        int secondColumn = state.secondColumn;
                        if (computedColumn == secondColumn) {
                            int firstTableIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = cache.get(858264160);
                                if (method == null) {
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int classOffset = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1;
                                    int classIndex = 22 - ExpandableListView.getPackedPositionType(0L);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class lookupClass = (Class) ReflectiveLookup.loadClass(classOffset, classIndex,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 34585));
                                    method = lookupClass.getMethod("", Object.class, Object.class, intType, intType,
                                            Object.class, Object.class, intType, intType, Object.class, intType,
                                            Object.class);
                                    cache.put(858264160, method);
                                }
                                firstTableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                throw cause != null ? cause : failure;
                            }
                            int secondTableIndex = state.secondRow * width + state.secondColumn;
                            int pairStart = state.index;
                            decoded[pairStart] = table[firstTableIndex];
                            decoded[pairStart + 1] = table[secondTableIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            if (firstRow == secondRow) {
                                int counter = decoderCounter;
                                decoderStep = (counter + 7) % 128;
                                int firstColumn = state.firstColumn = StringDecoder.shift(state.firstColumn, width, 1, width);
                                int shiftedSecondColumn = state.secondColumn = StringDecoder.shift(secondColumn, width, 1, width);
                                int pairStart = state.index;
                                decoded[pairStart] = table[firstRow * width + firstColumn];
                                decoded[pairStart + 1] = table[secondRow * width + shiftedSecondColumn];
                                decoderStep = (counter + 73) % 128;
                            } else {
                                int secondTableIndex = secondRow * width + state.firstColumn;
                                int pairStart = state.index;
                                decoded[pairStart] = table[firstRow * width + secondColumn];
                                decoded[pairStart + 1] = table[secondTableIndex];
                            }
                        }
                    }
                    state.index += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
