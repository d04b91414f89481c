package com.veltelor.framework.base.callback;

/**
 * MVP框架View基类
 */
public interface BaseView {
    /**
     * 调试信息
     *
     * @param msg 信息
     */
    void log(String msg);

    /**
     * 显示信息
     *
     * @param msg 信息
     */
    void showToast(String msg);

    /**
     * 显示等待框
     */
    void showDialog();

    /**
     * 显示等待框
     */
    void showDialog(String msg);

    /**
     * 隐藏等待框
     */
    void hideDialog();

    /**
     * These have the same with-or-without-message pair as showDialog. How they differ is left to
     * each implementing view.
     */
    void showIrreversibleDialog();

    void showIrreversibleDialog(String msg);

    void showAlphaDialog();

    void hideAlphaDialog();
}
