/*
 * Abstract FrameLayout base for tab views that also declares Checkable, so each concrete subclass
 * must supply the checked-state methods.
 */
package com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {

    public VerticalTabItemView(Context context) {
        super(context);
    }
}
