package com.bridelix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.fragment.HomeAllPageFragment;
import com.bridelix.cloud.fragment.HomePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** The lottery tab of MainActivity and its lists, for the lottery job tests. */
final class LotteryScreens {

    /** MainActivity with its lottery tab (首页, 全部商品, 最新揭晓) opened and the dashboard loaded. */
    static MainActivity lotteryTab() {
        MainActivity main = AppTest.launch(MainActivity.class);
        AppTest.click(main, R.id.layout_homepage);
        AppTest.waitUntil("the dashboard", () -> page(main, HomePageFragment.class) != null
                && rows(list(main, HomePageFragment.class, R.id.recyclerView4)).size() > 0);
        return main;
    }

    /** The arrow drawn right of each sort box, checkButton1 to 3, as the resource it came from. */
    static List<Integer> arrows(View screen) {
        List<Integer> shown = new ArrayList<>();
        for (int box : new int[] {R.id.checkButton1, R.id.checkButton2, R.id.checkButton3})
            shown.add(shadowOf(((TextView) screen.findViewById(box)).getCompoundDrawables()[2]).getCreatedFromResId());
        return shown;
    }

    static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        for (Fragment c : lottery(main).getChildFragmentManager().getFragments())
            if (type.isInstance(c) && c.getView() != null) return type.cast(c);
        return null;
    }

    private static Fragment lottery(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeAllPageFragment) return f;
        throw new AssertionError("the lottery tab is not open");
    }

    /** Selects a sub-tab of the lottery tab as a tap on its title would; returns that page's view. */
    static View subTab(MainActivity main, int index, Class<? extends Fragment> type) {
        ((TabLayout) lottery(main).getView().findViewById(R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, type).getView();
    }

    static RecyclerView list(MainActivity main, Class<? extends Fragment> type, int id) {
        return page(main, type).getView().findViewById(id);
    }

    /** The texts of every data row of a list, as each shows when scrolled into view. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            int type = a.getItemViewType(i);
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) continue;
            RecyclerView.ViewHolder h = a.createViewHolder(list, type);
            a.bindViewHolder(h, i);
            out.add(AppTest.texts(h.itemView));
        }
        return out;
    }

    /** The first shown text of every row: the period titles of a grid. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (String row : rows(list)) out.add(row.substring(0, row.indexOf(" | ")));
        return out;
    }

    /** The laid-out row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppTest.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text + " in " + AppTest.texts(list));
    }

    static int textColor(View row) {
        return ((TextView) row.findViewById(R.id.tv_item)).getCurrentTextColor();
    }

    /** The activity that the screen asked for last, without starting it. */
    /** The next screen the activity started, past the start-up permission prompt, which comes when it comes. */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent().getClassName().endsWith("BridgeActivity")) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    static String target(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    private LotteryScreens() {
    }
}
