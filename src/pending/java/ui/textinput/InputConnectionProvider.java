/*
 * Supplies a fresh BaseInputConnection for the host's view on each call, created with fullEditor
 * set to false; no connection is cached between calls.
 */
package ui.textinput;

import android.view.inputmethod.BaseInputConnection;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InputConnectionProvider extends Lambda implements Function0 {
    public final ComposeViewHost view;

    @java.lang.Override()
    public final Object invoke() {
        return new BaseInputConnection(view.view, false);
    }

    public InputConnectionProvider(ComposeViewHost composeViewHost) {
        super(0);
        view = composeViewHost;
    }
}
