package cn.com.taldelio.view.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtomBarTest {

    @Test
    public void tabClickReachesCallbackWhichSelectsTheTab() {
        Application app = RuntimeEnvironment.getApplication();
        final ButtomBar bar = new ButtomBar(app, null);
        bar.addItem(app, 0, "首页", Color.GRAY, Color.BLUE, android.R.drawable.star_off, android.R.drawable.star_on, true);
        bar.addItem(app, 1, "我的账户", Color.GRAY, Color.BLUE, android.R.drawable.star_off, android.R.drawable.star_on, false);
        final List<Integer> clicked = new ArrayList<Integer>();
        bar.setItemClickCallback(new ButtomBar.ItemClickCallback() {
            @Override
            public void onTabSelected(int index) {
                clicked.add(index);
                bar.setSelected(index);
            }
        });
        bar.getChildAt(1).performClick();
        assertEquals(Collections.singletonList(1), clicked);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        assertEquals(Color.BLUE, ((TextView) bar.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) bar.getChildAt(0)).getCurrentTextColor());
    }
}
