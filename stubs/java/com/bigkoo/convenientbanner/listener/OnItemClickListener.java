package com.bigkoo.convenientbanner.listener;

/** Stand-in for the ConvenientBanner library's item click listener (not served by a registry). */
public interface OnItemClickListener {

    void onItemClick(int position);
}
