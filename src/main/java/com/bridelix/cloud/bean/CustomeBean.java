/*
 * Carries a single string, official_wechat; PeriodDetailsBean has a field of the same name.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class CustomeBean implements Serializable {
    public String official_wechat;
}
