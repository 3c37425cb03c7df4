/*
 * Base view for form fields that take free text. It lazily builds one themed EditText, attaches a
 * watcher that forwards each edit to the field's presenter, and adds the box to the root layout.
 * buildView calls configureTextBox before the box is added and onTextBoxAdded after. resetText
 * clears the box without notifying the presenter. Colors, cursor, border, text size and typeface
 * all come from the element's theme.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.Logger;
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Field;

import presenters.FieldPresenter;

import fr.ancv.beneficiaire.R;

import kotlin.LazyKt;
import vj.l_2;

public abstract class TextInputElement<P extends FieldPresenter<?, String>> extends FieldView<P> implements ElementStyler {
    public final l_2 textBoxLazy;
    public final TextChangeListener textWatcher;

    /**
     * Forwards the text to the presenter only after each change; the other two callbacks just
     * null-check their argument.
     */
    public static final class TextChangeListener implements TextWatcher {
        public final FieldPresenter presenter;

        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "");
            // The whole current text is passed, not the changed range, so the presenter always
            // receives the full value.
            this.presenter.onValueChanged(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "");
        }

        public TextChangeListener(FieldPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Factory run by the lazy holder to create the text box; super(0) declares a Kotlin function
     * taking zero arguments.
     */
    public static final class TextBoxFactory extends Lambda implements kotlin.jvm.functions.Function0 {
        public final Context hostContext;
        public final TextInputElement owner;

        @Override
        public Object invoke() {

            Context context = hostContext;
            EditText editText = new EditText(context);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            int dimension = context.getResources().getDimensionPixelSize(R.dimen.ub_element_text_area_text_padding);
            editText.setPadding(dimension, dimension, dimension, dimension);
            TextInputElement textInputElement = owner;
            editText.setHintTextColor(textInputElement.getColors().getHint());
            editText.setTextColor(textInputElement.getColors().getText());

            int accentColor = textInputElement.getColors().getAccent();
            int sdkVersion = Build.VERSION.SDK_INT;

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            // The cursor is a rectangle 2dp wide with zero height, filled with the accent color.
            // On a screen with density 2.0 that is 4 px.
            gradientDrawable.setSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics()), 0);
            gradientDrawable.setColor(accentColor);

            if (sdkVersion >= 29) {
                editText.setTextCursorDrawable(gradientDrawable);
            } else {
                // Older platforms have no public API for the cursor drawable, so it is tinted via reflection.
                try {
                    Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    cursorDrawableRes.setAccessible(true);
                    // Reads the resource id of the cursor currently set on this EditText so that
                    // drawable can be loaded and recolored.
                    int cursorResId = cursorDrawableRes.getInt(editText);

                    Field editorField = TextView.class.getDeclaredField("mEditor");
                    editorField.setAccessible(true);
                    Object editor = editorField.get(editText);
                    Context editTextContext = editText.getContext();

                    Drawable cursorDrawable = androidx.core.content.ContextCompat.getDrawable(editTextContext, cursorResId);

                    // If no drawable is found, null is still stored below, without a tint.
                    if (cursorDrawable != null) {
                        cursorDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                    }

                    Field drawableField = editor.getClass().getDeclaredField("mCursorDrawable");
                    drawableField.setAccessible(true);
                    // A two-element array is stored, with both slots holding the same tinted
                    // drawable.
                    drawableField.set(editor, new Drawable[]{cursorDrawable, cursorDrawable});
                } catch (Exception e) {
                    Logger.a.logInfo("Reflection error while tinting a text cursor");
                }
            }
            // A null theme fails this Kotlin expression check with an exception before the border
            // is built.
            UbInternalTheme theme = textInputElement.getTheme$ubform_sdkRelease();
            Intrinsics.checkNotNullExpressionValue(theme, "theme");
            Drawable borderDrawable = StyleHelpers.createBorderDrawable(textInputElement, theme, context);
            editText.setBackground(borderDrawable);
            // Gravity 16 is Gravity.CENTER_VERTICAL.
            editText.setGravity(16);
            // setTextSize(float) interprets the theme's size value as sp.
            editText.setTextSize(textInputElement.getTheme$ubform_sdkRelease().getFonts().getTextSize());
            editText.setTypeface(textInputElement.getTheme$ubform_sdkRelease().getTypefaceRegular());
            return editText;
        }

        public TextBoxFactory(Context context, TextInputElement textInputElement) {
            super(0);
            this.hostContext = context;
            this.owner = textInputElement;
        }
    }

    public TextInputElement(Context context, P p) {
        super(context, p);
        // Kotlin's lazy defers the factory until the first getValue, so the EditText is built on
        // the first getTextBox call and reused afterwards.
        this.textBoxLazy = LazyKt.lazy(new TextInputElement.TextBoxFactory(context, this));
        // The watcher keeps the presenter passed here, so edits always reach the presenter the
        // element was built with.
        this.textWatcher = new TextInputElement.TextChangeListener(p);
    }

    private final EditText getTextBox() {
        return (EditText) this.textBoxLazy.getValue();
    }

    /**
     * The subclass configures the box first, the watcher is attached next, the box then joins the
     * root layout, and onTextBoxAdded runs last, once the box has a parent.
     */
    @Override
    public final void buildView() {
        configureTextBox(getTextBox());
        getTextBox().addTextChangedListener(this.textWatcher);
        getRootLayout().addView(getTextBox());
        onTextBoxAdded(getTextBox());
    }

    public abstract void configureTextBox(EditText editText);

    /**
     * Setting the selection at the text length puts the cursor after the last character; for "abc"
     * that is index 3.
     */
    public final void focusAndMoveCursorToEnd() {
        getTextBox().requestFocus();
        getTextBox().setSelection(getTextBox().getText().length());
    }

    public abstract void onTextBoxAdded(EditText editText);

    /**
     * Does nothing until the element is initialized. Removing the watcher around setText keeps the
     * clear from reaching the presenter as a value change, and re-adding it restores forwarding
     * for later typing.
     */
    @Override
    public final void resetText() {
        if (initialized) {
            getTextBox().removeTextChangedListener(this.textWatcher);
            getTextBox().setText("");
            getTextBox().addTextChangedListener(this.textWatcher);
        }
    }
}
