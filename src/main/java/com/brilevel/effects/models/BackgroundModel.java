/*
 * Plain serializable bean with a getter and setter for each field and no logic of its own. Every
 * field stays null until its setter is called.
 */
package com.brilevel.effects.models;

import java.io.Serializable;

/**
 * One downloadable item (spiral pack, background, effect, overlay, font) as stored in the content
 * database: id, url of the file, turl of its thumbnail, isads 1 for a locked item, color the
 * spiral's colour mode. Lists of these are cached with Java serialization.
 */
public class BackgroundModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps cached lists readable across builds only while the field
     * names and types stay compatible. Changing a field's type makes old caches fail to read.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String url;
    private String turl;
    /**
     * isads and color are boxed, so an item read without them keeps null rather than 0.
     */
    private Long isads;
    private Long color;

    public BackgroundModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTurl() {
        return turl;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public Long getIsads() {
        return isads;
    }

    public void setIsads(Long isads) {
        this.isads = isads;
    }

    public Long getColor() {
        return color;
    }

    public void setColor(Long color) {
        this.color = color;
    }
}
