/*
 * Switches a CircularProgressButton between a sized, colored button and a circular progress
 * spinner, taking sizes and colors from the context's resources. showProgress blocks touches
 * before morphing, and morphToButton unblocks them. Callers must therefore call morphToButton,
 * directly or through morphToOrangeButton, to make the button usable again after progress.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.Resources;

import com.dd.morphingbutton.MorphingButton;
import com.dd.morphingbutton.impl.CircularProgressButton;

import androidx.core.content.ContextCompat;

import fr.ancv.beneficiaire.R;

public final class MorphingButtonHelper {
    public final Context context;
    public final CircularProgressButton button;

    /**
     * Resolves the color resource against this helper's context.
     */
    public final int getColor(int resId) {
        return ContextCompat.getColor(this.context, resId);
    }

    public final String getResourceString(int resId) {
        return this.context.getString(resId);
    }
    
    public final void morphToOrangeButton(int text) {

        String textValue = this.getResourceString(text);
        // Width and height are 220 by 50 dp, converted to pixels with the system display density;
        // at density 2.0 this gives 440 by 100 px. Fill, pressed and stroke colors are all orange.
        this.morphToButton((int)(220 * Resources.getSystem().getDisplayMetrics().density), (int)(50 * Resources.getSystem().getDisplayMetrics().density), this.getColor(R.color.orange), this.getColor(R.color.orange), this.getColor(R.color.orange), textValue);
    }

    public final void showProgress(int textCode, int text) {
        int colorProgress = 300;
        float progressStrokeWidth = context.getResources().getDimension(R.dimen.button_progress_stroke_width);
        // Width and height both use the circle-diameter dimension, so the spinner is round.
        int width = (int)context.getResources().getDimension(R.dimen.button_circle_diameter);
        int height = (int)context.getResources().getDimension(R.dimen.button_circle_diameter);
        int progressCornerRadius = (int)context.getResources().getDimension(R.dimen.button_progress_spinner_padding);
        // Touch stays blocked until morphToButton runs.
        button.blockTouch();
        button.morphToProgress(text, R.dimen.button_progress_spinner_radius, progressStrokeWidth, progressCornerRadius, width, height, colorProgress, textCode);
    }

    public final void setButtonEnabled(boolean value) {
        this.button.setEnabled(value);
    }


    public final void morphToButton(int width, int height, int buttonColor, int buttonColorPressed, int buttonStrokeColor, String text) {
        int colorAnimationDuration = 300;
        // Unblocking first makes the restored button clickable even if it was last left in
        // progress state.
        button.unblockTouch();
        // Corner radius and stroke width are dimension resources truncated to int. The morph
        // animates over 300 ms, and its completion listener does nothing.
        button.morph(MorphingButton.Params.create().width(width).height(height).cornerRadius((int)this.context.getResources().getDimension(R.dimen.button_radius)).color(buttonColor).colorPressed(buttonColorPressed).strokeColor(buttonStrokeColor).strokeWidth((int)this.context.getResources().getDimension(R.dimen.button_stroke_width)).text(text).duration(colorAnimationDuration).animationListener(() -> { }));
    }

    public MorphingButtonHelper(Context context, CircularProgressButton button) {
        this.context = context;
        this.button = button;
    }

}
