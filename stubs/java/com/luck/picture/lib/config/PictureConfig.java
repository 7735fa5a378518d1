// Stand-in for PictureSelector (not served here): request code and intent keys of the picker.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_CHOOSE_MODE = "extra_choose_mode";
    public static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_ENABLE_CROP = "extra_enable_crop";
    public static final String EXTRA_ASPECT_RATIO_X = "extra_aspect_ratio_x";
    public static final String EXTRA_ASPECT_RATIO_Y = "extra_aspect_ratio_y";
    public static final String EXTRA_COMPRESS = "extra_compress";
    public static final String EXTRA_MIN_COMPRESS_SIZE = "extra_min_compress_size";
    public static final String EXTRA_COMPRESS_QUALITY = "extra_compress_quality";
    public static final String EXTRA_VIDEO_MIN_SECOND = "extra_video_min_second";
    public static final String EXTRA_VIDEO_MAX_SECOND = "extra_video_max_second";
    public static final String EXTRA_RECORD_VIDEO_SECOND = "extra_record_video_second";
}
