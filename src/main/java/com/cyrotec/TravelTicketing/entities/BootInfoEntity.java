/*
 * Holds one boot-screen item, a creation time, link, name and picture address, all as Strings
 * behind plain getters and setters that store values as given.
 */
package com.cyrotec.TravelTicketing.entities;

public class BootInfoEntity {

    /**
     * CreationTime is kept as a String, so no date parsing or validation happens here.
     */
    private String CreationTime;
    private String LinkUrl;
    private String Name;
    private String PicUrl;

    public String getCreationTime() {
        return CreationTime;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getName() {
        return Name;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }
}
