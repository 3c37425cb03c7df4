/*
 * Each get() asks the stored component for a transport under FIREBASE_ML_SDK, with json encoding
 * and EncodingStrategy.JSON_TRANSFORMER.
 */
package app.codec2;

import app.timer.EncodingStrategy;

public final class JsonEncodingProvider implements yc.b_2 {
    public final b8.g_2 transport;

    public JsonEncodingProvider(e8.t_2 encodingComponent) {
        this.transport = encodingComponent;
    }

    @Override // yc.b_2
    public final Object get() {
        return this.transport.a("FIREBASE_ML_SDK", new b8.b_2("json"), EncodingStrategy.JSON_TRANSFORMER);
    }
}
