package com.galrotro.android.support.platform

/**
 * The screen a support request starts from.
 */
enum class SupportOrigin {
    EVENT_TICKETS
}
