/*
 * Request and response types for referral emails, neither of which carries fields.
 */
package com.galrotro.api.model.referralemail

class ReferralEmailRequestBody

class ReferralEmailResponse
