package com.bridelix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Quicker steps for PaymentJobsTest and CommissionJobsTest: they wait for what they need instead of a fixed settle. */
final class MoneySteps {
    private MoneySteps() {
    }

    /** Logs in through LoginActivity, with the given text in its invite field. */
    static void signIn(String phone, String invite) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTest.type(login, R.id.login_mobile_number_edit, phone);
        AppTest.type(login, R.id.et_invite_code, invite);
        login.findViewById(R.id.login_verification_code_txt).performClick();
        AppTest.waitUntil("SMS code", () -> StubServer.lastCode(phone) != null);
        AppTest.type(login, R.id.login_verification_code_edit, StubServer.lastCode(phone));
        login.findViewById(R.id.login_btn).performClick();
        AppTest.waitUntil("login", login::isFinishing);
    }

    /** PaymentActivity for an amount in yuan, as MyAccountActivity and the Reward tab start it. */
    static PaymentActivity payment(double yuan) {
        return AppTest.launch(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("data", yuan));
    }

}
