/*
 * Computes where a bitmap sits inside a view when it is shrunk to fit with its aspect ratio kept
 * and then centred. Both public overloads pass widths and heights to one helper, which picks the
 * tighter scale factor and then centres the result.
 */
package com.brimevik.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class ImageViewUtil {

	public static Rect getBitmapRectCenterInside(Bitmap bm, View v) {

		int vwidth = v.getWidth();
		int vheight = v.getHeight();
		int bwidth = bm.getWidth();
		int bheight = bm.getHeight();

		return getBitmapRectCenterInsideHelper(bwidth, bheight, vwidth, vheight);
	}

	public static Rect getBitmapRectCenterInside(int bwidth, int bheight,
			int vwidth, int vheight) {

		return getBitmapRectCenterInsideHelper(bwidth, bheight, vwidth, vheight);
	}

	private static Rect getBitmapRectCenterInsideHelper(int bwidth,
			int bheight, int vwidth, int vheight) {

		// Infinity marks an axis that needs no shrinking, so it never wins the smaller-ratio test
		// and images smaller than the view are never enlarged.
		double hRatio = Double.POSITIVE_INFINITY;
		if (vwidth < bwidth)
			hRatio = (double) vwidth / bwidth;

		double vRatio = Double.POSITIVE_INFINITY;
		if (vheight < bheight)
			vRatio = (double) vheight / bheight;

		double wNew;
		double hNew;
		if (hRatio == Double.POSITIVE_INFINITY
				&& vRatio == Double.POSITIVE_INFINITY) {
			// no scaling required
			wNew = bwidth;
			hNew = bheight;
		} else if (hRatio <= vRatio) {
			// scale by horizontal
			wNew = vwidth;
			// For example, a 400x200 bitmap in a 200x300 view gives hRatio 0.5 and vRatio
			// infinity, so the scaled size is 200x100.
			hNew = bheight * wNew / bwidth;
		} else {
			// scale by vertical
			hNew = vheight;
			wNew = bwidth * hNew / bheight;
		}

		int left, top, right, bottom;
		// Exact equality holds because wNew was set straight from vwidth; in the example, top =
		// round((300-100)/2) = 100, giving Rect(0,100,200,200).
		if (wNew == vwidth) {
			// fits horizontally
			left = 0;
			top = (int) Math.round((vheight - hNew) / 2);
			// Ceil rounds fractional scaled sizes up so the rect covers the whole image.
			right = left + (int) Math.ceil(wNew);
			bottom = top + (int) Math.ceil(hNew);
		} else if (hNew == vheight) {
			// fits vertically
			left = (int) Math.round((vwidth - wNew) / 2);
			top = 0;
			right = left + (int) Math.ceil(wNew);
			bottom = top + (int) Math.ceil(hNew);
		} else {
			// not scaled (fits in box)
			left = (int) Math.round((vwidth - wNew) / 2);
			top = (int) Math.round((vheight - hNew) / 2);
			right = left + (int) Math.ceil(wNew);
			bottom = top + (int) Math.ceil(hNew);
		}

		return new Rect(left, top, right, bottom);
	}
}
