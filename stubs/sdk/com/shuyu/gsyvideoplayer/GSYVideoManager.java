/* Stand-in for GSYVideoPlayer's GSYVideoManager (not served): pauses, resumes and releases the players' VideoViews. */
package com.shuyu.gsyvideoplayer;

import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSYVideoManager {

    /**
     * GSYVideoPlayer plays through one shared player, but here each player view has its own
     * VideoView, and those still alive are paused, resumed or stopped together.
     */
    private static final List<WeakReference<VideoView>> videos = new ArrayList<>();
    private static final List<WeakReference<VideoView>> paused = new ArrayList<>();

    /** Called by each StandardGSYVideoPlayer for its VideoView. */
    public static void add(VideoView video) {
        videos.add(new WeakReference<>(video));
    }

    /** Pauses the videos that are playing and remembers them for onResume. */
    public static void onPause() {
        for (VideoView video : live(videos)) {
            if (video.isPlaying()) {
                video.pause();
                paused.add(new WeakReference<>(video));
            }
        }
    }

    public static void onResume() {
        for (VideoView video : live(paused)) {
            video.start();
        }
        paused.clear();
    }

    public static void releaseAllVideos() {
        for (VideoView video : live(videos)) {
            video.stopPlayback();
        }
        paused.clear();
    }

    private static List<VideoView> live(List<WeakReference<VideoView>> refs) {
        List<VideoView> result = new ArrayList<>();
        for (Iterator<WeakReference<VideoView>> it = refs.iterator(); it.hasNext(); ) {
            VideoView video = it.next().get();
            if (video == null) {
                it.remove();
            } else {
                result.add(video);
            }
        }
        return result;
    }
}
