/*
 * Holds a single video_url string and nothing else.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class VideoUrlBean implements Serializable {
    public String video_url;
}
