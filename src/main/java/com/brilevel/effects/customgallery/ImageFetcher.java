/*
 * Declares an empty class with no fields or methods.
 */
package com.brilevel.effects.customgallery;

public class ImageFetcher {
}
