/*
 * Immutable pair of an image path and a long date value; it defines no equals, so lists compare
 * instances by identity.
 */
package com.brilevel.effects.customgallery.Model;

public class ImageModel {
    public final String path;
    public final long dateModified;

    public ImageModel(String path, long dateModified) {
        this.path = path;
        this.dateModified = dateModified;
    }
}
