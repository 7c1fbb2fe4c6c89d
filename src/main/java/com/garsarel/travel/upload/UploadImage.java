/*
 * Describes one image for a multipart upload: its form field name, its file path, whether it is
 * PNG, and whether to shrink it hard. getBytes decodes the file downsampled toward a pixel budget
 * of 300 * 300 when compact and 1920 * 1920 otherwise, then recompresses it at quality 80 in the
 * format that getContentType reports.
 */
package com.garsarel.travel.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garsarel.travel.utils.BitmapSampleUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class UploadImage {

    private String formName;
    private String filePath;
    private boolean png = false;
    private boolean compact = false;

    public UploadImage(String formName, String filePath, boolean compact) {
        this.formName = formName;
        this.compact = compact;
        this.filePath = filePath;
        // Case-sensitive match, so "a.png" is treated as PNG and "a.PNG" or any other name as
        // JPEG.
        png = filePath.endsWith("png");
    }

    public String getFormName() {
        return formName;
    }

    public String getFileName() {
        // The path is trimmed first, so trailing spaces do not end up in the uploaded file name.
        return new File(filePath.trim()).getName();
    }

    /**
     * 小图
     */
    private byte[] compressSmall() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions, so the sample size can be chosen without
        // allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        // Sample size from BitmapSampleUtil with a budget of 300 * 300 = 90,000 pixels.
        options.inSampleSize = BitmapSampleUtil.calculateInSampleSize(options,-1,300 * 300);
        options.inJustDecodeBounds = false;

        // An empty array is returned if decoding or compressing throws, including when decodeFile
        // returns null for an unreadable file.
        byte[] bytes = new byte[0];
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            bitmap.compress(png?Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG, 80, data);
            bytes = data.toByteArray();
        } catch (Exception e) {

        }
        return bytes;
    }

    /**
     * 大图
     */
    private byte[] compressLarge() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        // Same two-pass decode as compressSmall, with a budget of 1920 * 1920 = 3,686,400 pixels.
        options.inSampleSize = BitmapSampleUtil.calculateInSampleSize(options,-1,1920 * 1920);
        options.inJustDecodeBounds = false;

        byte[] bytes = new byte[0];
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            bitmap.compress(png?Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG, 80, data);
            bytes = data.toByteArray();
        } catch (Exception e) {

        }
        return bytes;
    }


    /**
     * Decodes and recompresses the file again on every call; nothing is cached.
     */
    public byte[] getBytes() {
        if(this.compact){
            return compressSmall();
        }else {
            return compressLarge();
        }
    }

    public String getContentType() {
        return png ? "image/png":"image/jpeg";
    }
}
