/*
 * Holds one parsed book as five strings. Gson fills the fields directly by their exact names, so
 * JSON keys must be ID, Photo, Name, Shabak and Description; the underscore accessors serve the
 * adapter, and a missing key leaves its field null.
 */
package Adapt.BookList;

public class ItemField {
    // Holding Fields
    private String ID;
    private String Photo;
    private String Name;
    private String Shabak;
    private String Description;

    // Field Properties
    public String get_ID() {
        return ID;
    }

    public void set_ID(String ID) {
        this.ID = ID;
    }

    public String get_Photo() {
        return Photo;
    }

    public void set_Photo(String Photo) {
        this.Photo = Photo;
    }

    public String get_Name() {
        return Name;
    }

    public void set_Name(String Name) {
        this.Name = Name;
    }

    public String get_Shabak() {
        return Shabak;
    }

    public void set_Shabak(String Shabak) {
        this.Shabak = Shabak;
    }

    public String get_Description() {
        return Description;
    }

    public void set_Description(String Description) {
        this.Description = Description;
    }
}
