package com.quanelio.Model;

/**
 * Every server answer: a status (1 for success), the server's message, and the data of the call.
 * Each call's own wrapper names its data type.
 */
public class ResponseData<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
