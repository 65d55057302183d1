/*
 * Stand-in for the app's backend: the files of the CDN-like hosts (images, audio, video, web
 * pages). The stand-in server makes them up from the path, the same bytes every time: an image is
 * a small valid PNG in a colour taken from the path, audio and video start with their format's
 * signature, a path without a file name suffix is a small HTML page.
 */
package com.garsafen.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

internal object Media {

    private val IMAGES = setOf("png", "jpg", "jpeg", "webp", "gif")
    private val MEDIA = IMAGES + setOf("mp4", "mov", "mp3", "m4a", "aac", "wav", "pag")

    fun suffix(path: String): String {
        val name = path.substringAfterLast('/')
        return if ('.' in name) name.substringAfterLast('.').lowercase() else ""
    }

    fun contentType(path: String): String = when (suffix(path)) {
        "", "html", "htm" -> "text/html; charset=utf-8"
        in IMAGES -> "image/png"
        "mp4" -> "video/mp4"
        "mov" -> "video/quicktime"
        "mp3" -> "audio/mpeg"
        "m4a", "aac" -> "audio/aac"
        "wav" -> "audio/wav"
        "json" -> "application/json; charset=utf-8"
        "txt" -> "text/plain; charset=utf-8"
        else -> "application/octet-stream"
    }

    /** The file at [path]: [mediaBytes] long for media, [otherBytes] for anything else but a page. */
    fun file(path: String, mediaBytes: Int, otherBytes: Int): ByteArray {
        val suffix = suffix(path)
        if (suffix == "" || suffix == "html" || suffix == "htm") return page(path)
        val size = if (suffix in MEDIA) mediaBytes else otherBytes
        val head = when (suffix) {
            in IMAGES -> png(path)
            "mp4", "mov" -> byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + byteArrayOf(0, 0, 0, 0) +
                "mp42isom".toByteArray()
            "mp3" -> "ID3".toByteArray() + byteArrayOf(4, 0, 0, 0, 0, 0, 0)
            "pag" -> "PAG".toByteArray()
            else -> ByteArray(0)
        }
        return fill(head, maxOf(size, head.size), path.hashCode())
    }

    /** [head] followed by made-up bytes up to [size]. */
    private fun fill(head: ByteArray, size: Int, seed: Int): ByteArray {
        val out = head.copyOf(size)
        var x = seed
        for (i in head.size until size) {
            x = x * 1103515245 + 12345
            out[i] = (x ushr 16).toByte()
        }
        return out
    }

    private fun page(path: String): ByteArray {
        val title = when {
            path.startsWith("/agree") -> "用户协议"
            path.startsWith("/mprivacy") -> "隐私政策"
            else -> path
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1><p>$path</p></body></html>").toByteArray(Charsets.UTF_8)
    }

    /** A 48 × 48 PNG in one colour chosen by the path. */
    private fun png(path: String): ByteArray {
        val side = 48
        val hash = path.hashCode()
        val rgb = byteArrayOf((150 + (hash and 0x5f)).toByte(), (150 + (hash shr 8 and 0x5f)).toByte(), (150 + (hash shr 16 and 0x5f)).toByte())
        val raw = ByteArrayOutputStream()
        repeat(side) {
            raw.write(0)
            repeat(side) { raw.write(rgb) }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()

        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply {
                writeInt(side)
                writeInt(side)
                writeByte(8)
                writeByte(2)
                writeByte(0)
                writeByte(0)
                writeByte(0)
            }
        }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, body: ByteArray) {
        val data = DataOutputStream(out)
        data.writeInt(body.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        data.write(typeBytes)
        data.write(body)
        val crc = CRC32()
        crc.update(typeBytes)
        crc.update(body)
        data.writeInt(crc.value.toInt())
    }

    /**
     * The byte range a `Range` header asks for, as first and last index, or null for the whole
     * file. A range that starts past the end gives an empty range (first > last).
     */
    fun range(header: String?, size: Int): IntRange? {
        val spec = header?.trim()?.takeIf { it.startsWith("bytes=") }?.removePrefix("bytes=") ?: return null
        if (',' in spec) return null
        val start = spec.substringBefore('-').trim()
        val end = spec.substringAfter('-', "").trim()
        return when {
            start.isEmpty() -> {
                val suffix = end.toIntOrNull() ?: return null
                maxOf(0, size - suffix) until size
            }
            else -> {
                val first = start.toIntOrNull() ?: return null
                val last = if (end.isEmpty()) size - 1 else minOf(end.toIntOrNull() ?: return null, size - 1)
                if (first >= size) IntRange.EMPTY else first..last
            }
        }
    }
}
