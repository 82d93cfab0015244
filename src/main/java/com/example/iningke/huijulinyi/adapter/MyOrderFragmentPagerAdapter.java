/*
 * Feeds a ViewPager one fragment per element of a caller-owned LinkedList, in list order; a null
 * list gives zero pages and getItem returns null, and LinkedList.get walks the nodes to the index.
 */
package com.example.iningke.huijulinyi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.LinkedList;

public class MyOrderFragmentPagerAdapter extends FragmentPagerAdapter {
    private LinkedList<Fragment> frags;

    public MyOrderFragmentPagerAdapter(FragmentManager fm, LinkedList<Fragment> frags) {
        super(fm);
        this.frags = frags;
    }

    @Override
    public Fragment getItem(int position) {
        return frags != null ? frags.get(position) : null;
    }

    @Override
    public int getCount() {
        return frags != null ? frags.size() : 0;
    }
}
