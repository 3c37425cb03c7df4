/*
 * Turns a log request into an encoded byte payload and hands it to a transport chosen by the mode
 * in LoggingOptions. The constructor always builds a proto transport wrapper, and builds a JSON
 * one only when the supported encodings include json. log picks the transport for the mode, calls
 * encodeLogRequest and passes the result on; mode 0 means JSON and any other mode means proto.
 * encodeLogRequest first fills the request's event builder and holder, then serializes the payload
 * with encoders that SharedUtils registers.
 */
package app.codec2;

import android.content.Context;
import app.timer.SharedUtils;
import bc.r_2;
import com.google.android.gms.internal.clearcut.a0_2;
import metrics.encoding.t_2;
import metrics.encoding.w_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class ClearcutLogger implements TransportFactory {
    public final LoggingOptions config;
    /**
     * Null when json is not among the supported encodings; log checks for this before use.
     */
    public r_2 jsonTransport;
    public final r_2 protoTransport;

    public ClearcutLogger(Context context, LoggingOptions loggingOptions) {
        this.config = loggingOptions;
        // This value is passed to c() below, and its static d set supplies the encodings checked
        // for json.
        c8.a_2 transportOptions = c8.a_2.e;
        // w_2 receives the context here, before w_2.a() is used on the next line; keep this order.
        w_2.b(context);
        t_2 create = w_2.a().c(transportOptions);
        // If json is absent, jsonTransport stays null and mode-0 requests are later dropped.
        if (c8.a_2.d.contains(new b8.b_2("json"))) {
            this.jsonTransport = new r_2<>(new JsonEncodingProvider(create));
        }
        // The proto path is built unconditionally, so non-zero modes always have a transport.
        this.protoTransport = new r_2<>(new ProtoEncodingProvider(create));
    }

    /**
     * Changes logRequest in place: its c builder and b holder are updated before encoding, and a
     * ClassCastException follows if either has another type.
     */
    public static b8.a_2 encodeLogRequest(LoggingOptions loggingOptions, a0_2 logRequest) {
        // The mode drives both the debug flag and the format; for example, mode 2 gives 2^1=3,
        // which is not 1, so isDebug is false and the proto branch runs.
        int mode = loggingOptions.getMode();
        // Debug flag is set only when the mode is 0.
        ((LogEventBuilder) logRequest.c).isDebug = 1 == (mode ^ 1);
        LogEventBuilder logEventBuilder = (LogEventBuilder) logRequest.c;
        logEventBuilder.enabled = Boolean.FALSE;
        // The builder's fields are set first, so the LogEvent built from it below sees isDebug and
        // enabled.
        Object obj = logRequest.b;
        ((LogEventHolder) obj).logEvent = new LogEvent(logEventBuilder);
        // An UnsupportedEncodingException from this block is rethrown as an
        // UnsupportedOperationException.
        try {
            Utf8Support.ensureSupported();
            SharedUtils sharedUtils = SharedUtils.tertiaryInstance;
            byte[] bArr;
            if (mode == 0) {
                LogEventHolder logEventHolder = (LogEventHolder) obj;
                logEventHolder.getClass();
                LogEventPayload logEventPayload = new LogEventPayload(logEventHolder);
                tc.e_2 jsonWriterOptions = new tc.e_2();
                // The same SharedUtils registrations feed both the JSON options here and the proto
                // registry below.
                sharedUtils.registerEncoders(jsonWriterOptions);
                jsonWriterOptions.d = true;
                StringWriter stringWriter = new StringWriter();
                // On an IOException, execution continues with whatever text the StringWriter
                // already holds.
                try {
                    tc.f_2 jsonWriter = new tc.f_2(stringWriter, jsonWriterOptions.a, jsonWriterOptions.b, jsonWriterOptions.c, jsonWriterOptions.d);
                    jsonWriter.g(logEventPayload);
                    // i() runs, then the underlying writer is flushed, before the text is read at
                    // the next step.
                    jsonWriter.i();
                    jsonWriter.b.flush();
                } catch (IOException unused) {
                }
                // The getBytes charset name can raise UnsupportedEncodingException, which the
                // outer catch handles.
                bArr = stringWriter.toString().getBytes("utf-8");
            } else {
                EncoderRegistry encoderRegistry = new EncoderRegistry();
                sharedUtils.registerEncoders(encoderRegistry);
                // The context gets new HashMaps built from the registry's two encoder maps.
                HashMap hashMap = new HashMap(encoderRegistry.objectEncoders);
                HashMap hashMap2 = new HashMap(encoderRegistry.valueEncoders);
                FieldDescriptorObjectEncoder fieldDescriptorObjectEncoder = encoderRegistry.fallbackEncoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    ObjectEncoderContext objectEncoderContext = new ObjectEncoderContext(byteArrayOutputStream, hashMap, hashMap2, fieldDescriptorObjectEncoder);
                    LogEventHolder logEventHolder2 = (LogEventHolder) obj;
                    logEventHolder2.getClass();
                    LogEventPayload logEventPayload = new LogEventPayload(logEventHolder2);
                    // The encoder is looked up by the exact class LogEventPayload; if none is
                    // registered, rc.b_2 is thrown.
                    rc.a_2 objectEncoder = (rc.d_2) hashMap.get(LogEventPayload.class);
                    if (objectEncoder != null) {
                        objectEncoder.a(logEventPayload, objectEncoderContext);
                    } else {
                        throw new rc.b_2("No encoder for " + LogEventPayload.class);
                    }
                } catch (IOException unused2) {
                }
                // The bytes come from whatever the encoder wrote to the stream.
                bArr = byteArrayOutputStream.toByteArray();
            }
            // Both branches return their bytes wrapped with b8.d_2.VERY_LOW.
            return new b8.a_2<>(bArr, b8.d_2.VERY_LOW);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    @Override // app.codec2.TransportFactory
    public final void log(a0_2 logRequest) {
        b8.f_2 transport;
        LoggingOptions loggingOptions = this.config;
        // Any non-zero mode, such as 1 or 2, selects proto; only 0 selects JSON.
        if (loggingOptions.getMode() != 0) {
            transport = (b8.f_2) this.protoTransport.get();
        } else {
            r_2 lazy = this.jsonTransport;
            // No JSON transport was built, so the request returns without being encoded or sent.
            if (lazy == null) {
                return;
            }
            transport = (b8.f_2) lazy.get();
        }
        // Encoding runs only after a transport has been obtained.
        transport.a(encodeLogRequest(loggingOptions, logRequest));
    }
}
