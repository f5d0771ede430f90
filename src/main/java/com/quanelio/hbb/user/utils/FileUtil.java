package com.quanelio.hbb.user.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载文件的保存
 */
public class FileUtil {

    public boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * Writes the stream into dir/fileName (dir is created when missing). Returns the file, or null
     * when reading or writing fails; a part written before the failure is deleted. The caller
     * closes the stream.
     */
    public File write2SDFromInput(String dir, String fileName, InputStream input) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
