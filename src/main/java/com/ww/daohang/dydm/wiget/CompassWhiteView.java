/*
 * Draws a compass dial that turns by the current heading, with a tick every 2 degrees, a label
 * every 30 degrees, a cross, a centre mark and a fixed red line at the top that marks the heading.
 * A "锁定" label at the top-right can be shown; tapping its area toggles the lock and notifies the
 * listener. While locked, setDegree ignores new headings, so the dial stays frozen. onMeasure
 * always makes the view square.
 */
package com.ww.daohang.dydm.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import ww.daohang.weixingditu.R;

public class CompassWhiteView extends View {

    private Paint tickPaint, lockPaint, textPaint, linePaint, circlePaint, pointerPaint, crossPaint, majorTickPaint, centerPaint;
    private List<String> directions;
    private float degree;

    private LockListener lockListener;
    /**
     * locked freezes the heading and colours the label red; lockShown only controls drawing,
     * because the touch test in onTouchEvent does not read it.
     */
    private boolean locked, lockShown;
    private String lockLabel;

    public interface LockListener {
        void onLock(boolean locked);
    }

    public CompassWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint = newPaint(Color.parseColor("#CBCBCB"), 2f);
        majorTickPaint = newPaint(Color.parseColor("#333333"), 4f);
        textPaint = newPaint(Color.parseColor("#A2A2A2"), 1f);
        lockPaint = newPaint(Color.parseColor("#CBCBCB"), 1f);
        lockPaint.setTextSize(40f);
        linePaint = newPaint(Color.parseColor("#FB3E30"), 6f);
        circlePaint = newPaint(Color.parseColor("#EEEEEE"), 2f);
        circlePaint.setStyle(Paint.Style.STROKE);
        pointerPaint = newPaint(Color.parseColor("#FB3E30"), 1f);
        crossPaint = newPaint(Color.parseColor("#CBCBCB"), 2f);
        centerPaint = newPaint(Color.parseColor("#333333"), 4f);
        // Twelve labels, one per 30 degrees, listed clockwise from north; onDraw's loop reads
        // exactly indices 0 to 11, so the list needs at least twelve entries.
        directions = Arrays.asList("北", "30", "60", "东", "120", "150", "南", "210", "240", "西", "300", "330");
        lockLabel = "锁定";
    }

    private static Paint newPaint(int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public boolean isLock() {
        return locked;
    }

    /**
     * Cardinal letters are drawn larger, in a resource colour. The text is centred horizontally on
     * cX, and its vertical centre sits gap pixels below cY. textPaint keeps the size set here
     * after the call.
     */
    private void drawLabel(Canvas canvas, String text, int cX, int cY, int gap) {
        if (text.equals("东") || text.equals("南") || text.equals("西")|| text.equals("北")) {
            textPaint.setColor(getResources().getColor(R.color.text_gray));
            textPaint.setTextSize(48f);
        } else {
            textPaint.setColor(Color.parseColor("#A2A2A2"));
            textPaint.setTextSize(38f);
        }
        canvas.drawText(text, cX - getTextWidth(textPaint, text) / 2, cY + getTextHeight(textPaint) / 2 + gap, textPaint);
    }

    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this gives the full line height, rounded up.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }

    /**
     * With no constraint the size defaults to 250 px; otherwise the spec's size is used, for
     * AT_MOST as well as EXACTLY.
     */
    protected int measureSize(int origin) {
        int result;

        if (MeasureSpec.getMode(origin) == MeasureSpec.UNSPECIFIED) {
            result = 250;
        } else {
            result = MeasureSpec.getSize(origin);
        }
        return result;
    }

    public boolean getLockIsShow() {
        return lockShown;
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int widthCenter = getMeasuredWidth() / 2;
        int heightCenter = getMeasuredHeight() / 2;
        int padding = 100;
        // Example: a 600 px view gives centre 300, radius 200 and innerRadius 80.
        int radius = Math.min(widthCenter, heightCenter) - padding;
        int innerRadius = (int) (radius * 0.4);

        canvas.drawCircle(widthCenter, heightCenter, innerRadius, circlePaint);

        if (lockShown) {
            lockPaint.setColor(Color.parseColor(locked ? "#FB3E30" : "#CBCBCB"));
            // The label is right-aligned, with its baseline at the text height; onTouchEvent tests
            // this same rectangle, so both must change together.
            canvas.drawText(lockLabel, getMeasuredWidth() - getTextWidth(lockPaint, lockLabel), getTextHeight(lockPaint), lockPaint);
        }

        canvas.save();
        // Rotating by -degree brings the current heading under the fixed top line; for example,
        // degree 90 turns "东" to the top.
        canvas.rotate(-degree, widthCenter, heightCenter);

        int labelIndex = 0;
        Path path = new Path();
        path.moveTo(widthCenter - 21, 58);
        path.lineTo(widthCenter + 21, 58);
        path.lineTo(widthCenter, 30);
        path.close();
        canvas.drawPath(path, pointerPaint);
        radius = radius - 25;
        // Each pass draws a tick at the top, then rotates 2 degrees about the centre; 180 passes
        // make a full turn. Every 15th pass (30 degrees) redraws the tick heavier and adds the
        // next label.
        for (int i = 0; i < 180; i++) {
            canvas.drawLine(widthCenter, padding - 32, widthCenter, padding, tickPaint);
            canvas.save();
            if (i % 15 == 0) {
                canvas.drawLine(widthCenter, padding - 32, widthCenter, padding, majorTickPaint);
                drawLabel(canvas,directions.get(labelIndex), widthCenter, padding, 25);
                labelIndex++;
            }
            canvas.restore();
            canvas.rotate(2, widthCenter, heightCenter);
        }

        // The arm is shortened by the width of "330" at the 38 px size left by the last drawLabel
        // call, so it stops inside the labels.
        float crossRadius = radius - getTextWidth(textPaint,directions.get(directions.size() - 1));
        canvas.drawLine(widthCenter - crossRadius, heightCenter, widthCenter + crossRadius, heightCenter, crossPaint);
        canvas.drawLine(widthCenter, heightCenter - innerRadius - 5, widthCenter, heightCenter + innerRadius + 5, crossPaint);

        // 绘制中心点图标
        int centerArm = (int) (innerRadius * 0.23);
        canvas.drawLine(widthCenter - centerArm, heightCenter, widthCenter + centerArm, heightCenter, centerPaint);
        canvas.drawLine(widthCenter, heightCenter - centerArm, widthCenter, heightCenter + centerArm, centerPaint);

        // Undoing the dial rotation keeps the red heading line fixed at the top, from y 100 to 0.
        canvas.restore();
        canvas.save();
        canvas.drawLine(widthCenter, padding, widthCenter, 0, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two sizes wins, so the dial stays circular.
        int defaultHeight = measureSize(widthMeasureSpec);
        int defaultWidth = measureSize(heightMeasureSpec);
        int min = Math.min(defaultHeight, defaultWidth);

        setMeasuredDimension(min, min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press in the lock label's top-right rectangle toggles the lock, reports the
                // new state and consumes the event.
                if (event.getX() >= getMeasuredWidth() - getTextWidth(lockPaint, lockLabel) && event.getY() <= getTextHeight(lockPaint)) {
                    setLock(!locked);

                    if (lockListener != null) {
                        lockListener.onLock(locked);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setLock(boolean locked) {
        this.locked = locked;
        // Redraws so the label turns red or grey.
        invalidate();
    }

    public void setLockIsShow(boolean isShow) {
        // Does not invalidate; the change appears on the next draw.
        lockShown = isShow;
    }

    public void setLockListener(LockListener listener) {
        lockListener = listener;
    }

    public void setDegree(float degree) {
        // While locked, headings are dropped rather than queued; after unlocking, the dial updates
        // on the next call.
        if (locked) {
            return;
        }
        this.degree = degree;
        invalidate();
    }
}
