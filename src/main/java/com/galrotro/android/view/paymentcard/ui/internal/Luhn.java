/*
 * Checks a digit string with the Luhn checksum by reversing it, adding the digits in odd places
 * from the right, doubling those in even places, and accepting the total only when it is a
 * multiple of ten.
 */
package com.galrotro.android.view.paymentcard.ui.internal;

import com.galrotro.android.view.paymentcard.util.Utils;

/**
 * An implementation of the Luhn algorithm, a checksum formula used to validate credit card
 * numbers.
 */
public final class Luhn {

  private Luhn() {
  }

  public static boolean check(String cardNumber) {
    if (Utils.isEmpty(cardNumber)) {
      // Empty input counts as valid.
      return true;
    }

    String reversedCardNumber = new StringBuilder(cardNumber).reverse().toString();

    int sumOfOddPlaceValues = 0;
    int sumOfDoubledEvenPlaceValues = 0;

    for (int i = 0; i < reversedCardNumber.length(); i++) {
      int digit = Character.digit(reversedCardNumber.charAt(i), 10);

      if (i % 2 == 0) {
        // Odd digits: 1, 3, 5...
        sumOfOddPlaceValues += digit;
      } else {
        // Even digits: 2, 4, 6...
        sumOfDoubledEvenPlaceValues += 2 * digit;
        // Doubling 5 to 9 gives a two-digit number, so subtracting 9 yields the sum of its digits,
        // e.g. 7 doubles to 14, then 14 - 9 = 5 = 1 + 4.
        if (digit >= 5) {
          sumOfDoubledEvenPlaceValues -= 9;
        }
      }
    }

    return (sumOfOddPlaceValues + sumOfDoubledEvenPlaceValues) % 10 == 0;
  }
}
