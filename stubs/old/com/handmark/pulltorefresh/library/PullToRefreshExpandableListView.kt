// Stand-in (see PullToRefreshBase.kt): pull-to-refresh around an ExpandableListView.
package com.handmark.pulltorefresh.library

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

open class PullToRefreshExpandableListView(context: Context, attrs: AttributeSet?) : PullToRefreshBase<ExpandableListView>(context, attrs) {
    override fun createRefreshableView(context: Context, attrs: AttributeSet?): ExpandableListView =
        ExpandableListView(context).apply { id = android.R.id.list }

    override fun isReadyForPull(): Boolean {
        val list = getRefreshableView()
        return list.childCount == 0 || (list.firstVisiblePosition == 0 && list.getChildAt(0).top >= list.paddingTop)
    }
}
