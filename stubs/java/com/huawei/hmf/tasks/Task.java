// Stand-in for Huawei HMS tasks (not served here): an already completed task; listeners run at once on the caller's thread.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }

    public static <T> Task<T> forException(Exception e) { return new Task<>(null, e); }

    public boolean isComplete() { return true; }

    public boolean isSuccessful() { return exception == null; }

    public TResult getResult() {
        if (exception != null) throw new IllegalStateException("task failed", exception);
        return result;
    }

    public Exception getException() { return exception; }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
