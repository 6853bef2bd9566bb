package com.torvonor.huaxinbao.view.activity;

import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** J1 start and shell. */
public class ShellJobsTest extends AppTestBase {

    @Test
    public void startsOnHomeFilledFromServer() {
        userWithStatus(5);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(activity.getWindow().getDecorView(), R.id.tv_limit).contains("2000"));
        assertEquals(true, activity.mHomeFragment.isVisible());
    }
}
