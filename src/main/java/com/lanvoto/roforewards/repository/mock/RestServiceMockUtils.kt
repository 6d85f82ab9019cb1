/*
 * Loads asset files as text for the mock network layer: getStringFromFile opens the asset and
 * hands the stream to convertStreamToString.
 */
package com.lanvoto.roforewards.repository.mock

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object RestServiceMockUtils {

    fun convertStreamToString(inputStream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        // Each line is rejoined with \n, so \r\n endings become \n. The result always ends in \n
        // unless the stream is empty, and an empty stream gives an empty string.
        var line = reader.readLine()
        while (line != null) {
            stringBuilder.append(line)
            stringBuilder.append("\n")
            line = reader.readLine()
        }

        reader.close()
        return stringBuilder.toString()
    }

    @Throws(IOException::class)
    fun getStringFromFile(context: Context, filePath: String): String {
        val `is` = context.resources.assets.open(filePath)
        val ret = convertStreamToString(`is`)
        `is`.close()
        return ret
    }
}
