/*
 * Draws a per-key offset chart: a frame with +10, 0 and -10 labels at its left, a dashed vertical
 * cursor at the selected key, and one vertical bar for each of 88 keys that rises or falls from
 * the middle line by that key's value in AppSettings2.keyOffsets. onMeasure stores the offered
 * size in width and height, and onDraw lays out all columns from those two fields. The paints are
 * built once in the constructor, and onDraw only changes their stroke widths, colors and text
 * size. The selected key and the offsets are read from AppSettings2 on every draw, so each redraw
 * shows their current values.
 */
package jp.co.ralrovia.adsilent2.ui.keyboard;

import app.ble.AppSettings2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public final class IndividualKeyCustomView extends View {
    /**
     * Set only by onMeasure; onDraw uses this field and width, not getWidth() or getHeight().
     */
    public int height;
    public final Paint paint;
    public int width;
    public final Paint cursorPaint;
    public final Paint dotPaint;
    public final Paint barPaint;
    public final Paint textPaint;

    public IndividualKeyCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        paint = new Paint();
        Resources resources = getResources();
        Context myContext = getContext();
        paint.setColor(resources.getColor(2131034897, myContext != null ? myContext.getTheme() : null));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        cursorPaint = new Paint();
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(-7829368);
        float d = metrics.density;
        // A 1dp on, 1dp off dash, scaled by density so it looks the same on every screen density.
        cursorPaint.setPathEffect(new DashPathEffect(new float[]{1.0f * d, 1.0f * d}, 0.0f));
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(2.0f);
        resources = getResources();
        myContext = getContext();
        dotPaint.setColor(resources.getColor(2131034897, myContext != null ? myContext.getTheme() : null));
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.STROKE);
        resources = getResources();
        myContext = getContext();
        barPaint.setColor(resources.getColor(2131034897, myContext != null ? myContext.getTheme() : null));
        d = metrics.density;
        // A 4dp on, 2dp off dash for dotPaint, also scaled by density.
        dotPaint.setPathEffect(new DashPathEffect(new float[]{4.0f * d, 2.0f * d}, 0.0f));
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        Rect rect = new Rect();
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1.0f);
        resources = getResources();
        myContext = getContext();
        textPaint.setColor(resources.getColor(2131034897, myContext != null ? myContext.getTheme() : null));
        // Right alignment makes the x passed to drawText the point where each label ends, so the
        // labels sit just left of the frame.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setAntiAlias(true);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the size part of each spec is used, whatever its mode, so the view always takes the
        // full space it is offered.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float textLeft = 32 * metrics.density;
        // A 32dp left margin is kept for the labels and a 24dp right margin is kept; the rest is
        // split into 88 equal columns. For example, at width 1080 and density 3 this is (1080 - 96
        // - 72) / 88 = 912 / 88, about 10.36 px per key.
        float keyWidth = ((width - (32 * metrics.density)) - (24 * metrics.density)) / 88;
        // The frame reaches 2dp past the column area on both sides.
        float eleLeft = textLeft - (2 * metrics.density);
        float eleRight = (width - (24 * metrics.density)) + (2 * metrics.density);
        float eleTop = 0.0f;
        float eleBottom = height;
        canvas.drawRect(eleLeft, eleTop, eleRight, eleBottom, paint);
        float middleY = eleTop + ((eleBottom - eleTop) / 2);
        float interY = 10 * metrics.density;
        textPaint.setTextSize(interY);
        float textLeftX = eleLeft - (2 * metrics.density);
        float topTextBaseY = eleTop + interY;
        canvas.drawText("+10", textLeftX, topTextBaseY, textPaint);
        // The baseline moves down by half the text size so that "0" sits roughly centred on the
        // middle line.
        float midTextBaseY = middleY + (interY / 2);
        canvas.drawText("0", textLeftX, midTextBaseY, textPaint);
        float bottomTextBaseY = eleBottom;
        canvas.drawText("-10", textLeftX, bottomTextBaseY, textPaint);
        // One unit of offset is a twentieth of the height minus 1 px, so +10 or -10 reaches just
        // short of the top or bottom edge. For example, at height 400 one unit is 19 px, and +10
        // ends 190 px above the middle line at y 200.
        float velocityHLine = ((eleBottom - eleTop) / 20) - 1.0f;
        float xOffset = keyWidth / 2;
        // Each bar fills 60% of its column, which leaves a gap between neighbouring keys.
        barPaint.setStrokeWidth(keyWidth * 0.6f);
        cursorPaint.setStrokeWidth(1.0f * metrics.density);
        float density = metrics.density;
        // The cursor x is the centre of the selected key's column; cLeft and cRight are equal, so
        // the line is vertical.
        float cLeft = (((AppSettings2.selectedKey * keyWidth) + (32 * density)) + xOffset) - 0.0f;
        float cRight = (((AppSettings2.selectedKey * keyWidth) + (32 * density)) + xOffset) - 0.0f;
        float cBottom = height;
        canvas.drawLine(cLeft, 0.0f, cRight, cBottom, cursorPaint);
        // One bar per key of an 88-key keyboard, drawn from the middle line by the key's value
        for (int i = 0; i < 88; i++) {
            // barPaint is shared by all the bars, so its color is set again for every key rather
            // than only for the selected one.
            if (i == AppSettings2.selectedKey) {
                barPaint.setColor(-65536);
            } else {
                Resources r = getResources();
                Context c = getContext();
                barPaint.setColor(r.getColor(2131034897, c != null ? c.getTheme() : null));
            }
            int v = AppSettings2.keyOffsets[i];
            float lineX;
            float lineYStart;
            float lineYEnd;
            // A zero offset would give a bar of no length, so a short tick is drawn instead: 1 px
            // each way, or 4 px each way for the selected key.
            if (v == 0) {
                if (i == AppSettings2.selectedKey) {
                    lineX = textLeft + (i * keyWidth) + xOffset;
                    lineYStart = middleY - 4;
                    lineYEnd = middleY + 4;
                } else {
                    lineX = textLeft + (i * keyWidth) + xOffset;
                    lineYStart = middleY - 1;
                    lineYEnd = middleY + 1;
                }
            } else {
                lineX = textLeft + (i * keyWidth) + xOffset;
                lineYStart = middleY;
                // Canvas y grows downward, so a positive offset draws the bar upward from the
                // middle line.
                lineYEnd = middleY - (v * velocityHLine);
            }
            canvas.drawLine(lineX, lineYStart, lineX, lineYEnd, barPaint);
        }
    }
}
