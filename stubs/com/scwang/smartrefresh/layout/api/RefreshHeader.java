// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the header shown above the pulled content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
