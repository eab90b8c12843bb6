package com.lorverix.sportstravel.app.dx.entity;

/**
 * A line of the game's message view. messageType 1 is a system message, 2 a score message.
 */
public class DxGameMessageEntity {
    private int messageType;
    private String message;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
