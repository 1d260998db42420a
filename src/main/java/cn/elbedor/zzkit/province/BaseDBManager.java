package cn.elbedor.zzkit.province;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens (read-only) an SQLite database shipped as a raw resource. The first use copies the
 * resource into the app's database folder, as "&lt;resource name&gt;.db".
 */
public class BaseDBManager {

    private final SQLiteDatabase database;

    public BaseDBManager(Context context, int dbResourceNum) {
        String name = context.getResources().getResourceEntryName(dbResourceNum) + ".db";
        File file = context.getDatabasePath(name);
        copyIfMissing(context, dbResourceNum, file);
        database = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    private static synchronized void copyIfMissing(Context context, int resId, File file) {
        if (file.exists()) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Written to a temporary file first, so a broken copy is never taken for the database.
        File tmp = new File(file.getPath() + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(resId);
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            out = null;
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp + " to " + file);
            }
        } catch (IOException e) {
            tmp.delete();
            throw new IllegalStateException("cannot copy database " + file.getName(), e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing left to do with a stream that will not close.
            }
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void close() {
        database.close();
    }
}
