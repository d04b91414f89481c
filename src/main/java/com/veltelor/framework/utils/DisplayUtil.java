/*
 * Static display helpers: dp and px conversion and screen measurements from the context's
 * DisplayMetrics, dimension lookup, and builders that wrap values in colored font tags and turn
 * the markup into styled text through Html.fromHtml. Each HTML builder uses the flag-taking
 * fromHtml on Android N and later and the one-argument form below that. getTimeDate also sits
 * here, parsing a date string into a Calendar.
 */
package com.veltelor.framework.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能描述：屏幕设置帮助类
 */

public class DisplayUtil {

    private static final String TAG = "DisplayUtil";

    /**
     * 将 dp 转换为 px
     *
     * @param context  context
     * @param dipValue 长度
     * @return 长度
     */
    public static int dip2px(Context context, float dipValue) {
        // Scales by display density and adds 0.5 before truncating, so 11 dp at density 1.5 gives
        // 16.5 + 0.5, which is 17 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 将 px 转换为 dp
     *
     * @param context context
     * @param pxValue 长度
     * @return 长度
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding: 45 px at density 3 gives 15 + 0.5, truncated
        // to 15 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getScreenRate(Context context) {
        Point p = getScreenMetrics(context);
        // Height over width in pixels, so a 1080 by 2340 screen gives about 2.17.
        return (float) (p.y) / (p.x);
    }

    /**
     * 获取当前屏幕尺寸
     *
     * @param context context
     * @return 当前屏幕尺寸
     */
    private static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        LogUtil.i(TAG, "Screen---Width = " + w_screen + " Height = " + h_screen + " densityDpi = " + dm.densityDpi);
        return new Point(w_screen, h_screen);

    }

    public static int getXmlDef(Context context, int id) {
        // id为values中的dim.xml文件中的某一个dimen变量的Id
        TypedValue value = new TypedValue();
        // Resolves the resource, following references; complexToFloat yields the stored number
        // without applying density, so a 16dp dimen returns 16, and the int cast drops any
        // fraction.
        context.getResources().getValue(id, value, true);
        return (int) TypedValue.complexToFloat(value.data);
    }

    /**
     * label comes first as plain text, then value in #EF3315. Both are inserted into the markup
     * as-is, so any tags inside them are interpreted.
     */
    public static CharSequence getHtmlContent(String value, String label) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(label + "<font color='#EF3315'>" + value + "</font>", Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(label + "<font color='#EF3315'>" + value + "</font>");
    }

    public static CharSequence getDisContent() {
        // The \n is ordinary whitespace to the HTML parser, so it does not start a new line; only
        // the font span is styled.
        String html = "服务协议和隐私政策\n" +
                "请你务必审慎阅读、充分理解\"服务协议\"和“隐私政策\"各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读<font color='#f23839'>《服务协议》和《隐私政策》</font>了解详细信息。如你同意，请点击\"同意开始接受我们的服务。";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    public static CharSequence getHtmlContentAccount(String text, String price) {
        // Puts a space and 份 after the highlighted price.
        String html = text + "<font color='#FF6464'>" + price + "</font> " + "份";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    public static CharSequence getHtmlContentHis(String value, String label) {
        String html = label + "<font color='#FF6464'>" + value + "</font>";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    public static CharSequence getHtmlMoney(String amount) {
        // No space before 元 here, unlike getHtmlIncomeMoney, which uses the same color.
        String html = "<font color='#FF6464'>" + amount + "</font>" + "元";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    /**
     * Parses a yyyy-MM-dd string into a Calendar at that day's midnight in the default zone; if
     * parsing fails it returns a Calendar for the current moment instead.
     */
    public static Calendar getTimeDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return Calendar.getInstance();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static CharSequence getHtmlIncomeMoney(String amount) {
        String html = "<font color='#FF6464'>" + amount + "</font> 元";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    public static CharSequence getHtmlIncomeMoneyb(String amount) {
        // Same layout as getHtmlIncomeMoney, differing only in the font color.
        String html = "<font color='#333333'>" + amount + "</font> 元";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    public static CharSequence getHtmlInAccount(String amount) {
        // Prefixes 已参与 and highlights only the amount.
        String html = "已参与<font color='#FF6464'>" + amount + "</font>";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }
}
