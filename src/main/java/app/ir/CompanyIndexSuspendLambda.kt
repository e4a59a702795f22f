/*
 * Picks a company-name string array from the productKey argument, files each name under a section
 * letter, sorts the entries and hands them to IrCompanySyncCoroutine on the main thread. Names
 * starting with a Latin letter use that letter directly. Any other first character is turned into
 * a GB2312 code and mapped to a pinyin syllable through PinyinTable; the pinyin's first letter
 * becomes the section, with "#" as the fallback. The work runs in the caller's coroutine context
 * and switches to Dispatchers.Main only for the hand-off.
 */
package app.ir

import elvotor.sesameos.ir.R

import app.list.ChildItem
import app.pinyin.PinyinTable
import app.ui.common.KindComparator
import elvotor.sesameos.ir.fg.IrCompanyFg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.Charset

suspend fun IrCompanyFg.buildCompanyIndex() {
    // A missing arguments bundle or key yields -1, which matches no case and falls through to the
    // allCompanies array.
    val productKey = arguments?.getInt("productKey") ?: -1
    val c = requireContext()
    val sta = when (productKey) {
        8192 -> {
            c.resources.getStringArray(R.array.airConditionerCompanies)
        }
        8448 -> {
            c.resources.getStringArray(R.array.dvdCompanies)
        }
        8960 -> {
            c.resources.getStringArray(R.array.heater_companies)
        }
        12032 -> {
            c.resources.getStringArray(R.array.iptvSetTopBoxCompanies)
        }
        12544 -> {
            c.resources.getStringArray(R.array.projectorCompanies)
        }
        32768 -> {
            c.resources.getStringArray(R.array.fanAndAirCleanerCompanies)
        }
        24576 -> {
            c.resources.getStringArray(R.array.airPurifierCompanies)
        }
        40960 -> {
            c.resources.getStringArray(R.array.soundSystemCompanies)
        }
        57344 -> {
            c.resources.getStringArray(R.array.waterHeaterCompanies)
        }
        10496 -> {
            c.resources.getStringArray(R.array.stbCompanies)
        }
        9984 -> {
            c.resources.getStringArray(R.array.mobilePhoneCompanies)
        }
        9472 -> {
            c.resources.getStringArray(R.array.tvCompanies)
        }
        else -> {
            c.resources.getStringArray(R.array.allCompanies)
        }
    }
    val sl = ArrayList<ChildItem>()
    sta.forEachIndexed { _, item ->
        val firstChar = item.firstOrNull()
        // Empty names are skipped and get no entry.
        if (firstChar == null) return@forEachIndexed
        val idx = firstChar
        if (idx in 'A'..'Z' || idx in 'a'..'z') {
            val entry = ChildItem(item, firstChar.uppercaseChar().toString())
            sl.add(entry)
        } else {
            // GB2312 code of a single character, 0 when it can't be determined
            fun getChsAscii(chs: String): Int {
                var asc = 0
                try {
                    val bytes = chs.toByteArray(Charset.forName("gb2312"))
                    // Anything that is not one or two bytes is thrown and caught below, leaving
                    // the result at 0.
                    if (bytes.size > 2 || bytes.size <= 0) {
                        throw RuntimeException("illegal resource string")
                    }
                    if (bytes.size == 1) {
                        asc = bytes[0].toInt()
                    }
                    if (bytes.size == 2) {
                        // Bytes are signed, so adding 256 lifts the bytes to 128..255: for
                        // example, 0xB0 0xA1 gives 176 and 161, and 256*176+161-65536 = -20319, so
                        // two-byte codes come out negative.
                        val hightByte = 256 + bytes[0]
                        val lowByte = 256 + bytes[1]
                        asc = (256 * hightByte + lowByte) - 0x10000
                    }
                } catch (e: Exception) {
                    println("ERROR:ChineseSpelling.class-getChsAscii(String chs)$e")
                }
                return asc
            }

            // Single-byte codes map to their character, others to the last table entry not above the code
            fun getValue(ascCode: Int): String? {
                // Codes 1..159 become a character directly, while 0 from a failed encoding and any
                // negative code go to the table scan.
                return if (ascCode > 0 && ascCode < 160) {
                    return ascCode.toChar().toString()
                } else {
                    // Scans down from index 395 and returns the first pinyin whose code is at or
                    // below ascCode, or null if no entry is.
                    for (i in 395 downTo 0) {
                        if (PinyinTable.codes.get(i) <= ascCode) {
                            return PinyinTable.pinyins.get(i)
                        }
                    }
                    return null
                }
            }

            val prefix = item.substring(0, 1)
            val p = StringBuilder()
            for (i in 0 until prefix.length) {
                var d = prefix.substring(i, i + 1)
                // Multi-byte characters are replaced by their pinyin
                if (d.toByteArray().size >= 2) {
                    val code = getChsAscii(d)
                    // A failed lookup yields "unknown", whose first letter files the name under U.
                    d = getValue(code) ?: "unknown"
                }
                p.append(d)
            }
            val keyName = p.toString()
            // The section is the uppercased first letter of the result, while a digit or symbol,
            // e.g. "3M", gives "#".
            val ti = if (keyName.isNotEmpty()) {
                if (keyName.first() in 'A'..'Z' || keyName.first() in 'a'..'z') {
                    keyName.first().uppercaseChar().toString()
                } else {
                    "#"
                }
            } else {
                "#"
            }
            sl.add(ChildItem(item, ti))
        }
    }
    val fl = sl.sortedWith(KindComparator(8))
    withContext(Dispatchers.Main) { IrCompanySyncCoroutine(this@buildCompanyIndex, fl, null).invokeSuspend(Unit) }
}
