package Adapt.BookIndex;

import java.util.List;

/**
 * Gson maps the JSON key items here. The list stays null if the key is absent.
 */
public class ItemsObject {
    // JSON array key holding each item
    private List<ItemField> items;


    public List<ItemField> getItems() {
        return items;
    }

    // Filling values of an ItemsObject by items input
    public void setItems(List<ItemField> items) {
        this.items = items;
    }
}
