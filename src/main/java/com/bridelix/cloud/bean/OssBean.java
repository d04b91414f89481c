/*
 * Eight string fields carrying a signature, policy, host, directory, access id, expiry, callback
 * and file name.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class OssBean implements Serializable {
    public String signature;
    public String policy;
    public String host;
    public String dir;
    public String accessid;
    public String expire;
    public String callback;
    public String file;
}
