/*
 * Holds a single integer status that is read as a switch.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class SwitchBean implements Serializable {
    public int status;//	0	0表示关闭，非0表示打开
}
