package cn.com.taldelio.view.titlebar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitleBarTest {

    @Test
    public void itemClicksReachListenerWithTheItemId() {
        TitleBar titleBar = new TitleBar(RuntimeEnvironment.getApplication(), null);
        titleBar.setTitleItem("ID_TITLE_TEXT", View.VISIBLE, "我的", -1);
        final List<String> actions = new ArrayList<String>();
        titleBar.setOnTitleItemActionListener(new TitleBar.OnTitleItemActionListener() {
            @Override
            public void onTitleItemAction(View v, String type, String id, String extra) {
                actions.add(id + ":" + extra);
            }
        });
        titleBar.items.get("ID_BACK").performClick();
        titleBar.items.get("ID_TITLE_TEXT").performClick();
        titleBar.items.get("ID_RIGHT_BTN_2").performClick();
        assertEquals(Arrays.asList("ID_BACK:", "ID_TITLE_TEXT:我的", "ID_RIGHT_BTN_2:"), actions);
    }
}
