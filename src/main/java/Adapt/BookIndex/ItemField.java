/*
 * Holds one parsed index entry as five strings. Gson fills the fields directly by their exact
 * names, so JSON keys must be ID, BookID, Priority, Photo and PhotoT; the underscore accessors
 * serve callers such as the adapter, and a missing key leaves its field null.
 */
package Adapt.BookIndex;

public class ItemField {
    // Holding Fields
    private String ID;
    private String BookID;
    private String Priority;
    private String Photo;
    private String PhotoT;

    // Field Properties
    public String get_ID() {
        return ID;
    }

    public void set_ID(String ID) {
        this.ID = ID;
    }

    public String get_BookID() {
        return BookID;
    }

    public void set_BookID(String _BookID) {
        this.BookID = _BookID;
    }

    public String get_Priority() {
        return Priority;
    }

    public void set_Priority(String Priority) {
        this.Priority = Priority;
    }

    public String get_Photo() {
        return Photo;
    }

    public void set_Photo(String Photo) {
        this.Photo = Photo;
    }

    public String get_PhotoT() {
        return PhotoT;
    }

    public void set_PhotoT(String PhotoT) {
        this.PhotoT = PhotoT;
    }
}
