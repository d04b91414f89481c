/*
 * Pairs an action code with a WebContentBean, in the same way ContentDataBean pairs one with
 * ContentBean.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class WebInfoBean implements Serializable {
    public int action;
    public WebContentBean content;
}
