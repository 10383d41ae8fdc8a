/*
 * Callbacks for loading another page by index and for refreshing data.
 */
package com.cyrotec.TravelTicketing.base.delegate;

public interface DataDelegate {
    void onLoadMore(int index);
    void onRefresh();
}
