package com.bridelix.cloud;

import android.widget.ImageView;
import com.bridelix.cloud.activity.StartActivity;
import org.junit.Test;

public class T6ScratchTest extends AppTest {
    @Test
    public void img() {
        MyApplication.instance.getUserConfigSHP().saveParam("agreement", "yes");
        StartActivity start = launch(StartActivity.class);
        ImageView iv = start.findViewById(R.id.image);
        for (int i = 0; i < 10; i++) {
            settle();
            System.out.println("IMG " + iv.getWidth() + "x" + iv.getHeight() + " " + iv.getDrawable() + " " + iv.getTag() + " " + texts(start));
        }
    }
}
