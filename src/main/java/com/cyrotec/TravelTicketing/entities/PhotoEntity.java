package com.cyrotec.TravelTicketing.entities;

/**
 * One picked photo by its file path; an empty path stands for the "add photo" cell.
 */
public class PhotoEntity {

    private String path;

    public PhotoEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
