// Stand-in for the qinanyu bannerview library (not served): gives a new SimpleHolder for each
// banner page.
package com.qinanyu.bannerview.holder;

public interface SimpleHolderCreator {
    Object createHolder();
}
