// Stand-in (see PullToRefreshBase.kt): pull-to-refresh around a ListView.
package com.handmark.pulltorefresh.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

open class PullToRefreshListView(context: Context, attrs: AttributeSet?) : PullToRefreshBase<ListView>(context, attrs) {
    override fun createRefreshableView(context: Context, attrs: AttributeSet?): ListView =
        ListView(context).apply { id = android.R.id.list }

    override fun addHeader(header: View) {
        getRefreshableView().addHeaderView(header, null, false)
    }

    override fun isReadyForPull(): Boolean {
        val list = getRefreshableView()
        return list.childCount == 0 || (list.firstVisiblePosition == 0 && list.getChildAt(0).top >= list.paddingTop)
    }
}
