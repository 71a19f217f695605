// Stand-in (see ../PullToRefreshBase.kt) for the changed copy's "offset" variant: its refresh
// header stays outside the list, so list positions start at the list's own first row (the match
// centre counts on that); the listener type is the inherited OnRefreshListener.
package com.handmark.pulltorefresh.library.offset

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.handmark.pulltorefresh.library.PullToRefreshBase

abstract class PullToRefreshBaseOffset<T : View>(context: Context, attrs: AttributeSet?) : PullToRefreshBase<T>(context, attrs)
