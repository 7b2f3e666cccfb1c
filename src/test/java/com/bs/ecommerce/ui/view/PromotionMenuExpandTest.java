package com.bs.ecommerce.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.PromotionCategory;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.pfcti.clubpromerica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions menu's list: a parent category shows its children only while expanded, and a
 * child's title selects that child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromotionMenuExpandTest {

    @Test
    public void parentTapShowsItsChildrenAndChildTapSelectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ExpandablePlaceHolderView list = new ExpandablePlaceHolderView(activity);
        activity.setContentView(list);
        List<Integer> selected = new ArrayList<>();

        list.addView(new PromotionParentView(new PromotionCategory(0, 1, "Food"), (id, parent) -> selected.add(id), true));
        list.addView(new PromotionChildView(new PromotionCategory(1, 11, "Pizza"), (id, parent) -> selected.add(id)));
        list.addView(new PromotionParentView(new PromotionCategory(0, 2, "Travel"), (id, parent) -> selected.add(id), true));
        layout(list);
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.cl_promotion).performClick();
        layout(list);
        assertEquals(3, list.getChildCount());
        assertEquals("Pizza", ((TextView) list.getChildAt(1).findViewById(R.id.tv_promotion_title)).getText().toString());
        assertEquals("Travel", ((TextView) list.getChildAt(2).findViewById(R.id.tv_promotion_title)).getText().toString());

        list.getChildAt(1).findViewById(R.id.ll_promotion).performClick();
        assertEquals(List.of(11), selected);

        list.getChildAt(0).findViewById(R.id.cl_promotion).performClick();
        layout(list);
        assertEquals(2, list.getChildCount());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
