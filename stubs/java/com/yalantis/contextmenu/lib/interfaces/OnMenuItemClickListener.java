// Stand-in for the Yalantis context menu library (not served by any registry here).
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {

    void onMenuItemClick(View clickedView, int position);
}
