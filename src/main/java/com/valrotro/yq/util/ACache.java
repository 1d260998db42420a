/*
 * Stores strings and bitmaps on disk under one cache folder, one file per key, with each folder
 * served by a single shared instance. Writes go through newFile, which recreates the folder when
 * needed; reads check the file first and return null when it is absent or unreadable, so a missing
 * key and a failed read look the same to callers.
 */
package com.valrotro.yq.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key/value cache kept as one file per key in the app's cache folder ("ACache").
 * Strings are stored as UTF-8 text, bitmaps as PNG.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Keyed by the folder's absolute path and guarded by synchronizing on itself, so callers
     * holding different contexts of the same app share one instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(UTF_8));
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Bitmap value) {
        if (value == null) {
            remove(key);
            return;
        }
        File file = newFile(key);
        if (file == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logg.e("ACache写入失败:" + e.getMessage());
        } finally {
            close(out);
        }
    }

    /**
     * The stored string, or null when the key has none.
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF_8);
    }

    /**
     * The stored bitmap, or null when the key has none.
     */
    public Bitmap getAsBitmap(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private boolean remove(String key) {
        // Both put methods ignore the result, so removing a key that has no file is a quiet no-op.
        return fileOf(key).delete();
    }

    /**
     * Deletes every stored key.
     */
    public void clear() {
        // Only files directly inside the folder are deleted; put never writes anything else there.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode, so keys with equal hashes share one file: "Aa" and
        // "BB" both hash to 2112, and a put to one replaces the other's value. A null key throws
        // NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * The key's file, with the folder made again if a cache clean removed it.
     */
    private File newFile(String key) {
        if (!dir.exists() && !dir.mkdirs()) {
            Logg.e("ACache目录创建失败:" + dir);
            return null;
        }
        return fileOf(key);
    }

    private void write(String key, byte[] data) {
        File file = newFile(key);
        if (file == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            Logg.e("ACache写入失败:" + e.getMessage());
        } finally {
            close(out);
        }
    }

    private byte[] read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // A single read may return fewer bytes than asked, so the loop continues until the
            // buffer holds the whole file length or the stream ends.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            Logg.e("ACache读取失败:" + e.getMessage());
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // A failure while closing is ignored, so write and read report only errors raised
                // before close.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
