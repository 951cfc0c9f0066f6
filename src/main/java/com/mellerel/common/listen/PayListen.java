/*
 * Payment callback with only a failure method, which receives a text reply.
 */
package com.mellerel.common.listen;

public interface PayListen {
    void defeat(String text);
}
