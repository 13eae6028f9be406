/*
 * Holds app-wide static values: a mutable version code, the platform id fixed from
 * AppDetailMessage, two label strings that stay null until assigned, and int arrays of channel
 * ids, one partial and two empty.
 */
package app.endpoints;

import com.protocol.message.AppDetailMessage;

/**
 * 应用常量和配置
 * 整合所有硬编码的常量
 */
public class AppConstants {

    // ========== 版本信息 ==========
    public static int versionCode = 209098;

    // ========== 应用商店类型 ==========
    public static final AppDetailMessage.PlatformId appStoreType = AppDetailMessage.PlatformId.PI_XXAppStore;

    // ========== 标签 ==========
    public static String apkTailPkgName;
    public static String secondaryLabel;

    // ========== ID列表 ==========
    public static final int channelIdsAll[] = new int[]{1, 2, 3, 4};

    public static final int channelIdsPartial[] = new int[]{1, 2, 4};

    // 空列表
    public static final int emptyIdsFirst[] = new int[]{};
    public static final int emptyIdsSecond[] = new int[]{};
}
