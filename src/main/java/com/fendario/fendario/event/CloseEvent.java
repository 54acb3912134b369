package com.fendario.fendario.event;

/**
 * Asks the screens of one flow to close: 2 the buy-car steps, 3 the withdrawal screens.
 */
public class CloseEvent {

    /**
     * Selects the flow to close, as listed in the class comment.
     */
    public int whereClose;

    public CloseEvent(int whereClose) {
        this.whereClose = whereClose;
    }
}
