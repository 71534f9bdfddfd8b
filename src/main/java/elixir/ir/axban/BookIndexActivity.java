/*
 * Shows a grid of index entries for one book and opens the chosen page. onCreate reads the book ID
 * and title extras into static fields, sets up the toolbar and starts JsonAsync. JsonAsync shows a
 * loader, fetches the index through BookIndexSoap off the UI thread and keeps the bytes in the is
 * field. It then parses them into an ItemsObject on the UI thread and binds a BookIndexAdapter to
 * the grid. Tapping a cell starts BookPageActivity with that cell's ID and book ID, and back
 * always returns to a new MainActivity.
 */
package elixir.ir.axban;

import Adapt.BookIndex.BookIndexAdapter;
import Adapt.BookIndex.BookIndexSoap;
import Adapt.BookIndex.ItemsObject;
import Adapt.BookIndex.JsonParserFlickr;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemLongClickListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class BookIndexActivity extends AppCompatActivity implements OnMenuItemClickListener, OnMenuItemLongClickListener {

    private InputStream is = null;
    static ProgressDialog dialog;
    public static String _BookID;
    public static String _Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_index);

        // Relaxes StrictMode for this thread so that every operation, including disk and network
        // access, is allowed on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Intent intent = getIntent();
        // Both extras are stored in static fields, so JsonAsync can read them and they keep their
        // values until the next instance overwrites them.
        _BookID = intent.getStringExtra("_BookID");
        _Title = intent.getStringExtra("_Title");

        initToolbar();

        // Runs after the extras are read, because doInBackground sends _BookID to the service.
        new JsonAsync().execute();
    }

    public void onBackPressed() {
        // Back does not pop the stack: it starts a fresh MainActivity, finishes this one, then
        // plays the slide animation.
        Intent MainMenu = new Intent(BookIndexActivity.this, MainActivity.class);
        startActivity(MainMenu);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView mToolBarTextView = findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolbar.setNavigationIcon(R.drawable.btn_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });


        mToolBarTextView.setText(_Title);

    }

    /**
     * Both yalantis menu callbacks are implemented with empty bodies, so menu clicks and long
     * clicks have no effect here.
     */
    public void onMenuItemClick(View view, int i) {
    }

    @Override
    public void onMenuItemLongClick(View view, int i) {
    }

    /**
     * Loads the index in two phases that share the is field: doInBackground fills it and
     * onPostExecute reads it.
     */
    public class JsonAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is a static field and its content is replaced with the loader layout; it
            // is dismissed only at the end of onPostExecute.
            dialog = ProgressDialog.show(BookIndexActivity.this, null, null);
            dialog.setContentView(R.layout.loader);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                BookIndexSoap bookIndexSoap = new BookIndexSoap();
                // Wraps the raw reply under an "items" key, so a reply such as [{...},{...}]
                // becomes {"items":[{...},{...}]}, the shape parseItems reads.
                String itemsJson = "{\"items\":" + bookIndexSoap.Call(_BookID) + "}";
                is = new ByteArrayInputStream(itemsJson.getBytes("UTF-8"));

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // dialog.dismiss sits inside this try, so it runs only when parsing and binding finish
            // without throwing.
            try {

                JsonParserFlickr jsonParser = new JsonParserFlickr();
                ItemsObject itemsObject = jsonParser.parseItems(is);

                if (itemsObject != null) {
                    BookIndexAdapter adapter = new BookIndexAdapter(itemsObject.getItems());
                    GridView _gridview = findViewById(R.id.gridview);
                    _gridview.setAdapter(adapter);

                    _gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            // The IDs are read back from TextViews inside the tapped cell, so the
                            // adapter's cell layout must contain TextView_ID and TextView_BookID.
                            TextView ID = v.findViewById(R.id.TextView_ID);
                            TextView BookID = v.findViewById(R.id.TextView_BookID);
                            Intent in = new Intent(getApplicationContext(), BookPageActivity.class);

                            // getText returns a CharSequence, and that value is what gets put into
                            // the extras.
                            in.putExtra("_ID", ID.getText());
                            in.putExtra("_BookID", BookID.getText());
                            startActivity(in);
                            overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
                        }
                    });
                }
                dialog.dismiss();
            } catch (Exception e) {
            }


        }


    }
}
