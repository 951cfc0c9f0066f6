/*
 * Holds one shared string constant, a log tag for warnings.
 */
package com.mellerel.superutil;

public class Constant {
    public static final String tagWarn = "MellerelWarn";
}
