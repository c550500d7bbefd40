package com.aspsine.swipetoloadlayout;

/** Stand-in for the SwipeToLoadLayout library's refresh listener (not served by a registry). */
public interface OnRefreshListener {

    void onRefresh();
}
