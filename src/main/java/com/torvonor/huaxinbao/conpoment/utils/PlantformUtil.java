/*
 * Reports the registration channel id; the context is ignored and the own-channel constant is
 * returned.
 */
package com.torvonor.huaxinbao.conpoment.utils;

import android.content.Context;

/**
 * 注册渠道
 */
public class PlantformUtil {

    /**
     * 应用自身的渠道号(清单中没有渠道配置, 所以固定为本渠道)
     */
    public static final int CHANNEL_OWN = 1;

    public static int getPlantformId(Context context) {
        return CHANNEL_OWN;
    }
}
