/*
 * Draws a filled centre circle and, while running, rings that grow outward from it and fade as
 * they near maxWidth. rings holds each ring's distance beyond the core radius. The frame runnable
 * advances every ring by speed, drops rings that reach maxWidth, adds a new ring once the newest
 * has moved ringGap, then redraws and reposts itself every 16 ms. start posts that loop once, stop
 * removes it and clears the rings, and onDraw only reads the list, all on the UI thread.
 */
package com.quanelio.hbb.user.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanelio.hbb.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩散波纹（等待接单）：中心一个实心圆（diffuse_coreColor，可带 diffuse_coreImage），
 * start() 后圆环从中心圆向外扩散并渐隐。
 * diffuse_color: ring colour; diffuse_width: how far the newest ring spreads before the next one
 * starts; diffuse_maxWidth: how far a ring spreads before it vanishes; diffuse_speed: pixels a ring
 * spreads per frame (16 ms).
 */
public class DiffuseView extends View {

    private final int color;
    private final int coreColor;
    private final float coreRadius;
    private final int ringGap;
    private final int maxWidth;
    private final int speed;
    private Bitmap coreImage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //每个圆环已扩散的距离
    private final List<Integer> rings = new ArrayList<>();
    /**
     * Keeps start from posting a second frame loop. Only stop clears it.
     */
    private boolean isDiffuse;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Walks backwards so that removing index i does not shift rings that are still to be
            // visited.
            for (int i = rings.size() - 1; i >= 0; i--) {
                int width = rings.get(i) + speed;
                if (width >= maxWidth) {
                    rings.remove(i);
                } else {
                    rings.set(i, width);
                }
            }
            // New rings are appended, so the last index is the newest ring, and the first frame
            // after start adds the first ring. Example: ringGap 20 px, speed 1, maxWidth 60 px
            // gives a new ring every 20 frames, and about three rings are alive at once.
            if (rings.isEmpty() || rings.get(rings.size() - 1) >= ringGap) {
                rings.add(0);
            }
            invalidate();
            // Reposts itself every frame. Only stop removes this callback.
            postDelayed(this, 16);
        }
    };

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int theme = ContextCompat.getColor(context, R.color.color_28AE3D);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView);
        color = a.getColor(R.styleable.DiffuseView_diffuse_color, theme);
        coreColor = a.getColor(R.styleable.DiffuseView_diffuse_coreColor, theme);
        coreRadius = a.getDimension(R.styleable.DiffuseView_diffuse_coreRadius, ScreenUtil.dp2px(context, 20));
        // Kept at least 1 px so that a zero gap cannot add a ring on every frame.
        ringGap = Math.max(1, a.getDimensionPixelSize(R.styleable.DiffuseView_diffuse_width, ScreenUtil.dp2px(context, 20)));
        // maxWidth divides the alpha in onDraw, so it is kept at least 1.
        maxWidth = Math.max(1, a.getDimensionPixelSize(R.styleable.DiffuseView_diffuse_maxWidth, ScreenUtil.dp2px(context, 60)));
        // A speed of at least 1 makes every ring grow and eventually reach maxWidth and be
        // removed.
        speed = Math.max(1, a.getInt(R.styleable.DiffuseView_diffuse_speed, 1));
        int image = a.getResourceId(R.styleable.DiffuseView_diffuse_coreImage, 0);
        if (image != 0) {
            // The bitmap is decoded at the resource's own size and later drawn unscaled.
            coreImage = BitmapFactory.decodeResource(getResources(), image);
        }
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    public void start() {
        if (!isDiffuse) {
            isDiffuse = true;
            post(frame);
        }
    }

    public void stop() {
        isDiffuse = false;
        removeCallbacks(frame);
        // Clearing the rings makes a later start begin again from a single new ring.
        rings.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(color);
        for (int width : rings) {
            // Alpha falls linearly with distance. Example: colour alpha 255, maxWidth 60, width 30
            // gives 255 * 30 / 60 = 127 in integer math. Widths stay below maxWidth, so alpha
            // never goes negative.
            paint.setAlpha(Color.alpha(color) * (maxWidth - width) / maxWidth);
            canvas.drawCircle(cx, cy, coreRadius + width, paint);
        }
        // setColor also resets the alpha, so the core is not faded by the last ring's alpha.
        paint.setColor(coreColor);
        canvas.drawCircle(cx, cy, coreRadius, paint);
        if (coreImage != null) {
            // Drawn with no paint at its natural size, centred on the view, and not clipped to the
            // core circle.
            canvas.drawBitmap(coreImage, cx - coreImage.getWidth() / 2f, cy - coreImage.getHeight() / 2f, null);
        }
    }
}
