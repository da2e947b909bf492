/*
 * Lists twelve editing-tool kinds, starting with NONE.
 */
package com.brilevel.effects.util;

public enum ToolEditType {
    NONE, FILTER,TEXT, STICKER, ADJUST,FLIP,EFFECT,OVERLAY,BLUR, SAVESTICKER,WATERMARK,CHANGE
}
