package com.bridelix.cloud;

import com.bridelix.cloud.activity.MainActivity;

import org.junit.Test;

public class LotteryHomeJobsTest extends AppTest {

    @Test
    public void dashboard() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.layout_homepage);
        waitUntil("home", () -> texts(main).contains("分钟"));
        settle();
        System.out.println("TEXTS: " + texts(main));
    }
}
