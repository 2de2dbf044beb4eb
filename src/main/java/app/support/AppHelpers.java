/*
 * Static conversion helpers: completing protocol-relative URLs, mapping approval states and vet
 * names into data objects, formatting dates in three fixed styles, and encrypting a card number
 * with its security code. The encryption path checks lengths and the Luhn checksum, keeps the
 * key's prefix and suffix digits aside, and runs a ten-step Feistel cipher over the other digits,
 * with the kept digits fed into every round. It then re-encodes the result in base 62 with the key
 * id folded in, and ends with a CMAC-style check over both outputs. No state is shared between
 * calls.
 */
package app.support;

import app.data.VetSummaryData;
import app.input.ApprovalRequestStatus;
import app.order.PrescriptionSummary;
import data.prescription.ApprovalStatus;
import fpe.FpeDigits;
import pie.EncryptedCard;
import pie.PieKey;
import app.mapper2.e;
import oj.k;
import app.zip.t0_2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class AppHelpers {

  public static final String parseProtocolIndependentUrl(String url) {
    // substring(0, 2) throws StringIndexOutOfBoundsException for a url shorter than two
    // characters, so empty or one-character input fails here instead of being returned unchanged.
    String stringExtra = url.substring(0, 2);
    if (k.v0(stringExtra, "//", false)) {
      return a.a_2.l("https:", url);
    }
    return url;
  }

  public static final ApprovalStatus toRxApprovalStatusData(ApprovalRequestStatus status) {
    // Mapping by ordinal ties the result to the declaration order of ApprovalRequestStatus:
    // reordering its constants changes the mapping, and every ordinal from 3 up becomes UNKNOWN.
    switch (status.ordinal()) {
        case 0:
          return ApprovalStatus.PENDING;
        case 1:
          return ApprovalStatus.APPROVED;
        case 2:
          return ApprovalStatus.DENIED;
        default:
          return ApprovalStatus.UNKNOWN;
    }
  }

  public static final VetSummaryData toVetSummaryData(PrescriptionSummary.AssignedVet vet) {
    // A null firstName throws NullPointerException from the StringBuilder constructor, while a
    // null lastName is appended as the text "null".
    String fullName = new StringBuilder(vet.firstName).append(" ").append(vet.lastName).toString();
    return new VetSummaryData(vet.id, fullName);
  }

  /**
   * Returns null instead of throwing when the card number is not 13 to 19 characters long, when
   * the security code has 1, 2 or more than 4 characters, or when the Luhn sum fails; security
   * codes of 0, 3 or 4 characters pass.
   */
  public static final EncryptedCard encryptPan(PieKey key, String pan, String cvv) throws Exception {
    String cardNumber = t0_2.w(pan);
    String securityCode = t0_2.w(cvv);
    int cardLength = cardNumber.length();
    if (13 <= cardLength && 19 >= cardLength && securityCode.length() <= 4 && securityCode.length() != 1 && securityCode.length() != 2) {
      // Luhn checksum of the card number
      int luhnSum = 0;
      // First pass adds the undoubled digits, starting at the rightmost and stepping left by two.
      for (int index = cardNumber.length() - 1; index >= 0; index -= 2) {
        String digit = String.valueOf(cardNumber.charAt(index));
        a.d_2.r(10);
        luhnSum += Integer.parseInt(digit, 10);
      }
      int position = cardNumber.length();
      while (true) {
        // Second pass starts one left of the rightmost digit; each digit is doubled and reduced by
        // 9 when it reaches two digits, so 7 gives 14 and then 5.
        position -= 2;
        if (position < 0) {
          break;
        }
        String digit = String.valueOf(cardNumber.charAt(position));
        a.d_2.r(10);
        int doubled = Integer.parseInt(digit, 10) * 2;
        if (doubled >= 10) {
          doubled -= 9;
        }
        luhnSum += doubled;
      }
      if (luhnSum % 10 == 0) {
        // Both counts are clamped to the number's length, so a short number gives an empty string
        // instead of an exception; only negative key lengths are rejected.
        int dropCount = key.prefixLength + 1;
        if (dropCount < 0) {
          throw new IllegalArgumentException("Requested character count " + dropCount + " is less than zero.");
        }
        int numberLength = cardNumber.length();
        String afterPrefix = cardNumber.substring(dropCount > numberLength ? numberLength : dropCount);
        int suffixLength = key.suffixLength;
        if (suffixLength < 0) {
          throw new IllegalArgumentException("Requested character count " + suffixLength + " is less than zero.");
        }
        int middleLength = afterPrefix.length() - suffixLength;
        String middleDigits = oj.m_2.N0(afterPrefix, middleLength < 0 ? 0 : middleLength);
        StringBuilder preserved = new StringBuilder().append(oj.m_2.N0(cardNumber, key.prefixLength));
        int keptSuffixLength = key.suffixLength;
        if (keptSuffixLength < 0) {
          throw new IllegalArgumentException("Requested character count " + keptSuffixLength + " is less than zero.");
        }
        int fullLength = cardNumber.length();
        // keptSuffix is the last suffixLength characters, or the whole number when suffixLength is
        // larger.
        String keptSuffix = cardNumber.substring(fullLength - (keptSuffixLength > fullLength ? fullLength : keptSuffixLength));
        String preservedPanDigits = preserved.append(keptSuffix).toString();
        String digitsToEncrypt = a.a_2.l(middleDigits, securityCode);
        // Number of base-62 characters produced; a prefix of 6 and a suffix of 4 give 13.
        int encryptedLength = 23 - key.prefixLength - key.suffixLength;
        int digitsLength = digitsToEncrypt.length();
        float bits = (float) encryptedLength * (float) Math.log((float) 62);
        float two = 2;
        // The repeat count is floor((encryptedLength·ln 62 − 34·ln 2) / ln 10) − digitsLength − 1;
        // for 13 that is floor(30.08 / 2.303) = 13, so 12 − digitsLength. The security-code length
        // times two is then appended as decimal text, for example "6" for three digits.
        String padding = k.K0("11111111111111111111111111111",
            a.c_2.n0(0,
            (int) (float) Math.floor((bits - (float) 34 * (float) Math.log(two))
            / (float) Math.log((float) 10)) - digitsLength - 1)) + securityCode.length() * 2;
        StringBuilder plainDigits = a.b_2.n("1");
        String paddedDigitsToEncrypt = a.a_2.l(padding, digitsToEncrypt);
        String pieKey = key.key;
        long[] keyWords = a.c_2.L(pieKey);
        if (keyWords == null) {
          e.D();
          throw null;
        }
        androidx.navigation.i_2 cipher = new androidx.navigation.i_2(keyWords);
        int paddedLength = paddedDigitsToEncrypt.length();
        double half = paddedLength / two;
        // The left half takes the floor and the right half the rest, so 13 digits split into 6 and
        // 7.
        int leftLength = (int) (float) Math.floor(half);
        int[] tweak = cipher.h(new int[]{16908544, (int) Math.floor((double) paddedLength / 2) & 0xff | 0xa0a00,
            paddedLength, preservedPanDigits.length()});
        int digitCount = (int) (float) Math.ceil(half);
        int power = 1;
        int byteCount = 0;
        // Counts the bytes needed to hold 10^ceil(n/2). For 7: power reaches 1000 and drops to 3
        // (one byte), then 300 drops to 1 (two), then ends at 100, and the leftover above 1 adds a
        // third byte, matching 10^7 < 2^24.
        while (digitCount > 0) {
          power *= 10;
          digitCount--;
          if (power >= 256) {
            power /= 256;
            byteCount++;
          }
        }
        int bytesNeeded = power > 1 ? byteCount + 1 : byteCount;
        int[] left = FpeDigits.toDigits(paddedDigitsToEncrypt, leftLength);
        String rightText = paddedDigitsToEncrypt.substring(leftLength);
        int[] right = FpeDigits.toDigits(rightText, paddedLength - leftLength);
        String cipherDigits;
        // If either half is empty, the method ends by throwing instead of returning.
        if (left.length != 0 && right.length != 0) {
          // Feistel rounds with digit-wise addition modulo 10
          for (int round = 0; round <= 4; round++) {
            int roundIndex = round * 2;
            int[] leftKey = FpeDigits.roundFunction(cipher, roundIndex, preservedPanDigits, right, left.length, tweak, bytesNeeded);
            int leftCarry = 0;
            // Adds the round output as a decimal number modulo 10^length: the carry moves right to
            // left and any carry out of the leftmost digit is dropped.
            for (int index = left.length - 1; index >= 0; index--) {
              int sum = left[index] + leftKey[index] + leftCarry;
              if (sum < 10) {
                left[index] = sum;
                leftCarry = 0;
              } else {
                sum -= 10;
                left[index] = sum;
                leftCarry = 1;
              }
            }
            int[] rightKey = FpeDigits.roundFunction(cipher, roundIndex + 1, preservedPanDigits, left, right.length, tweak, bytesNeeded);
            int rightCarry = 0;
            for (int index = right.length - 1; index >= 0; index--) {
              int sum = right[index] + rightKey[index] + rightCarry;
              if (sum < 10) {
                right[index] = sum;
                rightCarry = 0;
              } else {
                sum -= 10;
                right[index] = sum;
                rightCarry = 1;
              }
            }
          }
          cipherDigits = FpeDigits.toDigitString(left) + FpeDigits.toDigitString(right);
        } else {
          cipherDigits = null;
        }
        if (cipherDigits == null) {
          e.D();
          throw null;
        }
        String allDigits = plainDigits.append(cipherDigits).toString();
        ArrayList<Integer> digitList = new ArrayList<>(allDigits.length());
        for (int index = 0; index < allDigits.length(); index++) {
          String digit = String.valueOf(allDigits.charAt(index));
          a.d_2.r(10);
          digitList.add(Integer.valueOf(Integer.parseInt(digit, 10)));
        }
        // Produces exactly encryptedLength base-62 digits before the key id is added; phase-1 keys
        // also add 2^32, so the same input encodes differently per phase.
        int[] base62 = FpeDigits.convertRadix(cj.h_2.A0(digitList), 10, encryptedLength, 62);
        FpeDigits.multiply(base62, 62, 131072);
        FpeDigits.multiply(base62, 62, 65536);
        String keyId = key.keyId;
        a.d_2.r(16);
        FpeDigits.add(base62, Long.parseLong(keyId, 16));
        if (key.phase == 1) {
          FpeDigits.add(base62, 4294967296L);
        }
        StringBuilder encoded = new StringBuilder();
        for (int digit : base62) {
          encoded.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(digit));
        }
        String cipherText = encoded.toString();
        String panPrefix = k.K0(cardNumber, a.c_2.n0(0, key.prefixLength));
        // The last four characters become the encrypted security code and the rest fill the PAN
        // middle; 13 characters split into 9 and 4.
        encryptedLength -= 4;
        String panBody = cipherText.substring(0, encryptedLength);
        String panSuffix = cardNumber.substring(cardNumber.length() - key.suffixLength);
        String encryptedPan = panPrefix + panBody + panSuffix;
        String encryptedCvv = cipherText.substring(encryptedLength);
        String hexKey = key.key;
        // Each value is framed by a NUL and a character holding its length, so the boundary
        // between PAN and code is unambiguous.
        String macInput = "\0" + String.valueOf((char) encryptedPan.length()) + encryptedPan + "\0"
            + String.valueOf((char) encryptedCvv.length()) + encryptedCvv;
        long[] macKeyWords = a.c_2.L(hexKey);
        if (macKeyWords == null) {
          e.D();
          throw null;
        }
        // Flipping the low bit of the last key word gives a MAC key distinct from the encryption
        // key.
        macKeyWords[3] ^= 1L;
        androidx.navigation.i_2 macCipher = new androidx.navigation.i_2(macKeyWords);
        // CMAC-style integrity check over both encrypted values
        int[] state = new int[4];
        int[] subkey = macCipher.h(state);
        int highWord = subkey[0];
        a.c_2.P(subkey);
        // True exactly when the sign bit of highWord was set; 0x87 is then folded into the last
        // word, as in CMAC subkey doubling.
        if ((highWord | 0x7fffffff) != Integer.MAX_VALUE) {
          subkey[3] ^= 0x87;
        }
        int index = 0;
        while (index < macInput.length()) {
          // Each character's low byte goes big-endian into one of four words; index >> 2 picks the
          // word.
          state[3 & index >> 2] ^= (macInput.charAt(index) & 0xff) << (3 - (index & 3)) * 8;
          index++;
          // After each full 16-byte block with more input following, the state is encrypted so the
          // next block XORs into ciphertext, chaining the blocks.
          if ((index & 0xf) == 0 && index < macInput.length()) {
            state = macCipher.h(state);
          }
        }
        // For an empty or partial final block, a second subkey is derived from the first and a
        // 0x80 byte marks the end of the data.
        if (index == 0 || (index & 0xf) != 0) {
          int lastHighWord = subkey[0];
          a.c_2.P(subkey);
          if ((lastHighWord | 0x7fffffff) != Integer.MAX_VALUE) {
            subkey[3] ^= 0x87;
          }
          int word = index >> 2 & 3;
          state[word] = 128 << (3 - (3 & index)) * 8 ^ state[word];
        }
        state[0] ^= subkey[0];
        state[1] ^= subkey[1];
        state[2] ^= subkey[2];
        int lastWord = state[3];
        state[3] = subkey[3] ^ lastWord;
        int[] mac = macCipher.h(state);
        // The check is built only from the first two words of the final block.
        String integrityCheck = a.c_2.q0(mac[0]) + a.c_2.q0(mac[1]);
        return new EncryptedCard(encryptedPan, encryptedCvv, integrityCheck);
      }
    }
    return null;
  }

  public static final String format(Date date, int type) {
    String str;
    if (type == 0) {
      // Type 0 throws NullPointerException; 1, 2 and 3 choose a style, and any other value throws
      // dd.a6_2.
      throw null;
    }
    switch (type - 1) {
        case 0:
          // SimpleDateFormat uses the JVM default time zone here, unlike the next case, which uses
          // the fixed e9.a_2.a_5 zone.
          str = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
          break;
        case 1: {
          TimeZone timeZone = e9.a_2.a_5;
          Calendar calendar = new GregorianCalendar(e9.a_2.a_5, Locale.US);
          calendar.setTime(date);
          StringBuilder builder = new StringBuilder(24);
          e9.a_2.b(builder, calendar.get(Calendar.YEAR), 4);
          builder.append('-');
          // Calendar.MONTH counts from zero, hence the + 1.
          e9.a_2.b(builder, calendar.get(Calendar.MONTH) + 1, 2);
          builder.append('-');
          e9.a_2.b(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
          builder.append('T');
          e9.a_2.b(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
          builder.append(':');
          e9.a_2.b(builder, calendar.get(Calendar.MINUTE), 2);
          builder.append(':');
          e9.a_2.b(builder, calendar.get(Calendar.SECOND), 2);
          builder.append('.');
          e9.a_2.b(builder, calendar.get(Calendar.MILLISECOND), 3);
          // The literal Z is appended whatever zone the calendar uses.
          str = builder.append('Z').toString();
          break;
        }
        case 2:
          str = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date);
          break;
        default:
          throw new dd.a6_2();
    }
    return str;
  }
}
