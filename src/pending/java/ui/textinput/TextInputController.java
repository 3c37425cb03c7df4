/*
 * Holds the platform text input service it is built with; a null service throws during
 * construction before the field is set.
 */
package ui.textinput;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputController {
    public final PlatformTextInputService service;

    public TextInputController(PlatformTextInputService platformTextInputService) {
        super();
        Intrinsics.checkNotNullParameter(platformTextInputService, "platformTextInputService");
        service = platformTextInputService;
        new AtomicReference<>(null);
    }
}
