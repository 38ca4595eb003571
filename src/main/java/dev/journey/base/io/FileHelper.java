package dev.journey.base.io;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the app: directories under the app's external files directory (the internal one when
 * there is no external storage).
 */
public class FileHelper {

    /** The app's directory of that name; it may not exist yet. */
    public static File getDirectory(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, name);
    }

    /** A file in the app's directory dir, which is created if missing. */
    public static File getFile(Context context, String dir, String name) {
        File directory = getDirectory(context, dir);
        directory.mkdirs();
        return new File(directory, name);
    }

    /** Writes the bytes to the file; false for null bytes or an I/O error. */
    public static boolean saveToFile(byte[] data, File file) {
        if (data == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** True for the path of an existing regular file. */
    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }
}
