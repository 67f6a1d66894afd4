// Stand-in for the FlycoTabLayout library (not served by any registry): the data of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /**
     * A drawable resource shown above the title of the selected tab, or 0 for none.
     */
    int getTabSelectedIcon();

    /**
     * A drawable resource shown above the title of an unselected tab, or 0 for none.
     */
    int getTabUnselectedIcon();
}
