// Stand-in for the Easemob/Hyphenate help-desk SDK (com.hyphenate.helpdesk.model, not served): what
// the visitor tells the customer service about himself.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class VisitorInfo implements Serializable {

    private String name;
    private String phone;
    private String description;

    VisitorInfo(String name) {
        this.name = name;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }

    public String getName() {
        return name;
    }
}
