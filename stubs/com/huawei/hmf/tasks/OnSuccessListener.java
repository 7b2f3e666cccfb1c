// Stand-in for Huawei Mobile Services' com.huawei.hmf.tasks.OnSuccessListener (not served by any registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
