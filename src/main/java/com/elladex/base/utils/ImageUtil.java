package com.elladex.base.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class ImageUtil {

    /** 视频缩略图, kind 为 MediaStore.Video.Thumbnails 的 MINI_KIND/MICRO_KIND; 不是视频时为 null */
    public static Bitmap getVideoThumbnail(String videoPath, int kind) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, kind);
    }
}
