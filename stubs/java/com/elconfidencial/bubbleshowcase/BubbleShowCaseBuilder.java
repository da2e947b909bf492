/*
 * Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), which no package
 * registry serves: the builder of a hint bubble. Called members only.
 */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class BubbleShowCaseBuilder {
    public final WeakReference<Activity> activity;
    public String title;
    public String showOnceId;
    /** null until set; BubbleShowCase treats null as false. */
    public Boolean disableTargetClick;
    public Boolean disableCloseAction;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    /** The bubble with this id is shown once; the ids are kept in "BubbleShowCasePrefs". */
    public BubbleShowCaseBuilder showOnce(String id) {
        this.showOnceId = id;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase showCase = new BubbleShowCase(this);
        showCase.show();
        return showCase;
    }
}
