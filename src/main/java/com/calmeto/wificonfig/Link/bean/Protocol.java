package com.calmeto.wificonfig.Link.bean;

import java.util.List;

/**
 * A collector protocol as its JSON file gives it: the list of its entries.
 */
public class Protocol {
    private List<ProRoot> root;

    public List<ProRoot> getRoot() {
        return root;
    }
}
