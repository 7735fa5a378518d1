// Stand-in for Huawei HMS tasks (not served here): completion callback of a Task.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
