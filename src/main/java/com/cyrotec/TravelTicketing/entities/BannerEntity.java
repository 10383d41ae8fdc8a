/*
 * Holds one banner item as four private fields, a description, a link target, a picture address
 * and an integer sort value, each read and written through a plain getter and setter with no
 * checks.
 */
package com.cyrotec.TravelTicketing.entities;

public class BannerEntity {

    private String Describle;
    private String LinkUrl;
    private String PicUrl;
    /**
     * Sort is a primitive int, so it reads 0 until set; nothing in this class orders banners by
     * it.
     */
    private int Sort;

    public String getDescrible() {
        return Describle;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public int getSort() {
        return Sort;
    }

    public void setDescrible(String Describle) {
        this.Describle = Describle;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
