package app.barcode;

import androidx.camera.core.l_2;

import com.quanofen.mobile.payee.model.converter.EnumConverterFactory;

import ed.j0_2;

import ga.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConverterHolder implements ga.e_2, tl.f_2, ga.d_2 {
    /**
     * Each method casts target to a different type, so only the method matching the stored
     * object's type may be called; the others throw ClassCastException.
     */
    public final java.lang.Object target;

    @java.lang.Override()
    public final void e(i_2 task) {
        j0_2.a_2 completion = (j0_2.a_2) this.target;
        completion.b.d(null);
    }

    @java.lang.Override()
    public final java.lang.Object d(java.lang.Object p0) {
        return EnumConverterFactory.convert((EnumConverterFactory) target, p0);
    }

    @java.lang.Override()
    public final void f(java.lang.Exception it) {
        l_2 imageProxy = (l_2) this.target;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(it, "it");
        // The exception is not reported further; closing the image is the only reaction.
        imageProxy.close();
    }

    public ConverterHolder(java.lang.Object target) {
        this.target = target;
    }
}
