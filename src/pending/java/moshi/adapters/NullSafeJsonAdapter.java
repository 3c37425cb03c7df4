/*
 * Decorates another JSON adapter so nulls bypass it. On read, a NULL result of p() yields null
 * after calling n(). On write, a null value calls the writer's k(). Anything else goes to the
 * delegate.
 */
package moshi.adapters;

import gg.l_2;
import gg.q_2;
import gg.v_2;

import java.io.IOException;

public final class NullSafeJsonAdapter<T> extends l_2<T> {
    public final l_2<T> delegate;

    @Override
    public final T fromJson(q_2 jsonReader) throws IOException {
        if (jsonReader.p() == q_2.b_2.NULL) {
            jsonReader.n();
            return null;
        }
        return this.delegate.fromJson(jsonReader);
    }

    @Override
    public final void toJson(v_2 jsonWriter, T obj) throws IOException {
        if (obj == null) {
            // The delegate never receives null, so it need not handle it itself.
            jsonWriter.k();
        } else {
            this.delegate.toJson(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }

    public NullSafeJsonAdapter(l_2<T> jsonAdapter) {
        this.delegate = jsonAdapter;
    }
}
