/*
 * Reads a JSON object whose items array becomes ItemsObject's list, decoding bytes with the
 * platform default charset; any exception while reading or parsing yields null instead.
 */
package Adapt.BookIndex;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class JsonParserFlickr {

    public ItemsObject parseItems(InputStream is) {
        ItemsObject itemsObject = null;
        try {
            Reader reader = new InputStreamReader(is);
            Gson g = new Gson();
            itemsObject = g.fromJson(reader, ItemsObject.class);
        } catch (Exception ex) {
            // Unparsable input leaves the result null
        }
        return itemsObject;
    }
}
