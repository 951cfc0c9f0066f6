/*
 * Each reply arrives as text; the login success reply is a JSON string.
 */
package com.mellerel.common.listen;

/** The game's listener for the replies of one job: login, logout or a channel-defined method. */
public interface ResultListen {
    void success(String text);
    void defeat(String text);
}
