package com.veltelor.framework.bean;

import java.io.Serializable;

/**
 * RxBus事件：已登录 / 需重新登录
 */
public class LoginBean implements Serializable {
}
