/*
 * Formats byte counts as megabytes with two decimals for a downloaded/total label.
 */
package com.cymeren.wallpaperborders.util;

import java.util.Locale;

public final class FileSizes {
  private static String formatMegabytes(long value) {
    // Divides by 1048576 and, because of Locale.ENGLISH, uses a dot as the decimal mark: 1572864
    // gives "1.50Mb", and formatRange(524288, 1572864) gives "0.50Mb/1.50Mb".
    return String.format(Locale.ENGLISH, "%.2fMb", value / (1024d * 1024));
  }

  public static String formatRange(long downloadedBytes, long totalBytes) {
    return formatMegabytes(downloadedBytes) + "/" + formatMegabytes(totalBytes);
  }
}
