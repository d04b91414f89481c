package com.bridelix.cloud;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bridelix.cloud.activity.ProductDetailsActivity;

import org.junit.Test;

public class PeriodJobsTest extends AppTest {

    private static Intent detail(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("type", 1).putExtra("id", id);
    }

    @Test
    public void explore() {
        for (int id : new int[]{1, 2, 3, 4, 5}) {
            ProductDetailsActivity a = launch(ProductDetailsActivity.class, detail(id));
            settle();
            System.out.println("DETAIL " + id + ": " + texts(a));
        }
    }
}
