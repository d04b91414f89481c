package com.veltelor.framework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.veltelor.framework.R;
import com.veltelor.framework.bean.UserBean;

/**
 * 管理私有文件中的（uid、token、user_entity）字段
 */
public class UserUtil {
    /**
     * init must run before any other method here, because both files are null until then. Only the
     * user info file is used below.
     */
    private static SHPUtil userInfoSHP, userConfigSHP;


    public static void init(Context context) {
        userInfoSHP = new SHPUtil(context, context.getString(R.string.shp_user_info_fileName));
        userConfigSHP = new SHPUtil(context, context.getString(R.string.shp_user_configure_fileName));
    }

    //用户信息
    public static void saveUserEntity(UserBean userEntity) {
        if (userEntity == null) return;
        userInfoSHP.saveParam("userBean", GsonUtil.objToJson(userEntity));
    }

    /**
     * Every getter and setter reads and parses the whole stored JSON. This returns null when
     * nothing has been saved yet, or after signOut.
     */
    private static UserBean getUserEntity() {
        String json = userInfoSHP.getParam("userBean");
        if (!TextUtils.isEmpty(json)) {
            return GsonUtil.jsonToObj(json, UserBean.class);
        }
        return null;
    }

    //我的推荐码
    public static void saveCode(String code) {
        if (TextUtils.isEmpty(code)) return;
        // The setters only update an entity that is already stored. Before saveUserEntity has
        // stored one, they silently do nothing.
        UserBean mInfo = getUserEntity();
        if(mInfo!=null) {
            mInfo.my_code = code;
            saveUserEntity(mInfo);
        }
    }

    //save token
    public static void saveToken(String tokenData) {
        if (TextUtils.isEmpty(tokenData)) return;
        UserBean mInfo = getUserEntity();
        if(mInfo!=null) {
            mInfo.token = tokenData;
            saveUserEntity(mInfo);
        }
    }

    //save userId
    public static void saveUserId(int userId) {
        UserBean mInfo = getUserEntity();
        if(mInfo!=null) {
            mInfo.member.id = userId;
            saveUserEntity(mInfo);
        }
    }

    //用户手机号
    public static void saveMobile(String mobile) {
        UserBean mInfo = getUserEntity();
        if(mInfo!=null) {
            mInfo.member.mobile = mobile;
            saveUserEntity(mInfo);
        }
    }


    //get userId
    public static String getId() {
        UserBean mInfo = getUserEntity();
        // The numeric id is turned into text, so an id of 42 returns "42".
        return mInfo != null ?  (""+mInfo.member.id):null;
    }
    //get channelId
    public static String getChannelId() {
        UserBean mInfo = getUserEntity();
        return mInfo != null ? (""+mInfo.member.channel_id) : null;
    }

    //用户手机号
    public static String getMobile() {
        UserBean mInfo = getUserEntity();
        return mInfo != null && mInfo.member != null ? mInfo.member.mobile : null;
    }

    /**
     * 我的推荐码
     */
    public static String getMyCode() {
        UserBean mInfo = getUserEntity();
        return mInfo != null && mInfo.my_code != null ? mInfo.my_code : null;
    }

    //get token
    public static String getToken() {
        UserBean mInfo = getUserEntity();
        return mInfo != null ? mInfo.token : null;
    }



    //userLogin
    public static boolean isLogin() {
        // Login state depends only on whether the stored entity has a non-null token.
        return getToken() != null;
    }


    //SignOut
    public static void signOut() {
        // Only the user info file is cleared. The configure file keeps its contents.
        userInfoSHP.clearParam();
    }

}
