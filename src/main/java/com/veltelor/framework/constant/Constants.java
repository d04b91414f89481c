/*
 * Global constants and run-time settings: fixed keys, page sizes, type codes and socket endpoints.
 * The public static fields for device and screen data are never assigned by this class, so they
 * stay null or 0 until something assigns them.
 */
package com.veltelor.framework.constant;

import android.os.Environment;

import java.io.File;

public class Constants {

    //微信appID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Resolved once, when the class is first loaded.
     */
    public static final File BASE_PATH = Environment.getExternalStorageDirectory();


    public static String DEVICE_ID;
    public static String UUID;
    public static String IP;
    public static String MAC;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int STATUS_BAR_HEIGHT;
    public static String APPLICATION_ID;
    public static String APPLICATION_NAME;

    // 分页大小
    public static final String PAGE_SIZE = "10";

    // 排行分页大小
    public static final String RANK_PAGE_SIZE = "15";

    // Intent
    public final static String USER_BEAN = "userBean";

    public static final int ADDRESS_TYPE = 5;

    public static final int COM_TYPE = 3;

    /**
     * WebSocket Server Information
     */
    // 测试服务器
    public static final String DEBUG_WSURL = "ws://socket.debug.example:8888";
    // 正式服务器
    public static final String WSURL = "ws://socket.example:8888";

    //支付类型
    public static final int PAYMENT_TYPE = 10;
}
