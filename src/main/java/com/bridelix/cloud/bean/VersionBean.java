/*
 * Version info: status, integer version code, version name, download address, description and
 * remark.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    public int status;
    public int version_code;
    public String version_name;
    public String download_url;
    public String description;
    public String remark;
}
