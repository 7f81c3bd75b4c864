package com.galvenor.fluentu.ui.learn.cheat_mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** Cheat mode (testers' screen): lists the quiz items of a content and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheatModeActivityTest {

    private FluentUApplication app;

    @Before
    public void storeAVideoWithItsWordsOffline() {
        app = AppFixture.pointAppAt(null);
        LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
    }

    /** The texts a screen shows, in view order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void theItemsOfTheContentAreListedAndOneOpens() {
        Intent intent = CheatModeActivity.createIntent(app, "Video", 1001L);
        CheatModeActivity activity = Robolectric.buildActivity(CheatModeActivity.class, intent).setup().get();
        activity.binding.fab2.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView items = activity.binding.rvItems;
        assertEquals(3, items.getAdapter().getItemCount());

        items.measure(1080, 1920);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(CheatModeDetailActivity.class.getName(), detail.getComponent().getClassName());
        CheatModeDetailActivity opened = Robolectric.buildActivity(CheatModeDetailActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(String.join(" ", texts(opened.getWindow().getDecorView())).contains("querer"));
    }
}
