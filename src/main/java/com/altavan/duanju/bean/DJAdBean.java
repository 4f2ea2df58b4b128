/*
 * Immutable pair of a drama ID string and an int index. Both are set once in the constructor and
 * exposed only through getters, and a null drama_id is stored as given.
 */
package com.altavan.duanju.bean;

/**
 * A drama episode watched to its end.
 */
public class DJAdBean {
    private final String drama_id;
    private final int index;

    public DJAdBean(String drama_id, int index) {
        this.drama_id = drama_id;
        this.index = index;
    }

    public String getDrama_id() {
        return drama_id;
    }

    public int getIndex() {
        return index;
    }
}
