/*
 * Helpers that act on the stub server directly over HTTP, outside the app's screens, with the same
 * API base URL and login token as the app. A test can thus change server state, then check how the
 * app shows it. Every request goes through call, which fails the test unless the reply carries
 * code "200".
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.veltelor.framework.utils.UserUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Shared steps of the job tests. */
final class Steps {
    static final String USER1 = "13900000001";

    private Steps() {
    }

    /** What the logged-in user does meanwhile on another device: calls the API with the app's token; the reply must be ok. */
    static String call(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + path).openConnection();
            c.setRequestProperty("Authorization", "bearer " + UserUtil.getToken());
            if (json != null) {
                // setDoOutput makes HttpURLConnection send a POST with the JSON body; without a
                // body the request stays a GET, as for address/index.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The check matches the text "code":"200" exactly, so a reply with a numeric 200
                // or other spacing fails.
                assertTrue(reply, reply.contains("\"code\":\"200\""));
                return reply;
            }
        } catch (IOException e) {
            // An HTTP error status makes getInputStream throw an IOException, so that too ends as
            // an AssertionError with the cause attached.
            throw new AssertionError(e);
        }
    }

    static void join(int detailId, int shares) {
        // Both numbers are sent as JSON strings here, while claimGoods sends its ids as raw
        // numbers.
        call("order/joinPeriod", "{\"period_detail_id\":\"" + detailId + "\",\"number\":\"" + shares + "\"}");
    }

    static void address() {
        call("address/store", "{\"real_name\":\"张三\",\"mobile\":\"13800001111\",\"province_name\":\"广东省\",\"city_name\":\"深圳市\","
                + "\"area_name\":\"南山区\",\"address\":\"科技园1号\",\"status\":1}");
    }

    /** Claims the won prize of a period detail as goods to the user's first address. */
    static void claimGoods(int detailId) {
        address();
        // Takes the first address in the list, which is the one just added only when the user had
        // none before.
        int id = JsonParser.parseString(call("address/index", null)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        call("receive_prize", "{\"period_detail_id\":" + detailId + ",\"receive_type\":1,\"address_id\":" + id + "}");
    }
}
