package com.valrotro.yq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the smaller copies of pictures that the app uploads.
 */
public class ImageFactory {

    private static final int JPEG_QUALITY = 80;

    /**
     * Writes a JPEG copy of the picture at srcPath to outPath, scaled down (never up) to fit
     * within maxWidth x maxHeight with its proportions kept, and returns outPath. With
     * deleteOld an earlier file at outPath is removed first.
     *
     * @throws FileNotFoundException when srcPath is missing or not a picture, or outPath cannot
     *                               be written
     */
    public static String ratioAndGenThumb(String srcPath, String outPath, float maxWidth, float maxHeight,
                                          boolean deleteOld) throws FileNotFoundException {
        if (srcPath == null || !new File(srcPath).isFile()) {
            throw new FileNotFoundException("图片不存在:" + srcPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new FileNotFoundException("不是图片:" + srcPath);
        }
        float boundW = Math.max(1f, maxWidth);
        float boundH = Math.max(1f, maxHeight);
        float ratio = Math.max(width / boundW, height / boundH);

        // Decode at the largest power-of-two reduction that still leaves at least the bound.
        int sample = 1;
        while (sample * 2 <= ratio) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new FileNotFoundException("不是图片:" + srcPath);
        }
        if (ratio > 1f) {
            int outW = Math.max(1, Math.round(width / ratio));
            int outH = Math.max(1, Math.round(height / ratio));
            if (outW != bitmap.getWidth() || outH != bitmap.getHeight()) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, outW, outH, true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
        }

        File outFile = new File(outPath);
        if (deleteOld && outFile.exists() && !outFile.delete()) {
            Logg.e("旧文件删除失败:" + outPath);
        }
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                Logg.e("关闭文件失败:" + e.getMessage());
            }
            bitmap.recycle();
        }
        return outPath;
    }
}
