package com.quanelio.hbb.user.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CommonUtil {

    /**
     * The file path of a picture picked from the album. A file uri gives its path; a content uri
     * gives the media store's path, or, where the store has none to offer (scoped storage), a copy
     * of the picture in the cache dir. Null when the picture can't be read.
     */
    public static String getPicPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // 没有 _data 列时改为复制
        }
        try (InputStream input = resolver.openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            File file = new FileUtil().write2SDFromInput(context.getCacheDir().getPath(),
                    "pick_" + System.currentTimeMillis() + ".jpg", input);
            return file == null ? null : file.getPath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
