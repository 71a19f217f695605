package com.galrotro.android.design.interop.typography

import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Maps the integer `typestyle` of an XML layout to a design system style: keys count from 1 in
 * the order the styles are declared; an unknown key gives the style of key 1.
 */
object XmlTypestyleMapper {
    fun mapFromKey(key: Int): DesignSystemTypography.Style =
        DesignSystemTypography.Style.values().getOrElse(key - 1) { DesignSystemTypography.Style.values()[0] }
}

/**
 * Maps the integer `textColor` of an XML layout to a design system text colour, keyed like
 * [XmlTypestyleMapper].
 */
object XmlTextColorMapper {
    fun mapFromKey(key: Int): DesignSystemTypography.Color =
        DesignSystemTypography.Color.values().getOrElse(key - 1) { DesignSystemTypography.Color.values()[0] }
}
