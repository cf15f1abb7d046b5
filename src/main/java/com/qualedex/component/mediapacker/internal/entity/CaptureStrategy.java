package com.qualedex.component.mediapacker.internal.entity;

/**
 * 拍照存储方式
 */
public class CaptureStrategy {

    /**
     * MediaPicker.forResult copies these fields into MediaPickerActivity's extras. A null
     * authority offers no camera.
     */
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    /**
     * @param isPublic  true-存到公共图片目录，false-存到应用自己的外部图片目录
     * @param authority 清单中 FileProvider 的 authority，相机通过它拿到写入的 Uri
     * @param directory 图片目录下的子目录，null 表示不用子目录
     */
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
