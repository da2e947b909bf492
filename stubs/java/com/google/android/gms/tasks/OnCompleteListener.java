/* Stand-in for Google Play services Tasks: an already finished task; listeners run on the main thread. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
