/*
 * Image commands for dial pictures. MagickImageCommande reduces a picture to a palette of at most
 * 256 opaque colours (red and green in 8 levels, blue in 4), keeping its size, so that the dial
 * can be sent as 8-bit indexes into a palette; the result is written as PNG to outputPath, which
 * may be the input itself.
 */
package com.talvazo.d3dsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageMagic {

  public void MagickImageCommande(String inputPath, String outputPath) throws IOException {
    Bitmap source = BitmapFactory.decodeFile(inputPath);
    if (source == null) {
      throw new IOException("not an image: " + inputPath);
    }
    int width = source.getWidth();
    int height = source.getHeight();
    int[] pixels = new int[width * height];
    source.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int i = 0; i < pixels.length; i++) {
      int red = level((pixels[i] >> 16) & 0xFF, 8);
      int green = level((pixels[i] >> 8) & 0xFF, 8);
      int blue = level(pixels[i] & 0xFF, 4);
      pixels[i] = 0xFF000000 | red << 16 | green << 8 | blue;
    }
    Bitmap reduced = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    File temp = new File(outputPath + ".tmp");
    try (FileOutputStream out = new FileOutputStream(temp)) {
      reduced.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    if (!temp.renameTo(new File(outputPath))) {
      throw new IOException("cannot write " + outputPath);
    }
  }

  /** The nearest of the given number of evenly spread levels between 0 and 255. */
  private static int level(int value, int levels) {
    int step = Math.round(value * (levels - 1) / 255f);
    return step * 255 / (levels - 1);
  }
}
