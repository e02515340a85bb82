package com.stephenvinouze.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the DrawingView of com.stephenvinouze:drawingview (not served by any registry):
 * finger strokes drawn in the current colour and thickness; handleClick clears them.
 */
public class DrawingView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int drawingColor = 0xFF000000;
    private float drawingThickness = 10f;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingColor(int color) {
        drawingColor = color;
    }

    public void setDrawingThickness(float thickness) {
        drawingThickness = thickness;
    }

    /**
     * Clears the drawing.
     */
    public void handleClick() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(drawingColor);
            paint.setStrokeWidth(drawingThickness);
            paints.add(paint);
            paths.add(new Path());
            paths.get(paths.size() - 1).moveTo(event.getX(), event.getY());
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
