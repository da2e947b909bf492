// Stand-in for Huawei's task API (com.huawei.hmf.tasks): failure callback, as the callers implement it.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    /**
     * Huawei's onFailure receives the Exception that failed the task; this stub passes none.
     */
    void onFailure();
}
