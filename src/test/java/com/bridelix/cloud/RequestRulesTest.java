/*
 * Checks how replies reach RxSubscribe's callbacks and how Response turns a failure message into a
 * toast and session handling. Probe sends a GET to any relative path or full URL through
 * RetrofitFactory, and answer() records the first callback as one string. Failure messages have
 * the form text::code::extras, and toastFor feeds everything after the first space to
 * Response.doResponse. A local JDK HttpServer supplies a real HTTP 401, and a second test follows
 * UserUtil's stored login from login to sign-out.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridelix.cloud.subscribe.UserSubscribe;
import com.bridelix.cloud.utils.DownloadUtil;
import com.sun.net.httpserver.HttpServer;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.bean.LoginBean;
import com.veltelor.framework.bean.UserBean;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.factory.RetrofitFactory;
import com.veltelor.framework.utils.http.request.BaseModel;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class RequestRulesTest extends AppTest {

    interface Probe {
        @GET
        Observable<BaseModel<Object>> get(@Url String url);
    }

    /** What the subscriber was told: "onSuccess data message" or "onFailed message". */
    private static <T> String answer(Consumer<RxSubscribe<T>> call) {
        // One-element array so the anonymous subscriber can report out of its callbacks.
        String[] out = {null};
        call.accept(new RxSubscribe<T>() {
            @Override
            protected void onSuccess(T result, String message) {
                // The result is printed with toString. For example, a map reply reads "onSuccess
                // {official_wechat=lucky_kefu01} ok::{}".
                out[0] = "onSuccess " + result + " " + message;
            }

            @Override
            protected void onFailed(Throwable throwable, String message) {
                out[0] = "onFailed " + message;
            }

            @Override
            protected void onDisposable(Disposable d) {
            }
        });
        // Blocks until either callback has run.
        waitUntil("the reply", () -> out[0] != null);
        return out[0];
    }

    private static String get(String url) {
        return answer(s -> RetrofitFactory.getInstance().toSubscribe(RetrofitFactory.getInstance().create(Probe.class).get(url), s));
    }

    /** A login whose token the server no longer knows. */
    private static void staleLogin() {
        UserBean user = new UserBean();
        user.token = "stale";
        UserUtil.saveUserEntity(user);
    }

    /** The toast that Response shows for a failure message, or null when it shows none. */
    private static String toastFor(String message) {
        // Strips everything up to the first space. "onFailed 期数不存在::400::{}" becomes
        // "期数不存在::400::{}". A success string also passes through here, and doResponse returns
        // false for it, so the result is null and no toast is read.
        return Response.doResponse(BaseApplication.instance, message.substring(message.indexOf(' ') + 1)) ? toast() : null;
    }

    /** Envelopes with code 200, another code and 401, and replies that are no envelope, through RxSubscribe and Response. */
    @Test
    public void envelopeCodesAndNonEnvelopes() throws Exception {
        String ok = get("common/get_custome");
        assertEquals("onSuccess {official_wechat=lucky_kefu01} ok::{}", ok);
        assertEquals(null, toastFor(ok));

        String other = get("period/detail?id=999");
        assertEquals("onFailed 期数不存在::400::{}", other);
        assertEquals("期数不存在", toastFor(other));

        // A stale token makes the server answer 401 inside the envelope. That ends the login,
        // posts one LoginBean on RxBus, and toasts a fixed text instead of the server's message.
        staleLogin();
        AtomicInteger posted = new AtomicInteger();
        Disposable bus = RxBus.getDefault().toObservable(LoginBean.class).subscribe(b -> posted.incrementAndGet());
        String expired = answer(UserSubscribe::getUserInfo);
        assertEquals("onFailed 请先登录::401::{}", expired);
        assertFalse(UserUtil.isLogin());
        assertEquals(1, posted.get());
        assertEquals("登录已失效，请重新登录", toastFor(expired));

        // Replies that are not envelopes, such as an HTML page or a binary file, fail with code 0
        // and null extras.
        String page = get("../files/rule.html");
        assertEquals("onFailed 数据返回异常::0::null", page);
        assertEquals("数据返回异常", toastFor(page));
        assertEquals("onFailed 数据返回异常::0::null", get("../files/none.png"));

        // Port 0 lets the system choose a free port, which is read back when building the URL.
        HttpServer own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", x -> {
            // The body repeats 401 as a string code while the HTTP status is also 401, so the
            // envelope's own message and extras must survive the error status.
            byte[] body = "{\"code\":\"401\",\"msg\":\"会话过期\",\"extras\":{\"k\":\"v\"}}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(401, body.length);
            try (OutputStream os = x.getResponseBody()) { os.write(body); }
        });
        own.start();
        try {
            staleLogin();
            String http401 = get("http://127.0.0.1:" + own.getAddress().getPort() + "/api/user/getUserInfo");
            // The extras object comes back as compact JSON text.
            assertEquals("onFailed 会话过期::401::{\"k\":\"v\"}", http401);
            assertFalse(UserUtil.isLogin());
            // The count is 2 because the bus subscription from the envelope case is still open.
            assertEquals(2, posted.get());
        } finally {
            // Stopped and disposed in finally so a failed assertion does not leave the server or
            // subscription behind.
            own.stop(0);
            bus.dispose();
        }
    }

    /** UserUtil keeps the login over SHPUtil: requests carry its token; sign-out clears it and keeps the app's settings; requests then carry none. */
    @Test
    public void loginStateKeptAndCleared() {
        assertFalse(UserUtil.isLogin());
        // A setting saved before login, so the check after sign-out can show app settings outlive
        // it.
        BaseApplication.instance.getUserConfigSHP().saveIntParam("openprize", 1);
        login("13900000003");
        assertTrue(UserUtil.isLogin());
        assertEquals("13900000003", UserUtil.getMobile());
        assertTrue(UserUtil.getMyCode().length() > 0);
        String info = answer(UserSubscribe::getUserInfo);
        assertTrue(info, info.startsWith("onSuccess "));

        UserUtil.signOut();
        assertFalse(UserUtil.isLogin());
        assertEquals(null, UserUtil.getId());
        // DownloadUtil reads true after sign-out, the check that the app setting saved at the
        // start survived it.
        assertTrue(DownloadUtil.isOpen());
        // no token at all is no ended session: the ordinary failure, not 401
        assertEquals("onFailed 请先登录::400::{}", answer(UserSubscribe::getUserInfo));
    }
}
