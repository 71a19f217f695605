/*
 * Tracks a set of typed form fields and derives three form-wide observable flags from them: ready,
 * modified and valid. Each field comes from register, and every assignment to its value calls
 * changed, which recomputes ready and modified and then calls the optional listener. Validity is
 * computed only when validate is called. The check helpers build functions that return null on a
 * pass or an error resource id on a failure, and and/or combine them.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.annotation.AnyThread
import androidx.annotation.StringRes
import com.belrelia.sdk.core.utils.so

class InputForm {
	private val data = ArrayList<FormItem<*>>()
	
	val modified = AppLiveData(false)
	val ready = AppLiveData(false)
	val valid = AppLiveData(false)
	private var onChangeListener: (InputForm.(InputForm) -> Unit)? = null
	
	/**
	 * The !! assumes each flag's value is non-null. All three are constructed with false.
	 */
	val isModified get() = modified.value!!
	val isReady get() = ready.value!!
	val isValid get() = valid.value!!
	
	fun setOnChangeListener(listener: (InputForm.(InputForm) -> Unit)?) {
		onChangeListener = listener
	}
	
	/**
	 * The item's first value is set by its property initializer, not the setter, so registering
	 * does not call changed. The flags stay stale until a value is assigned or changed is called.
	 */
	fun <T> register(initialValue: T): FormItem<T> = FormItem(initialValue).also { data += it }
	fun cache() = data.forEach { it.cache() }
	/**
	 * Each item's baseline moves first, then changed recomputes modified against it. With cached =
	 * true, the baselines become the last cache() snapshot instead of the current values.
	 */
	fun save(cached: Boolean = false) = data.forEach { it.save(cached) }.also { changed() }
	fun changed() {
		// With no registered items, all returns true, so an empty form counts as ready.
		ready.value = data.all { it.isReady }
		val c = data.any { it.value != it.defaultValue }
		// The comparison avoids posting an unchanged modified value to observers.
		if (c != isModified) {
			modified.value = c
		}
		onChangeListener?.invoke(this@InputForm, this@InputForm)
	}
	
	fun validate() {
		valid.value = data.map {
			it.validate().so(it.isValid)
		}.all { it }
	}
	
	
	// A passing condition yields no error code (null), a failing one yields errorCode.
	@AnyThread
	fun <Y> check(@StringRes errorCode: Int = 0, condition: (Y) -> Boolean): (Y) -> Int? = {
		if (condition(it)) null else errorCode
	}
	fun empty(@StringRes errorCode: Int = 0) = check<String>(errorCode) { it.isEmpty() }
	fun notEmpty(@StringRes errorCode: Int = 0) = check<String>(errorCode) { !it.isBlank() }
	fun isInt(@StringRes errorCode: Int = 0) = check<String>(errorCode) { it.toIntOrNull() != null }
	fun isFloat(@StringRes errorCode: Int = 0) = check<String>(errorCode) { it.toFloatOrNull() != null }
	fun isDouble(@StringRes errorCode: Int = 0) = check<String>(errorCode) { it.toDoubleOrNull() != null }
	fun regex(pattern: String, @StringRes errorCode: Int = 0) = check<String>(errorCode) {
		it.matches(Regex(pattern))
	}
	
	fun length(min: Int, max: Int, @StringRes errorCode: Int = 0) = check<String>(errorCode) {
		min <= it.length && max >= it.length
	}
	
	fun matches(itemProvider: () -> String, ignoreCase: Boolean = false, @StringRes errorCode: Int = 0) = check<String>(errorCode) {
		it.equals(itemProvider(), ignoreCase)
	}
	
	fun <Y> isNull(@StringRes errorCode: Int = 0) = check<Y>(errorCode) { it == null }
	fun <Y> notNull(@StringRes errorCode: Int = 0) = check<Y>(errorCode) { it != null }
	fun <Y> eq(item: Y, @StringRes errorCode: Int = 0) = check<Y>(errorCode) { it == item }
	fun <Y> notEq(item: Y, @StringRes errorCode: Int = 0) = check<Y>(errorCode) { it != item }
	fun <Y> eq(itemProvider: () -> Y, @StringRes errorCode: Int = 0) = check<Y>(errorCode) { it == itemProvider() }
	fun <Y> notEq(itemProvider: () -> Y, @StringRes errorCode: Int = 0) = check<Y>(errorCode) { it != itemProvider() }
	/**
	 * This is a short-circuit AND: the second check runs only if the first passes. For example,
	 * notEmpty(1).and(isInt(2)) gives 1 for a blank string, 2 for "abc" and null for "42".
	 */
	fun <Y> ((Y) -> Int?).and(other: (Y) -> Int?): (Y) -> Int? = { value -> this@and(value) ?: other(value) }
	/**
	 * The same for any number of checks: the first non-null error wins.
	 */
	fun <Y> and(vararg checks: (Y) -> Int?): (Y) -> Int? = { value -> checks.firstNotNullOfOrNull { it(value) } }
	/**
	 * The combined check passes if either check passes. The other check runs only when the first
	 * fails, and its result is returned, whether null or its error.
	 */
	fun <Y> ((Y) -> Int?).or(other: (Y) -> Int?): (Y) -> Int? = { value -> if (this@or(value) == null) null else other(value) }
	
	inner class FormItem<T>(initValue: T) {
		private var readyCheck: ((T) -> Int?)? = null
		private var validCheck: ((T) -> Int?)? = null
		val errorCode = AppLiveData<Int?>(null).asImmutable()
		
		var defaultValue: T = initValue
		var cachedValue: T = initValue
		var value: T = initValue
			set(value) {
				field = value
				changed()
			}
		
		/**
		 * A field with no requirement set is always ready.
		 */
		val isReady get() = readyCheck?.invoke(value) == null
		/**
		 * This reflects only the last validate call, not the current value.
		 */
		val isValid get() = errorCode.value == null
		
		/**
		 * Baseline and value are set together, so the field does not count as modified, but the
		 * value setter still calls changed.
		 */
		fun init(value: T) {
			defaultValue = value
			this.value = value
		}
		
		fun save(cached: Boolean = false) {
			defaultValue = if (cached) cachedValue else value
		}
		
		fun cache() {
			cachedValue = value
		}
		
		internal fun validate() {
			errorCode.asMutable()?.value = validCheck?.invoke(value)
		}
		
		/**
		 * The builder runs once, with the form as receiver so the check helpers can be called
		 * directly. Returning the item allows chaining after register.
		 */
		fun validateBy(validatorBuilder: InputForm.() -> (T) -> Int?) = also {
			validCheck = validatorBuilder(this@InputForm)
		}
		
		fun require(requirementBuilder: InputForm.() -> (T) -> Int?) = also {
			readyCheck = requirementBuilder(this@InputForm)
		}
	}
	
	
}
