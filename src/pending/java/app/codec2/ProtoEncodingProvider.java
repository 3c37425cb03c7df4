/*
 * Each get() asks the stored component for a transport under FIREBASE_ML_SDK, with proto encoding
 * and CoroutineScopeUtils.PROTO_TRANSFORMER.
 */
package app.codec2;

import app.packageinfo.CoroutineScopeUtils;

public final class ProtoEncodingProvider implements yc.b_2 {
    public final b8.g_2 transport;

    public ProtoEncodingProvider(e8.t_2 encodingComponent) {
        this.transport = encodingComponent;
    }

    @Override // yc.b_2
    public final Object get() {
        return this.transport.a("FIREBASE_ML_SDK", new b8.b_2("proto"), CoroutineScopeUtils.PROTO_TRANSFORMER);
    }
}
