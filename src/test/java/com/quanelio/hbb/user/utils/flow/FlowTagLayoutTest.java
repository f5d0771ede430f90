/*
 * Exercises FlowTagLayout with three tags in single mode (WorkerTagAdapter), in multi mode
 * (SearchTagAdapter2), and under a line limit. listen() installs a listener that records each
 * reported selection, rewrites every bean's isClicked from it and refreshes the adapter. That
 * refresh is how the children's selected state, read by assertSelected, follows the beans. The
 * line-limit test uses fixed 100x40 px views in a 300 px wide measure to get exact line breaks.
 */
package com.quanelio.hbb.user.utils.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;


import com.quanelio.hbb.user.adapter.SearchTagAdapter2;
import com.quanelio.hbb.user.adapter.WorkerTagAdapter;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tag selection as the worker-type (single) and installation-option (multi) screens use it: the
 * listener marks the selected tags on the beans and refreshes the adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowTagLayoutTest {

    private Context context;
    private FlowTagLayout layout;
    private List<HomeRecommendSubFilterCategory> tags;
    /**
     * One entry per listener call, in call order; tests index into it by call number.
     */
    private final List<List<Integer>> selections = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        layout = new FlowTagLayout(context);
        tags = new ArrayList<>();
        // Three tags, which the tests refer to by index 0 to 2.
        for (String name : Arrays.asList("搬运工/30", "拆装工/50", "保洁/40")) {
            HomeRecommendSubFilterCategory tag = new HomeRecommendSubFilterCategory();
            tag.label_name = name;
            tags.add(tag);
        }
    }

    // what the screens' listeners do
    private void listen(BaseAdapter adapter) {
        layout.setOnTagSelectListener((parent, selectedList) -> {
            selections.add(selectedList);
            // Clears every flag before setting the selected ones, so a tag that was deselected
            // turns off too.
            for (HomeRecommendSubFilterCategory tag : tags) {
                tag.isClicked = false;
            }
            for (int i : selectedList) {
                tags.get(i).isClicked = true;
            }
            // Without this refresh, the children would keep their old selected state.
            adapter.notifyDataSetChanged();
        });
    }

    private void tap(int position) {
        layout.getChildAt(position).performClick();
    }

    private void assertSelected(boolean... selected) {
        for (int i = 0; i < selected.length; i++) {
            // Reads isSelected from the child views and checks only the first selected.length of
            // them.
            assertEquals(selected[i], layout.getChildAt(i).isSelected());
        }
    }

    @Test
    public void singleModeKeepsOneTagAndATapOnItClearsIt() {
        WorkerTagAdapter adapter = new WorkerTagAdapter(context);
        layout.setIsLimitLine(false);
        layout.setAdapter(adapter);
        layout.setTagCheckedMode(1);
        adapter.clearAndAddAll(tags);
        // Tag 0 is marked on its bean before the listener exists, so the initial selection comes
        // from the adapter alone.
        tags.get(0).isClicked = true;
        adapter.notifyDataSetChanged();
        listen(adapter);
        assertSelected(true, false, false);

        // A tap on another tag replaces the selection, so the list holds only 2.
        tap(2);
        assertEquals(Arrays.asList(2), selections.get(0));
        assertSelected(false, false, true);
        tap(1);
        assertEquals(Arrays.asList(1), selections.get(1));
        assertSelected(false, true, false);
        // Tapping the selected tag again clears it and reports an empty list.
        tap(1);
        assertEquals(Arrays.asList(), selections.get(2));
        assertSelected(false, false, false);
    }

    @Test
    public void multiModeTogglesEachTagAndReportsAllSelectedInOrder() {
        SearchTagAdapter2 adapter = new SearchTagAdapter2(context);
        // A limit of 5 lines leaves all three tags visible.
        layout.setLimitLineCount(5);
        layout.setAdapter(adapter);
        layout.setTagCheckedMode(2);
        adapter.clearAndAddAll(tags);
        List<Integer> clicked = new ArrayList<>();
        layout.setOnTagClickListener((parent, view, position) -> clicked.add(position));
        listen(adapter);

        tap(2);
        tap(0);
        // Entry 1 is from the second tap. The list is ordered by position, 0 then 2, not by tap
        // order.
        assertEquals(Arrays.asList(0, 2), selections.get(1));
        assertSelected(true, false, true);
        tap(2);
        assertEquals(Arrays.asList(0), selections.get(2));
        assertSelected(true, false, false);
        // The click listener fires on every tap, deselects included, in tap order.
        assertEquals(Arrays.asList(2, 0, 2), clicked);
    }

    @Test
    public void lineLimitHidesTheTagsPastTheLastLine() {
        // seven 100px tags in a 300px row: three lines of 3, 3 and 1
        layout.setAdapter(new BaseAdapter() {
            public int getCount() { return 7; }
            public Object getItem(int i) { return i; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View convertView, ViewGroup parent) {
                View tag = new View(context);
                tag.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
                return tag;
            }
        });
        layout.setLimitLineCount(2);
        measure();
        // Two 40 px lines, which is the limit.
        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(100, layout.getChildAt(5).getWidth());
        // Child 5 closes the second line, so it sits at top 40.
        assertEquals(40, layout.getChildAt(5).getTop());
        // The seventh tag would start a third line, so it is laid out with zero width.
        assertEquals(0, layout.getChildAt(6).getWidth());

        layout.setIsLimitLine(false);
        measure();
        // Without the limit, all three lines count: 3 x 40 = 120.
        assertEquals(120, layout.getMeasuredHeight());
        assertEquals(80, layout.getChildAt(6).getTop());
        assertTrue(layout.getChildAt(6).getWidth() > 0);
    }

    private void measure() {
        // An exact 300 px width fits three 100 px tags per line, and the unspecified height lets
        // the layout choose its own.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
    }
}
