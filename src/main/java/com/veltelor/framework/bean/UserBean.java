/*
 * Serializable user record bundling a member with nickname, code and token fields.
 */
package com.veltelor.framework.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public MemberBean member;
    public String nickName;
    public String my_code;
    public String tokenType;
    public String token;
}
