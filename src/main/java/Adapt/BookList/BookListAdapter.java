/*
 * Binds a list of book records to list rows, one row per element, keeping the list by reference
 * and reading it on every call, so it must be non-null. getView reuses a recycled row and the
 * ViewHolder in its tag, or inflates the booklist layout and caches its child views, then fills
 * five text fields and loads the cover image with Picasso.
 */
package Adapt.BookList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import elixir.ir.axban.R;

import java.util.List;

// Adapt class inherited using BaseAdapter
public class BookListAdapter extends BaseAdapter {

    private List<ItemField> mMainGroupItems;

    // Instantiation of that class by a set of items
    public BookListAdapter(List<ItemField> MainGroupItems) {
        this.mMainGroupItems = MainGroupItems;
    }

    @Override
    public int getCount() {
        return mMainGroupItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMainGroupItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup vg) {

        ViewHolder holder; // Memory holding to hold as much as possible not to repeat the complexity of
        // display process in UI

        if (convertView == null) {
            convertView = LayoutInflater.from(vg.getContext()).inflate(R.layout.listview_item_booklist, null);

            holder = new ViewHolder();
            holder._ID = convertView.findViewById(R.id.TextView_ID);
            holder._Name = convertView.findViewById(R.id.TextView_BookName);
            holder._Description = convertView.findViewById(R.id.TextView_Description);
            holder._Shabak = convertView.findViewById(R.id.TextView_Shabak);
            holder._Photo = convertView.findViewById(R.id.Img_Book);
            holder._PhotoText = convertView.findViewById(R.id.TextView_Photo);
            // The tag lets recycled rows return their holder, so view lookups by id run once per
            // inflated row rather than on every bind.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // get item by field set
        ItemField item = mMainGroupItems.get(position);

        // map each item into appropriate place
        holder._ID.setText(item.get_ID());
        holder._Name.setText(item.get_Name());
        holder._Shabak.setText(item.get_Shabak());
        holder._Description.setText(item.get_Description());
        // The same Photo string appears both as text here and, below, as the image location
        // Picasso loads.
        holder._PhotoText.setText(item.get_Photo());
        // fit() scales the loaded image to the ImageView's measured size; loading finishes
        // asynchronously after getView returns.
        Picasso.with(vg.getContext())
                .load(item.get_Photo())
                .fit()
                .into(holder._Photo);

        return convertView;
    }

    static class ViewHolder {
        TextView _ID;
        TextView _Name;
        TextView _Shabak;
        TextView _Description;
        TextView _PhotoText;
        ImageView _Photo;
    }
}
