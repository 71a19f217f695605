/*
 * Resolves the base host string for each pairing of an AXSEnvironment and an ApiType by reading an
 * Android string resource through the held Context. BaseApi's buildUrl and buildVersionUrl reach
 * getHost through the api delegate's hostResolver and concatenate its result straight onto the
 * formatted endpoint, adding no separator, so any slash between host and path must come from the
 * resource value or the endpoint. The resolver keeps no state beyond the Context.
 */
package com.belrelia.sdk.core.api

import android.content.Context
import com.belrelia.sdk.core.base.AXSEnvironment

/**
 * The Context is used only for getString, so it must be able to resolve the R.string entries
 * listed below.
 */
class HostResolver(val context: Context) {
    /**
     * Both the outer and inner when blocks are expressions with no else branch, so the compiler
     * requires every environment and every ApiType to be covered; adding a new environment or
     * ApiType breaks the build until a resource is mapped for it here, which today means five
     * environments times nine API types, forty-five resource ids.
     */
    fun getHost(apiType: ApiType, env: AXSEnvironment): String = when (env) {
        // Each environment block picks one resource id by ApiType and resolves it with a single
        // getString call; for example QA5 with User reads axs_api_qa5_user.
        AXSEnvironment.QA5 -> context.getString(
            when (apiType) {
                ApiType.Batch -> R.string.axs_api_qa5_batch
                ApiType.Identity -> R.string.axs_api_qa5_identity
                ApiType.Notification -> R.string.axs_api_qa5_notification
                ApiType.User -> R.string.axs_api_qa5_user
                ApiType.MessageCenter -> R.string.axs_api_qa5_message_center
                ApiType.Web -> R.string.axs_api_qa5_web
                ApiType.Unified -> R.string.axs_api_qa5_unified
                ApiType.UnifiedAccounts -> R.string.axs_api_qa5_unified_accounts
                ApiType.UnifiedIdentity -> R.string.axs_api_qa5_unified_identity
            }
        )
        AXSEnvironment.DEV1 -> context.getString(
            when (apiType) {
                ApiType.Batch -> R.string.axs_api_dev1_batch
                ApiType.Identity -> R.string.axs_api_dev1_identity
                ApiType.Notification -> R.string.axs_api_dev1_notification
                ApiType.User -> R.string.axs_api_dev1_user
                ApiType.MessageCenter -> R.string.axs_api_dev1_message_center
                ApiType.Web -> R.string.axs_api_dev1_web
                ApiType.Unified -> R.string.axs_api_dev1_unified
                ApiType.UnifiedAccounts -> R.string.axs_api_dev1_unified_accounts
                ApiType.UnifiedIdentity -> R.string.axs_api_dev1_unified_identity
            }
        )
        AXSEnvironment.STAGING -> context.getString(
            when (apiType) {
                ApiType.Batch -> R.string.axs_api_staging_batch
                ApiType.Identity -> R.string.axs_api_staging_identity
                ApiType.Notification -> R.string.axs_api_staging_notification
                ApiType.User -> R.string.axs_api_staging_user
                ApiType.MessageCenter -> R.string.axs_api_staging_message_center
                ApiType.Web -> R.string.axs_api_staging_web
                ApiType.Unified -> R.string.axs_api_staging_unified
                ApiType.UnifiedAccounts -> R.string.axs_api_staging_unified_accounts
                ApiType.UnifiedIdentity -> R.string.axs_api_staging_unified_identity
            }
        )
        AXSEnvironment.PRODUCTION -> context.getString(
            when (apiType) {
                ApiType.Batch -> R.string.axs_api_production_batch
                ApiType.Identity -> R.string.axs_api_production_identity
                ApiType.Notification -> R.string.axs_api_production_notification
                ApiType.User -> R.string.axs_api_production_user
                ApiType.MessageCenter -> R.string.axs_api_production_message_center
                ApiType.Web -> R.string.axs_api_production_web
                ApiType.Unified -> R.string.axs_api_production_unified
                ApiType.UnifiedAccounts -> R.string.axs_api_production_unified_accounts
                ApiType.UnifiedIdentity -> R.string.axs_api_production_unified_identity
            }
        )
        // DISCOVERY_PROD has its own nine resources, so it never falls back to the PRODUCTION
        // hosts even where the values match.
        AXSEnvironment.DISCOVERY_PROD -> context.getString(
            when (apiType) {
                ApiType.Batch -> R.string.axs_api_discovery_prod_batch
                ApiType.Identity -> R.string.axs_api_discovery_prod_identity
                ApiType.Notification -> R.string.axs_api_discovery_prod_notification
                ApiType.User -> R.string.axs_api_discovery_prod_user
                ApiType.MessageCenter -> R.string.axs_api_discovery_prod_message_center
                ApiType.Web -> R.string.axs_api_discovery_prod_web
                ApiType.Unified -> R.string.axs_api_discovery_prod_unified
                ApiType.UnifiedAccounts -> R.string.axs_api_discovery_prod_unified_accounts
                ApiType.UnifiedIdentity -> R.string.axs_api_discovery_prod_unified_identity
            }
        )
    }
}
