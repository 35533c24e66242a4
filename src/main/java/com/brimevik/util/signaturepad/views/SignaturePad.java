/*
 * Builds one Path from touch input and redraws it in each onDraw; getSignatureBitmap replays the
 * same path and paint onto a white bitmap of the view's size. Each touch-down starts a new subpath
 * and each move adds quadratic curves through midpoints. Touch-up ends the stroke, marks the pad
 * signed and calls the listener. clear resets the path and the empty flag, so isEmpty and the
 * bitmap both start over.
 */
package com.brimevik.util.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger. It keeps the strokes drawn so far and gives them as a
 * bitmap on a white background.
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path signaturePath = new Path();
    private OnSignedListener onSignedListener;
    /**
     * Becomes false only on ACTION_UP, so a stroke still in progress does not yet count as a
     * signature.
     */
    private boolean empty = true;
    private float lastX;
    private float lastY;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 3 dp converted to pixels: a density of 2.0 gives a 6-pixel stroke.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        onSignedListener = listener;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void clear() {
        signaturePath.reset();
        empty = true;
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    public Bitmap getSignatureBitmap() {
        // Math.max keeps the bitmap at least 1 by 1, because createBitmap throws for a zero size
        // before the view is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(signaturePath, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(signaturePath, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled pad refuses touches, so they go to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the user signs;
                    // ACTION_UP releases it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                signaturePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last event are added first and in order, so fast
                // strokes keep their shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(x, y);
                // A tap with no moves would draw nothing visible; the half-pixel line leaves a
                // dot.
                signaturePath.lineTo(x + 0.5f, y);
                empty = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            default:
                // Other actions, such as a pointer cancel, are reported as not handled and skip
                // the redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private void addPoint(float x, float y) {
        // The previous point is the control point and the midpoint to the new point is the end:
        // last (0,0) and new (10,4) curve to (5,2).
        signaturePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }
}
