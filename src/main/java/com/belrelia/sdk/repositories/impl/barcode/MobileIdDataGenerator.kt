/*
 * Builds a signed mobile ID string. The member ID, mobile ID and current tick count are hashed
 * with MD5. The mobile ID, ticks, digest and short client ID are then packed into one buffer and
 * encoded by the injected encoder, which is base64 by default.
 */
package com.belrelia.sdk.repositories.impl.barcode

import com.belrelia.sdk.core.utils.tryOrNull
import com.belrelia.sdk.core.utils.data.base64.Base64ByteEncoder
import com.belrelia.sdk.core.utils.data.base64.ByteEncoder
import com.belrelia.sdk.core.utils.time.SystemTimeProvider
import com.belrelia.sdk.core.utils.time.TimeProvider

import java.nio.ByteBuffer
import java.security.MessageDigest

internal class MobileIdDataGenerator(
  private val shortClientId: Int,
  private val timeProvider: TimeProvider = SystemTimeProvider(),
  private val encoder: ByteEncoder = Base64ByteEncoder(),
) {

  companion object {
    private const val TICKS_AT_EPOCH: Long = 621355968000000000L
  }

  fun generateMobileIdData(
    memberId: Long,
    mobileId: Long,
  ): String? {
    // Ticks count 10,000 per millisecond from TICKS_AT_EPOCH, so a clock reading of 1 ms gives
    // TICKS_AT_EPOCH + 10000.
    val ticksSinceEpoch = TICKS_AT_EPOCH + timeProvider.getCurrentTimeInMillis() * 10000
    // Ticks and IDs should be represented as little-endian bytes
    val reversedMemberId = java.lang.Long.reverseBytes(memberId)
    val reversedMobileId = java.lang.Long.reverseBytes(mobileId)
    val reversedTicks = java.lang.Long.reverseBytes(ticksSinceEpoch)
    val reversedShortOrgId = Integer.reverseBytes(shortClientId)

    // ByteBuffer writes big-endian by default, so putting the byte-reversed values stores each one
    // little-endian in this 24-byte hash input.
    val hashInput = ByteBuffer.allocate(Long.SIZE_BYTES * 3)
    hashInput.putLong(reversedMemberId)
    hashInput.putLong(reversedMobileId)
    hashInput.putLong(reversedTicks)

    val signature = tryOrNull {
      val md5 = MessageDigest.getInstance("MD5")
      md5.digest(hashInput.array())
    }

    // The mobile ID, ticks, 16-byte digest and org ID fill 36 of the 40 bytes, leaving the last
    // four zero. A null signature makes the method return null.
    val payload = signature?.let { sign ->
      val payloadInput = ByteBuffer.allocate(Long.SIZE_BYTES * 5)
      payloadInput.putLong(reversedMobileId)
      payloadInput.putLong(reversedTicks)
      payloadInput.put(sign)
      payloadInput.putInt(reversedShortOrgId)
      payloadInput.array()
    }

    return payload?.let { encoder.encodeToString(it) }
  }
}
