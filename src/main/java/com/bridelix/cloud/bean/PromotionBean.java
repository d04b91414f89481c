/*
 * Pairs a type code with a nested order and the source member's mobile and creation time.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class PromotionBean implements Serializable {
    public int type;
    public OrderNoBean order;
    public SourceMemberBean source_member;
}
