/*
 * Pairs a total count with a list of AccountBean records; nothing in the class keeps the two in
 * step.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class AccountDataBean implements Serializable {
    public int total;
    public List<AccountBean> list;
}
