/*
 * Picks a BitmapFactory inSampleSize from the bounds in options, a minimum side length and a
 * maximum pixel count, where -1 turns either limit off.
 */
package com.garsarel.travel.utils;

import android.graphics.BitmapFactory;

public class BitmapSampleUtil {
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeSampleBase(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		// Small factors round up to a power of two and larger ones to a multiple of eight: 3
		// becomes 4, and 11 becomes 16.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	private static int computeSampleBase(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));

		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		// When no factor meets both limits, the pixel cap wins: e.g. 4000x3000 with a 1,000,000
		// cap needs at least ceil(sqrt(12)) = 4.
		if (upperBound < lowerBound) {
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
}
