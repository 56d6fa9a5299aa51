// Stand-in for the Play billing service (the Play billing service is not rebuilt): answers unpaid unless a test
// itself calls setAnswerPaid(true).
package com.android.vending.billing;

import android.content.Context;
import android.util.Log;

public final class BillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    private static boolean answerPaid;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static int purchase(Context context, String sku) {
        int result = answerPaid ? RESULT_OK : RESULT_USER_CANCELED;
        Log.i("BillingService", "purchase " + sku + " -> " + result);
        return result;
    }
}
