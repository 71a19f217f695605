// Stand-in (see ../PullToRefreshBase.kt) for the changed copy's "offset" variant: the same
// control, for lists laid out under a header (its listener type is the inherited OnRefreshListener).
package com.handmark.pulltorefresh.library.offset

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.handmark.pulltorefresh.library.PullToRefreshBase

abstract class PullToRefreshBaseOffset<T : View>(context: Context, attrs: AttributeSet?) : PullToRefreshBase<T>(context, attrs)
