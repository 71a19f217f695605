package com.galrotro.android.design.compose.component.control.state

/**
 * The states a design system control is drawn in.
 */
public enum class DesignSystemControlState {
    Inactive, Active, Focused, Pressed, Disabled,
}
