/*
 * Config response holding a code, a message and ConfigData, which can be read back from the
 * app-private file "app_config_obj" by Java deserialization. readCachedConfig opens that file,
 * reads one object and casts it to this type. A missing file, a corrupt stream, another I/O error
 * or an unknown class is printed and gives null. The file stream is closed in finally on every
 * path. code starts at -1 and keeps that value unless it is assigned or read from a stream.
 */
package com.lorrora.android.qushop.data.carousel;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * The entity class for Interface API.
 *
 */
public class CommonConfig implements Serializable {
    public static CommonConfig readCachedConfig(Context context) {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput("app_config_obj");
            ObjectInputStream in = new ObjectInputStream(inputStream);
            // The ObjectInputStream reads through inputStream, so closing that stream in finally
            // also releases the file.
            return (CommonConfig) in.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
                /* Failed */
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
                /* Failed */
        } catch (IOException e) {
            e.printStackTrace();
                /* Failed */
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
                /* Failed */
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after one of the caught failures.
        return null;
    }

    protected String message;
    private ConfigData data;
    protected int code = -1;

    public ConfigData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonConfigEntity{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
