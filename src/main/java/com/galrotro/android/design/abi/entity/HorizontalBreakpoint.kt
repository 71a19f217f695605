/*
 * Declares three horizontal breakpoint categories, and their declaration order fixes their ordinal
 * values.
 */
package com.galrotro.android.design.abi.entity

enum class HorizontalBreakpoint {
    Compact, Medium, Expanded
}
