/*
 * Builds the paint toolbar row: a marker button, a pencil button, a fixed spacer and a color
 * picker, all tinted from the given UbColors. Clicks and color picks become PaintEvents sent to
 * eventListener, which starts as a no-op until PaintTool replaces it with a PaintEventApplier.
 * Each tool icon is a two-layer drawable inside a state list. The first layer is recolored on
 * every pick, and the state list switches images with the selected state.
 */
package app.paint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.lorrovia.sdk.ubform.sdk.form.model.UbColors;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import picker.ColorPickerView;

import plugin.PluginToolbar;

import res.R;

import u4.f_2;

import util.DrawableUtils;

import kotlin.Unit;

public final class PaintToolbar implements PluginToolbar<PaintEvent> {
    public final UbColors colors;
    /**
     * Read on every event and never captured, so replacing it redirects events from views that are
     * already built.
     */
    public Function1<? super PaintEvent, Unit> eventListener;

    public PaintToolbar(UbColors ubColors) {
        Intrinsics.checkNotNullParameter(ubColors, "colors");

        colors = ubColors;
        eventListener = NoOpEventHandler.instance;
        PluginToolbar.DisplayMode displayMode = PluginToolbar.DisplayMode.HOVER;
    }


    @Override
    public final LinearLayout createView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(17);

        // Each LayerDrawable is shared by its state list and by ColorSelectionHandler, so tinting
        // its color layer changes the icon a selected button shows.
        LayerDrawable markerDrawable = buildLayerDrawable(context, R.drawable.ub_marker_color, R.drawable.ub_marker_outline);
        LayerDrawable pencilDrawable = buildLayerDrawable(context, R.drawable.ub_pencil_color, R.drawable.ub_pencil_outline);
        StateListDrawable markerStateListDrawable = buildToolStateDrawable(R.drawable.ub_marker_inactive, context, markerDrawable);
        StateListDrawable pencilStateListDrawable = buildToolStateDrawable(R.drawable.ub_pencil_inactive, context, pencilDrawable);


        int markerPadding = context.getResources().getDimensionPixelSize(R.dimen.ub_marker_padding_sides);
        int pencilPadding = context.getResources().getDimensionPixelSize(R.dimen.ub_pencil_padding_sides);
        // Stroke widths are pixel sizes from dimension resources, widened to float for
        // StrokeWidthEvent.
        int markerStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.ub_marker_stroke_width);
        int pencilStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.ub_pencil_stroke_width);

        // The variable is reassigned below for the pencil, but the marker's click listener already
        // holds this event object.
        PaintEvent.StrokeWidthEvent paintEvent = new PaintEvent.StrokeWidthEvent(markerStrokeWidth);
        ImageView markerView = new ImageView(linearLayout.getContext());
        markerView.setImageDrawable(markerStateListDrawable);
        markerView.setOnClickListener(new ToolClickListener(this, paintEvent, markerView, linearLayout));
        markerView.setPadding(markerPadding, 0, markerPadding, 0);
        paintEvent = new PaintEvent.StrokeWidthEvent(pencilStrokeWidth);

        ImageView pencilView = new ImageView(linearLayout.getContext());
        pencilView.setImageDrawable(pencilStateListDrawable);
        pencilView.setOnClickListener(new ToolClickListener(this, paintEvent, pencilView, linearLayout));
        pencilView.setPadding(pencilPadding, 0, pencilPadding, 0);


        linearLayout.addView(markerView);
        linearLayout.addView(pencilView);


        Space space = new Space(context);
        // The spacer is one pixel tall and as wide as the ub_paint_space_width dimension.
        space.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ub_paint_space_width), 1));
        linearLayout.addView(space);


        ColorPickerView colorPicker = new ColorPickerView(context, colors.getText(), colors.getCard());
        colorPicker.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
        // Both drawables and both views go to the handler, so one pick recolors the marker and the
        // pencil together.
        colorPicker.setOnColorSelected(new ColorSelectionHandler(this, markerDrawable, pencilDrawable, markerView, pencilView));
        linearLayout.addView(colorPicker);
        // Select the first color and the marker tool by default
        colorPicker.getChildAt(0).performClick();
        // These clicks dispatch through the current eventListener, so their events reach a
        // PaintView only if createEditorView has already installed the applier.
        markerView.performClick();

        return linearLayout;
    }

    // Shows the tinted inactive icon when unselected and the layered tool icon when selected
    public final StateListDrawable buildToolStateDrawable(int drawableId, Context context, LayerDrawable selectedDrawable) {
        Drawable copy = DrawableUtils.getTintedDrawable(context, drawableId, colors.getText(), true);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A negative entry matches when that state is absent, so these two sets split on one state
        // with no overlap.
        stateListDrawable.addState(new int[]{-16842913}, copy);
        stateListDrawable.addState(new int[]{16842913}, selectedDrawable);

        return stateListDrawable;
    }

    public final LayerDrawable buildLayerDrawable(Context context, int colorDrawableId, int outlineDrawableId) {
        // The color layer comes first, making it layer 0, the one ColorSelectionHandler recolors.
        // The outline sits above it in the text color.
        f_2 vectorDrawableCompat = f_2.a(context.getResources(), colorDrawableId, context.getTheme());
        Drawable tintedDrawable = DrawableUtils.getTintedDrawable(context, outlineDrawableId, colors.getText(), true);

        return new LayerDrawable(new Drawable[]{vectorDrawableCompat, tintedDrawable});
    }
}
