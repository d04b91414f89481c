/*
 * Serializable member record with id, mobile and channel_id fields.
 */
package com.veltelor.framework.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {

    public int id;
    public String mobile;
    public String channel_id;
}
