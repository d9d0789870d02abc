/*
 * A plain holder for one event, its parameters and a Callback; each field is null until set, so
 * readers must allow for a missing map or callback.
 */
package com.minelix.game.chengyu.model;

import java.util.Map;

/**
 * One published game event: what happened, its parameters and who to answer.
 */
public class EventListener {

    private EventEnum event;

    private Map<String, Object> params;

    private Callback callback;

    public EventEnum getEvent() {
        return event;
    }

    public void setEvent(EventEnum event) {
        this.event = event;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * One untyped value comes back, so the receiver casts it itself.
     */
    public interface Callback {
        void callback(Object data);
    }
}
