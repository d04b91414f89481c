/*
 * Search result holding a total as a String and a list of WordBean entries, each with one keyword.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class SerachDataBean implements Serializable {
    public String total;
    public List<WordBean> list;

    public class WordBean {//		list	搜索词结果
        public String keyword;
    }
}
