/*
 * Describes one published release: per-platform version strings and update file addresses for
 * Android, iOS and H5, a description, title, publish time, numeric id and a force-update flag. All
 * values are plain fields with getters and setters that store them as given.
 */
package com.cyrotec.TravelTicketing.entities;

public class VersionEntity {

    /**
     * Each platform has a Version and an UpdateFileUrl pair; setting one of a pair does not touch
     * the other.
     */
    private String AndroidUpdateFileUrl;
    /**
     * Versions are Strings, so String.compareTo ranks "1.10" below "1.9", because the characters
     * are compared one at a time.
     */
    private String AndroidVersion;
    /**
     * The field and its accessors are spelled Discription, so code must use getDiscription and
     * setDiscription.
     */
    private String Discription;
    private String H5UpdateFileUrl;
    private String H5Version;
    private int Id;
    private String IosUpdateFileUrl;
    private String IosVersion;
    /**
     * The boolean getter is named isIsForceUpdate, keeping the field's Is prefix; it reads false
     * until set.
     */
    private boolean IsForceUpdate;
    /**
     * PublishTime is a String, so no date parsing happens here.
     */
    private String PublishTime;
    private String Title;

    public String getAndroidUpdateFileUrl() {
        return AndroidUpdateFileUrl;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getDiscription() {
        return Discription;
    }

    public String getH5UpdateFileUrl() {
        return H5UpdateFileUrl;
    }

    public String getH5Version() {
        return H5Version;
    }

    public int getId() {
        return Id;
    }

    public String getIosUpdateFileUrl() {
        return IosUpdateFileUrl;
    }

    public String getIosVersion() {
        return IosVersion;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isIsForceUpdate() {
        return IsForceUpdate;
    }

    public void setAndroidUpdateFileUrl(String AndroidUpdateFileUrl) {
        this.AndroidUpdateFileUrl = AndroidUpdateFileUrl;
    }

    public void setAndroidVersion(String AndroidVersion) {
        this.AndroidVersion = AndroidVersion;
    }

    public void setDiscription(String Discription) {
        this.Discription = Discription;
    }

    public void setH5UpdateFileUrl(String H5UpdateFileUrl) {
        this.H5UpdateFileUrl = H5UpdateFileUrl;
    }

    public void setH5Version(String H5Version) {
        this.H5Version = H5Version;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setIosUpdateFileUrl(String IosUpdateFileUrl) {
        this.IosUpdateFileUrl = IosUpdateFileUrl;
    }

    public void setIosVersion(String IosVersion) {
        this.IosVersion = IosVersion;
    }

    public void setIsForceUpdate(boolean IsForceUpdate) {
        this.IsForceUpdate = IsForceUpdate;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
