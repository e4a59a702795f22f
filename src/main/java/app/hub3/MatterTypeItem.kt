package app.hub3

/** A Matter device type under the name the Hub3 add listener uses. */
typealias MatterTypeItem = Hub3MatterType
