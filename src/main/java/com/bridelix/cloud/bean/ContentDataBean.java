/*
 * Pairs an action code with a ContentBean that holds a period detail id.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class ContentDataBean implements Serializable {
    public int action;
    public ContentBean content;
}
