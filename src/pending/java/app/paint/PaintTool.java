/*
 * Annotation plugin for freehand painting. It builds a PaintView as the editor and wires the
 * PaintToolbar's events into that view through a PaintEventApplier. It also exposes undo and the
 * draft. The undo listener is held on the tool and copied to whatever view exists, so
 * setUndoListener works before or after createEditorView. undo and getDraft do nothing useful
 * until createEditorView has run, and release detaches the listener and drops the view.
 */
package app.paint;

import android.content.Context;

import app.timer.k0_2;

import com.lorrovia.sdk.ubform.screenshot.annotation.UbDraft;
import com.lorrovia.sdk.ubform.sdk.form.model.UbColors;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import plugin.AnnotationPlugin;
import plugin.ButtonMode;
import plugin.Undoable;

import res.R;

import kotlin.Unit;

public final class PaintTool implements AnnotationPlugin<PaintEvent>, Undoable {
    public final ButtonMode actionMode;
    public final PaintToolbar toolbar;
    public final String drawingCountKey;
    public Function1<? super Boolean, Unit> undoListener;
    public PaintView canvasView;
    /**
     * Set when an editor view is created and never cleared, not even by release.
     */
    public boolean hasDrawing;

    public PaintTool(UbColors ubColors) {
        Intrinsics.checkNotNullParameter(ubColors, "colors");

        this.actionMode = ButtonMode.DONE_AND_UNDO;
        this.toolbar = new PaintToolbar(ubColors);

        this.drawingCountKey = "number_of_drawings";
        // Starts as the no-op listener, which createEditorView invokes without any check.
        this.undoListener = NoOpUndoHandler.instance;
    }

    @Override
    public final void release() {
        PaintView paintView = canvasView;
        if (paintView != null) {
            paintView.setUndoListener(null);
        }
        canvasView = null;
    }

    @Override
    public final ButtonMode getButtonMode() {
        return actionMode;
    }

    @Override
    public final PaintView createEditorView(Context context) {
        hasDrawing = true;
        PaintView paintView = new PaintView(context);
        this.canvasView = paintView;

        paintView.setUndoListener(undoListener);
        // Tells the listener at once that there is nothing to undo for the new view.
        undoListener.invoke(false);
        PaintEventApplier paintEventApplier = new PaintEventApplier(paintView);
        PaintToolbar paintToolbar = this.toolbar;
        paintToolbar.getClass();

        // From here on, tool clicks and color picks go to this view's applier instead of the no-op
        // default. A later createEditorView replaces it again.
        paintToolbar.eventListener = paintEventApplier;
        return paintView;
    }

    @Override
    public final PaintToolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public final void undo() {
        PaintView paintView = canvasView;
        if (paintView != null) {
            // Remove the most recent drawing and report whether more can be undone
            ArrayList arrayList = paintView.drawings;
            arrayList.remove(k0_2.E(arrayList));
            paintView.invalidate();
            Function1 listener = paintView.undoListener;
            if (listener != null) {
                // Example: with three drawings, one is removed and the listener gets true. With
                // one drawing left, it is removed and the listener gets false.
                listener.invoke(arrayList.size() > 0);
            }
        }
    }

    @Override
    public final UbDraft getDraft() {
        PaintView paintView = canvasView;
        if (paintView == null) {
            // With no editor yet, or after release, there is no draft to return.
            return null;
        }
        return paintView.getPaintItem();
    }

    @Override
    public final boolean isStarted() {
        return this.hasDrawing;
    }

    @Override
    public final int getIcon() {
        return R.drawable.ub_ic_pencil;
    }

    @Override
    public final String getDrawingCountKey() {
        return this.drawingCountKey;
    }

    @Override
    public final void onApply() {
    }

    @Override
    public final PaintView getEditorView() {
        return canvasView;
    }

    @Override
    public final void setUndoListener(Function1<? super Boolean, Unit> undoListener) {
        this.undoListener = undoListener;
        PaintView paintView = canvasView;
        if (paintView != null) {
            paintView.setUndoListener(undoListener);
        }
    }
}
