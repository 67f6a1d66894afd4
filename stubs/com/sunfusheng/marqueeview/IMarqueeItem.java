// Stand-in for the MarqueeView library (not served by any registry): an item that gives its own
// marquee text.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
