/*
 * Binds a list of ItemField records to list rows, one row per element. The list is kept by
 * reference and read on every call, so it must be non-null. getView reuses a recycled row and its
 * cached ViewHolder when one is offered, otherwise inflates a row and caches one, then sets the
 * texts and starts a Picasso image load.
 */
package Adapt.BookIndex;

import android.content.Context;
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
public class BookIndexAdapter extends BaseAdapter {

    private List<ItemField> mMainGroupItems;
    private Context context;

    // Instantiation of that class by a set of items
    public BookIndexAdapter(List<ItemField> MainGroupItems) {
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
            convertView = LayoutInflater.from(vg.getContext()).inflate(R.layout.listview_item_bookindex, null);

            holder = new ViewHolder();
            holder.BookID = convertView.findViewById(R.id.TextView_BookID);
            holder.Priority = convertView.findViewById(R.id.TextView_Priority);
            holder.Photo = convertView.findViewById(R.id.TextView_Photo);
            holder.PhotoT = convertView.findViewById(R.id.Img_PhotoT);
            holder.ID = convertView.findViewById(R.id.TextView_ID);
            // The tag lets recycled rows return their holder, so view lookups by id run once per
            // inflated row rather than on every bind.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // get item by field set
        ItemField item = mMainGroupItems.get(position);

        // map each item into appropriate place
        holder.BookID.setText(item.get_BookID());
        holder.Priority.setText(item.get_Priority());
        holder.Photo.setText(item.get_Photo());
        // Shows the zero-based row position, not the item's ID; the third row shows 2.
        holder.ID.setText(Integer.toString(position));

        // fit() scales the image at get_PhotoT to the ImageView's measured size; loading finishes
        // asynchronously after getView returns.
        Picasso.with(vg.getContext())
                .load(item.get_PhotoT())
                .fit()
                .into(holder.PhotoT);

        return convertView;
    }

    static class ViewHolder {
        TextView BookID;
        TextView Priority;
        TextView Photo;
        ImageView PhotoT;
        TextView ID;
    }
}
