/*
 * An EventBus message carrying an int code and an optional name; the code-only constructor leaves
 * name null.
 */
package com.daltetix.chadaoforandroid.event;

/**
 * <pre>
 *     desc   : EventBus 消息
 * </pre>
 */
public class MsgEvent {
    private String name;
    private int code;

    public MsgEvent(int code) {
        this.code = code;
    }

    public MsgEvent(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
