// Stand-in for the Easemob/Hyphenate help-desk SDK (com.hyphenate.helpdesk.model, not served).
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static VisitorInfo createVisitorInfo(String name) {
        return new VisitorInfo(name);
    }
}
