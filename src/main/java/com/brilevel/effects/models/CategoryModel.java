/*
 * Two-field serializable holder with plain getters and setters and no null handling; both fields
 * start as null.
 */
package com.brilevel.effects.models;

import java.io.Serializable;

/** One sticker of a sticker page: its key in the content database and its image URL. */
public class CategoryModel implements Serializable {
    /**
     * Fixed so a serialized list still reads back as long as the two fields keep their names and
     * types.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String image;

    public CategoryModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
