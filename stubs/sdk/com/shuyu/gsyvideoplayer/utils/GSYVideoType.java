/* Stand-in for GSYVideoPlayer's GSYVideoType (not served): stores the show type; the VideoView keeps its aspect ratio. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
