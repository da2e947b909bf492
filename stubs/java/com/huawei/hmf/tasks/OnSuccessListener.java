// Stand-in for Huawei's task API (com.huawei.hmf.tasks): success callback, as the callers implement it.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(Object result);
}
