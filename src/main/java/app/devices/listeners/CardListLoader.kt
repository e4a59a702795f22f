/*
 * Reads a card list from a JSON response whose "Items" array holds hex strings, each decoding to
 * back-to-back card records. Each record is parsed, cut off the front of the byte buffer and
 * prepended to cardList, with a change notification after every card. One list refresh is posted
 * after all items are read.
 */
package app.devices.listeners

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards
import co.elvotor.sesame.ble.os3.CHSesameTouchCard
import logging.AppLog
import org.json.JSONObject
import util.HexUtils

suspend fun SesameKeyboardCards.loadCardList(deviceId: String, cardType: String) {
    try {
        // If the fetched value is not a String, the cast throws and the outer catch ends the whole
        // load with no UI update.
        val jsonStr = fetchCardItems(deviceId, cardType) as String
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

                // Each pass takes one record off the front of data. The loop ends when the buffer
                // is empty, a record would run past the end, or parsing throws.
                while (true) {
                    try {
                        if (data.size == 0) {
                            AppLog.debug("dana", "No more cards to process, exiting loop.")
                            break // 如果剩餘的 `data` 為空，跳出迴圈
                        }

                        // The record is parsed before its size is checked, so a buffer that is too
                        // short for the parser throws here and is handled by the catch below.
                        val card = CHSesameTouchCard(data)
                        // With idLength 4 and nameLength 5, cardSize is 12; a 20-byte buffer then
                        // keeps 8 bytes for the next record.
                        val cardSize = 3 + card.idLength + card.nameLength // 3 字節固定部分 + ID 長度 + 名稱長度

                        // 如果 `data` 長度不夠建構一張卡片，則跳出迴圈
                        if (cardSize > data.size) {
                            AppLog.debug("dana", "Card data size exceeds available bytes, exiting loop.")
                            break
                        }

                        // 更新 `data`，移除已處理的部分
                        data = data.sliceArray(cardSize..data.lastIndex)
                        AppLog.debug("dana", "name: ${card.cardName}; id: ${card.cardID}")
                        // Inserting at index 0 puts the last-parsed card first, so the list is in
                        // reverse of the order the records were decoded.
                        cardList.add(0, SuiCard(card.cardType, card.cardID, card.cardName))
                        onCardListChanged()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLog.debug("dana", "Error processing card: ${e.message}")
                        break // 若發生錯誤，停止當前的處理
                    }
                }
            }

            // UI 更新，確保在主線程執行
            bind.cardListView.post(KeyboardCardsUpdateTask(this, 6))
        }

    } catch (e: Exception) {
        e.printStackTrace()

    }
}
