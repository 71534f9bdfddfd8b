/*
 * Shows every page image of one book in a swipeable gallery, opened at a chosen page. onCreate
 * reads the page and book IDs into static fields and starts JsonAsyncC. That task fetches the
 * book's index through BookIndexSoap and stores it in the static jsonString. On the UI thread it
 * collects each item's Photo URL into one comma-joined string and splits it into a list. The list
 * is handed to a UrlPagerAdapter on the GalleryViewPager, which then jumps to the requested page.
 */
package elixir.ir.axban;

import Adapt.BookIndex.BookIndexSoap;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import elixir.ir.widget.str2array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class BookPageActivity extends Activity {
    public static String _PageID;
    public static String _BookID;
    public static String jsonString;
    String PhotoJSON = "";
    String[] strArr;


    private GalleryViewPager mViewPager;

    public static String WID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_page);

        Intent intent = getIntent();
        _PageID = intent.getStringExtra("_ID");
        _BookID = intent.getStringExtra("_BookID");
        new JsonAsyncC().execute();

    }


    public class JsonAsyncC extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                BookIndexSoap Soap = new BookIndexSoap();
                // The same wrapping as the index screen, so the reply is read as the array under
                // "items".
                jsonString = "{\"items\":" + Soap.Call(_BookID) + "}";

            } catch (Exception e) {
                // jsonString is static: a failed call must not leave an earlier book's pages in it.
                jsonString = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Any exception during parsing or binding is caught, and the pager is then left
            // without an adapter.
            try {
                JSONObject obj = new JSONObject(jsonString);
                JSONArray jsonArray = obj.getJSONArray("items");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    // Each URL is followed by a comma, e.g. "a.jpg,b.jpg,". The trailing comma is
                    // trimmed and the string handed to stringtoArray with "," as the separator.
                    PhotoJSON = PhotoJSON + objJson.getString("Photo") + ",";
                }
                // The pattern strips every trailing comma, so trailing items with an empty Photo
                // value disappear too; for example "a.jpg,b.jpg,,," becomes "a.jpg,b.jpg".
                PhotoJSON = PhotoJSON.replaceAll("[,]+$", "");

                str2array convertmahan = new str2array();
                strArr=convertmahan.stringtoArray(PhotoJSON, ",");



                List<String> resources = new ArrayList<String>();
                Collections.addAll(resources, strArr);

                UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(BookPageActivity.this, resources);
                mViewPager = findViewById(R.id.viewer);
                // Keeps three pages on each side of the current one loaded.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(pagerAdapter);
                // The page ID is used directly as a pager position, e.g. "2" shows the third URL;
                // a non-numeric value throws NumberFormatException, which the catch absorbs.
                mViewPager.setCurrentItem(Integer.parseInt(_PageID));


            } catch (Exception e) {

            }


        }


    }
}
