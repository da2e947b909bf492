// Stand-in for Huawei's task API (com.huawei.hmf.tasks): a task that is already finished when handed
// out; adding a success or failure listener calls the one that applies.
package com.huawei.hmf.tasks;

/**
 * Unlike Huawei's abstract Task, this one is built already finished, and a listener runs inside
 * the add call.
 */
public class Task<TResult> {
    private final TResult result;
    private final boolean successful;

    public Task(TResult result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!successful) {
            listener.onFailure();
        }
        return this;
    }
}
