// Stand-in for the Yalantis context menu library (not served by any registry here).
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemLongClickListener {

    void onMenuItemLongClick(View clickedView, int position);
}
