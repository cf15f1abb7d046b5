/*
 * Tracks one file through upload: the type and local path are fixed at construction, and the
 * remote path and url are filled in afterwards.
 */
package com.qualedex.application.model;

/**
 * A local media file to upload and, once uploaded, its remote path and url.
 */
public class PSMedia {

    private String uploadType;
    private String localPath;
    private String remotePath;
    private String remoteUrl;

    /**
     * uploadType and localPath have no setters, so another file needs a new PSMedia.
     */
    public PSMedia(String uploadType, String localPath) {
        this.uploadType = uploadType;
        this.localPath = localPath;
    }

    public String getUploadType() {
        return uploadType;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * remotePath and remoteUrl stay null until their setters run.
     */
    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
