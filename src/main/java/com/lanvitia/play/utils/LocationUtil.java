/*
 * Turns touch positions on a view into coordinates normalized to its size, with x from 0 at the
 * left to 1 at the right and y flipped so 0 is the bottom and 1 the top. Both getScale and
 * getCenterLocation first store the view's screen position in the shared px and py fields, and
 * both return null for a null view.
 */
package com.lanvitia.play.utils;

import android.view.View;

import com.elladex.base.utils.LogUtil;

public class LocationUtil {

    private static final String TAG = LocationUtil.class.getSimpleName();
    private static final boolean debug = true;
    private float px, py;
    float scaleTypeX = 0.2f, scaleTypeY = 0.2f;

    // Four corner points around the touch position, in coordinates relative to the view (y axis pointing up)
    public float[] getScale(final View v, final float Lx, final float Ly)  {
        if (null == v) return null;
        int[] array = new int[2];
        v.getLocationOnScreen(array);
        for(int i=0; i<array.length; i++) {
            if (0 == i) {
                px = array[i];
            } else {
                py = array[i];
            }
        }

        final float width = v.getWidth();
        final float height = v.getHeight();
        // Example: a view at screen (100,200) that is 400 by 800, touched at (300,600), gives sx =
        // 0.5 and sy = 1 - 400/800 = 0.5, so A = (0.3,0.7), B = (0.7,0.7), C = (0.3,0.3) and D =
        // (0.7,0.3).
        float sx = (Lx - px)/width;
        float sy = 1-(Ly - py)/height;

        // Only y is clamped to [0,1]; x can go below 0 or past 1 near a side edge.
        float Ax = sx-scaleTypeX;
        float Ay = sy+scaleTypeY > 1 ? 1 : sy+scaleTypeY;
        float Bx = sx+scaleTypeX;
        float By = sy+scaleTypeY > 1 ? 1 : sy+scaleTypeY;
        float Cx = sx-scaleTypeX;
        float Cy = sy-scaleTypeY < 0 ? 0 : sy-scaleTypeY;
        float Dx = sx+scaleTypeX;
        float Dy = sy-scaleTypeY < 0 ? 0 : sy-scaleTypeY;

        float[] f = new float[]{
                Ax,Ay,
                Bx,By,
                Cx,Cy,
                Dx,Dy
        };

        return f;
    }

    public float[] getCenterLocation(final View v, final float startX,
                                     final float startY,final float endX,
                                     final float endY)  {

        float centerX = (startX + endX)/2;
        float centerY = (startY + endY)/2;
        return getCenterLocation(v, centerX, centerY);
    }

    public float[] getCenterLocation(final View v, final float Lx,
                                     final float Ly) {
        if (null == v) return null;

        int[] array = new int[2];
        v.getLocationOnScreen(array);
        px = array[0];
        py = array[1];

        final float width = v.getWidth();
        final float height = v.getHeight();
        LogUtil.i(debug, TAG,"【LocationUtil.getCenterLocation()】【px=" + px + ",py=" + py + ",positionX=" + Lx + ",positionY=" + Ly + "】");

        // Lx and Ly are divided straight by the size, so they are taken as already relative to the
        // view, and px and py only reach the log. For example, (100,200) on a 400 by 800 view
        // gives (0.25,0.75).
        float sx = (Lx)/width;
        float sy = 1-(Ly)/height;

        if(sx < 0) sx = 0;
        if(sy > 1) sy = 1f;
        return new float[]{sx,sy};
    }

    public float[] getCenterXY() {
        float[] center = new float[]{0.5f, 0.5f};
        return center;
    }

    public float[] getRelativeXY(final float[] f) {
        float x = f[0];
        float y = f[1];
        return f;
    }
}
