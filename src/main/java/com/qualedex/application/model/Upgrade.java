/*
 * Holds the newest release details: display name, numeric version_code, force-update settings,
 * download url and changelog, with getters and setters only.
 */
package com.qualedex.application.model;

/**
 * The latest version (Upgrade/check).
 */
public class Upgrade {

    private String version;
    /**
     * An int, separate from the display string in version, so it can be compared numerically; it
     * is 0 when never set.
     */
    private int version_code;
    /**
     * force_update is an int flag and force_update_version_code an int code; both are stored
     * unchecked, so how they combine is left to the caller.
     */
    private int force_update;
    private int force_update_version_code;
    private String url;
    private String changelog;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public int getForce_update_version_code() {
        return force_update_version_code;
    }

    public void setForce_update_version_code(int force_update_version_code) {
        this.force_update_version_code = force_update_version_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }
}
