package com.fendario.fendario.feature.main;

/**
 * Whether the user has unread messages, for the badge on the messages tab.
 */
public class UnReadEntity {

    /**
     * True shows a dot on the message tab, and false hides it.
     */
    public boolean unRead;
}
