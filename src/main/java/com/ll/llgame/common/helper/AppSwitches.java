/*
 * A single global flag, false unless code sets it at runtime.
 */
package com.ll.llgame.common.helper;

public class AppSwitches {
    /** 隐藏下载入口，以加Q群代替 */
    public static boolean hideDownload = false;
}
