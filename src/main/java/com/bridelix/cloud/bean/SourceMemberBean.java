/*
 * Creation time and mobile of the member nested as source_member in PromotionBean.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class SourceMemberBean implements Serializable {
    public String created_at;
    public String mobile;
}
