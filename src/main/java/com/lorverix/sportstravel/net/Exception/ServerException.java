package com.lorverix.sportstravel.net.Exception;

/**
 * The server answered, but not with success: its code (as sent, a string) and its msg.
 */
public class ServerException extends RuntimeException {
    private final String code;

    public ServerException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
