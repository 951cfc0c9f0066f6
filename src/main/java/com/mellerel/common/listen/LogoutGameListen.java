/*
 * Callback with a single argument-free method, handed to DoHandle.logout_game.
 */
package com.mellerel.common.listen;

public interface LogoutGameListen {
    void confirm();
}
