// Stand-in for Huawei Mobile Services' com.huawei.hmf.tasks.OnCompleteListener (not served by any registry).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
