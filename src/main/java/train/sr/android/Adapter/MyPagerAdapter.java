/*
 * Gives a pager a fixed list of fragments with one title per page. It keeps references to the
 * caller's two lists rather than copies.
 */
package train.sr.android.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, each with its title.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragmentList;
    List<String> mTitleList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so the title list needs at least as
        // many entries, or getPageTitle throws IndexOutOfBoundsException.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
