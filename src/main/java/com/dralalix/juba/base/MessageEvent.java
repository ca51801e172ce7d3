/*
 * Immutable value passed through EventBus. Receivers tell events apart by message and read content
 * when one was given.
 */
package com.dralalix.juba.base;

/**
 * EventBus event: a name, and an optional text content.
 */
public class MessageEvent {
    private final String message;
    private final String content;

    public MessageEvent(String message) {
        // Content is null for events built with a name only.
        this(message, null);
    }

    public MessageEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
