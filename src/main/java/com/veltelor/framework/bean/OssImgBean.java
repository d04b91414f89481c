/*
 * Serializable holder for a single file string field.
 */
package com.veltelor.framework.bean;

import java.io.Serializable;

public class OssImgBean implements Serializable {

    public String file;
}
