/*
 * Configures an ExtendSpinner from a list of items by turning caller-supplied binding callbacks
 * into the view factories that setUpSpinner takes. The public overloads differ in how the
 * no-selection view is made: an optional binder over the template binding, or a plain layout id.
 * They also differ in which dropdown row layout and binding class are used. Each forwards to a
 * private defaultSetup that builds the no-selection factory, which then calls defaultSetupInternal
 * to wrap the selected-view binder and build a SimpleViewHolder per dropdown row. Binders receive
 * freshly inflated bindings, so callers only fill in views.
 */
package com.belrelia.sdk.ui.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemDropdownBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemNoSelectionBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemSelectedBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemSelectedMultilineBinding

/**
 * Uses the single-line dropdown template; passing null for noSelectionBinder or selectedBinder
 * leaves that view provider null when setUpSpinner is called.
 */
fun <T> ExtendSpinner.defaultSetup(
    data: List<T>,
    noSelectionBinder: ((AxsTemplateSpinnerListItemNoSelectionBinding) -> Unit)? = null,
    selectedBinder: ((AxsTemplateSpinnerListItemSelectedBinding, T) -> Unit)? = null,
    dropdownBinder: (AxsTemplateSpinnerListItemDropdownBinding, T) -> Unit
)
{
    defaultSetup(
        data = data,
        noSelectionBinder = noSelectionBinder,
        selectedBinder = selectedBinder,
        dropdownBinder = dropdownBinder,
        dropdownLayout = R.layout.axs_template_spinner_list_item_dropdown,
        dropdownBindingProvider = AxsTemplateSpinnerListItemDropdownBinding::bind
    )
}

/**
 * Here a no-selection view provider is always supplied, inflated straight from noSelectionLayout
 * with no binder to customize it.
 */
fun <T> ExtendSpinner.defaultSetup(
    data: List<T>,
    @LayoutRes noSelectionLayout: Int,
    selectedBinder: ((AxsTemplateSpinnerListItemSelectedBinding, T) -> Unit)? = null,
    dropdownBinder: (AxsTemplateSpinnerListItemDropdownBinding, T) -> Unit
)
{
    defaultSetup(
        data = data,
        noSelectionLayout = noSelectionLayout,
        selectedBinder = selectedBinder,
        dropdownBinder = dropdownBinder,
        dropdownLayout = R.layout.axs_template_spinner_list_item_dropdown,
        dropdownBindingProvider = AxsTemplateSpinnerListItemDropdownBinding::bind
    )
}

/**
 * Same as the first overload, but dropdown rows use the multiline selected-item layout, so
 * dropdownBinder receives that binding type instead.
 */
fun <T> ExtendSpinner.defaultMultilineSetup(
    data: List<T>,
    noSelectionBinder: ((AxsTemplateSpinnerListItemNoSelectionBinding) -> Unit)? = null,
    selectedBinder: ((AxsTemplateSpinnerListItemSelectedBinding, T) -> Unit)? = null,
    dropdownBinder: (AxsTemplateSpinnerListItemSelectedMultilineBinding, T) -> Unit
)
{
    defaultSetup(
        data = data,
        noSelectionBinder = noSelectionBinder,
        selectedBinder = selectedBinder,
        dropdownBinder = dropdownBinder,
        dropdownLayout = R.layout.axs_template_spinner_list_item_selected_multiline,
        dropdownBindingProvider = AxsTemplateSpinnerListItemSelectedMultilineBinding::bind
    )
}

/**
 * Adapts the typed no-selection binder into a (ViewGroup) -> View factory; the template is
 * inflated anew on each call and the binder customizes it before its root is returned.
 */
private fun <T, DropdownBinding : ViewBinding> ExtendSpinner.defaultSetup(
    data: List<T>,
    noSelectionBinder: ((AxsTemplateSpinnerListItemNoSelectionBinding) -> Unit)? = null,
    selectedBinder: ((AxsTemplateSpinnerListItemSelectedBinding, T) -> Unit)? = null,
    dropdownBinder: (DropdownBinding, T) -> Unit,
    @LayoutRes dropdownLayout: Int,
    dropdownBindingProvider: (View) -> DropdownBinding
)
{
    defaultSetupInternal(
        data = data,
        noSelectionBinder = noSelectionBinder?.let { customBinder ->
            {
                // Throws a NullPointerException if the spinner's context is null at the moment the
                // view is requested.
                val inflater = LayoutInflater.from(context!!)
                // The parent is passed only for layout parameters; attachToParent is false, so the
                // returned root is not yet added to any parent.
                val binding = AxsTemplateSpinnerListItemNoSelectionBinding.inflate(inflater, it, false)
                customBinder.invoke(binding)
                binding.root
            }
        },
        selectedBinder = selectedBinder,
        dropdownBinder = dropdownBinder,
        dropdownLayout = dropdownLayout,
        dropdownBindingProvider = dropdownBindingProvider
    )
}

private fun <T, DropdownBinding : ViewBinding> ExtendSpinner.defaultSetup(
    data: List<T>,
    @LayoutRes noSelectionLayout: Int,
    selectedBinder: ((AxsTemplateSpinnerListItemSelectedBinding, T) -> Unit)? = null,
    dropdownBinder: (DropdownBinding, T) -> Unit,
    @LayoutRes dropdownLayout: Int,
    dropdownBindingProvider: (View) -> DropdownBinding
)
{
    defaultSetupInternal(
        data = data,
        noSelectionBinder = {
            context!!.inflate(noSelectionLayout, it, false)
        },
        selectedBinder = selectedBinder,
        dropdownBinder = dropdownBinder,
        dropdownLayout = dropdownLayout,
        dropdownBindingProvider = dropdownBindingProvider
    )
}

/**
 * Last step before setUpSpinner: the selected binder is wrapped the same way as the no-selection
 * one, and the dropdown binder is attached to a holder factory built from dropdownLayout and
 * dropdownBindingProvider.
 */
private fun <T, DropdownBinding : ViewBinding> ExtendSpinner.defaultSetupInternal(
    data: List<T>,
    noSelectionBinder: ((ViewGroup) -> View)? = null,
    selectedBinder: ((AxsTemplateSpinnerListItemSelectedBinding, T) -> Unit)? = null,
    dropdownBinder: (DropdownBinding, T) -> Unit,
    @LayoutRes dropdownLayout: Int,
    dropdownBindingProvider: (View) -> DropdownBinding
)
{
    setUpSpinner(
        data = data,
        noSelectionViewProvider = noSelectionBinder?.let { customBinder ->
            {
                customBinder(it)
            }
        },
        selectedViewProvider = selectedBinder?.let { customBinder ->
            { it, data ->
                val inflater = LayoutInflater.from(context!!)
                // A new binding is inflated for every call with the current item, so changes made
                // by an earlier customBinder call do not carry over.
                val binding = AxsTemplateSpinnerListItemSelectedBinding.inflate(inflater, it, false)
                customBinder.invoke(binding, data)
                binding.root
            }
        },
        // Each dropdown row is bound through the binding created from its item view
        dropDownHolderProvider = {
            SimpleViewHolder(
                itemLayout = dropdownLayout,
                parent = it,
                dataBinder = { viewHolder, item ->
                    val binding = viewHolder.itemView.let(dropdownBindingProvider)
                    dropdownBinder.invoke(binding, item)
                }
            )
        }
    )
}
