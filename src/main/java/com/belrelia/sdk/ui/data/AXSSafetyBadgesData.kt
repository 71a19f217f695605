/*
 * Turns safety-badge data into text the user sees, drawn from string resources. getLabel maps each
 * listed icon category to a localized string and falls back to the icon's own title for any other
 * category. getVaccinationRequirementMessage picks a vaccination disclaimer, inserting the venue
 * URL when one is given.
 */
package com.belrelia.sdk.ui.data

import android.content.Context
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.ui.R

/**
 * Class is used to bind strings from widget with [AXSSafetyIcon] label.
 */
object AXSSafetyBadgesData {
  fun getLabel(context: Context, icon: AXSSafetyIcon): String? {
    // Any category not listed below reaches the else branch and gives a null id, which sends
    // getLabel to its title fallback.
    val resourceId = when (icon.category) {
      AXSSafetyIcon.Category.SocialDistancing -> {
        R.string.axs_widget_safety_badges_category_social_distancing
      }

      AXSSafetyIcon.Category.MasksEncouraged -> {
        R.string.axs_widget_safety_badges_category_masks_encouraged
      }

      AXSSafetyIcon.Category.PaperlessEntry -> {
        R.string.axs_widget_safety_badges_category_paperless_entry
      }

      AXSSafetyIcon.Category.TemperatureCheck -> {
        R.string.axs_widget_safety_badges_category_temperature_check
      }

      AXSSafetyIcon.Category.GuaranteedTickets -> {
        R.string.axs_widget_safety_badges_category_guaranteed_tickets
      }

      AXSSafetyIcon.Category.HandSanitizer -> {
        R.string.axs_widget_safety_badges_category_hand_sanitizer
      }

      AXSSafetyIcon.Category.ContactlessPay -> {
        R.string.axs_widget_safety_badges_category_contactless_pay
      }

      AXSSafetyIcon.Category.VenueSanitization -> {
        R.string.axs_widget_safety_badges_category_venue_sanitization
      }

      AXSSafetyIcon.Category.MasksRequired -> {
        R.string.axs_widget_safety_badges_category_masks_required
      }

      AXSSafetyIcon.Category.ClearBagPolicy -> {
        R.string.axs_widget_safety_badges_category_clear_bag_policy
      }

      AXSSafetyIcon.Category.VaccinationRequired -> {
        R.string.axs_widget_safety_badges_category_vaccination_required
      }

      AXSSafetyIcon.Category.NegativeTestRequired -> {
        R.string.axs_widget_safety_badges_category_negative_test
      }

      else -> null
    }
    // A mapped category always yields the resolved resource string, so only the icon.title
    // fallback can produce a null result.
    return resourceId?.let { context.getString(it) } ?: icon.title
  }

  fun getVaccinationRequirementMessage(
    context: Context,
    venueUrl: String?
  ): String {
    // run receives the URL as this and passes it as the format argument of the disclaimer string.
    // A null venueUrl skips run and selects the variant without links.
    return venueUrl
        ?.run { context.getString(R.string.axs_widget_safety_badges_vaccination_disclaimer, this) }
        ?: context.getString(R.string.axs_widget_safety_badges_vaccination_disclaimer_no_links)
  }
}
