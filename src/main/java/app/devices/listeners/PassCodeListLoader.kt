/*
 * Reads a passcode list from a JSON response whose "Items" array holds hex strings of back-to-back
 * records. It uses the same record layout as the card loader. Each record is prepended to
 * mKbSecretList and followed by its own list update posted to passCodeListView. After all items
 * are read, one update with kind 6 is posted to passCodeContentView.
 */
package app.devices.listeners

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode
import co.elvotor.sesame.ble.os3.CHSesameTouchCard
import logging.AppLog
import org.json.JSONObject
import util.HexUtils

suspend fun SesameKeyboardPassCode.loadPassCodeList(deviceId: String, cardType: String) {
    try {
        // If the value is not a String, the cast fails and the outer catch drops the whole load
        // without posting any update.
        val jsonStr = fetchPassCodeItems(deviceId, cardType) as String
        val jsonObject = JSONObject(jsonStr)
        if (jsonObject.has("Items")) {
            val items = jsonObject.getJSONArray("Items")
            AppLog.debug("dana", "数量: " + items.length())
            for (i in 0 until items.length()) {
                val item = items.getString(i) // 直接取得 info 列表項目
                if (item.isEmpty()) {
                    AppLog.debug("dana", "Empty item string, skipping.")
                    continue // 跳過這個空的 item，繼續遍歷下一個
                }
                AppLog.debug("dana", "item: $item")
                var data = HexUtils.hexToByteArray(item)

                // The loop keeps cutting records off the front of data until the buffer is empty,
                // a record runs past the end, or parsing throws.
                while (true) {
                    try {
                        if (data.size == 0) {
                            AppLog.debug("dana", "No more cards to process, exiting loop.")
                            break // 如果剩餘的 `data` 為空，跳出迴圈
                        }
                        // The record is parsed before the size check, so a truncated buffer that
                        // makes the constructor throw ends this item through the catch.
                        val card = CHSesameTouchCard(data)
                        // With idLength 2 and nameLength 6, cardSize is 11; from 11 bytes the
                        // slice leaves an empty buffer and the next pass exits.
                        val cardSize = 3 + card.idLength + card.nameLength // 3 字節固定部分 + ID 長度 + 名稱長度
                        // 如果 `data` 長度不夠建構一張卡片，則跳出迴圈
                        if (cardSize > data.size) {
                            AppLog.debug("dana", "Card data size exceeds available bytes, exiting loop.")
                            break
                        }
                        // 更新 `data`，移除已處理的部分
                        data = data.sliceArray(cardSize..data.lastIndex)
                        AppLog.debug("dana", "name: ${card.cardName}; id: ${card.cardID}")
                        mKbSecretList.add(0, SSMKeyboardSecret(card.cardID, card.cardName))
                        AppLog.debug("dana", "mKbSecretList:$mKbSecretList")
                        // Inserting at index 0 reverses the decoded order. A list update is queued
                        // for every record, not only once at the end.
                        bind.passCodeListView.post(PassCodeViewUpdater(this, 1))

                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLog.debug("dana", "Error processing card: ${e.message}")
                        break // 若發生錯誤，停止當前的處理
                    }
                }
            }
            // UI 更新，確保在主線程執行
            bind.passCodeContentView.post(PassCodeViewUpdater(this, 6))
        }

    } catch (e: Exception) {
        e.printStackTrace()

    }
}
