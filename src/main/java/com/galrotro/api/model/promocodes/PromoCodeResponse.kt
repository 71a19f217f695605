/*
 * Response type for promo codes that carries no fields.
 */
package com.galrotro.api.model.promocodes

class PromoCodeResponse
