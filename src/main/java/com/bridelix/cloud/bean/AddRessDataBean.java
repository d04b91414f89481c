/*
 * Wraps a list of MyAddRessBean address entries, with no total count.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class AddRessDataBean implements Serializable {
    public List<MyAddRessBean> list;
}
