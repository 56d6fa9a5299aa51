/*
 * Lists donation options and starts a purchase for the tapped one. Titles and SKUs come from two
 * string arrays matched by position, so donate_titles and donate_skus must have the same length
 * and order. A purchase that returns RESULT_OK shows a thank-you toast, and any other result sets
 * the billing error flag in BillingPrefs. The activity closes after every tap either way.
 */
package black.nougat.icons.ddt.util.iab;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import black.nougat.icons.ddt.R;
import black.nougat.icons.ddt.util.BillingPrefs;

import com.android.vending.billing.BillingService;

public class DonateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.drawer_donate);
        // Final so that the click listener can index it by the tapped position.
        final String[] skus = getResources().getStringArray(R.array.donate_skus);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.donate_titles)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BillingService.purchase(DonateActivity.this, skus[position]) == BillingService.RESULT_OK) {
                    Toast.makeText(DonateActivity.this, R.string.donate_thanks, Toast.LENGTH_LONG).show();
                } else {
                    BillingPrefs.setBillingError(DonateActivity.this, true);
                }
                finish();
            }
        });
        setContentView(list);
    }
}
