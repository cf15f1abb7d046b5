/*
 * Data holder for an update-check result, with six private fields, each read and written only
 * through its own getter and setter. Nothing is checked or derived here, so any comparison between
 * version codes or any forced-update decision is made by the code that reads it.
 */
package com.qualedex.application.ui.update;

/**
 * The newest version as the update check reports it.
 */
public class UpdateVersion {

    private String version;
    /**
     * Both int codes stay 0 and forceUpdate stays false until their setters run, so a field that
     * was never filled reads as 0 or false rather than failing.
     */
    private int versionCode;
    private int forceUpdateVersionCode;
    private boolean forceUpdate;
    private String apkLog;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getForceUpdateVersionCode() {
        return forceUpdateVersionCode;
    }

    public void setForceUpdateVersionCode(int forceUpdateVersionCode) {
        this.forceUpdateVersionCode = forceUpdateVersionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getApkLog() {
        return apkLog;
    }

    public void setApkLog(String apkLog) {
        this.apkLog = apkLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
