/*
 * Keeps the signed-in user as one UserBean record, converted by GsonUtil.objToJson and stored
 * under the key "userBean" in an SHPUtil store that init opens. Each setter reads the whole
 * record, changes one field and writes the whole record back. A setter does nothing when no record
 * exists yet, so saveUserEntity has to run first. Getters parse the stored record again on every
 * call and return null when none is stored. Login state is read from the token field, and signOut
 * wipes the user-info store.
 */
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
     * Both stay null until init runs, and every other method uses userInfoSHP, so calling one of
     * them before init throws a NullPointerException.
     */
    private static SHPUtil userInfoSHP, userConfigSHP;


    /**
     * The two store file names come from string resources, so the same context must be able to
     * resolve R.string.
     */
    public static void init(Context context) {
        userInfoSHP = new SHPUtil(context, context.getString(R.string.shp_user_info_fileName));
        userConfigSHP = new SHPUtil(context, context.getString(R.string.shp_user_configure_fileName));
    }

    //用户信息
    public static void saveUserEntity(UserBean userEntity) {
        // A null record is ignored, so it never overwrites the record already stored.
        if (userEntity == null) return;
        userInfoSHP.saveParam("userBean", GsonUtil.objToJson(userEntity));
    }

    /**
     * Returns null when nothing is stored or the stored text is empty.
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
        // An empty code is ignored, and with no stored record the code is dropped rather than
        // starting a new record.
        if (TextUtils.isEmpty(code)) return;
        UserBean user = getUserEntity();
        if(user!=null) {
            user.my_code = code;
            saveUserEntity(user);
        }
    }

    //save token
    public static void saveToken(String tokenData) {
        if (TextUtils.isEmpty(tokenData)) return;
        UserBean user = getUserEntity();
        if(user!=null) {
            user.token = tokenData;
            saveUserEntity(user);
        }
    }

    //save userId
    public static void saveUserId(int userId) {
        // Requires a stored record whose member is non-null; unlike getMobile, this method does no
        // member check.
        UserBean user = getUserEntity();
        if(user!=null) {
            user.member.id = userId;
            saveUserEntity(user);
        }
    }

    //用户手机号
    public static void saveMobile(String mobile) {
        UserBean user = getUserEntity();
        if(user!=null) {
            user.member.mobile = mobile;
            saveUserEntity(user);
        }
    }


    //get userId
    public static String getId() {
        UserBean user = getUserEntity();
        // String concatenation turns the int into decimal text, so an id of 42 gives "42".
        return user != null ?  (""+user.member.id):null;
    }
    //get channelId
    public static String getChannelId() {
        UserBean user = getUserEntity();
        return user != null ? (""+user.member.channel_id) : null;
    }

    //用户手机号
    public static String getMobile() {
        UserBean user = getUserEntity();
        return user != null && user.member != null ? user.member.mobile : null;
    }

    /**
     * 我的推荐码
     */
    public static String getMyCode() {
        UserBean user = getUserEntity();
        return user != null && user.my_code != null ? user.my_code : null;
    }

    //get token
    public static String getToken() {
        UserBean user = getUserEntity();
        return user != null ? user.token : null;
    }



    //userLogin
    public static boolean isLogin() {
        // A stored record whose token is null counts as signed out.
        return getToken() != null;
    }


    //SignOut
    public static void signOut() {
        // Only the user-info store is cleared, so afterwards every getter returns null and isLogin
        // is false; the configuration store is left as it was.
        userInfoSHP.clearParam();
    }

}
