// Stand-in (see ../PullToRefreshBase.kt): the offset variant around a ListView.
package com.handmark.pulltorefresh.library.offset

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

open class PullToRefreshListViewOffset(context: Context, attrs: AttributeSet?) : PullToRefreshBaseOffset<ListView>(context, attrs) {
    override fun createRefreshableView(context: Context, attrs: AttributeSet?): ListView =
        ListView(context).apply { id = android.R.id.list }

    override fun isReadyForPull(): Boolean {
        val list = getRefreshableView()
        return list.childCount == 0 || (list.firstVisiblePosition == 0 && list.getChildAt(0).top >= list.paddingTop)
    }
}
