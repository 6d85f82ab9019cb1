/*
 * Turns a string into a Code 128 barcode bitmap, either directly or through an RxJava Maybe.
 * getBarCodeImage encodes the data once to count its modules, picks a whole-pixel scale per
 * module, then encodes again at that width and copies the matrix into a bitmap pixel by pixel.
 */
package com.lanvoto.roforewards.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import io.reactivex.Maybe

object BarcodeUtil {
    fun getBarCodeImage(data: String, imageWidth: Int, imageHeight: Int): Bitmap? {
        val writer: Code128Writer = Code128Writer()
        var bitmap: Bitmap? = null

        // A zero or negative size skips encoding and returns null.
        if (imageWidth > 0 && imageHeight > 0) {
            try {
                // The plain encode gives one boolean per module, so its size is the barcode's
                // natural width.
                val barCodeOneDimensionality = writer.encode(data).size  // number of modules in the encoded barcode
                // if we need to stretch the barcode; a view narrower than the modules still gets
                // one pixel per module
                val widthMultiplier = maxOf(1, imageWidth / barCodeOneDimensionality)
                // Integer division keeps every module the same pixel width, so the bitmap can be
                // narrower than asked: 250 px over 100 modules gives a multiplier of 2 and a 200
                // px bitmap.
                val barcodeWidth = barCodeOneDimensionality * widthMultiplier
                val hints: HashMap<EncodeHintType, Int> = HashMap()
                // Without a zero margin the writer would add quiet-zone columns, and the matrix
                // would no longer match the module count times the multiplier.
                hints[EncodeHintType.MARGIN] = 0
                val bitMatrix = writer.encode(data, BarcodeFormat.CODE_128, barcodeWidth, imageHeight, hints)
                // Create the bitmap and set pixel colours
                bitmap = Bitmap.createBitmap(barcodeWidth, imageHeight, Bitmap.Config.ARGB_8888)
                for (x in 0 until barcodeWidth) {
                    for (y in 0 until imageHeight) {
                        bitmap.setPixel(x, y, (if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE))
                    }
                }
            }  catch (e: WriterException) {
                // On an encoding failure the error is only printed, and null is returned.
                e.printStackTrace()
            }
        }

        return bitmap
    }

    fun getBarcodeGeneratorMaybe(data: String, width: Int, height: Int): Maybe<Bitmap> {
        return Maybe.create { emitter ->
            val barcodeImage = getBarCodeImage(data, width, height)
            // A null image makes the Maybe complete empty rather than signal an error.
            if (barcodeImage != null) {
                emitter.onSuccess(barcodeImage)
            }
            // After onSuccess a Maybe has already ended, so this completion only has effect when
            // no image was produced.
            emitter.onComplete()
        }
    }
}
