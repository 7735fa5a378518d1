package com.wq.bdxq.data;

import androidx.annotation.Nullable;

/**
 * The envelope of every API reply: {code, message, data}; code 0 is success. A refused reply has no data.
 */
public class Repo<T> {
    private final int code;
    private String message;
    private T data;

    public Repo(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
