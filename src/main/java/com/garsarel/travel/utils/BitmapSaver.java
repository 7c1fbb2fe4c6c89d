/*
 * Encodes a Bitmap as JPEG at quality 100 and writes the bytes to a named file, returning the
 * file's path, or an empty string when anything fails. A null or blank directory falls back to a
 * fixed folder on external storage, which is created if it is missing.
 */
package com.garsarel.travel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
	public static String saveBitmap(Context context, String name, Bitmap bm) {
		return saveBitmap(context, "", name, bm);
	}

	public static String saveBitmap(Context context, String path, String name,
			Bitmap bm) {

		return saveBytes(context, path, name, bitmapToBytes(bm));
	}

	public static byte[] bitmapToBytes(final Bitmap img) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	public static String saveBytes(Context context, String path, String name,
			byte[] bytes) {
		FileOutputStream out = null;
		String strImageUrl = "";
		try {
			if (null == path || path.trim().length() == 0) {
				path = Environment.getExternalStorageDirectory()
						+ "/yunjinglive//";
			}
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			strImageUrl = (new File(path, "" + name)).getPath();
			// A null name becomes the file name "null" through the string concatenation.
			out = new FileOutputStream(new File(path, "" + name));
			out.write(bytes);
		} catch (Exception e) {
			strImageUrl = "";
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				// A failed close also yields an empty result, even if the bytes were written.
				strImageUrl = "";
			}
		}
		return strImageUrl;
	}
}
