/*
 * Declares two callbacks, hide and show, with no arguments or results.
 */
package com.brilevel.effects.spiral;

public interface ShowHideViewInterface {
    void hide();

    void show();
}
