/*
 * String keys for Intent extras, along with integer request and type codes; as interface fields
 * they are all implicitly public static final.
 */
package com.veltelor.framework.constant;

/**
 * 跳转Key
 */

public interface Extras {
    String _ID = "id";

    String _DATA = "data";

    String NUM = "num";
    String _MONEY = "money";

    String PERIOD_ID = "period_id";
    String OPEN_PRIZE = "openprize";
    String GOODS_ID = "goods_id";

    String AGREEMENT = "agreement";

    String _INDEX = "index";

    String _TYPE = "type";

    String WEB_URL = "webUrl";
    String WEB_TITLE = "wbeTitle";
    String WEB_HIDDEN = "webHidden";

    int REQCODE = 10;
    int MAIN_LOGIN_TYPE = 0x02;
    int LOGIN_TYPE = 0x001;

    int ADDRESS = 12;

    int DETAILS_LOGIN_CODE = 11;
}
