/*
 * Supplies a pager's pages and tab titles from two parallel lists, one Fragment and one optional
 * title per position.
 */
package com.quanelio.hbb.user.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面和 TabLayout 的标题：第 i 页是 fragments.get(i)，标题是 titles.get(i)
 * （标题比页面少时，多出的页面没有标题）。A new adapter on the same pager replaces the old pages.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    /**
     * Both lists are kept by reference, not copied. Changing them later alters what the pager
     * sees, but the pager only picks this up after notifyDataSetChanged.
     */
    public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException; getCount keeps the pager
        // within range.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
