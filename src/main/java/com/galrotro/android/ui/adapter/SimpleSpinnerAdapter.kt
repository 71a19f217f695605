/*
 * Spinner adapter that shows each item as text produced by caller-supplied functions, one for the
 * collapsed selection view and one for the drop-down rows. The private constructor means instances
 * come only from Builder, which creates the adapter at once and writes data, padding, typeface and
 * colours straight into its private fields. build returns that same instance, so later Builder
 * calls still change it. The create methods read those fields when a view holder is made, and the
 * bind methods look up data[position] and pass it through the matching text function.
 */
package com.galrotro.android.ui.adapter

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.design.typography.applyTypestyle
import com.galrotro.android.ui.databinding.SgItemSpinnerDropDownBinding
import com.galrotro.android.ui.databinding.SgItemSpinnerSelectionBinding
import com.galrotro.android.ui.view.updatePadding
import rx.functions.Func1

/**
 * data and enabled are inherited from MaterialSpinnerAdapter.
 */
class SimpleSpinnerAdapter<DataType> private constructor(
    private val normalTextFunction: Func1<DataType, String>,
    private val dropDownTextFunction: Func1<DataType, String>
) : MaterialSpinnerAdapter<DataType, SimpleSpinnerAdapter.ViewHolderNormal, SimpleSpinnerAdapter.ViewHolderDropDown>() {

    class Builder<DataType> {
        private val simpleSpinnerAdapter: SimpleSpinnerAdapter<DataType>

        /**
         * The adapter exists from this point on, and every setter mutates it in place.
         */
        constructor(normalTextFunction: Func1<DataType, String>, dropDownTextFunction: Func1<DataType, String>) {
            simpleSpinnerAdapter = SimpleSpinnerAdapter(normalTextFunction, dropDownTextFunction)
        }

        /**
         * The same function is used for the selection view and the drop-down rows.
         */
        constructor(textFunction: Func1<DataType, String>) : this(textFunction, textFunction)

        /**
         * Appends to whatever data already holds rather than replacing it; for example,
         * setData([a, b]) then setData([c]) gives [a, b, c].
         */
        fun setData(data: List<DataType>): Builder<DataType> {
            simpleSpinnerAdapter.data.addAll(data)
            return this
        }

        /**
         * This and the three combined setters below write the same value to both the normal and
         * the drop-down padding.
         */
        fun setPaddingLeft(paddingLeft: Int) = this
            .setNormalPaddingLeft(paddingLeft)
            .setDropDownPaddingLeft(paddingLeft)

        fun setPaddingTop(paddingTop: Int) = this
            .setNormalPaddingTop(paddingTop)
            .setDropDownPaddingTop(paddingTop)

        fun setPaddingRight(paddingRight: Int) = this
            .setNormalPaddingRight(paddingRight)
            .setDropDownPaddingRight(paddingRight)

        fun setPaddingBottom(paddingBottom: Int) = this
            .setNormalPaddingBottom(paddingBottom)
            .setDropDownPaddingBottom(paddingBottom)

        fun setNormalPaddingLeft(paddingLeft: Int): Builder<DataType> {
            simpleSpinnerAdapter.normalPaddingLeft = paddingLeft
            return this
        }

        fun setNormalPaddingTop(paddingTop: Int): Builder<DataType> {
            simpleSpinnerAdapter.normalPaddingTop = paddingTop
            return this
        }

        fun setNormalPaddingRight(paddingRight: Int): Builder<DataType> {
            simpleSpinnerAdapter.normalPaddingRight = paddingRight
            return this
        }

        fun setNormalPaddingBottom(paddingBottom: Int): Builder<DataType> {
            simpleSpinnerAdapter.normalPaddingBottom = paddingBottom
            return this
        }

        fun setDropDownPaddingLeft(paddingLeft: Int): Builder<DataType> {
            simpleSpinnerAdapter.dropDownPaddingLeft = paddingLeft
            return this
        }

        fun setDropDownPaddingTop(paddingTop: Int): Builder<DataType> {
            simpleSpinnerAdapter.dropDownPaddingTop = paddingTop
            return this
        }

        fun setDropDownPaddingRight(paddingRight: Int): Builder<DataType> {
            simpleSpinnerAdapter.dropDownPaddingRight = paddingRight
            return this
        }

        fun setDropDownPaddingBottom(paddingBottom: Int): Builder<DataType> {
            simpleSpinnerAdapter.dropDownPaddingBottom = paddingBottom
            return this
        }

        /**
         * The stored value is passed to applyTypestyle and is applied only to the normal selection
         * view, never to drop-down rows.
         */
        fun setTypeface(typefaceRes: Int): Builder<DataType> {
            simpleSpinnerAdapter.typeface = typefaceRes
            return this
        }

        fun setDropDownColor(dropDownColor: Int): Builder<DataType> {
            simpleSpinnerAdapter.dropDownColor = dropDownColor
            return this
        }

        fun setNormalTextColor(normalTextColor: Int): Builder<DataType> {
            simpleSpinnerAdapter.normalTextColor = normalTextColor
            return this
        }

        fun setDropDownTextColor(dropDownTextColor: Int): Builder<DataType> {
            simpleSpinnerAdapter.dropDownTextColor = dropDownTextColor
            return this
        }

        /**
         * Returns the instance created in the constructor rather than a copy.
         */
        fun build() = simpleSpinnerAdapter
    }

    /**
     * A null value means the Builder never set that side, and these values are passed to
     * updatePadding as they stand.
     */
    private var normalPaddingLeft: Int? = null
    private var normalPaddingTop: Int? = null
    private var normalPaddingRight: Int? = null
    private var normalPaddingBottom: Int? = null
    private var dropDownPaddingLeft: Int? = null
    private var dropDownPaddingTop: Int? = null
    private var dropDownPaddingRight: Int? = null
    private var dropDownPaddingBottom: Int? = null
    private var typeface: Int? = null
    private var dropDownColor: Int? = null
    private var normalTextColor: Int? = null
    private var dropDownTextColor: Int? = null

    /**
     * Styling is applied once, when the holder is created, so changing fields later affects only
     * holders created afterwards.
     */
    override fun onCreateNormalViewHolder(parent: ViewGroup): ViewHolderNormal {
        val viewHolder = ViewHolderNormal(SgItemSpinnerSelectionBinding.inflate(LayoutInflater.from(parent.context)))
        typeface?.let { textTypestyle ->
            viewHolder.binding.textItem.applyTypestyle(textTypestyle)
        }
        normalTextColor?.let { textColor ->
            viewHolder.binding.textItem.setTextColor(textColor)
        }
        viewHolder.itemView.updatePadding(normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom)
        return viewHolder
    }

    /**
     * Drop-down rows receive only padding; typeface and text colour are not applied here.
     */
    override fun onCreateDropDownViewHolder(parent: ViewGroup) = ViewHolderDropDown(SgItemSpinnerDropDownBinding.inflate(LayoutInflater.from(parent.context))).apply {
        itemView.updatePadding(dropDownPaddingLeft, dropDownPaddingTop, dropDownPaddingRight, dropDownPaddingBottom)
    }

    /**
     * The inherited enabled flag is passed on so the holder can show or hide the drop-down arrow.
     */
    override fun onBindNormalViewHolder(viewHolder: ViewHolderNormal, position: Int) {
        viewHolder.bind(
            normalTextFunction.call(data[position]),
            enabled
        )
    }

    /**
     * data[position] throws IndexOutOfBoundsException if position is outside data.
     */
    override fun onBindDropDownViewHolder(viewHolder: ViewHolderDropDown, position: Int) = viewHolder.bind(dropDownTextFunction.call(data[position]))

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    /**
     * Uses equals and returns the first match, so with duplicates the earlier index wins, and a
     * missing item gives -1.
     */
    override fun indexOf(item: DataType) = data.indexOf(item)

    class ViewHolderNormal(val binding: SgItemSpinnerSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String, enabled: Boolean) {
            binding.textItem.text = text
            // GONE rather than INVISIBLE, so a disabled spinner also gives up the arrow's space.
            binding.imageDropDown.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    class ViewHolderDropDown(val binding: SgItemSpinnerDropDownBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.textItem.text = text
        }
    }
}
