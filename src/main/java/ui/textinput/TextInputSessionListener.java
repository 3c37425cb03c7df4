/*
 * Callbacks for starting input with a platform window token and for showing or hiding the keyboard
 * for a view.
 */
package ui.textinput;

import android.os.IBinder;
import android.view.View;

/**
 * Listener for text input session events.
 */
public interface TextInputSessionListener {

    public abstract void startInput(IBinder platformToken);

    public abstract void showKeyboard(View currentRectangle);

    public abstract void hideKeyboard(View currentRectangle);
}
