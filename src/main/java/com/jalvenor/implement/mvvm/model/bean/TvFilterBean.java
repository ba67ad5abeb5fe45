/*
 * Key/value pair of strings: both getters return an empty string in place of null. The
 * two-argument constructor sets both fields in one step, and the no-argument one leaves them null.
 */
package com.jalvenor.implement.mvvm.model.bean;

public class TvFilterBean {
    public String key;
    public String value;

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public TvFilterBean() {
    }

    public TvFilterBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
