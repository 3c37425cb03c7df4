/*
 * Decorates another JSON adapter so that a NULL result of the reader's p() on read, or a null
 * value on write, raises n_2 with a message ending in the reader's h() or writer's i() value. Any
 * other input goes to the delegate unchanged.
 */
package moshi.adapters;

import gg.l_2;
import gg.n_2;
import gg.q_2;
import gg.v_2;

import java.io.IOException;

public final class NonNullJsonAdapter<T> extends l_2<T> {
    public final l_2<T> delegate;

    @Override
    public final T fromJson(q_2 jsonReader) throws IOException {
        // Only the NULL case throws, and every other value of p() reaches the delegate.
        if (jsonReader.p() == q_2.b_2.NULL) {
            throw new n_2("Unexpected null at " + jsonReader.h());
        }
        return this.delegate.fromJson(jsonReader);
    }

    @Override
    public final void toJson(v_2 jsonWriter, T obj) throws IOException {
        if (obj == null) {
            throw new n_2("Unexpected null at " + jsonWriter.i());
        }
        this.delegate.toJson(jsonWriter, obj);
    }

    @Override
    public final String toString() {
        return this.delegate + ".nonNull()";
    }

    public NonNullJsonAdapter(l_2<T> jsonAdapter) {
        this.delegate = jsonAdapter;
    }
}
