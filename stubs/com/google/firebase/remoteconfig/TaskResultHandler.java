// Stand-in for Firebase Remote Config's continuation lambdas: drops the result.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TaskResultHandler implements SuccessContinuation<Object, Object> {
    public TaskResultHandler(int kind) {
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
