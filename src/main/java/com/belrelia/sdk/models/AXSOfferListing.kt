package com.belrelia.sdk.models

import java.util.Calendar

/**
 * Represents an Offer Listing.
 * We use the equals() method to compare listings and only use the id field.
 */
data class AXSOfferListing (
    val id: String,
    val pricePerTicket: Float,
    val created: AXSTime,
    val notes: String?,
    val expires: AXSTime,
    val expirationFormat: ExpirationFormat?,
    val splitFormat: SplitFormat?
) {
    /**
     * Equality rests on id alone, so two listings with the same id but different prices or notes
     * count as equal. Anything that is not an AXSOfferListing falls back to Any.equals.
     */
    override fun equals(other: Any?): Boolean = if(other is AXSOfferListing) id == other.id else super.equals(other)
    /**
     * Hashes only id so that hashing agrees with equals, which keeps sets and map keys working.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Format detailing how the listing's tickets may be split.
     */
    enum class SplitFormat (val code: Int) {
        AllTogether(1), OnlyEven(2), SpecificQuantity(3), AnyNumber(4);

        companion object {
            /**
             * Method to pull a SplitFormat enum from a code.
             * Throws NoSuchElementException if no format has the code.
             *
             * @param code : the desired code.
             */
            fun parse(code: Int): SplitFormat =
                SplitFormat.values().first { it.code == code }
        }
    }


    /**
     * Format detailing when the seller wishes the offer to expire.
     */
    enum class ExpirationFormat(val code: Int, private val timeConverter: (now: AXSTime, eventStart: AXSTime) -> AXSTime) {
        /**
         * Codes that parse does not know, such as 7, land here and expire one week before the
         * event starts.
         */
        Unknown(-1, { _, eventStart -> calculateExpirationTime(eventStart, Calendar.WEEK_OF_YEAR, -1)}),
        OneDayFromNow(1, { now, _ -> calculateExpirationTime(now, Calendar.DAY_OF_MONTH, 1) }),
        OneWeekFromNow(4, { now, _ -> calculateExpirationTime(now, Calendar.WEEK_OF_YEAR, 1) }),
        OneDayBeforeEvent(5, { _, eventStart -> calculateExpirationTime(eventStart, Calendar.DAY_OF_MONTH, -1) }),
        OneHourBeforeEvent(6, { _, eventStart -> calculateExpirationTime(eventStart, Calendar.HOUR, -1) }),
        /**
         * Gives back the eventStart instance itself, with no calculation.
         */
        AtEventStartTime(8, { _, eventStart -> eventStart }),
        OneHourAfterEventStart(9, { _, eventStart -> calculateExpirationTime(eventStart, Calendar.HOUR, 1) });

        companion object {
            /**
             * Method to pull an ExpirationFormat enum from a code.
             * Falls back to Unknown if no format has the code.
             *
             * @param code : the desired code.
             */
            fun parse(code: Int): ExpirationFormat =
                ExpirationFormat.values().firstOrNull { it.code == code } ?: Unknown

            /**
             * Generates an AXSTime based on the passed in date as well as the parameters.
             *
             * @param field : the field arg passed to add(:,:), see @add(field: Int, amount: Int) documentation.
             * @param offset : the amount arg passed to add(:,:), see @add(field: Int, amount: Int) documentation.
             *
             * @return AXSTime: returns the converted date.
             */
            internal fun calculateExpirationTime(initialTime: AXSTime, field: Int, offset: Int): AXSTime {
                // A null date skips the arithmetic and gives an AXSTime with a null date, not an
                // exception.
                val calendar = initialTime.date?.let {
                    // Calendar.add carries over into larger fields. For example, adding one day to
                    // January 31 gives February 1.
                    Calendar.getInstance().apply {
                        time = it
                        add(field, offset)
                    }
                }

                return AXSTime(calendar?.time)
            }
        }


        /**
         * Converts the current time and the event start time into the corresponding expiration time.
         * @param now : the current date/time.
         * @param eventStart : the event start date/time.
         * @return : the corresponding expiration date/time.
         */
        fun toDate(now: AXSTime, eventStart: AXSTime): AXSTime {
            return timeConverter(now, eventStart)
        }
    }
}
