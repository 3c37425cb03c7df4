/*
 * Provides a helper that builds the bordered background used by form elements.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

import kotlin.jvm.internal.Intrinsics;

import fr.ancv.beneficiaire.R;

public interface ElementStyler {
    final class StyleHelpers {
        /**
         * Builds a rectangle (shape 0) whose stroke width comes from ub_element_border_stroke and
         * whose stroke color is the theme's hint color. It is rounded by ub_element_border_radius
         * and filled with color 0, which is transparent. Only context is null-checked, but theme
         * is dereferenced, so it must also be non-null.
         */
        public static GradientDrawable createBorderDrawable(ElementStyler styler, UbInternalTheme theme, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.ub_element_border_stroke), theme.getColors().getHint());
            gradientDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.ub_element_border_radius));
            gradientDrawable.setColor(0);
            return gradientDrawable;
        }
    }
}
