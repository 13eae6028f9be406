package com.ll.llgame.config;

/**
 * 环境配置
 */
public class EnvConfig {
    /** 是否允许以已保存的开关切换环境 */
    public static boolean testSwitchEnabled = false;

    /** 当前是否为测试环境，也是启动时的默认值 */
    public static boolean isTestEnv = false;
}
