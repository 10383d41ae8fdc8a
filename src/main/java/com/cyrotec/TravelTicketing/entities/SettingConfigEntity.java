/*
 * Holds one setting entry as three Strings, a key name, a title and a content text, behind plain
 * getters and setters.
 */
package com.cyrotec.TravelTicketing.entities;

public class SettingConfigEntity {

    private String Content;
    private String KeyName;
    private String Title;

    public String getContent() {
        return Content;
    }

    public String getKeyName() {
        return KeyName;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setKeyName(String KeyName) {
        this.KeyName = KeyName;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
