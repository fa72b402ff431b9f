/*
 * Shows a list of science topics whose titles are stored Base64-encoded. onCreate first fills
 * listItems through prepareDataSource, then decodes each title as UTF-8 into a separate titles
 * list for a plain ArrayAdapter. On a tap it sends the ListItem at that position, still encoded,
 * to DetailsActivity under the "LIST_ITEM" extra. Row positions and listItems indices must stay
 * the same, because the click handler indexes listItems with the row position it is given.
 */
package com.belritro.generalscience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belritro.generalscience.dto.ListItem;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
{
    /**
     * Set only by prepareDataSource and read again later by the click listener, so its order has
     * to match the order of the titles shown.
     */
    private ArrayList<ListItem> listItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must run before the loop below, which reads listItems; called later, the loop would hit
        // a null list.
        prepareDataSource();

        ArrayList<String> titles = new ArrayList<>();
        for (ListItem listItem : listItems) {
            titles.add(new String(Base64.decode(listItem.getTitle(), Base64.DEFAULT), Charset.forName("UTF-8")));
        }

        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
                // Only the titles list was decoded, so the item travels with its title and
                // description still in Base64, carried by ListItem being Serializable.
                intent.putExtra("LIST_ITEM", listItems.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Each item is a Base64 title, a Base64 description and the name of its drawable.
     */
    private void prepareDataSource() {
        // A new list on every call, so a recreated activity starts again with exactly these three
        // items and no duplicates.
        listItems = new ArrayList<>();

        listItems.add(new ListItem("R3Jhdml0eQ==", "R3Jhdml0eSBpcyB0aGUgZm9yY2UgYnkgd2hpY2ggZXZlcnkgbWFzcyBwdWxscyBldmVyeSBvdGhlciBtYXNzLiBJdCBrZWVwcyB0aGUgTW9vbiBhcm91bmQgdGhlIEVhcnRoIGFuZCBtYWtlcyB0aGluZ3MgZmFsbC4=", "item_gravity"));
        listItems.add(new ListItem("UGhvdG9zeW50aGVzaXM=", "R3JlZW4gcGxhbnRzIHVzZSBzdW5saWdodCwgd2F0ZXIgYW5kIGNhcmJvbiBkaW94aWRlIHRvIG1ha2UgZ2x1Y29zZSwgYW5kIGdpdmUgb2ZmIG94eWdlbi4=", "item_photosynthesis"));
        listItems.add(new ListItem("VGhlIEF0b20=", "QW4gYXRvbSBpcyBhIG51Y2xldXMgb2YgcHJvdG9ucyBhbmQgbmV1dHJvbnMgd2l0aCBlbGVjdHJvbnMgYXJvdW5kIGl0LiBJdCBpcyB0aGUgc21hbGxlc3QgcGFydCBvZiBhbiBlbGVtZW50Lg==", "item_atom"));
    }
}
