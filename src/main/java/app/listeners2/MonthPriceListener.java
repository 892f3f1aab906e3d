/*
 * Shows the price text of the first received entry on IAP_Activity's monthly price label, followed
 * by a string resource suffix, and logs it.
 */
package app.listeners2;

import android.util.Log;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;

import java.util.List;

public class MonthPriceListener implements j3.j_2.j_3 {
    public final IAP_Activity activity;

    public MonthPriceListener(IAP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String str) {

    }

    @Override
    public void a(List<j3.p_2> list) {
        // An empty list leaves the label unchanged.
        if (list.size() > 0) {
            try {
                String msp = list.get(0).I;
                activity.binding.tvMonthPrice.setText(msp + activity.getString(R.string._9_99_month));
                Log.d("price_det", "onSkuDetailsResponse: " + msp);
            } catch (ArrayIndexOutOfBoundsException ignore) {
            }
        }
    }
}
