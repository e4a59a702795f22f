/*
 * An IR key that adds a public string id to the name kept by ListItem.
 */
package ircode;

import model.ListItem;

/**
 * An IR key stored on the Hub3, known by the id the hub gave it.
 */
public class IrCode extends ListItem {
    public String id;
}
