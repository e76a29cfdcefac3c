package com.calmeto.smartclient.ess.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list screens' rows: a QuickAdapter binds each row and a tap reports the row's position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickAdapterTest {

    @Test
    public void bindsEachRowFollowsTheListAndReportsTheTappedRow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<String> pns = new ArrayList<>(Arrays.asList("PN-A", "PN-B"));
        QuickAdapter<String> adapter = new QuickAdapter<String>(pns) {
            @Override
            public int getLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void convert(VH holder, String pn, int position) {
                holder.setText(android.R.id.text1, position + ":" + pn);
            }
        };
        recyclerView.setAdapter(adapter);
        int[] clicked = {-1};
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(activity, recyclerView,
                new RecyclerViewClickListener.OnItem2ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clicked[0] = position;
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(800, 1200));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("1:PN-B", ((TextView) recyclerView.getChildAt(1)).getText().toString());

        pns.add("PN-C");
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.layout(0, 0, 800, 1200);
        assertEquals(3, recyclerView.getChildCount());

        View row = recyclerView.getChildAt(2);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(2, clicked[0]);
    }
}
