/*
 * Copies a bundled asset file to a directory on disk once, so it can be used as a regular file.
 */
package com.quanelio.hbb.user.home;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoUtil {

    /**
     * Skips the copy if the target file already exists, whatever its content. Otherwise it creates
     * the directory and copies the asset in 1024-byte chunks until read returns -1. It returns
     * true on success or skip, and false on any IOException.
     */
    public static Boolean deposit(Context context, String dirPath, String fName) {

        try {
            File file = new File(dirPath + "/" + fName);

            if (!file.exists()) {
                final InputStream is = context.getAssets().open(fName);
                final File fDir = new File(dirPath);
                if (!fDir.exists()) {
                    fDir.mkdirs();
                }

                final FileOutputStream fos = new FileOutputStream(dirPath + "/" + fName);
                final byte[] bf = new byte[1024];
                int i;
                while ((i = is.read(bf)) > 0) {
                    fos.write(bf, 0, i);
                }
                fos.flush();
                fos.close();
                is.close();
            }
            return true;

        } catch (final IOException e) {
            e.printStackTrace();

            return false;
        }
    }
}
