/*
 * Shows the author text next to a horizontal list of books loaded from BookListSoap. onAttach
 * stores the host activity in context before onCreateView, which uses it for the font and later
 * for animations and Picasso. onCreateView renders the author text, wires the index button and
 * starts JsonAsync; that task fetches the list into the is field, then parses it and binds a
 * BookListAdapter. Tapping a book fades the author panel out and the book panel in, fills the book
 * panel with the cover, a blurred background and the text fields, and records the book's ID and
 * title. The button sends those recorded values to BookIndexActivity.
 */
package elixir.ir.axban;

import Adapt.BookList.BookListAdapter;
import Adapt.BookList.BookListSoap;
import Adapt.BookList.ItemsObject;
import Adapt.BookList.JsonParserFlickr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import elixir.ir.widget.TextJustify.TextViewEx;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class MainFragment extends Fragment {


    /**
     * Static, so the last book tapped survives fragment recreation within the process; it stays
     * null until the first tap.
     */
    private static String _Title;
    private static String BookID;
    Button _BtnBookIndex;
    /**
     * Written by doInBackground and read by onPostExecute; stays null if the service call throws.
     */
    private InputStream is = null;

    /**
     * Set in onAttach, which runs before onCreateView, so the typeface lookup below can use it.
     */
    private FragmentActivity context;


    private ScrollView _AboutAuthor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_main_fragment, container, false);

        _AboutAuthor = rootView.findViewById(R.id.AboutAuthor);

        TextViewEx textViewIDx = rootView.findViewById(R.id.textRules);
        // The HTML in the string resource is parsed and then flattened with toString, so the text
        // keeps no markup styling.
        final Spanned sp = Html.fromHtml(getString(R.string.author));
        textViewIDx.setText(sp.toString(), true);
        textViewIDx.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile.ttf"));

        // Relaxes StrictMode for this thread so that every operation, including disk and network
        // access, is allowed on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        //region BookIndex
        _BtnBookIndex = rootView.findViewById(R.id.button_bookindex);
        _BtnBookIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever BookID and _Title were recorded by the last tap; if no book was
                // tapped yet, both extras are null.
                Intent in = new Intent(getActivity().getApplicationContext(), BookIndexActivity.class);
                in.putExtra("_BookID", BookID);
                in.putExtra("_Title", _Title);
                // The host is finished before the index opens, and the index screen's back starts
                // a new MainActivity instead of returning here.
                getActivity().finish();
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);

            }
        });
        //endregion


        new JsonAsync().execute();


        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        context = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    public class JsonAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The author panel is made visible while the list loads, so it is the starting state
            // that the first tap animates away.
            _AboutAuthor.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                BookListSoap bookListSoap = new BookListSoap();
                // Wraps the reply under "items", e.g. [{...}] becomes {"items":[{...}]}, for
                // parseItems.
                String itemsJson = "{\"items\":" + bookListSoap.Call() + "}";
                is = new ByteArrayInputStream(itemsJson.getBytes("UTF-8"));
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {

                // Shadows the field with the same view, looked up again from the current root, so
                // the click listener can capture it as final.
                final ScrollView _AboutAuthor = getView().findViewById(R.id.AboutAuthor);
                final ScrollView _BookInfo = getView().findViewById(R.id.BookInfo);

                JsonParserFlickr jsonParser = new JsonParserFlickr();
                ItemsObject itemsObject = jsonParser.parseItems(is);
                // If parsing yields null, the list is simply left empty; any exception is
                // swallowed by the surrounding catch.
                if (itemsObject != null) {
                    BookListAdapter adapter = new BookListAdapter(itemsObject.getItems());
                    HorizontalListView horizontalListView = getView().findViewById(R.id.HorizontalListView);
                    horizontalListView.setAdapter(adapter);
                    horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                            final Animation out = AnimationUtils.loadAnimation(context, R.anim.fadeout);
                            final Animation in = AnimationUtils.loadAnimation(context, R.anim.fadein);

                            // Only the first tap animates: after it the author panel is GONE, and
                            // later taps just refill the book panel.
                            if (_AboutAuthor.getVisibility() == View.VISIBLE) {

                                out.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        // The author panel goes GONE as soon as its fade-out
                                        // starts, and the book panel is faded in and shown only
                                        // when that animation ends.
                                        _AboutAuthor.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        _BookInfo.startAnimation(in);
                                        _BookInfo.setVisibility(View.VISIBLE);
                                    }
                                });

                                _AboutAuthor.startAnimation(out);


                            }

                            final TextView _Shabak = v.findViewById(R.id.TextView_Shabak);
                            final TextView _Description = v.findViewById(R.id.TextView_Description);
                            TextView _ID = v.findViewById(R.id.TextView_ID);
                            TextView _Name = v.findViewById(R.id.TextView_BookName);
                            TextView _PhotoText = v.findViewById(R.id.TextView_Photo);

                            // These two values are what the index button later passes to
                            // BookIndexActivity.
                            BookID = _ID.getText().toString();
                            _Title = _Name.getText().toString();


                            final ImageView _BookLarge = getView().findViewById(R.id.BookLarge);
                            TextView Name = getView().findViewById(R.id.Name);
                            TextView Shabak = getView().findViewById(R.id.Shabak);
                            TextView Description = getView().findViewById(R.id.Description);
                            final LinearLayout _LNBG = getView().findViewById(R.id.LinearLayoutBg);

                            // The same photo URL is loaded twice: once fitted into the cover view,
                            // and once blurred (radius 35, sampling 1) as the layout background.
                            Picasso.with(context).load(String.valueOf(_PhotoText.getText())).fit().into(_BookLarge);

                            Picasso.with(context)
                                    .load(String.valueOf(_PhotoText.getText()))
                                    .transform(new BlurTransformation(context, 35, 1))
                                    .into(new Target() {
                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                            // Only a successful blurred load changes the
                                            // background; on failure the previous background
                                            // stays.
                                            _LNBG.setBackground(new BitmapDrawable(getResources(), bitmap));
                                        }

                                        @Override
                                        public void onBitmapFailed(Drawable errorDrawable) {

                                        }

                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                                        }
                                    });

                            // Each value is prefixed with a Persian label for title, ISBN and
                            // description.
                            Name.setText("نام اثر : " + _Name.getText());
                            Shabak.setText("شابک : " + _Shabak.getText());
                            Description.setText("توضیحات : " + _Description.getText());

                        }
                    });
                }

            } catch (Exception e) {
            }


        }


    }
}
