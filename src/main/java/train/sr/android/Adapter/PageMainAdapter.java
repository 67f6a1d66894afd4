/*
 * Supplies the three pages of the main screen and builds the custom tab views that label them.
 * getItem creates a new fragment for positions 0, 1 and 2, getCount fixes the page count at 3, and
 * getCustomView inflates tab_item_menu with an icon and caption for the same positions.
 * getPageTitle returns null, so the captions come only from the custom tab views.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import train.sr.android.Fragment.Main2Fragment;
import train.sr.android.Fragment.MainCourseFragment;
import train.sr.android.Fragment.MyFragment;
import train.sr.android.R;

public class PageMainAdapter extends FragmentPagerAdapter {

    Context mContext;

    public PageMainAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 2 returns null; FragmentPagerAdapter asks only for positions
        // below getCount, so the pager never requests such a position.
        Fragment fragment = null;
        if (0 == position) {
            fragment = new Main2Fragment();
        } else if (1 == position) {
            fragment = new MainCourseFragment();
        } else if (2 == position) {
            fragment = new MyFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getCustomView; raising it without adding cases there
        // gives a null fragment and a tab with the layout's default contents.
        return 3;
    }

    public View getCustomView(int position) {
        // Inflated with no parent, so layout attributes on the root of tab_item_menu are dropped
        // and the tab container supplies its own.
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_item_menu, null);
        ImageView tab_item_menuImageView = v.findViewById(R.id.tab_item_menuImageView);
        TextView tab_item_menuTextView = v.findViewById(R.id.tab_item_menuTextView);
        switch (position) {
            case 0:
                // Each case sets the selected-state drawable and a fixed caption; any other
                // position returns the layout unchanged.
                tab_item_menuImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.main_menu_main_sel));
                tab_item_menuTextView.setText("首页");
                break;
            case 1:
                tab_item_menuImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.main_menu_course_sel));
                tab_item_menuTextView.setText("课程");
                break;
            case 2:
                tab_item_menuImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.main_menu_my_sel));
                tab_item_menuTextView.setText("我的");
                break;
        }
        return v;
    }
}
