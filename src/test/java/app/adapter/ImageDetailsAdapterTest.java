/*
 * Robolectric test that binds ImageDetailsAdapter in a RecyclerHost and checks that an empty URL
 * item becomes an ad row.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.jalvenor.implement.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsAdapterTest {

    @Test
    public void anEmptyItemShowsAnAdInsteadOfTheImage() {
        RecyclerHost host = new RecyclerHost();
        ImageDetailsAdapter adapter = new ImageDetailsAdapter(host.activity);
        host.show(adapter);
        // The first item is a real-looking local URL, so it becomes an image row; the empty second
        // item becomes the ad row.
        adapter.setData(Arrays.asList("http://127.0.0.1:9/1.jpg", ""));

        View row = host.row(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sv).getVisibility());
        // Image rows keep the ad frame hidden.
        assertEquals(View.GONE, row.findViewById(R.id.fl).getVisibility());

        View adRow = host.row(1);
        assertEquals(View.GONE, adRow.findViewById(R.id.sv).getVisibility());
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.fl).getVisibility());
        // The ad row's frame holds exactly one child view.
        assertEquals(1, ((ViewGroup) adRow.findViewById(R.id.fl)).getChildCount());
    }
}
