/*
 * Exposes DesignSystemText to XML layouts as an Android view. The constructor reads the styled
 * attributes once into the Compose state properties typestyle, text and textColor, mapping the
 * integer keys through the XML mappers. Setting those properties later recomposes the text.
 * Content wraps the text in SgComposeEntrypoint.
 */
package com.galrotro.android.design.interop.text

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.interop.R
import com.galrotro.android.design.interop.typography.XmlTextColorMapper
import com.galrotro.android.design.interop.typography.XmlTypestyleMapper

/**
 * XML Interoperability variant of Designsystem Compose `DesignSystemText`.
 * Refer to `DesignSystemText` documentation for styling behaviour details.
 *
 * Supports the `typestyle` and `text` attributes, and the optional `textColor` attribute
 * to control the text's color key.
 */
class GalroTroComposeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(
    context,
    attrs,
    defStyle,
) {
    /**
     * Property initializers run in declaration order before the init block, so the three state
     * properties below can still read this array before it is recycled.
     */
    private val typedArray: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.GalroTroComposeTextView)

    /**
     * If the attribute is absent, key 1 is passed to the mapper.
     */
    var typestyle by mutableStateOf(
        XmlTypestyleMapper.mapFromKey(
            key = typedArray.getInteger(
                R.styleable.GalroTroComposeTextView_typestyle,
                1,
            ),
        ),
    )

    /**
     * A missing text attribute becomes an empty string rather than null.
     */
    var text by mutableStateOf(
        value = typedArray.getString(R.styleable.GalroTroComposeTextView_text) ?: "",
    )

    var textColor by mutableStateOf(
        value = XmlTextColorMapper.mapFromKey(
            key = typedArray.getInteger(
                R.styleable.GalroTroComposeTextView_textColor,
                1,
            ),
        ),
    )

    /**
     * With this false, AbstractComposeView does not compose on attach and defers composition until
     * the view is measured.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean = false

    init {
        // recycle typed array once the initial state values are read
        typedArray.recycle()
    }

    @Composable
    override fun Content() {
        SgComposeEntrypoint {
            DesignSystemText(
                text = text,
                typestyle = typestyle,
                color = textColor,
            )
        }
    }
}
