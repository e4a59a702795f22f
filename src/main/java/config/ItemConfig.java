/*
 * Immutable record of one item's display data: title, subtitle, description, image URL, label,
 * link, badge, an action and an integer priority. The constructor copies each argument into its
 * field as given, so null strings pass through unchecked.
 */
package config;

import actions.ItemAction;

public final class ItemConfig {
    public final ItemAction action;
    public final String badge;
    public final String description;
    public final String imageUrl;
    public final String label;
    public final String link;
    public final int priority;
    public final String subtitle;
    public final String title;

    public ItemConfig(String title, String subtitle, String description, String imageUrl, ItemAction itemAction, String label, String link, String badge, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.action = itemAction;
        this.label = label;
        this.link = link;
        this.badge = badge;
        this.priority = priority;
    }
}
