package com.bridelix.cloud;

import static org.robolectric.Shadows.shadowOf;

import com.bridelix.cloud.activity.MainActivity;

import org.junit.Test;

public class ProfileJobsTest extends AppTest {

    @Test
    public void explore() {
        login("13900000001");
        MainActivity main = launch(MainActivity.class);
        System.out.println("MAIN0 " + texts(main));
        click(main, R.id.layout_mine);
        settle();
        System.out.println("MINE " + texts(main));
        System.out.println("NEXT " + shadowOf(main).getNextStartedActivity());
    }
}
