package com.lorverix.sportstravel.net.Exception;

/**
 * A failed request as the screens get it: a code (the server's own, or 1000-1004 for the
 * client-side kinds ExceptionController tells apart) and the message to show.
 */
public class ResponseException extends Exception {
    private final int code;
    private String message;

    public ResponseException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
